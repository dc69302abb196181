/*
 * Gives typed access to the views of the themes layout. Callers obtain it through an inflate
 * overload, which inflates R.layout.activity_themes, or through bind on an existing root. bind
 * resolves seventeen child views, including three ConstraintLayout sections, a CardView, a
 * ShimmerFrameLayout and a LottieAnimationView, one id at a time. It fails fast with a
 * NullPointerException naming the first id that is absent. A returned instance holds only final,
 * non-null references, and getRoot exposes the ConstraintLayout at the top of the tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivityThemesBinding implements ViewBinding {
  /**
   * Kept private because getRoot is the only accessor, and getRoot must return this exact view for
   * the caller to attach the layout. bind casts the given root to ConstraintLayout, so another
   * root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this one is non-null whenever the object exists, because bind
   * refuses to construct an instance with any view missing.
   */
  @NonNull
  public final FrameLayout adBannerFrameThemes;

  @NonNull
  public final FrameLayout adFrameLayoutThemes;

  @NonNull
  public final CardView adThemesContainer;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final ConstraintLayout constraintBackground;

  @NonNull
  public final ConstraintLayout constraintPreview;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final ConstraintLayout constraintZipper;

  @NonNull
  public final LottieAnimationView frwdLottie;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutThemes;

  @NonNull
  public final TextView txtScreen;

  @NonNull
  public final ImageView zipperIcon;

  @NonNull
  public final TextView zipperText;

  /**
   * Takes views in the same order bind looks them up. Reordering parameters of the same type, such
   * as the several ImageView or TextView arguments, would still compile but would bind fields to
   * the wrong views.
   */
  private ActivityThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerFrameThemes, @NonNull FrameLayout adFrameLayoutThemes,
      @NonNull CardView adThemesContainer, @NonNull ImageView backgroundIcon,
      @NonNull TextView backgroundText, @NonNull ConstraintLayout constraintBackground,
      @NonNull ConstraintLayout constraintPreview, @NonNull ConstraintLayout constraintToolbar,
      @NonNull ConstraintLayout constraintZipper, @NonNull LottieAnimationView frwdLottie,
      @NonNull ImageView imgBack, @NonNull ImageView previewIcon, @NonNull TextView previewText,
      @NonNull ShimmerFrameLayout shimmerLayoutThemes, @NonNull TextView txtScreen,
      @NonNull ImageView zipperIcon, @NonNull TextView zipperText) {
    this.rootView = rootView;
    this.adBannerFrameThemes = adBannerFrameThemes;
    this.adFrameLayoutThemes = adFrameLayoutThemes;
    this.adThemesContainer = adThemesContainer;
    this.backgroundIcon = backgroundIcon;
    this.backgroundText = backgroundText;
    this.constraintBackground = constraintBackground;
    this.constraintPreview = constraintPreview;
    this.constraintToolbar = constraintToolbar;
    this.constraintZipper = constraintZipper;
    this.frwdLottie = frwdLottie;
    this.imgBack = imgBack;
    this.previewIcon = previewIcon;
    this.previewText = previewText;
    this.shimmerLayoutThemes = shimmerLayoutThemes;
    this.txtScreen = txtScreen;
    this.zipperIcon = zipperIcon;
    this.zipperText = zipperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received. Repeated calls do not inflate anything.
    return rootView;
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent layout
    // params until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the layout's root, with
    // layout params taken from parent when parent is non-null, instead of returning parent.
    View root = inflater.inflate(R.layout.activity_themes, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException. bind still runs on root, not on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Leaving this block only happens through a break, which means some lookup returned null. The
    // return inside is reached only when all seventeen views were found.
    missingId: {
      // id is set before each lookup so that, on a break, it still names the failing view. For
      // example, if preview_text is missing, id equals R.id.preview_text when the throw below
      // runs.
      id = R.id.adBannerFrameThemes;
      FrameLayout adBannerFrameThemes = ViewBindings.findChildViewById(rootView, id);
      if (adBannerFrameThemes == null) {
        break missingId;
      }

      id = R.id.adFrameLayoutThemes;
      FrameLayout adFrameLayoutThemes = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutThemes == null) {
        break missingId;
      }

      id = R.id.adThemesContainer;
      CardView adThemesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adThemesContainer == null) {
        break missingId;
      }

      id = R.id.background_icon;
      ImageView backgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIcon == null) {
        break missingId;
      }

      id = R.id.background_text;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.constraintBackground;
      ConstraintLayout constraintBackground = ViewBindings.findChildViewById(rootView, id);
      if (constraintBackground == null) {
        break missingId;
      }

      id = R.id.constraintPreview;
      ConstraintLayout constraintPreview = ViewBindings.findChildViewById(rootView, id);
      if (constraintPreview == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.constraintZipper;
      ConstraintLayout constraintZipper = ViewBindings.findChildViewById(rootView, id);
      if (constraintZipper == null) {
        break missingId;
      }

      id = R.id.frwdLottie;
      LottieAnimationView frwdLottie = ViewBindings.findChildViewById(rootView, id);
      if (frwdLottie == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.preview_icon;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutThemes;
      ShimmerFrameLayout shimmerLayoutThemes = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutThemes == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      id = R.id.zipper_icon;
      ImageView zipperIcon = ViewBindings.findChildViewById(rootView, id);
      if (zipperIcon == null) {
        break missingId;
      }

      id = R.id.zipper_text;
      TextView zipperText = ViewBindings.findChildViewById(rootView, id);
      if (zipperText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, matching the declared
      // type of rootView and getRoot.
      return new ActivityThemesBinding((ConstraintLayout) rootView, adBannerFrameThemes,
          adFrameLayoutThemes, adThemesContainer, backgroundIcon, backgroundText,
          constraintBackground, constraintPreview, constraintToolbar, constraintZipper, frwdLottie,
          imgBack, previewIcon, previewText, shimmerLayoutThemes, txtScreen, zipperIcon,
          zipperText);
    }
    // Builds the message from the resource name of the failed id, so the error shows its readable
    // package:id/name form rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
