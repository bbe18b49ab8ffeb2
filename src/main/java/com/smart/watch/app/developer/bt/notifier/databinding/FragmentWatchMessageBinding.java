/*
 * Binds the watch message layout: a list, a title text and a plain view under a ConstraintLayout
 * root. inflate builds the layout and hands its root to bind, which looks up the three children in
 * order and throws on the first one missing. bind otherwise builds the binding through the private
 * constructor, so every field refers to a found view.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class FragmentWatchMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvBlueTitle;

  @NonNull
  public final View view;

  private FragmentWatchMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMessages, @NonNull TextView tvBlueTitle, @NonNull View view) {
    this.rootView = rootView;
    this.rvMessages = rvMessages;
    this.tvBlueTitle = tvBlueTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to addView so that the returned
    // root is the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_watch_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if both rv_messages and view are absent, only rv_messages is
      // named in the exception.
      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.tvBlueTitle;
      TextView tvBlueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new FragmentWatchMessageBinding((ConstraintLayout) rootView, rvMessages, tvBlueTitle,
          view);
    }
    // The message ends with the full resource name of the first missing id, for example one ending
    // in id/tvBlueTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
