/*
 * Binds the views of one theme-list row: inflate builds the row from its layout and hands the root
 * to bind, which looks up each child view by id in a fixed order and keeps it in a final field. A
 * row missing any of them throws a NullPointerException naming that id's resource, so callers get
 * a complete binding or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

/**
 * Holds the views of one notification_themes_list_item row. All four views are required.
 */
public final class NotificationThemesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivThemeColor;

  @NonNull
  public final AppCompatTextView tvThemeName;

  /**
   * Private, so bind is the only way in, and it calls this only after every view was found.
   */
  private NotificationThemesListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivChecked, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivThemeColor, @NonNull AppCompatTextView tvThemeName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivLock = ivLock;
    this.ivThemeColor = ivThemeColor;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationThemesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationThemesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row itself rather than the parent,
    // then attaches by hand below.
    View root = inflater.inflate(R.layout.notification_themes_list_item, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationThemesListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break reports the view just missed; if iv_lock is
      // absent, id still holds R.id.iv_lock.
      id = R.id.iv_checked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_theme_color;
      AppCompatImageView ivThemeColor = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeColor == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      AppCompatTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayoutCompat and throws
      // ClassCastException otherwise.
      return new NotificationThemesListItemBinding((LinearLayoutCompat) rootView, ivChecked,
          ivLock, ivThemeColor, tvThemeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
