/*
 * Collects the views of the activity_share layout into final typed fields. Callers get an instance
 * from inflate, which builds the layout and passes its root to bind, or from bind with a tree that
 * already exists. bind resolves the fourteen child ids one at a time, and the constructor runs
 * only after every lookup succeeded, so no public field is ever null. The first id that cannot be
 * found ends the lookup with an exception naming that id.
 */
package com.alrevex.x_raylocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts its argument to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayoutShare;

  @NonNull
  public final CardView adShareContainer;

  @NonNull
  public final AppCompatButton btnShareMore;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final ImageView imgBack;

  /**
   * imgFb, imgInstagram and imgWhatsapp are three distinct ImageView fields, each found by its own
   * id.
   */
  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgWhatsapp;

  /**
   * shareIcons is a LinearLayout; bind checks only its id and type, not which views it contains.
   */
  @NonNull
  public final LinearLayout shareIcons;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutShare;

  @NonNull
  public final TextView txtScreen;

  /**
   * Private, so no instance exists unless bind has found all fourteen children first.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayoutShare, @NonNull CardView adShareContainer,
      @NonNull AppCompatButton btnShareMore, @NonNull ConstraintLayout constraintToolbar,
      @NonNull ImageView imgBack, @NonNull ImageView imgFb, @NonNull ImageView imgInstagram,
      @NonNull ImageView imgWhatsapp, @NonNull LinearLayout shareIcons, @NonNull ImageView shareImg,
      @NonNull TextView shareText, @NonNull TextView shareTitle,
      @NonNull ShimmerFrameLayout shimmerLayoutShare, @NonNull TextView txtScreen) {
    this.rootView = rootView;
    this.adFrameLayoutShare = adFrameLayoutShare;
    this.adShareContainer = adShareContainer;
    this.btnShareMore = btnShareMore;
    this.constraintToolbar = constraintToolbar;
    this.imgBack = imgBack;
    this.imgFb = imgFb;
    this.imgInstagram = imgInstagram;
    this.imgWhatsapp = imgWhatsapp;
    this.shareIcons = shareIcons;
    this.shareImg = shareImg;
    this.shareText = shareText;
    this.shareTitle = shareTitle;
    this.shimmerLayoutShare = shimmerLayoutShare;
    this.txtScreen = txtScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the caller must add
   * the returned root to a window or container.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, which keeps the returned view as the layout root; with
   * attachToParent true the root is added by addView, and a null parent then throws a
   * NullPointerException there.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose top view is a ConstraintLayout; a different top type passes every child
   * check and then fails with a ClassCastException at the cast.
   */
  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only a break leaves this block early; otherwise it ends in the return, so the throwing code
    // below always sees the id of the failed lookup.
    missingId: {
      id = R.id.adFrameLayoutShare;
      FrameLayout adFrameLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutShare == null) {
        break missingId;
      }

      id = R.id.adShareContainer;
      CardView adShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (adShareContainer == null) {
        break missingId;
      }

      id = R.id.btnShareMore;
      AppCompatButton btnShareMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMore == null) {
        break missingId;
      }

      id = R.id.constraintToolbar;
      ConstraintLayout constraintToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgFb;
      ImageView imgFb = ViewBindings.findChildViewById(rootView, id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.imgInstagram;
      ImageView imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.imgWhatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.shareIcons;
      LinearLayout shareIcons = ViewBindings.findChildViewById(rootView, id);
      if (shareIcons == null) {
        break missingId;
      }

      // Field names are the ids in camel case, so R.id.share_img fills shareImg.
      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutShare;
      ShimmerFrameLayout shimmerLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutShare == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ActivityShareBinding((ConstraintLayout) rootView, adFrameLayoutShare,
          adShareContainer, btnShareMore, constraintToolbar, imgBack, imgFb, imgInstagram,
          imgWhatsapp, shareIcons, shareImg, shareText, shareTitle, shimmerLayoutShare, txtScreen);
    }
    // The resource name, of the form package:id/entry, makes the message name the missing view,
    // such as "<package>:id/txtScreen" when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
