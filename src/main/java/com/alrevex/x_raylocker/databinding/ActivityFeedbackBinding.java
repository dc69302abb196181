/*
 * Wraps the activity_feedback layout so callers get typed, non-null references to its ten child
 * views plus the ConstraintLayout root. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each view by id and builds the instance; bind can also be called directly
 * on a tree that is already inflated. A lookup that finds nothing ends in a NullPointerException
 * naming that id, so every instance that is returned holds all its fields. All fields are final
 * and are set once by the private constructor.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adFeedbackContainer;

  @NonNull
  public final FrameLayout adFrameLayoutFeedback;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  /**
   * Bound from the resource id feedback_edit; feedback_img and feedback_title likewise back the
   * camelCase fields feedbackImg and feedbackTitle.
   */
  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final ImageView feedbackImg;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutFeedback;

  @NonNull
  public final TextView txtScreen;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adFeedbackContainer, @NonNull FrameLayout adFrameLayoutFeedback,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout constraintToolbar,
      @NonNull EditText feedbackEdit, @NonNull ImageView feedbackImg,
      @NonNull TextView feedbackTitle, @NonNull ImageView imgBack,
      @NonNull ShimmerFrameLayout shimmerLayoutFeedback, @NonNull TextView txtScreen) {
    this.rootView = rootView;
    this.adFeedbackContainer = adFeedbackContainer;
    this.adFrameLayoutFeedback = adFrameLayoutFeedback;
    this.btnSubmit = btnSubmit;
    this.constraintToolbar = constraintToolbar;
    this.feedbackEdit = feedbackEdit;
    this.feedbackImg = feedbackImg;
    this.feedbackTitle = feedbackTitle;
    this.imgBack = imgBack;
    this.shimmerLayoutFeedback = shimmerLayoutFeedback;
    this.txtScreen = txtScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching, when
    // asked for, happens by hand below, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing the message names the earliest
    // one: with btnSubmit and imgBack both absent, id stops at R.id.btnSubmit and that name is
    // reported.
    missingId: {
      id = R.id.adFeedbackContainer;
      CardView adFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.adFrameLayoutFeedback;
      FrameLayout adFrameLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.feedback_edit;
      EditText feedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.feedback_img;
      ImageView feedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImg == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutFeedback;
      ShimmerFrameLayout shimmerLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast also requires rootView itself to
      // be a ConstraintLayout, or a ClassCastException is thrown instead.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, adFeedbackContainer,
          adFrameLayoutFeedback, btnSubmit, constraintToolbar, feedbackEdit, feedbackImg,
          feedbackTitle, imgBack, shimmerLayoutFeedback, txtScreen);
    }
    // id still holds the value of the lookup that failed, and it is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
