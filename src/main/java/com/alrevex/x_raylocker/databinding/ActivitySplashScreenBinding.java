/*
 * Turns the splash-screen layout into an object holding typed references to its views. Either
 * inflate overload inflates R.layout.activity_splash_screen and passes the root to bind; bind can
 * also be called on a root that is already inflated. bind looks up twelve child views by id in a
 * fixed order and builds an instance only if every lookup finds its view. The first id that is not
 * found stops the binding with a NullPointerException that names it. All references are final and
 * set once, so an instance never changes after bind returns it.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind casts the root it is given to
   * ConstraintLayout, so a layout whose top element has another type fails with ClassCastException
   * before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public view fields can be null: bind throws before construction if any lookup
   * returns null, so callers need no null checks.
   */
  @NonNull
  public final ImageView appName;

  @NonNull
  public final FrameLayout bottomAdFrameLayoutSplashScreen;

  @NonNull
  public final ShimmerFrameLayout bottomShimmerLayoutSplashScreen;

  @NonNull
  public final ConstraintLayout bottomSplashAdConstraint;

  @NonNull
  public final LottieAnimationView cardLottieAnimationView;

  @NonNull
  public final AppCompatButton getStartedBtn;

  @NonNull
  public final ConstraintLayout splashBtns;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final FrameLayout topAdFrameLayoutSplashScreen;

  @NonNull
  public final ShimmerFrameLayout topShimmerLayoutSplashScreen;

  @NonNull
  public final ConstraintLayout topSplashAdConstraint;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument. The constructor itself only stores them.
   */
  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appName,
      @NonNull FrameLayout bottomAdFrameLayoutSplashScreen,
      @NonNull ShimmerFrameLayout bottomShimmerLayoutSplashScreen,
      @NonNull ConstraintLayout bottomSplashAdConstraint,
      @NonNull LottieAnimationView cardLottieAnimationView, @NonNull AppCompatButton getStartedBtn,
      @NonNull ConstraintLayout splashBtns, @NonNull ImageView splashIcon,
      @NonNull ConstraintLayout titleConstraint,
      @NonNull FrameLayout topAdFrameLayoutSplashScreen,
      @NonNull ShimmerFrameLayout topShimmerLayoutSplashScreen,
      @NonNull ConstraintLayout topSplashAdConstraint) {
    this.rootView = rootView;
    this.appName = appName;
    this.bottomAdFrameLayoutSplashScreen = bottomAdFrameLayoutSplashScreen;
    this.bottomShimmerLayoutSplashScreen = bottomShimmerLayoutSplashScreen;
    this.bottomSplashAdConstraint = bottomSplashAdConstraint;
    this.cardLottieAnimationView = cardLottieAnimationView;
    this.getStartedBtn = getStartedBtn;
    this.splashBtns = splashBtns;
    this.splashIcon = splashIcon;
    this.titleConstraint = titleConstraint;
    this.topAdFrameLayoutSplashScreen = topAdFrameLayoutSplashScreen;
    this.topShimmerLayoutSplashScreen = topShimmerLayoutSplashScreen;
    this.topSplashAdConstraint = topSplashAdConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no parent layout params and is not attached to anything.
    // The caller must place getRoot into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // the parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws. Attaching in a
    // separate step keeps root as the view that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below while id still holds the id
    // that failed. Only a pass through every check reaches the return.
    missingId: {
      // Lookups run in this order, so the error names the first missing view. For example, if
      // splash_icon and title_constraint are both absent, id equals R.id.splash_icon when the
      // block is left.
      id = R.id.app_name;
      ImageView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bottomAdFrameLayoutSplashScreen;
      FrameLayout bottomAdFrameLayoutSplashScreen = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdFrameLayoutSplashScreen == null) {
        break missingId;
      }

      id = R.id.bottomShimmerLayoutSplashScreen;
      ShimmerFrameLayout bottomShimmerLayoutSplashScreen = ViewBindings.findChildViewById(rootView, id);
      if (bottomShimmerLayoutSplashScreen == null) {
        break missingId;
      }

      id = R.id.bottomSplashAdConstraint;
      ConstraintLayout bottomSplashAdConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bottomSplashAdConstraint == null) {
        break missingId;
      }

      id = R.id.cardLottieAnimationView;
      LottieAnimationView cardLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cardLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.get_started_btn;
      AppCompatButton getStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (getStartedBtn == null) {
        break missingId;
      }

      id = R.id.splash_btns;
      ConstraintLayout splashBtns = ViewBindings.findChildViewById(rootView, id);
      if (splashBtns == null) {
        break missingId;
      }

      id = R.id.splash_icon;
      ImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      id = R.id.title_constraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      id = R.id.topAdFrameLayoutSplashScreen;
      FrameLayout topAdFrameLayoutSplashScreen = ViewBindings.findChildViewById(rootView, id);
      if (topAdFrameLayoutSplashScreen == null) {
        break missingId;
      }

      id = R.id.topShimmerLayoutSplashScreen;
      ShimmerFrameLayout topShimmerLayoutSplashScreen = ViewBindings.findChildViewById(rootView, id);
      if (topShimmerLayoutSplashScreen == null) {
        break missingId;
      }

      id = R.id.topSplashAdConstraint;
      ConstraintLayout topSplashAdConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topSplashAdConstraint == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, appName,
          bottomAdFrameLayoutSplashScreen, bottomShimmerLayoutSplashScreen,
          bottomSplashAdConstraint, cardLottieAnimationView, getStartedBtn, splashBtns, splashIcon,
          titleConstraint, topAdFrameLayoutSplashScreen, topShimmerLayoutSplashScreen,
          topSplashAdConstraint);
    }
    // getResourceName gives the full package:type/entry name, so a missing app_name is reported
    // with a message ending in id/app_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
