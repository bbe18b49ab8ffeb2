/*
 * Binds one row of the message list: a FrameLayout root holding a ConstraintLayout container, an
 * icon and two text views. inflate builds the row and hands its root to bind. bind looks up three
 * of the views by id and throws on the first one missing; the remaining field is the root itself,
 * so it needs no lookup.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class MessagesListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Refers to the same object as rootView, so flParent and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvMessage;

  private MessagesListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flParent,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvAppName,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flParent = flParent;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent without attaching, so it gets parent's layout params;
    // addView attaches it only when asked, and asking requires a non-null parent.
    View root = inflater.inflate(R.layout.messages_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run cl_container, iv_icon, tv_app_name, tv_message, so the first absent id in that
      // order is the one reported.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than found by id, so no id is set and this step
      // cannot trigger the missing view report; a root that is not a FrameLayout throws
      // ClassCastException here, before the remaining lookups.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reaching here means every lookup succeeded; the root is passed twice, once as the root and
      // once as flParent.
      return new MessagesListItemBinding((FrameLayout) rootView, clContainer, flParent, ivIcon,
          tvAppName, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
