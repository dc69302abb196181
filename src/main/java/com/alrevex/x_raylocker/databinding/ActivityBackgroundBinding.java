/*
 * Wraps the activity_background layout so callers get typed references to its toolbar, ad
 * containers, shimmer placeholder, list and text views instead of looking each one up. Both
 * inflate overloads end in bind, and bind can also be given a tree that was inflated elsewhere.
 * bind resolves all nine children in a fixed order and builds the object only when every one is
 * present, so each public field is non-null for the life of the binding. A missing view stops
 * construction with an exception naming the first absent ID.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivityBackgroundBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the same way as in any other ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adBackgroundContainer;

  @NonNull
  public final FrameLayout adBannerFrameBackground;

  @NonNull
  public final FrameLayout adFrameLayoutBackground;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final RecyclerView idRVBackground;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRequest;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutBackground;

  @NonNull
  public final TextView txtScreen;

  private ActivityBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adBackgroundContainer, @NonNull FrameLayout adBannerFrameBackground,
      @NonNull FrameLayout adFrameLayoutBackground, @NonNull ConstraintLayout constraintToolbar,
      @NonNull RecyclerView idRVBackground, @NonNull ImageView imgBack,
      @NonNull ImageView imgRequest, @NonNull ShimmerFrameLayout shimmerLayoutBackground,
      @NonNull TextView txtScreen) {
    this.rootView = rootView;
    this.adBackgroundContainer = adBackgroundContainer;
    this.adBannerFrameBackground = adBannerFrameBackground;
    this.adFrameLayoutBackground = adFrameLayoutBackground;
    this.constraintToolbar = constraintToolbar;
    this.idRVBackground = idRVBackground;
    this.imgBack = imgBack;
    this.imgRequest = imgRequest;
    this.shimmerLayoutBackground = shimmerLayoutBackground;
    this.txtScreen = txtScreen;
  }

  /**
   * Returns the view produced by inflate or given to bind; this is the view to place on screen,
   * for example with setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the check below. Passing true with a null parent therefore fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding holds the same root view whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID to id before searching, so breaking out of this block leaves id
    // holding the first view that was not found. None of the later views are looked up in that
    // case.
    missingId: {
      id = R.id.adBackgroundContainer;
      CardView adBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.adBannerFrameBackground;
      FrameLayout adBannerFrameBackground = ViewBindings.findChildViewById(rootView, id);
      if (adBannerFrameBackground == null) {
        break missingId;
      }

      id = R.id.adFrameLayoutBackground;
      FrameLayout adFrameLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutBackground == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.idRVBackground;
      RecyclerView idRVBackground = ViewBindings.findChildViewById(rootView, id);
      if (idRVBackground == null) {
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

      id = R.id.shimmerLayoutBackground;
      ShimmerFrameLayout shimmerLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutBackground == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ActivityBackgroundBinding((ConstraintLayout) rootView, adBackgroundContainer,
          adBannerFrameBackground, adFrameLayoutBackground, constraintToolbar, idRVBackground,
          imgBack, imgRequest, shimmerLayoutBackground, txtScreen);
    }
    // getResourceName gives the package:id/name form, so a missing imgBack produces "Missing
    // required view with ID: " followed by the package:id/imgBack name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
