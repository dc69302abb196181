/*
 * Binds an inflated layout_alert_window_dialog tree whose root is a CardView, exposing a button,
 * two images and two text views as final fields. inflate produces the root and passes it to bind.
 * bind resolves allow, app_icon, dialog_title, enableSwitch and txt in that order, then casts the
 * root and builds the binding, or throws naming the first id not found.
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

public final class LayoutAlertWindowDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton allow;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The field is typed as ImageView, so the child with this id must be an ImageView or a subclass.
   * Any other view type makes bind fail with ClassCastException.
   */
  @NonNull
  public final ImageView enableSwitch;

  @NonNull
  public final TextView txt;

  private LayoutAlertWindowDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton allow, @NonNull ImageView appIcon, @NonNull TextView dialogTitle,
      @NonNull ImageView enableSwitch, @NonNull TextView txt) {
    this.rootView = rootView;
    this.allow = allow;
    this.appIcon = appIcon;
    this.dialogTitle = dialogTitle;
    this.enableSwitch = enableSwitch;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertWindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertWindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root the parent's layout parameters. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_alert_window_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertWindowDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.enableSwitch;
      ImageView enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The CardView cast runs only after all five lookups succeed, so missing children are
      // reported before a wrong root type.
      return new LayoutAlertWindowDialogBinding((CardView) rootView, allow, appIcon, dialogTitle,
          enableSwitch, txt);
    }
    // getResourceName turns the int id into its resource name for the message. id is left at the
    // first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
