/*
 * Binds a layout whose root is a RelativeLayout and holds no bound child views. inflate builds the
 * tree from the layout resource, and bind only rejects a null root and casts it to RelativeLayout.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smart.watch.app.developer.bt.notifier.R;

public final class FragmentWatchFlashlightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentWatchFlashlightBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchFlashlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent is used for layout parameters, and attaching happens in
    // the check below, which throws NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_watch_flashlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchFlashlightBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time. This check turns it into a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check on the root. A layout whose top element is not a
    // RelativeLayout throws ClassCastException here.
    return new FragmentWatchFlashlightBinding((RelativeLayout) rootView);
  }
}
