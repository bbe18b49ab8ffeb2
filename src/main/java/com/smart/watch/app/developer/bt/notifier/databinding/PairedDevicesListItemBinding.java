/*
 * Binds one row of the paired device list: a LinearLayoutCompat root holding the text view for a
 * device name. inflate builds the row and hands its root to bind. bind looks up that text view by
 * id and throws if it is absent, so a returned binding always holds both views.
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

public final class PairedDevicesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPairedDeviceName;

  private PairedDevicesListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvPairedDeviceName) {
    this.rootView = rootView;
    this.tvPairedDeviceName = tvPairedDeviceName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PairedDevicesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairedDevicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the row's own root;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.paired_devices_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairedDevicesListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This is the only lookup, so on failure the exception always names tv_paired_device_name.
      id = R.id.tv_paired_device_name;
      AppCompatTextView tvPairedDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPairedDeviceName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException even though
      // the lookup succeeded.
      return new PairedDevicesListItemBinding((LinearLayoutCompat) rootView, tvPairedDeviceName);
    }
    // The resource name replaces the bare number in the message, giving a name ending in
    // id/tv_paired_device_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
