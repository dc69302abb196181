/*
 * Holds typed references to the views of the activity_zip_lock layout, so callers reach each
 * widget through a field instead of a lookup by id. Either inflate overload builds the view tree
 * and passes it to bind, and bind can also be called on a tree that already exists. bind resolves
 * each field's view in a fixed order and throws on the first one that is absent. Otherwise it
 * hands them all to the private constructor. Every field is final, so a binding stays tied to the
 * one tree it was built from.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.andrognito.patternlockview.PatternLockView;
import com.alrevex.x_raylocker.R;
import com.alrevex.x_raylocker.ui.zipAnimation.ZipperScreenLockView;

public final class ActivityZipLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText answerText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout constraintButton;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout fingerprintDialog;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final Button forgetPassword;

  @NonNull
  public final ImageView imgFingerprint;

  @NonNull
  public final TextView incorrectQuestion;

  @NonNull
  public final ConstraintLayout lockConstraint;

  @NonNull
  public final LottieAnimationView movingLottie;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout securityConstraint;

  @NonNull
  public final TextView securityTitle;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView txtFingerprint;

  @NonNull
  public final TextView txtForgetSupport;

  @NonNull
  public final TextView txtScreen;

  @NonNull
  public final TextView txtTap;

  /**
   * Its type is the app's own ZipperScreenLockView. bind requires it just like the stock widgets,
   * so a layout without R.id.zipper cannot be bound.
   */
  @NonNull
  public final ZipperScreenLockView zipper;

  private ActivityZipLockBinding(@NonNull ConstraintLayout rootView, @NonNull EditText answerText,
      @NonNull Button cancelButton, @NonNull ConstraintLayout constraintButton,
      @NonNull ImageView crossIcon, @NonNull TextView descriptionTextView,
      @NonNull ConstraintLayout fingerprintDialog, @NonNull ImageView fingerprintIcon,
      @NonNull Button forgetPassword, @NonNull ImageView imgFingerprint,
      @NonNull TextView incorrectQuestion, @NonNull ConstraintLayout lockConstraint,
      @NonNull LottieAnimationView movingLottie, @NonNull Button okBtn,
      @NonNull PatternLockView patternLockView, @NonNull RadioGroup radioGroup,
      @NonNull ConstraintLayout securityConstraint, @NonNull TextView securityTitle,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull TextView txtFingerprint, @NonNull TextView txtForgetSupport,
      @NonNull TextView txtScreen, @NonNull TextView txtTap, @NonNull ZipperScreenLockView zipper) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.cancelButton = cancelButton;
    this.constraintButton = constraintButton;
    this.crossIcon = crossIcon;
    this.descriptionTextView = descriptionTextView;
    this.fingerprintDialog = fingerprintDialog;
    this.fingerprintIcon = fingerprintIcon;
    this.forgetPassword = forgetPassword;
    this.imgFingerprint = imgFingerprint;
    this.incorrectQuestion = incorrectQuestion;
    this.lockConstraint = lockConstraint;
    this.movingLottie = movingLottie;
    this.okBtn = okBtn;
    this.patternLockView = patternLockView;
    this.radioGroup = radioGroup;
    this.securityConstraint = securityConstraint;
    this.securityTitle = securityTitle;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.txtFingerprint = txtFingerprint;
    this.txtForgetSupport = txtForgetSupport;
    this.txtScreen = txtScreen;
    this.txtTap = txtTap;
    this.zipper = zipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent. A non-null parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_zip_lock, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation; passing true with a null parent throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityZipLockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because the checks run in this order, when several ids are absent the message names only
      // the earliest one: answer_text before cancelButton, and so on down to zipper.
      id = R.id.answer_text;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // the id. The result is cast to the declared type on assignment, so a view with the right id
      // but another class throws ClassCastException rather than breaking out.
      EditText answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.constraintButton;
      ConstraintLayout constraintButton = ViewBindings.findChildViewById(rootView, id);
      if (constraintButton == null) {
        break missingId;
      }

      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.fingerprintDialog;
      ConstraintLayout fingerprintDialog = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDialog == null) {
        break missingId;
      }

      id = R.id.fingerprintIcon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.forget_password;
      Button forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.imgFingerprint;
      ImageView imgFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerprint == null) {
        break missingId;
      }

      id = R.id.incorrect_question;
      TextView incorrectQuestion = ViewBindings.findChildViewById(rootView, id);
      if (incorrectQuestion == null) {
        break missingId;
      }

      id = R.id.lock_constraint;
      ConstraintLayout lockConstraint = ViewBindings.findChildViewById(rootView, id);
      if (lockConstraint == null) {
        break missingId;
      }

      id = R.id.movingLottie;
      LottieAnimationView movingLottie = ViewBindings.findChildViewById(rootView, id);
      if (movingLottie == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.security_constraint;
      ConstraintLayout securityConstraint = ViewBindings.findChildViewById(rootView, id);
      if (securityConstraint == null) {
        break missingId;
      }

      id = R.id.security_title;
      TextView securityTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityTitle == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.txtFingerprint;
      TextView txtFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprint == null) {
        break missingId;
      }

      id = R.id.txtForgetSupport;
      TextView txtForgetSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetSupport == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      id = R.id.txtTap;
      TextView txtTap = ViewBindings.findChildViewById(rootView, id);
      if (txtTap == null) {
        break missingId;
      }

      id = R.id.zipper;
      ZipperScreenLockView zipper = ViewBindings.findChildViewById(rootView, id);
      if (zipper == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new ActivityZipLockBinding((ConstraintLayout) rootView, answerText, cancelButton,
          constraintButton, crossIcon, descriptionTextView, fingerprintDialog, fingerprintIcon,
          forgetPassword, imgFingerprint, incorrectQuestion, lockConstraint, movingLottie, okBtn,
          patternLockView, radioGroup, securityConstraint, securityTitle, subtitleTextView,
          titleTextView, txtFingerprint, txtForgetSupport, txtScreen, txtTap, zipper);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // gives the package:type/entry form, so for a missing answer_text the text ends in
    // id/answer_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns a partly filled binding: it either returns with every field set or
    // throws this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
