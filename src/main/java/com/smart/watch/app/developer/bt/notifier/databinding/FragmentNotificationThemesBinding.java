/*
 * Binds the notification-themes layout's five child views to public final fields: a nested
 * constraint layout, an image view, a list and two text views. inflate builds the tree and passes
 * it to bind, which looks each view up by id. The private constructor is called only when all five
 * were found; otherwise bind throws, naming the first absent one.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class FragmentNotificationThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final AppCompatImageView ivTelegramIcon;

  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final AppCompatTextView tvNotificationDescription;

  @NonNull
  public final AppCompatTextView tvNotificationTitle;

  /**
   * Reached only from bind after every lookup succeeded, so no field is ever null.
   */
  private FragmentNotificationThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull AppCompatImageView ivTelegramIcon,
      @NonNull RecyclerView rvThemes, @NonNull AppCompatTextView tvNotificationDescription,
      @NonNull AppCompatTextView tvNotificationTitle) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.ivTelegramIcon = ivTelegramIcon;
    this.rvThemes = rvThemes;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, giving the root no parent layout parameters and leaving it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationThemesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If rootView is not a ViewGroup, findChildViewById finds nothing, so the first lookup breaks
    // out and the exception names clMessage.
    missingId: {
      id = R.id.clMessage;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.ivTelegramIcon;
      AppCompatImageView ivTelegramIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegramIcon == null) {
        break missingId;
      }

      id = R.id.rv_themes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.tvNotificationDescription;
      AppCompatTextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      AppCompatTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The root is cast only after the five lookups; a root of another ViewGroup class throws
      // ClassCastException here.
      return new FragmentNotificationThemesBinding((ConstraintLayout) rootView, clMessage,
          ivTelegramIcon, rvThemes, tvNotificationDescription, tvNotificationTitle);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // id/rv_themes when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
