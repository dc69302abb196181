/*
 * Binds the activity_enable_switch layout, exposing its toolbar, ad container, shimmer
 * placeholder, a RecyclerView, the see-more row, two Lottie animation views, an empty-state
 * container and several images and labels. Both inflate overloads end in bind, which can also be
 * called on a tree inflated elsewhere. bind resolves sixteen child IDs in order and builds the
 * binding only when all are present, so every field is non-null afterward. The first missing ID
 * aborts construction with a NullPointerException carrying its resource name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivityEnableSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adEnableSwitchContainer;

  @NonNull
  public final FrameLayout adFrameLayoutEnableSwitch;

  @NonNull
  public final ConstraintLayout constraintSwitch;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  /**
   * Despite its name this field is a LottieAnimationView, not a plain ImageView, so it takes
   * Lottie calls such as animation playback. switchImageView below is the ordinary ImageView.
   */
  @NonNull
  public final LottieAnimationView imageView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgBack;

  /**
   * A second LottieAnimationView under its own ID, independent of imageView.
   */
  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Typed as a ConstraintLayout container, not an animation view, even though its name mentions
   * lottie. Setting its visibility affects every child inside it.
   */
  @NonNull
  public final ConstraintLayout notFoundLottie;

  @NonNull
  public final RecyclerView rvEnable;

  /**
   * seeMore is a ConstraintLayout and txtSeeMore a separate TextView under a different ID, so a
   * click handler set on one does not apply to the other.
   */
  @NonNull
  public final ConstraintLayout seeMore;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutEnableSwitch;

  @NonNull
  public final ImageView switchImageView;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtSeeMore;

  @NonNull
  public final TextView txtTrending;

  private ActivityEnableSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adEnableSwitchContainer, @NonNull FrameLayout adFrameLayoutEnableSwitch,
      @NonNull ConstraintLayout constraintSwitch, @NonNull ConstraintLayout constraintToolbar,
      @NonNull LottieAnimationView imageView, @NonNull ImageView img1, @NonNull ImageView imgBack,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout notFoundLottie,
      @NonNull RecyclerView rvEnable, @NonNull ConstraintLayout seeMore,
      @NonNull ShimmerFrameLayout shimmerLayoutEnableSwitch, @NonNull ImageView switchImageView,
      @NonNull TextView txt1, @NonNull TextView txtSeeMore, @NonNull TextView txtTrending) {
    this.rootView = rootView;
    this.adEnableSwitchContainer = adEnableSwitchContainer;
    this.adFrameLayoutEnableSwitch = adFrameLayoutEnableSwitch;
    this.constraintSwitch = constraintSwitch;
    this.constraintToolbar = constraintToolbar;
    this.imageView = imageView;
    this.img1 = img1;
    this.imgBack = imgBack;
    this.lottie = lottie;
    this.notFoundLottie = notFoundLottie;
    this.rvEnable = rvEnable;
    this.seeMore = seeMore;
    this.shimmerLayoutEnableSwitch = shimmerLayoutEnableSwitch;
    this.switchImageView = switchImageView;
    this.txt1 = txt1;
    this.txtSeeMore = txtSeeMore;
    this.txtTrending = txtTrending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, unchanged by the lookups that followed.
    return rootView;
  }

  @NonNull
  public static ActivityEnableSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params and stays detached
    // until a caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enable_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and because id is
    // set before each search it still identifies the failing view there. The sixteen lookups run
    // in field order, so a layout missing several views reports only the earliest one.
    missingId: {
      id = R.id.adEnableSwitchContainer;
      CardView adEnableSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (adEnableSwitchContainer == null) {
        break missingId;
      }

      id = R.id.adFrameLayoutEnableSwitch;
      FrameLayout adFrameLayoutEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutEnableSwitch == null) {
        break missingId;
      }

      id = R.id.constraintSwitch;
      ConstraintLayout constraintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (constraintSwitch == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic lookup result is cast to LottieAnimationView on assignment; if the element
      // with this ID were another type, a ClassCastException would occur here instead of the
      // missing-view exception.
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.notFoundLottie;
      ConstraintLayout notFoundLottie = ViewBindings.findChildViewById(rootView, id);
      if (notFoundLottie == null) {
        break missingId;
      }

      id = R.id.rvEnable;
      RecyclerView rvEnable = ViewBindings.findChildViewById(rootView, id);
      if (rvEnable == null) {
        break missingId;
      }

      id = R.id.seeMore;
      ConstraintLayout seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutEnableSwitch;
      ShimmerFrameLayout shimmerLayoutEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutEnableSwitch == null) {
        break missingId;
      }

      id = R.id.switchImageView;
      ImageView switchImageView = ViewBindings.findChildViewById(rootView, id);
      if (switchImageView == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txtSeeMore;
      TextView txtSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeMore == null) {
        break missingId;
      }

      id = R.id.txtTrending;
      TextView txtTrending = ViewBindings.findChildViewById(rootView, id);
      if (txtTrending == null) {
        break missingId;
      }

      // All sixteen views were found; the root cast still throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityEnableSwitchBinding((ConstraintLayout) rootView, adEnableSwitchContainer,
          adFrameLayoutEnableSwitch, constraintSwitch, constraintToolbar, imageView, img1, imgBack,
          lottie, notFoundLottie, rvEnable, seeMore, shimmerLayoutEnableSwitch, switchImageView,
          txt1, txtSeeMore, txtTrending);
    }
    // If rvEnable is absent, id holds R.id.rvEnable and the message becomes "Missing required view
    // with ID: " followed by the package:id/rvEnable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
