/*
 * Wraps the activity_main layout in an object whose final fields hold its views, so callers reach
 * each view without their own lookups. Either inflate overload builds the view tree from
 * R.layout.activity_main and hands the root to bind, which also accepts a tree inflated elsewhere.
 * bind looks up thirty-two views by id under the root and also uses the root itself as
 * drawerLayout. It stops at the first view that is missing and throws NullPointerException naming
 * that id; otherwise it passes every view to the private constructor. Because only bind reaches
 * the constructor, every field of a returned binding refers to a real view, and getRoot returns
 * the top ConstraintLayout that callers display or attach.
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

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private root kept apart from the public view fields; getRoot is its only reader here, and
   * drawerLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adBottomContainer;

  @NonNull
  public final FrameLayout adCollapsibleBannerFrame;

  @NonNull
  public final CardView adMidContainer;

  @NonNull
  public final CardView adTopContainer;

  @NonNull
  public final FrameLayout bottomAdFrameLayoutDashboard;

  @NonNull
  public final ShimmerFrameLayout bottomShimmerLayoutDashboard;

  @NonNull
  public final ConstraintLayout constraintRequiredPermission;

  /**
   * Not looked up by id: bind fills this with rootView itself cast to ConstraintLayout, so this
   * field and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  /**
   * Each field name follows its lookup id in bind with underscores dropped, for example enableImg
   * is found by R.id.enable_img, so renaming an id in the layout requires changing the matching
   * lookup as well.
   */
  @NonNull
  public final ImageView enableImg;

  @NonNull
  public final TextView enableLock;

  @NonNull
  public final LottieAnimationView frwdLottie;

  @NonNull
  public final ImageView inappCrown;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final FrameLayout midAdFrameLayoutDashboard;

  @NonNull
  public final ShimmerFrameLayout midShimmerLayoutDashboard;

  @NonNull
  public final ConstraintLayout scrollConstraint;

  @NonNull
  public final ConstraintLayout securityConstraint;

  @NonNull
  public final ImageView securityIcon;

  @NonNull
  public final TextView securityText;

  @NonNull
  public final ConstraintLayout soundConstraint;

  @NonNull
  public final ImageView soundIcon;

  @NonNull
  public final TextView soundText;

  @NonNull
  public final ConstraintLayout startEnableConstraint;

  @NonNull
  public final ConstraintLayout themesConstraint;

  @NonNull
  public final ImageView themesIcon;

  @NonNull
  public final TextView themesText;

  @NonNull
  public final FrameLayout topAdFrameLayoutDashboard;

  @NonNull
  public final ShimmerFrameLayout topShimmerLayoutDashboard;

  @NonNull
  public final ConstraintLayout wallpaperConstraint;

  @NonNull
  public final ImageView wallpaperIcon;

  @NonNull
  public final TextView wallpaperText;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null before this runs; the constructor itself performs no checks and only stores the
   * references.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adBottomContainer, @NonNull FrameLayout adCollapsibleBannerFrame,
      @NonNull CardView adMidContainer, @NonNull CardView adTopContainer,
      @NonNull FrameLayout bottomAdFrameLayoutDashboard,
      @NonNull ShimmerFrameLayout bottomShimmerLayoutDashboard,
      @NonNull ConstraintLayout constraintRequiredPermission,
      @NonNull ConstraintLayout drawerLayout, @NonNull ImageView enableImg,
      @NonNull TextView enableLock, @NonNull LottieAnimationView frwdLottie,
      @NonNull ImageView inappCrown, @NonNull ConstraintLayout mainConstraint,
      @NonNull ImageView menuIcon, @NonNull FrameLayout midAdFrameLayoutDashboard,
      @NonNull ShimmerFrameLayout midShimmerLayoutDashboard,
      @NonNull ConstraintLayout scrollConstraint, @NonNull ConstraintLayout securityConstraint,
      @NonNull ImageView securityIcon, @NonNull TextView securityText,
      @NonNull ConstraintLayout soundConstraint, @NonNull ImageView soundIcon,
      @NonNull TextView soundText, @NonNull ConstraintLayout startEnableConstraint,
      @NonNull ConstraintLayout themesConstraint, @NonNull ImageView themesIcon,
      @NonNull TextView themesText, @NonNull FrameLayout topAdFrameLayoutDashboard,
      @NonNull ShimmerFrameLayout topShimmerLayoutDashboard,
      @NonNull ConstraintLayout wallpaperConstraint, @NonNull ImageView wallpaperIcon,
      @NonNull TextView wallpaperText, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.adBottomContainer = adBottomContainer;
    this.adCollapsibleBannerFrame = adCollapsibleBannerFrame;
    this.adMidContainer = adMidContainer;
    this.adTopContainer = adTopContainer;
    this.bottomAdFrameLayoutDashboard = bottomAdFrameLayoutDashboard;
    this.bottomShimmerLayoutDashboard = bottomShimmerLayoutDashboard;
    this.constraintRequiredPermission = constraintRequiredPermission;
    this.drawerLayout = drawerLayout;
    this.enableImg = enableImg;
    this.enableLock = enableLock;
    this.frwdLottie = frwdLottie;
    this.inappCrown = inappCrown;
    this.mainConstraint = mainConstraint;
    this.menuIcon = menuIcon;
    this.midAdFrameLayoutDashboard = midAdFrameLayoutDashboard;
    this.midShimmerLayoutDashboard = midShimmerLayoutDashboard;
    this.scrollConstraint = scrollConstraint;
    this.securityConstraint = securityConstraint;
    this.securityIcon = securityIcon;
    this.securityText = securityText;
    this.soundConstraint = soundConstraint;
    this.soundIcon = soundIcon;
    this.soundText = soundText;
    this.startEnableConstraint = startEnableConstraint;
    this.themesConstraint = themesConstraint;
    this.themesIcon = themesIcon;
    this.themesText = themesText;
    this.topAdFrameLayoutDashboard = topAdFrameLayoutDashboard;
    this.topShimmerLayoutDashboard = topShimmerLayoutDashboard;
    this.wallpaperConstraint = wallpaperConstraint;
    this.wallpaperIcon = wallpaperIcon;
    this.wallpaperText = wallpaperText;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout the binding was built on, the same instance that was passed to or
    // inflated for bind.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false so that inflate returns the layout's own root, which
    // bind needs, rather than the parent; the parent, if given, still supplies layout params. If
    // attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that failed and the code after the block can name it.
    int id;
    // The labeled block gives every missing view a single exit: any null lookup breaks out to the
    // throw after the block, and only a run where all lookups succeed reaches the return inside
    // it.
    missingId: {
      id = R.id.adBottomContainer;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id or rootView is not a ViewGroup; the result is cast through the generic return type, so
      // a view of another class with this id fails with ClassCastException rather than null.
      CardView adBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBottomContainer == null) {
        break missingId;
      }

      id = R.id.adCollapsibleBannerFrame;
      FrameLayout adCollapsibleBannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (adCollapsibleBannerFrame == null) {
        break missingId;
      }

      id = R.id.adMidContainer;
      CardView adMidContainer = ViewBindings.findChildViewById(rootView, id);
      if (adMidContainer == null) {
        break missingId;
      }

      id = R.id.adTopContainer;
      CardView adTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (adTopContainer == null) {
        break missingId;
      }

      id = R.id.bottomAdFrameLayoutDashboard;
      FrameLayout bottomAdFrameLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdFrameLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.bottomShimmerLayoutDashboard;
      ShimmerFrameLayout bottomShimmerLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (bottomShimmerLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.constraintRequiredPermission;
      ConstraintLayout constraintRequiredPermission = ViewBindings.findChildViewById(rootView, id);
      if (constraintRequiredPermission == null) {
        break missingId;
      }

      // No lookup for drawerLayout: the root view plays that role, so this cast throws
      // ClassCastException if the layout root is not a ConstraintLayout, before the remaining ids
      // are even checked.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.enable_img;
      ImageView enableImg = ViewBindings.findChildViewById(rootView, id);
      if (enableImg == null) {
        break missingId;
      }

      id = R.id.enable_lock;
      TextView enableLock = ViewBindings.findChildViewById(rootView, id);
      if (enableLock == null) {
        break missingId;
      }

      id = R.id.frwdLottie;
      LottieAnimationView frwdLottie = ViewBindings.findChildViewById(rootView, id);
      if (frwdLottie == null) {
        break missingId;
      }

      id = R.id.inapp_crown;
      ImageView inappCrown = ViewBindings.findChildViewById(rootView, id);
      if (inappCrown == null) {
        break missingId;
      }

      id = R.id.mainConstraint;
      ConstraintLayout mainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.midAdFrameLayoutDashboard;
      FrameLayout midAdFrameLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (midAdFrameLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.midShimmerLayoutDashboard;
      ShimmerFrameLayout midShimmerLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (midShimmerLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.scroll_constraint;
      ConstraintLayout scrollConstraint = ViewBindings.findChildViewById(rootView, id);
      if (scrollConstraint == null) {
        break missingId;
      }

      id = R.id.security_constraint;
      ConstraintLayout securityConstraint = ViewBindings.findChildViewById(rootView, id);
      if (securityConstraint == null) {
        break missingId;
      }

      id = R.id.security_icon;
      ImageView securityIcon = ViewBindings.findChildViewById(rootView, id);
      if (securityIcon == null) {
        break missingId;
      }

      id = R.id.security_text;
      TextView securityText = ViewBindings.findChildViewById(rootView, id);
      if (securityText == null) {
        break missingId;
      }

      id = R.id.sound_constraint;
      ConstraintLayout soundConstraint = ViewBindings.findChildViewById(rootView, id);
      if (soundConstraint == null) {
        break missingId;
      }

      id = R.id.sound_icon;
      ImageView soundIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundIcon == null) {
        break missingId;
      }

      id = R.id.sound_text;
      TextView soundText = ViewBindings.findChildViewById(rootView, id);
      if (soundText == null) {
        break missingId;
      }

      id = R.id.start_enable_constraint;
      ConstraintLayout startEnableConstraint = ViewBindings.findChildViewById(rootView, id);
      if (startEnableConstraint == null) {
        break missingId;
      }

      id = R.id.themes_constraint;
      ConstraintLayout themesConstraint = ViewBindings.findChildViewById(rootView, id);
      if (themesConstraint == null) {
        break missingId;
      }

      id = R.id.themes_icon;
      ImageView themesIcon = ViewBindings.findChildViewById(rootView, id);
      if (themesIcon == null) {
        break missingId;
      }

      id = R.id.themes_text;
      TextView themesText = ViewBindings.findChildViewById(rootView, id);
      if (themesText == null) {
        break missingId;
      }

      id = R.id.topAdFrameLayoutDashboard;
      FrameLayout topAdFrameLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (topAdFrameLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.topShimmerLayoutDashboard;
      ShimmerFrameLayout topShimmerLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (topShimmerLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.wallpaper_constraint;
      ConstraintLayout wallpaperConstraint = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperConstraint == null) {
        break missingId;
      }

      id = R.id.wallpaper_icon;
      ImageView wallpaperIcon = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperIcon == null) {
        break missingId;
      }

      id = R.id.wallpaper_text;
      TextView wallpaperText = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperText == null) {
        break missingId;
      }

      // Last of the thirty-two checks; their order only decides which id gets reported when
      // several are missing, since the first absent one ends the search.
      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is cast again for the private
      // root field, which is the same object already stored as drawerLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, adBottomContainer,
          adCollapsibleBannerFrame, adMidContainer, adTopContainer, bottomAdFrameLayoutDashboard,
          bottomShimmerLayoutDashboard, constraintRequiredPermission, drawerLayout, enableImg,
          enableLock, frwdLottie, inappCrown, mainConstraint, menuIcon, midAdFrameLayoutDashboard,
          midShimmerLayoutDashboard, scrollConstraint, securityConstraint, securityIcon,
          securityText, soundConstraint, soundIcon, soundText, startEnableConstraint,
          themesConstraint, themesIcon, themesText, topAdFrameLayoutDashboard,
          topShimmerLayoutDashboard, wallpaperConstraint, wallpaperIcon, wallpaperText, warningIcon);
    }
    // Example: if the layout lacks adCollapsibleBannerFrame while adBottomContainer is present, id
    // still holds R.id.adCollapsibleBannerFrame here, getResourceName gives its full
    // package:id/adCollapsibleBannerFrame form, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
