/*
 * Typed view binding for the available_devices_list_item row. It exposes the LinearLayoutCompat
 * root twice, through getRoot and as llMain, plus one text view for the device name. inflate
 * builds the row and passes its root to bind. bind fails with the text view's resource name if
 * that view is absent.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class AvailableDevicesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same view as rootView, not a nested layout.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final AppCompatTextView tvAvailableDeviceName;

  private AvailableDevicesListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMain, @NonNull AppCompatTextView tvAvailableDeviceName) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAvailableDeviceName = tvAvailableDeviceName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableDevicesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableDevicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step so that bind gets
    // the row root.
    View root = inflater.inflate(R.layout.available_devices_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableDevicesListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type throws ClassCastException even
      // when the text view exists.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      id = R.id.tv_available_device_name;
      AppCompatTextView tvAvailableDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableDeviceName == null) {
        break missingId;
      }

      return new AvailableDevicesListItemBinding((LinearLayoutCompat) rootView, llMain,
          tvAvailableDeviceName);
    }
    // The only id that can reach this line is tv_available_device_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
