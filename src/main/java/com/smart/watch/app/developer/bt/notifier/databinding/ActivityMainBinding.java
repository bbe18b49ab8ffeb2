/*
 * Typed view binding for the activity_main layout. It inflates the layout, looks up each required
 * child by id once and keeps direct references in final fields. inflate builds the view tree and
 * hands the root to bind. bind finds the children in a fixed order and throws with the resource
 * name of the first one it cannot find. The root must be a ConstraintLayout, and it is exposed
 * through both getRoot and the activityMain field.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smart.watch.app.developer.bt.notifier.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as activityMain. It is kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final FragmentContainerView containerFragments;

  @NonNull
  public final FrameLayout flAdBanner;

  @NonNull
  public final AppCompatImageView ivGetPro;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final AppCompatImageView ivTheme;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llGetProBanner;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFragmentHeader;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull FragmentContainerView containerFragments,
      @NonNull FrameLayout flAdBanner, @NonNull AppCompatImageView ivGetPro,
      @NonNull AppCompatImageView ivGuide, @NonNull AppCompatImageView ivTheme,
      @NonNull LinearLayout llAd, @NonNull LinearLayout llGetProBanner,
      @NonNull BottomNavigationView navView, @NonNull Toolbar toolbar,
      @NonNull TextView tvFragmentHeader) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.containerFragments = containerFragments;
    this.flAdBanner = flAdBanner;
    this.ivGetPro = ivGetPro;
    this.ivGuide = ivGuide;
    this.ivTheme = ivTheme;
    this.llAd = llAd;
    this.llGetProBanner = llGetProBanner;
    this.navView = navView;
    this.toolbar = toolbar;
    this.tvFragmentHeader = tvFragmentHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to produce layout params, and
    // the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attaching is left to the next
    // step so that bind always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as the activityMain field. A root of any other type fails this cast
      // with ClassCastException before any lookup runs.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      id = R.id.container_fragments;
      // findChildViewById searches the root's descendants. id is set before each lookup so the
      // throw below can name the view that was missing.
      FragmentContainerView containerFragments = ViewBindings.findChildViewById(rootView, id);
      if (containerFragments == null) {
        break missingId;
      }

      id = R.id.fl_ad_banner;
      FrameLayout flAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (flAdBanner == null) {
        break missingId;
      }

      id = R.id.iv_get_pro;
      AppCompatImageView ivGetPro = ViewBindings.findChildViewById(rootView, id);
      if (ivGetPro == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      AppCompatImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_get_pro_banner;
      LinearLayout llGetProBanner = ViewBindings.findChildViewById(rootView, id);
      if (llGetProBanner == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fragment_header;
      TextView tvFragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentHeader == null) {
        break missingId;
      }

      // Reached only when all ten children were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, activityMain, containerFragments,
          flAdBanner, ivGetPro, ivGuide, ivTheme, llAd, llGetProBanner, navView, toolbar,
          tvFragmentHeader);
    }
    // Example: if nav_view is absent but the earlier views exist, id still holds R.id.nav_view and
    // the message names that entry. The later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
