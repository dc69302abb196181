/*
 * Holds the inflated item_settings_layout view tree and exposes its children as typed final
 * fields. Both inflate overloads end in bind, and bind can also be called on an existing root.
 * bind looks up each child by id and builds the instance only when every required child is found;
 * otherwise it throws and names the first absent id. The root must be a ConstraintLayout, because
 * bind casts it to that type.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrevex.x_raylocker.R;

public final class ItemSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goBtn;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final TextView nameSetting;

  /**
   * This is the same object as rootView: bind stores the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout recyclerConstraintLayout;

  @NonNull
  public final TextView txtRecommendedBadge;

  private ItemSettingsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goBtn,
      @NonNull ImageView iconSetting, @NonNull TextView nameSetting,
      @NonNull ConstraintLayout recyclerConstraintLayout,
      @NonNull TextView txtRecommendedBadge) {
    this.rootView = rootView;
    this.goBtn = goBtn;
    this.iconSetting = iconSetting;
    this.nameSetting = nameSetting;
    this.recyclerConstraintLayout = recyclerConstraintLayout;
    this.txtRecommendedBadge = txtRecommendedBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, while false
    // delays attaching. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.go_btn;
      ImageView goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.icon_setting;
      ImageView iconSetting = ViewBindings.findChildViewById(rootView, id);
      if (iconSetting == null) {
        break missingId;
      }

      id = R.id.name_setting;
      TextView nameSetting = ViewBindings.findChildViewById(rootView, id);
      if (nameSetting == null) {
        break missingId;
      }

      // The root fills this field, so no lookup or null check is needed. A root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout recyclerConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.txtRecommendedBadge;
      TextView txtRecommendedBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommendedBadge == null) {
        break missingId;
      }

      return new ItemSettingsLayoutBinding((ConstraintLayout) rootView, goBtn, iconSetting,
          nameSetting, recyclerConstraintLayout, txtRecommendedBadge);
    }
    // id still holds the value set just before the break, so the message names the first child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
