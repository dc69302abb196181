/*
 * Holds typed references to the views of the activity_security_question layout so that callers
 * reach them as fields instead of through id lookups. An instance comes either from inflate, which
 * builds the layout with LayoutInflater and hands its root to bind, or from bind alone, given a
 * root that was already inflated. bind checks all twenty-two child ids in a fixed order and builds
 * the object only when every one is found. That makes each public field non-null for the life of
 * the instance, and a missing id makes bind throw rather than return a partly filled binding.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivitySecurityQuestionBinding implements ViewBinding {
  /**
   * The outermost view, exposed only through getRoot; bind fills it by casting the view it was
   * given, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set only by the private constructor, after bind has
   * checked that each value is non-null, so callers need no null checks.
   */
  @NonNull
  public final FrameLayout adBannerFrameQuestion;

  @NonNull
  public final FrameLayout adFrameLayoutQuestion;

  @NonNull
  public final CardView adQuestionContainer;

  /**
   * answerText comes from R.id.answer_text and editTextAnswer from R.id.editTextAnswer; being
   * found by different ids, they are two distinct EditText views, and text typed in one never
   * appears in the other.
   */
  @NonNull
  public final EditText answerText;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ConstraintLayout constraintChange;

  @NonNull
  public final ConstraintLayout constraintSet;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final LottieAnimationView downArrowLottie;

  @NonNull
  public final EditText editTextAnswer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView incorrectQuestion;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView securityTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutQuestion;

  @NonNull
  public final TextView txtScreen;

  @NonNull
  public final TextView txtYourAnswer;

  @NonNull
  public final TextView txtYourQuestion;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Private so that bind is the only way to build an instance; it stores the arguments as given,
   * in the order bind passes them, and checks nothing itself.
   */
  private ActivitySecurityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerFrameQuestion, @NonNull FrameLayout adFrameLayoutQuestion,
      @NonNull CardView adQuestionContainer, @NonNull EditText answerText,
      @NonNull AppCompatButton btnDone, @NonNull ConstraintLayout constraintChange,
      @NonNull ConstraintLayout constraintSet, @NonNull ConstraintLayout constraintToolbar,
      @NonNull LottieAnimationView downArrowLottie, @NonNull EditText editTextAnswer,
      @NonNull ImageView icon, @NonNull ImageView imgBack, @NonNull TextView incorrectQuestion,
      @NonNull AppCompatButton okBtn, @NonNull RadioGroup radioGroup,
      @NonNull NestedScrollView scrollView, @NonNull TextView securityTitle,
      @NonNull ShimmerFrameLayout shimmerLayoutQuestion, @NonNull TextView txtScreen,
      @NonNull TextView txtYourAnswer, @NonNull TextView txtYourQuestion,
      @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.adBannerFrameQuestion = adBannerFrameQuestion;
    this.adFrameLayoutQuestion = adFrameLayoutQuestion;
    this.adQuestionContainer = adQuestionContainer;
    this.answerText = answerText;
    this.btnDone = btnDone;
    this.constraintChange = constraintChange;
    this.constraintSet = constraintSet;
    this.constraintToolbar = constraintToolbar;
    this.downArrowLottie = downArrowLottie;
    this.editTextAnswer = editTextAnswer;
    this.icon = icon;
    this.imgBack = imgBack;
    this.incorrectQuestion = incorrectQuestion;
    this.okBtn = okBtn;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.securityTitle = securityTitle;
    this.shimmerLayoutQuestion = shimmerLayoutQuestion;
    this.txtScreen = txtScreen;
    this.txtYourAnswer = txtYourAnswer;
    this.txtYourQuestion = txtYourQuestion;
    this.typeSpinner = typeSpinner;
  }

  /**
   * Returns the view bind received; every bound field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the root element produce no layout params, and
   * nothing is attached; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater, so the parent only supplies layout params and the
   * returned view is the layout root. When attachToParent is true the root is added with addView
   * before bind runs, and a null parent then fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must have a ConstraintLayout as its top view; any other type passes every child check
   * and then fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivitySecurityQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block has no normal exit besides the return at its end, so the code after it runs only
    // after a break, with id still holding the id that was not found.
    missingId: {
      // id is set before each lookup so that a break reports the exact view that failed; if
      // answer_text is missing, the first three lookups succeed and id holds R.id.answer_text when
      // the block is left.
      id = R.id.adBannerFrameQuestion;
      FrameLayout adBannerFrameQuestion = ViewBindings.findChildViewById(rootView, id);
      if (adBannerFrameQuestion == null) {
        break missingId;
      }

      id = R.id.adFrameLayoutQuestion;
      FrameLayout adFrameLayoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutQuestion == null) {
        break missingId;
      }

      id = R.id.adQuestionContainer;
      CardView adQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (adQuestionContainer == null) {
        break missingId;
      }

      id = R.id.answer_text;
      EditText answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.constraintChange;
      ConstraintLayout constraintChange = ViewBindings.findChildViewById(rootView, id);
      if (constraintChange == null) {
        break missingId;
      }

      id = R.id.constraintSet;
      ConstraintLayout constraintSet = ViewBindings.findChildViewById(rootView, id);
      if (constraintSet == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.downArrowLottie;
      LottieAnimationView downArrowLottie = ViewBindings.findChildViewById(rootView, id);
      if (downArrowLottie == null) {
        break missingId;
      }

      id = R.id.editTextAnswer;
      EditText editTextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextAnswer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.incorrect_question;
      TextView incorrectQuestion = ViewBindings.findChildViewById(rootView, id);
      if (incorrectQuestion == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.security_title;
      TextView securityTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityTitle == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutQuestion;
      ShimmerFrameLayout shimmerLayoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutQuestion == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      id = R.id.txtYourAnswer;
      TextView txtYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtYourAnswer == null) {
        break missingId;
      }

      id = R.id.txtYourQuestion;
      TextView txtYourQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtYourQuestion == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      return new ActivitySecurityQuestionBinding((ConstraintLayout) rootView, adBannerFrameQuestion,
          adFrameLayoutQuestion, adQuestionContainer, answerText, btnDone, constraintChange,
          constraintSet, constraintToolbar, downArrowLottie, editTextAnswer, icon, imgBack,
          incorrectQuestion, okBtn, radioGroup, scrollView, securityTitle, shimmerLayoutQuestion,
          txtScreen, txtYourAnswer, txtYourQuestion, typeSpinner);
    }
    // getResourceName turns the integer into a full name of the form package:id/entry, so a
    // missing type_spinner is reported as "<package>:id/type_spinner" rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
