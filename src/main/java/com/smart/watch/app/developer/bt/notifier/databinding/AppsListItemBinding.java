/*
 * Typed view binding for one apps_list_item row. It holds two AppCompatImageViews, a SwitchCompat
 * and a text view. inflate builds the row and passes its root to bind. bind finds the four
 * children in order and fails with the resource name of the first missing one. The row root must
 * be a LinearLayoutCompat.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class AppsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivTheme;

  @NonNull
  public final SwitchCompat scSoundMode;

  @NonNull
  public final AppCompatTextView tvAppName;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private AppsListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivTheme,
      @NonNull SwitchCompat scSoundMode, @NonNull AppCompatTextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivTheme = ivTheme;
    this.scSoundMode = scSoundMode;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null. When given, it only shapes the root's layout params, and
    // attachToParent decides attachment separately so that the row root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.apps_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, and id keeps the last one tried, so the error after the
      // block names exactly the view that was absent.
      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      AppCompatImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.sc_sound_mode;
      SwitchCompat scSoundMode = ViewBindings.findChildViewById(rootView, id);
      if (scSoundMode == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast comes only after all four lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new AppsListItemBinding((LinearLayoutCompat) rootView, ivAppIcon, ivTheme, scSoundMode,
          tvAppName);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
