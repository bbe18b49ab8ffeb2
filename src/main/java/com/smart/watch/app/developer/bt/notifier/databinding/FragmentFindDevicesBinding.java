/*
 * Binds the find-devices layout's eleven child views to public final fields, among them two lists,
 * three nested constraint layouts and a progress bar. inflate builds the view tree and hands it to
 * bind, which resolves every view by id in a fixed order. bind calls the private constructor only
 * when all were found, so no field of a returned binding is null. getRoot gives back the same root
 * view that bind received.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class FragmentFindDevicesBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view given to bind, not one looked up by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvailableDevices;

  @NonNull
  public final ConstraintLayout clHeaderAvailableDevices;

  @NonNull
  public final ConstraintLayout clPairedDevices;

  /**
   * Declared as LinearLayoutCompat, so the view with id cl_scan_qr must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat clScanQr;

  @NonNull
  public final AppCompatTextView headerAvailableDevices;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvAvailableDevices;

  @NonNull
  public final RecyclerView rvPairedDevices;

  @NonNull
  public final AppCompatTextView tvHeaderPairedDevices;

  @NonNull
  public final AppCompatTextView tvNoAvailableDevices;

  @NonNull
  public final AppCompatTextView tvNoPairedDevices;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is set once to a non-null
   * view.
   */
  private FragmentFindDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvailableDevices,
      @NonNull ConstraintLayout clHeaderAvailableDevices,
      @NonNull ConstraintLayout clPairedDevices, @NonNull LinearLayoutCompat clScanQr,
      @NonNull AppCompatTextView headerAvailableDevices, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvAvailableDevices, @NonNull RecyclerView rvPairedDevices,
      @NonNull AppCompatTextView tvHeaderPairedDevices,
      @NonNull AppCompatTextView tvNoAvailableDevices,
      @NonNull AppCompatTextView tvNoPairedDevices) {
    this.rootView = rootView;
    this.clAvailableDevices = clAvailableDevices;
    this.clHeaderAvailableDevices = clHeaderAvailableDevices;
    this.clPairedDevices = clPairedDevices;
    this.clScanQr = clScanQr;
    this.headerAvailableDevices = headerAvailableDevices;
    this.progress = progress;
    this.rvAvailableDevices = rvAvailableDevices;
    this.rvPairedDevices = rvPairedDevices;
    this.tvHeaderPairedDevices = tvHeaderPairedDevices;
    this.tvNoAvailableDevices = tvNoAvailableDevices;
    this.tvNoPairedDevices = tvNoPairedDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, if any, only shapes the root's layout
    // parameters. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_find_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id set to that view, so the exception names the
    // first missing one. With cl_available_devices present but cl_header_available_devices absent,
    // the second is reported and no later lookups run.
    missingId: {
      id = R.id.cl_available_devices;
      ConstraintLayout clAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (clAvailableDevices == null) {
        break missingId;
      }

      id = R.id.cl_header_available_devices;
      ConstraintLayout clHeaderAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderAvailableDevices == null) {
        break missingId;
      }

      id = R.id.clPairedDevices;
      ConstraintLayout clPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (clPairedDevices == null) {
        break missingId;
      }

      id = R.id.cl_scan_qr;
      LinearLayoutCompat clScanQr = ViewBindings.findChildViewById(rootView, id);
      if (clScanQr == null) {
        break missingId;
      }

      id = R.id.header_available_devices;
      AppCompatTextView headerAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (headerAvailableDevices == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_available_devices;
      RecyclerView rvAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableDevices == null) {
        break missingId;
      }

      id = R.id.rv_paired_devices;
      RecyclerView rvPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvPairedDevices == null) {
        break missingId;
      }

      id = R.id.tv_header_paired_devices;
      AppCompatTextView tvHeaderPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPairedDevices == null) {
        break missingId;
      }

      id = R.id.tv_no_available_devices;
      AppCompatTextView tvNoAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailableDevices == null) {
        break missingId;
      }

      id = R.id.tv_no_paired_devices;
      AppCompatTextView tvNoPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPairedDevices == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed; a root of another ViewGroup class
      // throws ClassCastException at this point.
      return new FragmentFindDevicesBinding((ConstraintLayout) rootView, clAvailableDevices,
          clHeaderAvailableDevices, clPairedDevices, clScanQr, headerAvailableDevices, progress,
          rvAvailableDevices, rvPairedDevices, tvHeaderPairedDevices, tvNoAvailableDevices,
          tvNoPairedDevices);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // progress bar gives a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
