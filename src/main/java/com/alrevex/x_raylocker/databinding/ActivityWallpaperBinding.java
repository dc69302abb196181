/*
 * Binds the wallpaper layout's views to typed, final fields. The inflate overloads inflate
 * R.layout.activity_wallpaper and pass the root to bind; bind also works on any root that already
 * contains the views. bind looks up eleven ids in order and constructs the binding only when all
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityWallpaperBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so any other root type
   * raises ClassCastException during binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBannerFrameWallpaper;

  @NonNull
  public final FrameLayout adFrameLayoutWallpaper;

  @NonNull
  public final CardView adWallpaperContainer;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  /**
   * bind only checks that this RecyclerView exists. No adapter or layout manager is set here, so
   * callers must configure it before it shows items.
   */
  @NonNull
  public final RecyclerView idRVWallpaper;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRequest;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ConstraintLayout notFoundLottie;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutWallpaper;

  @NonNull
  public final TextView txtScreen;

  /**
   * Private, so bind, which rejects null views, is the only caller. Each argument maps to the
   * field of the same name.
   */
  private ActivityWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerFrameWallpaper, @NonNull FrameLayout adFrameLayoutWallpaper,
      @NonNull CardView adWallpaperContainer, @NonNull ConstraintLayout constraintToolbar,
      @NonNull RecyclerView idRVWallpaper, @NonNull ImageView imgBack, @NonNull ImageView imgRequest,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout notFoundLottie,
      @NonNull ShimmerFrameLayout shimmerLayoutWallpaper, @NonNull TextView txtScreen) {
    this.rootView = rootView;
    this.adBannerFrameWallpaper = adBannerFrameWallpaper;
    this.adFrameLayoutWallpaper = adFrameLayoutWallpaper;
    this.adWallpaperContainer = adWallpaperContainer;
    this.constraintToolbar = constraintToolbar;
    this.idRVWallpaper = idRVWallpaper;
    this.imgBack = imgBack;
    this.imgRequest = imgRequest;
    this.lottie = lottie;
    this.notFoundLottie = notFoundLottie;
    this.shimmerLayoutWallpaper = shimmerLayoutWallpaper;
    this.txtScreen = txtScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller is responsible for putting getRoot on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view. A non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws NullPointerException.
    // Attaching after inflation keeps the value passed to bind unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw, with id still holding the failing id.
    // Full success returns from inside it.
    missingId: {
      // The order of lookups decides which id is reported. If both lottie and txtScreen are
      // missing, the error names lottie because it is checked first.
      id = R.id.adBannerFrameWallpaper;
      FrameLayout adBannerFrameWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (adBannerFrameWallpaper == null) {
        break missingId;
      }

      id = R.id.adFrameLayoutWallpaper;
      FrameLayout adFrameLayoutWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutWallpaper == null) {
        break missingId;
      }

      id = R.id.adWallpaperContainer;
      CardView adWallpaperContainer = ViewBindings.findChildViewById(rootView, id);
      if (adWallpaperContainer == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.idRVWallpaper;
      RecyclerView idRVWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (idRVWallpaper == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgRequest;
      ImageView imgRequest = ViewBindings.findChildViewById(rootView, id);
      if (imgRequest == null) {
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

      id = R.id.shimmerLayoutWallpaper;
      ShimmerFrameLayout shimmerLayoutWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutWallpaper == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      return new ActivityWallpaperBinding((ConstraintLayout) rootView, adBannerFrameWallpaper,
          adFrameLayoutWallpaper, adWallpaperContainer, constraintToolbar, idRVWallpaper, imgBack,
          imgRequest, lottie, notFoundLottie, shimmerLayoutWallpaper, txtScreen);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message, for example one ending in id/imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
