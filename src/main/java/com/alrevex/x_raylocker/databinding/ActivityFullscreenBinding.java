/*
 * Wraps the activity_fullscreen layout in an object whose fields give typed, non-null access to
 * its eight child views and its ConstraintLayout root. The inflate overloads create the tree from
 * that layout and hand it to bind, which resolves each view by id in turn and only then calls the
 * private constructor. If any id has no matching view, bind throws a NullPointerException carrying
 * that id's resource name, so a half-filled binding is never produced.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivityFullscreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, so a caller of bind gets back the same
   * object it supplied.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayoutFullScreen;

  @NonNull
  public final CardView adFullScreenContainer;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView fullscreenImg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutFullScreen;

  @NonNull
  public final TextView txtScreen;

  /**
   * Called solely from bind once all eight views have been found, so every reference stored here
   * is non-null.
   */
  private ActivityFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayoutFullScreen, @NonNull CardView adFullScreenContainer,
      @NonNull ConstraintLayout constraintToolbar, @NonNull ImageView done,
      @NonNull ImageView fullscreenImg, @NonNull ImageView imgBack,
      @NonNull ShimmerFrameLayout shimmerLayoutFullScreen, @NonNull TextView txtScreen) {
    this.rootView = rootView;
    this.adFrameLayoutFullScreen = adFrameLayoutFullScreen;
    this.adFullScreenContainer = adFullScreenContainer;
    this.constraintToolbar = constraintToolbar;
    this.done = done;
    this.fullscreenImg = fullscreenImg;
    this.imgBack = imgBack;
    this.shimmerLayoutFullScreen = shimmerLayoutFullScreen;
    this.txtScreen = txtScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root is left unattached and has no layout params from a
   * container.
   */
  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only shapes the layout params, and addView
    // below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    // The checks follow field order, so the first absent view decides the message: if done and
    // txtScreen are both missing, the check on done fails first and R.id.done is the name
    // reported.
    missingId: {
      id = R.id.adFrameLayoutFullScreen;
      FrameLayout adFrameLayoutFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutFullScreen == null) {
        break missingId;
      }

      id = R.id.adFullScreenContainer;
      CardView adFullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFullScreenContainer == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.fullscreenImg;
      ImageView fullscreenImg = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImg == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutFullScreen;
      ShimmerFrameLayout shimmerLayoutFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutFullScreen == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a ConstraintLayout; any other root type gives a
      // ClassCastException rather than the missing-view message.
      return new ActivityFullscreenBinding((ConstraintLayout) rootView, adFrameLayoutFullScreen,
          adFullScreenContainer, constraintToolbar, done, fullscreenImg, imgBack,
          shimmerLayoutFullScreen, txtScreen);
    }
    // Converts the failed id into its full resource name so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
