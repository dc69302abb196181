/*
 * Binds the security layout, inflated from R.layout.activity_security, to a holder with twenty-two
 * required children, from several FrameLayouts and ConstraintLayouts to a NestedScrollView and a
 * SwitchCompat. inflate always ends in bind. bind looks up each child in declaration order and
 * gives up at the first missing one, reporting its resource name in a NullPointerException. A
 * binding is built only through that path, its fields never change, and the root must be a
 * ConstraintLayout for the final cast to succeed.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivitySecurityBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed ConstraintLayout to match the cast in bind and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two FrameLayout fields share a type, so swapping their ids in the layout would still bind
   * without error but point each field at the other view.
   */
  @NonNull
  public final FrameLayout adBannerFrameSecurity;

  @NonNull
  public final FrameLayout adFrameLayoutSecurity;

  @NonNull
  public final CardView adSecurityContainer;

  /**
   * One of five ConstraintLayout children along with constraintToolbar. bind checks each
   * separately, and any one missing halts construction before the later lookups run.
   */
  @NonNull
  public final ConstraintLayout constraintEnable;

  @NonNull
  public final ConstraintLayout constraintFingerprint;

  @NonNull
  public final ConstraintLayout constraintPattern;

  @NonNull
  public final ConstraintLayout constraintQuestion;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final ImageView enableIcon;

  @NonNull
  public final TextView enableText;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView fingerprintText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView passwordDesc;

  @NonNull
  public final TextView patternText;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final TextView questionText;

  /**
   * Typed as NestedScrollView, so a plain ScrollView or any other class under scrollView fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView setPatternIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutSecurity;

  /**
   * Typed as the androidx SwitchCompat, so a framework Switch carrying this id fails the
   * assignment in bind instead of binding.
   */
  @NonNull
  public final SwitchCompat switchEnableLock;

  @NonNull
  public final TextView txtScreen;

  private ActivitySecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerFrameSecurity, @NonNull FrameLayout adFrameLayoutSecurity,
      @NonNull CardView adSecurityContainer, @NonNull ConstraintLayout constraintEnable,
      @NonNull ConstraintLayout constraintFingerprint, @NonNull ConstraintLayout constraintPattern,
      @NonNull ConstraintLayout constraintQuestion, @NonNull ConstraintLayout constraintToolbar,
      @NonNull ImageView enableIcon, @NonNull TextView enableText,
      @NonNull ImageView fingerprintIcon, @NonNull TextView fingerprintText,
      @NonNull ImageView imgBack, @NonNull TextView passwordDesc, @NonNull TextView patternText,
      @NonNull ImageView questionIcon, @NonNull TextView questionText,
      @NonNull NestedScrollView scrollView, @NonNull ImageView setPatternIcon,
      @NonNull ShimmerFrameLayout shimmerLayoutSecurity, @NonNull SwitchCompat switchEnableLock,
      @NonNull TextView txtScreen) {
    this.rootView = rootView;
    this.adBannerFrameSecurity = adBannerFrameSecurity;
    this.adFrameLayoutSecurity = adFrameLayoutSecurity;
    this.adSecurityContainer = adSecurityContainer;
    this.constraintEnable = constraintEnable;
    this.constraintFingerprint = constraintFingerprint;
    this.constraintPattern = constraintPattern;
    this.constraintQuestion = constraintQuestion;
    this.constraintToolbar = constraintToolbar;
    this.enableIcon = enableIcon;
    this.enableText = enableText;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintText = fingerprintText;
    this.imgBack = imgBack;
    this.passwordDesc = passwordDesc;
    this.patternText = patternText;
    this.questionIcon = questionIcon;
    this.questionText = questionText;
    this.scrollView = scrollView;
    this.setPatternIcon = setPatternIcon;
    this.shimmerLayoutSecurity = shimmerLayoutSecurity;
    this.switchEnableLock = switchEnableLock;
    this.txtScreen = txtScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container; the three-argument form
    // with a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true inflate would return the
    // parent. The cast and lookups in bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; with null, addView throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is then reported.
    int id;
    // Example: if switch_enable_lock is absent, the twenty checks before it pass and id holds
    // R.id.switch_enable_lock at the break. txtScreen is never looked up.
    missingId: {
      id = R.id.adBannerFrameSecurity;
      FrameLayout adBannerFrameSecurity = ViewBindings.findChildViewById(rootView, id);
      if (adBannerFrameSecurity == null) {
        break missingId;
      }

      id = R.id.adFrameLayoutSecurity;
      FrameLayout adFrameLayoutSecurity = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutSecurity == null) {
        break missingId;
      }

      id = R.id.adSecurityContainer;
      CardView adSecurityContainer = ViewBindings.findChildViewById(rootView, id);
      if (adSecurityContainer == null) {
        break missingId;
      }

      id = R.id.constraintEnable;
      ConstraintLayout constraintEnable = ViewBindings.findChildViewById(rootView, id);
      if (constraintEnable == null) {
        break missingId;
      }

      id = R.id.constraintFingerprint;
      ConstraintLayout constraintFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (constraintFingerprint == null) {
        break missingId;
      }

      id = R.id.constraintPattern;
      ConstraintLayout constraintPattern = ViewBindings.findChildViewById(rootView, id);
      if (constraintPattern == null) {
        break missingId;
      }

      id = R.id.constraintQuestion;
      ConstraintLayout constraintQuestion = ViewBindings.findChildViewById(rootView, id);
      if (constraintQuestion == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.enable_icon;
      ImageView enableIcon = ViewBindings.findChildViewById(rootView, id);
      if (enableIcon == null) {
        break missingId;
      }

      id = R.id.enable_text;
      TextView enableText = ViewBindings.findChildViewById(rootView, id);
      if (enableText == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_text;
      TextView fingerprintText = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintText == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.password_desc;
      TextView passwordDesc = ViewBindings.findChildViewById(rootView, id);
      if (passwordDesc == null) {
        break missingId;
      }

      id = R.id.pattern_text;
      TextView patternText = ViewBindings.findChildViewById(rootView, id);
      if (patternText == null) {
        break missingId;
      }

      id = R.id.question_icon;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.set_pattern_icon;
      ImageView setPatternIcon = ViewBindings.findChildViewById(rootView, id);
      if (setPatternIcon == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutSecurity;
      ShimmerFrameLayout shimmerLayoutSecurity = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutSecurity == null) {
        break missingId;
      }

      id = R.id.switch_enable_lock;
      SwitchCompat switchEnableLock = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableLock == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new ActivitySecurityBinding((ConstraintLayout) rootView, adBannerFrameSecurity,
          adFrameLayoutSecurity, adSecurityContainer, constraintEnable, constraintFingerprint,
          constraintPattern, constraintQuestion, constraintToolbar, enableIcon, enableText,
          fingerprintIcon, fingerprintText, imgBack, passwordDesc, patternText, questionIcon,
          questionText, scrollView, setPatternIcon, shimmerLayoutSecurity, switchEnableLock,
          txtScreen);
    }
    // getResourceName needs the failing id to exist in the root's resources. Only the first
    // missing view is named, so fixing it may expose the next missing one on the following call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
