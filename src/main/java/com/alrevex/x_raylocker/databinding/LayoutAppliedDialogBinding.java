/*
 * Binds an inflated layout_applied_dialog tree rooted in a CardView, exposing a
 * LottieAnimationView, an ImageView and a TextView. The inflate overloads delegate to bind. bind
 * looks up checkLottie, cross_icon and dialog_text in order and constructs the binding only when
 * all three exist.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrevex.x_raylocker.R;

public final class LayoutAppliedDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView checkLottie;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final TextView dialogText;

  private LayoutAppliedDialogBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView checkLottie, @NonNull ImageView crossIcon,
      @NonNull TextView dialogText) {
    this.rootView = rootView;
    this.checkLottie = checkLottie;
    this.crossIcon = crossIcon;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppliedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no parent layout parameters are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppliedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_applied_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppliedDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.checkLottie;
      // The generic lookup assigns straight to LottieAnimationView. A child with this id of
      // another type throws ClassCastException here instead of breaking out.
      LottieAnimationView checkLottie = ViewBindings.findChildViewById(rootView, id);
      if (checkLottie == null) {
        break missingId;
      }

      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after the three lookups, so the root type is
      // checked last.
      return new LayoutAppliedDialogBinding((CardView) rootView, checkLottie, crossIcon,
          dialogText);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
