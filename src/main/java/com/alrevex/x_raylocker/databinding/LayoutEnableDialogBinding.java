/*
 * Binds an inflated layout_enable_dialog tree rooted in a CardView, exposing a button, two images
 * and a text view. Both inflate overloads end in bind. bind resolves allow, app_icon, cross_icon
 * and dialog_title in that order and builds the binding only if all four exist; otherwise it
 * throws naming the first absent one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrevex.x_raylocker.R;

public final class LayoutEnableDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * LayoutAlertWindowDialogBinding also binds the allow id. Each bind searches only under its own
   * root, so the two never pick up each other's view.
   */
  @NonNull
  public final AppCompatButton allow;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final TextView dialogTitle;

  private LayoutEnableDialogBinding(@NonNull CardView rootView, @NonNull AppCompatButton allow,
      @NonNull ImageView appIcon, @NonNull ImageView crossIcon, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.allow = allow;
    this.appIcon = appIcon;
    this.crossIcon = crossIcon;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from it without
    // attaching. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_enable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnableDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.allow;
      AppCompatButton allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The CardView cast comes last, after every lookup has succeeded.
      return new LayoutEnableDialogBinding((CardView) rootView, allow, appIcon, crossIcon,
          dialogTitle);
    }
    // Example: if allow and app_icon are found but cross_icon is not, id here is cross_icon's id
    // and dialog_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
