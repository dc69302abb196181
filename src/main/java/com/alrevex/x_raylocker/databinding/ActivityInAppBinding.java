/*
 * Wraps the activity_in_app layout, giving callers typed, non-null fields for its eleven child
 * views and its ConstraintLayout root. inflate builds the tree and delegates to bind, which finds
 * each view by id and constructs the binding only when all of them exist. The first view that
 * cannot be found stops bind with a NullPointerException that names its id. The private
 * constructor stores the looked-up views in final fields, so the binding does not change after it
 * is created.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrevex.x_raylocker.R;

public final class ActivityInAppBinding implements ViewBinding {
  /**
   * Exposed through getRoot; holds the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView inappDesc;

  @NonNull
  public final ImageView inappIcon;

  @NonNull
  public final TextView inappTitle;

  @NonNull
  public final TextView later;

  @NonNull
  public final AppCompatButton startPurchase;

  /**
   * tick1 through tick4 are four separate required lookups; a layout holding only three of these
   * ids fails at tick4.
   */
  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  @NonNull
  public final ImageView tick4;

  /**
   * Invoked only from bind after all eleven lookups succeed, so no argument reaches here as null.
   */
  private ActivityInAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accept,
      @NonNull ImageView imgBack, @NonNull TextView inappDesc, @NonNull ImageView inappIcon,
      @NonNull TextView inappTitle, @NonNull TextView later, @NonNull AppCompatButton startPurchase,
      @NonNull ImageView tick1, @NonNull ImageView tick2, @NonNull ImageView tick3,
      @NonNull ImageView tick4) {
    this.rootView = rootView;
    this.accept = accept;
    this.imgBack = imgBack;
    this.inappDesc = inappDesc;
    this.inappIcon = inappIcon;
    this.inappTitle = inappTitle;
    this.later = later;
    this.startPurchase = startPurchase;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.tick4 = tick4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, leaving the root detached and without layout params from a container.
   */
  @NonNull
  public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent is used only for layout params, and the explicit
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_in_app, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    // Checks run in field order, so with both later and tick2 missing, the check on later fails
    // first and its name is the one reported.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The ids inapp_desc and inapp_title are spelled differently from their fields, while
      // inappIcon uses its id unchanged.
      id = R.id.inapp_desc;
      TextView inappDesc = ViewBindings.findChildViewById(rootView, id);
      if (inappDesc == null) {
        break missingId;
      }

      id = R.id.inappIcon;
      ImageView inappIcon = ViewBindings.findChildViewById(rootView, id);
      if (inappIcon == null) {
        break missingId;
      }

      id = R.id.inapp_title;
      TextView inappTitle = ViewBindings.findChildViewById(rootView, id);
      if (inappTitle == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.startPurchase;
      AppCompatButton startPurchase = ViewBindings.findChildViewById(rootView, id);
      if (startPurchase == null) {
        break missingId;
      }

      id = R.id.tick1;
      ImageView tick1 = ViewBindings.findChildViewById(rootView, id);
      if (tick1 == null) {
        break missingId;
      }

      id = R.id.tick2;
      ImageView tick2 = ViewBindings.findChildViewById(rootView, id);
      if (tick2 == null) {
        break missingId;
      }

      id = R.id.tick3;
      ImageView tick3 = ViewBindings.findChildViewById(rootView, id);
      if (tick3 == null) {
        break missingId;
      }

      id = R.id.tick4;
      ImageView tick4 = ViewBindings.findChildViewById(rootView, id);
      if (tick4 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups; rootView must itself be a ConstraintLayout,
      // otherwise the cast throws a ClassCastException.
      return new ActivityInAppBinding((ConstraintLayout) rootView, accept, imgBack, inappDesc,
          inappIcon, inappTitle, later, startPurchase, tick1, tick2, tick3, tick4);
    }
    // id keeps the value of the lookup that failed, resolved here into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
