/*
 * Binds a layout whose root is a FrameLayout with no bound child views. inflate builds the tree
 * and passes the root to bind, which only checks it for null and casts it.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smart.watch.app.developer.bt.notifier.R;

public final class FragmentWatchConnectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentWatchConnectedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is done by the next
    // check, which needs a non-null parent if the flag is true.
    View root = inflater.inflate(R.layout.fragment_watch_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchConnectedBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a
    // NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made. The cast throws ClassCastException if the root is not a
    // FrameLayout.
    return new FragmentWatchConnectedBinding((FrameLayout) rootView);
  }
}
