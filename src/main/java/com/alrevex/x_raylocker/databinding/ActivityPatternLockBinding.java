/*
 * Gives typed access to the views of the pattern-lock layout. Both inflate overloads build the
 * tree from R.layout.activity_pattern_lock and end in bind, so every instance passes the same
 * checks. bind looks up eleven required children by id in a fixed order and stops at the first one
 * that is missing, naming it in a NullPointerException. The root must be a ConstraintLayout or the
 * final cast fails. The fields are final and set once, so a binding stays tied to the tree it was
 * built from.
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

import com.andrognito.patternlockview.PatternLockView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivityPatternLockBinding implements ViewBinding {
  /**
   * Root of the bound tree, held as ConstraintLayout because bind casts it to that type, and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayoutPattern;

  @NonNull
  public final CardView adPatternContainer;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout lockConstraint;

  @NonNull
  public final TextView lockText;

  @NonNull
  public final TextView lockTitle;

  /**
   * The lookup's generic result is assigned to this library type. A view of another class under
   * pattern_lock_view throws ClassCastException at the assignment instead of failing the null
   * check.
   */
  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutPattern;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView txtScreen;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private ActivityPatternLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayoutPattern, @NonNull CardView adPatternContainer,
      @NonNull ConstraintLayout constraintToolbar, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout lockConstraint, @NonNull TextView lockText,
      @NonNull TextView lockTitle, @NonNull PatternLockView patternLockView,
      @NonNull ShimmerFrameLayout shimmerLayoutPattern, @NonNull TextView statusText,
      @NonNull TextView txtScreen) {
    this.rootView = rootView;
    this.adFrameLayoutPattern = adFrameLayoutPattern;
    this.adPatternContainer = adPatternContainer;
    this.constraintToolbar = constraintToolbar;
    this.imgBack = imgBack;
    this.lockConstraint = lockConstraint;
    this.lockText = lockText;
    this.lockTitle = lockTitle;
    this.patternLockView = patternLockView;
    this.shimmerLayoutPattern = shimmerLayoutPattern;
    this.statusText = statusText;
    this.txtScreen = txtScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no LayoutParams from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent. The cast and lookups in bind would then run on the wrong view, so the parent
    // here only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_pattern_lock, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatternLockBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is then reported.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. For
    // example, if only lock_text is absent, the five checks before it pass, id equals
    // R.id.lock_text, and the later views are never searched.
    missingId: {
      id = R.id.adFrameLayoutPattern;
      FrameLayout adFrameLayoutPattern = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutPattern == null) {
        break missingId;
      }

      id = R.id.adPatternContainer;
      CardView adPatternContainer = ViewBindings.findChildViewById(rootView, id);
      if (adPatternContainer == null) {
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

      id = R.id.lock_constraint;
      ConstraintLayout lockConstraint = ViewBindings.findChildViewById(rootView, id);
      if (lockConstraint == null) {
        break missingId;
      }

      id = R.id.lock_text;
      TextView lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      id = R.id.lock_title;
      TextView lockTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutPattern;
      ShimmerFrameLayout shimmerLayoutPattern = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutPattern == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new ActivityPatternLockBinding((ConstraintLayout) rootView, adFrameLayoutPattern,
          adPatternContainer, constraintToolbar, imgBack, lockConstraint, lockText, lockTitle,
          patternLockView, shimmerLayoutPattern, statusText, txtScreen);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // :id/lock_text. Only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
