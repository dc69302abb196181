/*
 * Gives typed access to the views of the activity_zipper layout, whose root is a ConstraintLayout.
 * inflate creates the tree, and bind finds each id below the root in a fixed order. Only a fully
 * resolved set reaches the private constructor. A missing id ends in a NullPointerException naming
 * it, so the fields are never null on a returned object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivityZipperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBannerFrameZipper;

  @NonNull
  public final FrameLayout adFrameLayoutZipper;

  @NonNull
  public final CardView adZipperContainer;

  @NonNull
  public final AppCompatButton applyZipperButton;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final ConstraintLayout constraintZip1;

  @NonNull
  public final ConstraintLayout constraintZip2;

  @NonNull
  public final ConstraintLayout constraintZip3;

  @NonNull
  public final ConstraintLayout constraintZip4;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * ShimmerFrameLayout comes from the Shimmer library. Like every field here, it must be present
   * in the layout or bind throws.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutZipper;

  @NonNull
  public final TextView txtScreen;

  /**
   * zip1 to zip4 are ImageViews and constraintZip1 to constraintZip4 are ConstraintLayouts. The
   * binding exposes them as separate fields, not as an array, so code that treats them as a set
   * must list all four.
   */
  @NonNull
  public final ImageView zip1;

  @NonNull
  public final ImageView zip2;

  @NonNull
  public final ImageView zip3;

  @NonNull
  public final ImageView zip4;

  /**
   * Only bind calls this, after checking each argument for null; parameters come in the same order
   * as the field declarations.
   */
  private ActivityZipperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerFrameZipper, @NonNull FrameLayout adFrameLayoutZipper,
      @NonNull CardView adZipperContainer, @NonNull AppCompatButton applyZipperButton,
      @NonNull ConstraintLayout constraintToolbar, @NonNull ConstraintLayout constraintZip1,
      @NonNull ConstraintLayout constraintZip2, @NonNull ConstraintLayout constraintZip3,
      @NonNull ConstraintLayout constraintZip4, @NonNull ImageView imgBack,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmerLayoutZipper,
      @NonNull TextView txtScreen, @NonNull ImageView zip1, @NonNull ImageView zip2,
      @NonNull ImageView zip3, @NonNull ImageView zip4) {
    this.rootView = rootView;
    this.adBannerFrameZipper = adBannerFrameZipper;
    this.adFrameLayoutZipper = adFrameLayoutZipper;
    this.adZipperContainer = adZipperContainer;
    this.applyZipperButton = applyZipperButton;
    this.constraintToolbar = constraintToolbar;
    this.constraintZip1 = constraintZip1;
    this.constraintZip2 = constraintZip2;
    this.constraintZip3 = constraintZip3;
    this.constraintZip4 = constraintZip4;
    this.imgBack = imgBack;
    this.scrollView = scrollView;
    this.shimmerLayoutZipper = shimmerLayoutZipper;
    this.txtScreen = txtScreen;
    this.zip1 = zip1;
    this.zip2 = zip2;
    this.zip3 = zip3;
    this.zip4 = zip4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipperBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so the returned root is the layout's root view.
    // Attaching, if asked, happens on the next lines, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, at the break, it names the view that failed.
      // For example, if only constraintZip3 is absent, the message names constraintZip3 even
      // though later ids such as zip1 were never checked.
      id = R.id.adBannerFrameZipper;
      FrameLayout adBannerFrameZipper = ViewBindings.findChildViewById(rootView, id);
      if (adBannerFrameZipper == null) {
        break missingId;
      }

      id = R.id.adFrameLayoutZipper;
      FrameLayout adFrameLayoutZipper = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutZipper == null) {
        break missingId;
      }

      id = R.id.adZipperContainer;
      CardView adZipperContainer = ViewBindings.findChildViewById(rootView, id);
      if (adZipperContainer == null) {
        break missingId;
      }

      id = R.id.applyZipperButton;
      AppCompatButton applyZipperButton = ViewBindings.findChildViewById(rootView, id);
      if (applyZipperButton == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.constraintZip1;
      ConstraintLayout constraintZip1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintZip1 == null) {
        break missingId;
      }

      id = R.id.constraintZip2;
      ConstraintLayout constraintZip2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintZip2 == null) {
        break missingId;
      }

      id = R.id.constraintZip3;
      ConstraintLayout constraintZip3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintZip3 == null) {
        break missingId;
      }

      id = R.id.constraintZip4;
      ConstraintLayout constraintZip4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintZip4 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutZipper;
      ShimmerFrameLayout shimmerLayoutZipper = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutZipper == null) {
        break missingId;
      }

      // R.id.txtScreen is also looked up by ActivityZipLockBinding. The search is confined to this
      // rootView, so the two layouts sharing an id do not interfere.
      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      id = R.id.zip1;
      ImageView zip1 = ViewBindings.findChildViewById(rootView, id);
      if (zip1 == null) {
        break missingId;
      }

      id = R.id.zip2;
      ImageView zip2 = ViewBindings.findChildViewById(rootView, id);
      if (zip2 == null) {
        break missingId;
      }

      id = R.id.zip3;
      ImageView zip3 = ViewBindings.findChildViewById(rootView, id);
      if (zip3 == null) {
        break missingId;
      }

      id = R.id.zip4;
      ImageView zip4 = ViewBindings.findChildViewById(rootView, id);
      if (zip4 == null) {
        break missingId;
      }

      // Every lookup has passed. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root element is another class.
      return new ActivityZipperBinding((ConstraintLayout) rootView, adBannerFrameZipper,
          adFrameLayoutZipper, adZipperContainer, applyZipperButton, constraintToolbar,
          constraintZip1, constraintZip2, constraintZip3, constraintZip4, imgBack, scrollView,
          shimmerLayoutZipper, txtScreen, zip1, zip2, zip3, zip4);
    }
    // getResourceName gives the id's full package:type/entry name, for example one ending in
    // id/zip4 when zip4 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause. A layout edit that drops or
    // renames one of these ids surfaces here at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
