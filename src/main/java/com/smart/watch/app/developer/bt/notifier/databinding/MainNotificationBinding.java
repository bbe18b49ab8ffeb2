/*
 * Binds the main notification layout, a LinearLayout holding two text views used as buttons, an
 * icon and a group of titles. inflate builds the layout and hands its root to bind. bind finds the
 * four children in order and throws on the first missing one; otherwise it builds the binding
 * through the private constructor.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class MainNotificationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, not Button, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView buttonFinish;

  @NonNull
  public final TextView buttonStart;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTitles;

  private MainNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonFinish,
      @NonNull TextView buttonStart, @NonNull ImageView ivIcon, @NonNull LinearLayout llTitles) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.buttonStart = buttonStart;
    this.ivIcon = ivIcon;
    this.llTitles = llTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run buttonFinish, buttonStart, ivIcon, llTitles; if buttonStart and llTitles were
      // both absent, only buttonStart would be reported.
      id = R.id.buttonFinish;
      TextView buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      TextView buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llTitles;
      LinearLayout llTitles = ViewBindings.findChildViewById(rootView, id);
      if (llTitles == null) {
        break missingId;
      }

      // All four views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new MainNotificationBinding((LinearLayout) rootView, buttonFinish, buttonStart, ivIcon,
          llTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller holding a binding can use every field
    // without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
