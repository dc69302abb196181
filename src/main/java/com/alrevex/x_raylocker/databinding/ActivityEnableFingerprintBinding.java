/*
 * Binds the activity_enable_fingerprint layout, giving typed access to its toolbar, ad slots,
 * shimmer placeholder, the enable row with its icon and label, and a SwitchCompat toggle.
 * Inflation goes through the two inflate overloads into bind, or bind is called directly on a tree
 * inflated elsewhere. bind checks eleven child IDs one after another and constructs the binding
 * only if every one resolves, so all fields are non-null afterward. Otherwise it throws with the
 * name of the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivityEnableFingerprintBinding implements ViewBinding {
  /**
   * Not public; callers reach it only through getRoot, which returns the same view that bind cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBannerFrameFingerprint;

  @NonNull
  public final CardView adFingerprintContainer;

  @NonNull
  public final FrameLayout adFrameLayoutFingerprint;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  /**
   * Backed by R.id.enable_constraint. The layout IDs in this file that use underscores map to
   * camel-case field names, so search for the underscored form when tracing a view back to the
   * layout.
   */
  @NonNull
  public final ConstraintLayout enableConstraint;

  @NonNull
  public final ImageView enableImg;

  @NonNull
  public final TextView enableLock;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutFingerprint;

  /**
   * findChildViewById is generic, so the result is cast to SwitchCompat when assigned; a layout
   * element of another type under this ID would throw ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SwitchCompat switchFingerprint;

  @NonNull
  public final TextView txtScreen;

  private ActivityEnableFingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerFrameFingerprint, @NonNull CardView adFingerprintContainer,
      @NonNull FrameLayout adFrameLayoutFingerprint, @NonNull ConstraintLayout constraintToolbar,
      @NonNull ConstraintLayout enableConstraint, @NonNull ImageView enableImg,
      @NonNull TextView enableLock, @NonNull ImageView imgBack,
      @NonNull ShimmerFrameLayout shimmerLayoutFingerprint, @NonNull SwitchCompat switchFingerprint,
      @NonNull TextView txtScreen) {
    this.rootView = rootView;
    this.adBannerFrameFingerprint = adBannerFrameFingerprint;
    this.adFingerprintContainer = adFingerprintContainer;
    this.adFrameLayoutFingerprint = adFrameLayoutFingerprint;
    this.constraintToolbar = constraintToolbar;
    this.enableConstraint = enableConstraint;
    this.enableImg = enableImg;
    this.enableLock = enableLock;
    this.imgBack = imgBack;
    this.shimmerLayoutFingerprint = shimmerLayoutFingerprint;
    this.switchFingerprint = switchFingerprint;
    this.txtScreen = txtScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so attaching happens in one place. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_enable_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableFingerprintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null. id is assigned before each search so
    // that, after the break, it still names the view that failed.
    missingId: {
      id = R.id.adBannerFrameFingerprint;
      FrameLayout adBannerFrameFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (adBannerFrameFingerprint == null) {
        break missingId;
      }

      id = R.id.adFingerprintContainer;
      CardView adFingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFingerprintContainer == null) {
        break missingId;
      }

      id = R.id.adFrameLayoutFingerprint;
      FrameLayout adFrameLayoutFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutFingerprint == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.enable_constraint;
      ConstraintLayout enableConstraint = ViewBindings.findChildViewById(rootView, id);
      if (enableConstraint == null) {
        break missingId;
      }

      id = R.id.enable_img;
      ImageView enableImg = ViewBindings.findChildViewById(rootView, id);
      if (enableImg == null) {
        break missingId;
      }

      id = R.id.enable_lock;
      TextView enableLock = ViewBindings.findChildViewById(rootView, id);
      if (enableLock == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutFingerprint;
      ShimmerFrameLayout shimmerLayoutFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutFingerprint == null) {
        break missingId;
      }

      id = R.id.switch_fingerprint;
      SwitchCompat switchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprint == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast still fails with
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityEnableFingerprintBinding((ConstraintLayout) rootView,
          adBannerFrameFingerprint, adFingerprintContainer, adFrameLayoutFingerprint,
          constraintToolbar, enableConstraint, enableImg, enableLock, imgBack,
          shimmerLayoutFingerprint, switchFingerprint, txtScreen);
    }
    // For example, if switch_fingerprint is absent, id still holds R.id.switch_fingerprint and the
    // message ends in the package:id/switch_fingerprint resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
