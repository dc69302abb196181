/*
 * Binds the activity_new_request_screen layout to typed fields so callers can use its views
 * directly. An inflate overload creates the view tree and passes its root to bind, which looks up
 * nine views by id. bind then either builds the binding through the private constructor or throws
 * NullPointerException naming the first id it could not find. The root itself is held privately
 * and returned from getRoot as a ConstraintLayout.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityNewRequestScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayoutRequest;

  @NonNull
  public final CardView adRequestContainer;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText editRequest;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRequest;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutRequest;

  @NonNull
  public final TextView txtRequest;

  @NonNull
  public final TextView txtRequestDesc;

  /**
   * Only bind calls this, after checking each view against null, so every public field of a
   * returned binding is non-null.
   */
  private ActivityNewRequestScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayoutRequest, @NonNull CardView adRequestContainer,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText editRequest, @NonNull ImageView imgBack,
      @NonNull ImageView imgRequest, @NonNull ShimmerFrameLayout shimmerLayoutRequest,
      @NonNull TextView txtRequest, @NonNull TextView txtRequestDesc) {
    this.rootView = rootView;
    this.adFrameLayoutRequest = adFrameLayoutRequest;
    this.adRequestContainer = adRequestContainer;
    this.btnSubmit = btnSubmit;
    this.editRequest = editRequest;
    this.imgBack = imgBack;
    this.imgRequest = imgRequest;
    this.shimmerLayoutRequest = shimmerLayoutRequest;
    this.txtRequest = txtRequest;
    this.txtRequestDesc = txtRequestDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRequestScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRequestScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false so that inflate returns the layout's own root, which bind
    // needs; the parent, if given, still supplies layout params, and a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_request_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRequestScreenBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.adFrameLayoutRequest;
      // Returns null if no view under rootView has this id; a view with the id but of another
      // class fails the assignment with ClassCastException instead.
      FrameLayout adFrameLayoutRequest = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutRequest == null) {
        break missingId;
      }

      id = R.id.adRequestContainer;
      CardView adRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (adRequestContainer == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editRequest;
      EditText editRequest = ViewBindings.findChildViewById(rootView, id);
      if (editRequest == null) {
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

      id = R.id.shimmerLayoutRequest;
      ShimmerFrameLayout shimmerLayoutRequest = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutRequest == null) {
        break missingId;
      }

      id = R.id.txtRequest;
      TextView txtRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtRequest == null) {
        break missingId;
      }

      id = R.id.txtRequestDesc;
      TextView txtRequestDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; all nine child views have already
      // been confirmed present by this point.
      return new ActivityNewRequestScreenBinding((ConstraintLayout) rootView, adFrameLayoutRequest,
          adRequestContainer, btnSubmit, editRequest, imgBack, imgRequest, shimmerLayoutRequest,
          txtRequest, txtRequestDesc);
    }
    // For a layout missing btnSubmit, id holds R.id.btnSubmit here, and the message ends with its
    // full resource name in package:id/btnSubmit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
