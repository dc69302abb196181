/*
 * Binds the nine child views of the activity_sound layout to typed fields. inflate creates the
 * view tree and hands its root to bind, which looks up each id in turn and only then calls the
 * private constructor. As a result, every public field of a returned instance is non-null, and a
 * layout missing any of these ids makes bind throw instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alrevex.x_raylocker.R;

public final class ActivitySoundBinding implements ViewBinding {
  /**
   * Filled by a cast in bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adBannerFrameSound and adFrameLayoutSound are separate FrameLayouts found by different ids.
   */
  @NonNull
  public final FrameLayout adBannerFrameSound;

  @NonNull
  public final FrameLayout adFrameLayoutSound;

  @NonNull
  public final CardView adSoundContainer;

  @NonNull
  public final AppCompatButton applySoundButton;

  @NonNull
  public final ConstraintLayout constraintToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutSound;

  @NonNull
  public final RecyclerView soundRecycler;

  @NonNull
  public final TextView txtScreen;

  /**
   * Stores what bind found; the private access keeps bind's checks in front of every instance.
   */
  private ActivitySoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerFrameSound, @NonNull FrameLayout adFrameLayoutSound,
      @NonNull CardView adSoundContainer, @NonNull AppCompatButton applySoundButton,
      @NonNull ConstraintLayout constraintToolbar, @NonNull ImageView imgBack,
      @NonNull ShimmerFrameLayout shimmerLayoutSound, @NonNull RecyclerView soundRecycler,
      @NonNull TextView txtScreen) {
    this.rootView = rootView;
    this.adBannerFrameSound = adBannerFrameSound;
    this.adFrameLayoutSound = adFrameLayoutSound;
    this.adSoundContainer = adSoundContainer;
    this.applySoundButton = applySoundButton;
    this.constraintToolbar = constraintToolbar;
    this.imgBack = imgBack;
    this.shimmerLayoutSound = shimmerLayoutSound;
    this.soundRecycler = soundRecycler;
    this.txtScreen = txtScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and false, leaving the root unattached and
   * without layout params from its parent.
   */
  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater; it is done by addView when attachToParent is true,
   * which throws a NullPointerException if parent is null.
   */
  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in declaration order and reports only the first one missing.
   */
  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adBannerFrameSound;
      FrameLayout adBannerFrameSound = ViewBindings.findChildViewById(rootView, id);
      if (adBannerFrameSound == null) {
        break missingId;
      }

      id = R.id.adFrameLayoutSound;
      FrameLayout adFrameLayoutSound = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutSound == null) {
        break missingId;
      }

      id = R.id.adSoundContainer;
      CardView adSoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (adSoundContainer == null) {
        break missingId;
      }

      // R.id.apply_sound_button becomes applySoundButton: the field is the id in camel case.
      id = R.id.apply_sound_button;
      AppCompatButton applySoundButton = ViewBindings.findChildViewById(rootView, id);
      if (applySoundButton == null) {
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

      id = R.id.shimmerLayoutSound;
      ShimmerFrameLayout shimmerLayoutSound = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutSound == null) {
        break missingId;
      }

      id = R.id.sound_recycler;
      RecyclerView soundRecycler = ViewBindings.findChildViewById(rootView, id);
      if (soundRecycler == null) {
        break missingId;
      }

      id = R.id.txtScreen;
      TextView txtScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens here, after every child was found, so a wrong top
      // type shows up as a ClassCastException.
      return new ActivitySoundBinding((ConstraintLayout) rootView, adBannerFrameSound,
          adFrameLayoutSound, adSoundContainer, applySoundButton, constraintToolbar, imgBack,
          shimmerLayoutSound, soundRecycler, txtScreen);
    }
    // Converts the failed id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
