/*
 * Binds the preview layout to a holder for its single required child, a ViewZipper under
 * view_zipper_lock. inflate always ends in bind. bind throws a NullPointerException naming the id
 * if that child is missing, and the root must be a ConstraintLayout.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrevex.x_raylocker.R;
import com.alrevex.x_raylocker.ui.themes.preview.ViewZipper;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference held; its lookup is the single check bind makes before building the
   * binding.
   */
  @NonNull
  public final ViewZipper viewZipperLock;

  private ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewZipper viewZipperLock) {
    this.rootView = rootView;
    this.viewZipperLock = viewZipperLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Any attach is done by hand below, so bind gets the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.view_zipper_lock;
      ViewZipper viewZipperLock = ViewBindings.findChildViewById(rootView, id);
      if (viewZipperLock == null) {
        break missingId;
      }

      return new ActivityPreviewBinding((ConstraintLayout) rootView, viewZipperLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
