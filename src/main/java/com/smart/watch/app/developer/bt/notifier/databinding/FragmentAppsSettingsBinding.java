/*
 * Maps the fragment_apps_settings layout, rooted at a ConstraintLayout, to typed fields: a search
 * EditText with its image views, a header, a time-mute image, a time-out row, a switch and a
 * RecyclerView. inflate creates the view tree detached, adds it to parent on request, and hands
 * the root to bind. bind finds nine ids in order and only then calls the private constructor.
 * Otherwise it throws with the name of the first missing id, so every field of an instance is
 * non-null.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class FragmentAppsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEditText;

  /**
   * Despite the cl prefix, this field is a LinearLayoutCompat, which is also the type the lookup
   * in bind expects.
   */
  @NonNull
  public final LinearLayoutCompat clHeader;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivTimeMute;

  @NonNull
  public final LinearLayoutCompat llTimeOut;

  /**
   * Only the view is held here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final SwitchCompat swAllIsMute;

  private FragmentAppsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditText, @NonNull LinearLayoutCompat clHeader,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivTimeMute,
      @NonNull LinearLayoutCompat llTimeOut, @NonNull RecyclerView rvApps,
      @NonNull SwitchCompat swAllIsMute) {
    this.rootView = rootView;
    this.clEditText = clEditText;
    this.clHeader = clHeader;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ivTimeMute = ivTimeMute;
    this.llTimeOut = llTimeOut;
    this.rvApps = rvApps;
    this.swAllIsMute = swAllIsMute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new view, not parent, because attachToRoot is false. Adding it
    // afterwards gives the same attachment while keeping the handle bind needs. parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_apps_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, skipping the constructor.
    missingId: {
      id = R.id.cl_edit_text;
      ConstraintLayout clEditText = ViewBindings.findChildViewById(rootView, id);
      if (clEditText == null) {
        break missingId;
      }

      id = R.id.cl_header;
      LinearLayoutCompat clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_time_mute;
      AppCompatImageView ivTimeMute = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeMute == null) {
        break missingId;
      }

      id = R.id.llTimeOut;
      LinearLayoutCompat llTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOut == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.sw_all_is_mute;
      SwitchCompat swAllIsMute = ViewBindings.findChildViewById(rootView, id);
      if (swAllIsMute == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout root is another
      // type.
      return new FragmentAppsSettingsBinding((ConstraintLayout) rootView, clEditText, clHeader,
          etSearch, ivClear, ivSearch, ivTimeMute, llTimeOut, rvApps, swAllIsMute);
    }
    // Turns the numeric id into its resource name, so the exception reads, for example, Missing
    // required view with ID: package:id/rv_apps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
