/*
 * Gives typed access to the five views of the activity_setting layout. inflate builds the layout
 * and passes its root to bind, which finds each child id in turn and builds the object only when
 * all are present. Every public field is therefore non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrevex.x_raylocker.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the layout's top element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSetting;

  @NonNull
  public final ImageView imgSplashIcon;

  @NonNull
  public final RecyclerView settingRecycler;

  /**
   * title is an ImageView, not a TextView, bound from R.id.title.
   */
  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView version;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSetting, @NonNull ImageView imgSplashIcon,
      @NonNull RecyclerView settingRecycler, @NonNull ImageView title, @NonNull TextView version) {
    this.rootView = rootView;
    this.backSetting = backSetting;
    this.imgSplashIcon = imgSplashIcon;
    this.settingRecycler = settingRecycler;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from its XML attributes and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching, when asked for, is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so when several ids are missing only the first, starting
   * with back_setting, is reported.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_setting;
      ImageView backSetting = ViewBindings.findChildViewById(rootView, id);
      if (backSetting == null) {
        break missingId;
      }

      id = R.id.img_splash_icon;
      ImageView imgSplashIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashIcon == null) {
        break missingId;
      }

      id = R.id.setting_recycler;
      RecyclerView settingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast runs only after all five children were found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, backSetting, imgSplashIcon,
          settingRecycler, title, version);
    }
    // The id is turned into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
