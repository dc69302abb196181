/*
 * Wraps the rate-us layout in a typed holder. inflate creates R.layout.activity_rateus, then bind
 * finds ten required children by id and passes them, with the root, to the private constructor.
 * The checks run in declaration order and stop at the first missing view, whose resource name goes
 * into a NullPointerException. Instances cannot be changed and exist only for trees that passed
 * every lookup.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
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

public final class ActivityRateusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayoutRateus;

  @NonNull
  public final CardView adRateusContainer;

  @NonNull
  public final AppCompatButton btnRateNow;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final ImageView rateusImg;

  /**
   * Typed as RatingBar, so a view with id rating of another class makes the assignment in bind
   * throw ClassCastException rather than failing the null check.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutRateus;

  @NonNull
  public final TextView txtScreen;

  private ActivityRateusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayoutRateus, @NonNull CardView adRateusContainer,
      @NonNull AppCompatButton btnRateNow, @NonNull ConstraintLayout constraintToolbar,
      @NonNull ImageView imgBack, @NonNull TextView rateText, @NonNull ImageView rateusImg,
      @NonNull RatingBar rating, @NonNull ShimmerFrameLayout shimmerLayoutRateus,
      @NonNull TextView txtScreen) {
    this.rootView = rootView;
    this.adFrameLayoutRateus = adFrameLayoutRateus;
    this.adRateusContainer = adRateusContainer;
    this.btnRateNow = btnRateNow;
    this.constraintToolbar = constraintToolbar;
    this.imgBack = imgBack;
    this.rateText = rateText;
    this.rateusImg = rateusImg;
    this.rating = rating;
    this.shimmerLayoutRateus = shimmerLayoutRateus;
    this.txtScreen = txtScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The returned root has no parent and no container LayoutParams until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rateus, parent, false);
    // Adding by hand after inflating with attach false keeps root, not parent, as the argument to
    // bind. A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is then reported.
    int id;
    // Example: if rate_text is absent, the five checks before it pass and id equals R.id.rate_text
    // at the break. rateus_img, rating and the rest are then never looked up.
    missingId: {
      id = R.id.adFrameLayoutRateus;
      FrameLayout adFrameLayoutRateus = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutRateus == null) {
        break missingId;
      }

      id = R.id.adRateusContainer;
      CardView adRateusContainer = ViewBindings.findChildViewById(rootView, id);
      if (adRateusContainer == null) {
        break missingId;
      }

      id = R.id.btnRateNow;
      AppCompatButton btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.rateus_img;
      ImageView rateusImg = ViewBindings.findChildViewById(rootView, id);
      if (rateusImg == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutRateus;
      ShimmerFrameLayout shimmerLayoutRateus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutRateus == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. Casting rootView requires the
      // layout's root element to be a ConstraintLayout.
      return new ActivityRateusBinding((ConstraintLayout) rootView, adFrameLayoutRateus,
          adRateusContainer, btnRateNow, constraintToolbar, imgBack, rateText, rateusImg, rating,
          shimmerLayoutRateus, txtScreen);
    }
    // Resolving the name needs the id to exist in the root's resources, and the message then
    // carries its package:id/name form. Only the first missing view is named, so fixing it can
    // reveal the next one on a later call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
