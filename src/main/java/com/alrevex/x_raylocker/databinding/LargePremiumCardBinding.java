/*
 * Binds an inflated large_premium_card tree rooted in a ConstraintLayout. It exposes one button,
 * two images, two text views, and the root again as constraintAll. Every instance comes from bind,
 * called directly or through the inflate overloads. bind checks btnUpgrade1, imgView, imgView1,
 * txt1 and txt2 in that order, stops at the first one absent, and throws a NullPointerException
 * that names it.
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

public final class LargePremiumCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpgrade1;

  /**
   * This is not a separate child: bind stores the cast root here, so constraintAll and getRoot
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout constraintAll;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView imgView1;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private LargePremiumCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpgrade1, @NonNull ConstraintLayout constraintAll,
      @NonNull ImageView imgView, @NonNull ImageView imgView1, @NonNull TextView txt1,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.btnUpgrade1 = btnUpgrade1;
    this.constraintAll = constraintAll;
    this.imgView = imgView;
    this.imgView1 = imgView1;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargePremiumCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargePremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // Attaching happens only through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.large_premium_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargePremiumCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnUpgrade1;
      AppCompatButton btnUpgrade1 = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade1 == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs only after btnUpgrade1 is found. If the root is
      // not a ConstraintLayout and btnUpgrade1 is missing, the missing id is reported rather than
      // a ClassCastException.
      ConstraintLayout constraintAll = (ConstraintLayout) rootView;

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.imgView1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      // txt1 and txt2 are separate lookups. If txt1 is missing, the message names txt1 even when
      // txt2 is missing too.
      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      return new LargePremiumCardBinding((ConstraintLayout) rootView, btnUpgrade1, constraintAll,
          imgView, imgView1, txt1, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
