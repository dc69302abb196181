/*
 * Binds an inflated item_wallpaper_layout tree whose root is a CardView, exposing four looked-up
 * children and the root again as cardWallpapers. inflate feeds its result into bind. bind casts
 * the root first, then resolves idIVImage, loadingLottie, lockImage and tickImage in turn; it
 * either constructs the binding or throws with the first missing id.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alrevex.x_raylocker.R;

public final class ItemWallpaperLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView, so changes through either field act on one view.
   */
  @NonNull
  public final CardView cardWallpapers;

  @NonNull
  public final ImageView idIVImage;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ImageView tickImage;

  private ItemWallpaperLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardWallpapers,
      @NonNull ImageView idIVImage, @NonNull LottieAnimationView loadingLottie,
      @NonNull ImageView lockImage, @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.cardWallpapers = cardWallpapers;
    this.idIVImage = idIVImage;
    this.loadingLottie = loadingLottie;
    this.lockImage = lockImage;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is inflated without parent layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallpaper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a CardView throws ClassCastException
      // before any missing child can be reported.
      CardView cardWallpapers = (CardView) rootView;

      id = R.id.idIVImage;
      ImageView idIVImage = ViewBindings.findChildViewById(rootView, id);
      if (idIVImage == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      // The lookup is generic, so its result is assigned to LottieAnimationView without an
      // explicit cast. A view with this id of another type throws ClassCastException here instead
      // of breaking out.
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.tickImage;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      return new ItemWallpaperLayoutBinding((CardView) rootView, cardWallpapers, idIVImage,
          loadingLottie, lockImage, tickImage);
    }
    // Reached only through a break, with id holding the first absent child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
