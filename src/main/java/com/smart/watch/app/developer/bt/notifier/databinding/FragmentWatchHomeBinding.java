/*
 * Gives typed, direct access to the views of the watch home layout so callers need no repeated id
 * lookups. Either inflate method builds the layout and passes its root to bind. bind finds sixteen
 * child views by id and throws at the first one that is absent; when all are found, it passes them
 * with the root to the private constructor. Because only bind reaches the constructor, every field
 * of a returned binding points at a view that was actually found. Each field stays fixed for the
 * life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

/**
 * getRoot is the one method the ViewBinding interface requires; the public final fields are the
 * binding's other surface.
 */
public final class FragmentWatchHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide50Horizontal;

  @NonNull
  public final Guideline guide50Vertical;

  @NonNull
  public final AppCompatImageView ivHomeBluetooth;

  @NonNull
  public final AppCompatImageView ivHomeDiscoverable;

  @NonNull
  public final AppCompatImageView ivHomeFlashLight;

  @NonNull
  public final AppCompatImageView ivHomeQr;

  @NonNull
  public final LinearLayoutCompat llBluetooth;

  @NonNull
  public final LinearLayoutCompat llConnectViaQR;

  @NonNull
  public final LinearLayoutCompat llDiscoverable;

  @NonNull
  public final LinearLayoutCompat llFlashlight;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final AppCompatTextView tvBluetooth;

  @NonNull
  public final AppCompatTextView tvBluetoothDeviceName;

  @NonNull
  public final AppCompatTextView tvDiscoverable;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores the references.
   */
  private FragmentWatchHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide50Horizontal, @NonNull Guideline guide50Vertical,
      @NonNull AppCompatImageView ivHomeBluetooth, @NonNull AppCompatImageView ivHomeDiscoverable,
      @NonNull AppCompatImageView ivHomeFlashLight, @NonNull AppCompatImageView ivHomeQr,
      @NonNull LinearLayoutCompat llBluetooth, @NonNull LinearLayoutCompat llConnectViaQR,
      @NonNull LinearLayoutCompat llDiscoverable, @NonNull LinearLayoutCompat llFlashlight,
      @NonNull LinearLayoutCompat llHeader, @NonNull AppCompatTextView tvBluetooth,
      @NonNull AppCompatTextView tvBluetoothDeviceName, @NonNull AppCompatTextView tvDiscoverable,
      @NonNull AppCompatTextView tvStatus, @NonNull View view) {
    this.rootView = rootView;
    this.guide50Horizontal = guide50Horizontal;
    this.guide50Vertical = guide50Vertical;
    this.ivHomeBluetooth = ivHomeBluetooth;
    this.ivHomeDiscoverable = ivHomeDiscoverable;
    this.ivHomeFlashLight = ivHomeFlashLight;
    this.ivHomeQr = ivHomeQr;
    this.llBluetooth = llBluetooth;
    this.llConnectViaQR = llConnectViaQR;
    this.llDiscoverable = llDiscoverable;
    this.llFlashlight = llFlashlight;
    this.llHeader = llHeader;
    this.tvBluetooth = tvBluetooth;
    this.tvBluetoothDeviceName = tvBluetoothDeviceName;
    this.tvDiscoverable = tvDiscoverable;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was handed to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentWatchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while LayoutInflater returns the
    // inflated root itself rather than parent, so bind receives this layout's own root.
    View root = inflater.inflate(R.layout.fragment_watch_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWatchHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the view that failed;
      // lookups run in this fixed order, so if both tv_status and view were absent, only tv_status
      // is reported.
      id = R.id.guide50Horizontal;
      Guideline guide50Horizontal = ViewBindings.findChildViewById(rootView, id);
      if (guide50Horizontal == null) {
        break missingId;
      }

      id = R.id.guide50Vertical;
      Guideline guide50Vertical = ViewBindings.findChildViewById(rootView, id);
      if (guide50Vertical == null) {
        break missingId;
      }

      id = R.id.ivHomeBluetooth;
      AppCompatImageView ivHomeBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBluetooth == null) {
        break missingId;
      }

      id = R.id.ivHomeDiscoverable;
      AppCompatImageView ivHomeDiscoverable = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDiscoverable == null) {
        break missingId;
      }

      id = R.id.ivHomeFlashLight;
      AppCompatImageView ivHomeFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFlashLight == null) {
        break missingId;
      }

      id = R.id.ivHomeQr;
      AppCompatImageView ivHomeQr = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeQr == null) {
        break missingId;
      }

      id = R.id.llBluetooth;
      LinearLayoutCompat llBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llBluetooth == null) {
        break missingId;
      }

      // Field names are camelCase even where layout ids are snake case, so ll_connect_via_QR
      // becomes llConnectViaQR.
      id = R.id.ll_connect_via_QR;
      LinearLayoutCompat llConnectViaQR = ViewBindings.findChildViewById(rootView, id);
      if (llConnectViaQR == null) {
        break missingId;
      }

      id = R.id.ll_discoverable;
      LinearLayoutCompat llDiscoverable = ViewBindings.findChildViewById(rootView, id);
      if (llDiscoverable == null) {
        break missingId;
      }

      id = R.id.ll_flashlight;
      LinearLayoutCompat llFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (llFlashlight == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      AppCompatTextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_device_name;
      AppCompatTextView tvBluetoothDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_discoverable;
      AppCompatTextView tvDiscoverable = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverable == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reaching here means all sixteen lookups succeeded; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWatchHomeBinding((ConstraintLayout) rootView, guide50Horizontal,
          guide50Vertical, ivHomeBluetooth, ivHomeDiscoverable, ivHomeFlashLight, ivHomeQr,
          llBluetooth, llConnectViaQR, llDiscoverable, llFlashlight, llHeader, tvBluetooth,
          tvBluetoothDeviceName, tvDiscoverable, tvStatus, view);
    }
    // getResourceName returns the full name in package:type/entry form, ending in
    // id/guide50Vertical when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned, so callers never receive a null or partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
