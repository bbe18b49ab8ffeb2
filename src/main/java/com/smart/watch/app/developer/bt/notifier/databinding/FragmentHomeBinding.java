/*
 * Binds the home layout's views to public final fields: the root itself, five image views, six
 * text views, an editable text field, five linear layouts and one nested constraint layout.
 * inflate builds the tree and passes it to bind. bind takes the root directly, then resolves the
 * other eighteen views by id in a fixed order, and runs the private constructor only when all were
 * found. getRoot and clFragmentHome return the same object.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the view given to bind; clFragmentHome points at this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id but cast from the root in bind, so changes made through it affect the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clFragmentHome;

  @NonNull
  public final ConstraintLayout clSenMsg;

  @NonNull
  public final LinearLayoutCompat connectViaQr;

  /**
   * Typed as AppCompatEditText, so the et_message view must be that class, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final AppCompatImageView ivHomeBluetooth;

  @NonNull
  public final AppCompatImageView ivHomeConnect;

  @NonNull
  public final AppCompatImageView ivHomeDiscoverable;

  @NonNull
  public final AppCompatImageView ivHomeQr;

  @NonNull
  public final AppCompatImageView ivSendMessage;

  @NonNull
  public final LinearLayoutCompat llBluetooth;

  @NonNull
  public final LinearLayoutCompat llConnect;

  @NonNull
  public final LinearLayoutCompat llDiscoverable;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final AppCompatTextView tvBluetoothStatus;

  @NonNull
  public final AppCompatTextView tvConnect;

  @NonNull
  public final AppCompatTextView tvConnectViaQr;

  @NonNull
  public final AppCompatTextView tvDiscoverable;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusText;

  /**
   * Called only from bind once every lookup has returned a view; rootView and clFragmentHome
   * arrive as the same reference.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFragmentHome, @NonNull ConstraintLayout clSenMsg,
      @NonNull LinearLayoutCompat connectViaQr, @NonNull AppCompatEditText etMessage,
      @NonNull AppCompatImageView ivHomeBluetooth, @NonNull AppCompatImageView ivHomeConnect,
      @NonNull AppCompatImageView ivHomeDiscoverable, @NonNull AppCompatImageView ivHomeQr,
      @NonNull AppCompatImageView ivSendMessage, @NonNull LinearLayoutCompat llBluetooth,
      @NonNull LinearLayoutCompat llConnect, @NonNull LinearLayoutCompat llDiscoverable,
      @NonNull LinearLayoutCompat llStatus, @NonNull AppCompatTextView tvBluetoothStatus,
      @NonNull AppCompatTextView tvConnect, @NonNull AppCompatTextView tvConnectViaQr,
      @NonNull AppCompatTextView tvDiscoverable, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvStatusText) {
    this.rootView = rootView;
    this.clFragmentHome = clFragmentHome;
    this.clSenMsg = clSenMsg;
    this.connectViaQr = connectViaQr;
    this.etMessage = etMessage;
    this.ivHomeBluetooth = ivHomeBluetooth;
    this.ivHomeConnect = ivHomeConnect;
    this.ivHomeDiscoverable = ivHomeDiscoverable;
    this.ivHomeQr = ivHomeQr;
    this.ivSendMessage = ivSendMessage;
    this.llBluetooth = llBluetooth;
    this.llConnect = llConnect;
    this.llDiscoverable = llDiscoverable;
    this.llStatus = llStatus;
    this.tvBluetoothStatus = tvBluetoothStatus;
    this.tvConnect = tvConnect;
    this.tvConnectViaQr = tvConnectViaQr;
    this.tvDiscoverable = tvDiscoverable;
    this.tvStatus = tvStatus;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens below via addView, which needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming that view; because lookups run in this fixed
    // order, only the first missing view is reported and the remaining ones are not checked.
    missingId: {
      // findChildViewById searches below the root, not the root itself, so the root is cast here
      // instead. If the root is not a ConstraintLayout, ClassCastException is thrown before any
      // lookup runs.
      ConstraintLayout clFragmentHome = (ConstraintLayout) rootView;

      // With the root handled above, the first id that can be reported missing is cl_sen_msg.
      id = R.id.cl_sen_msg;
      ConstraintLayout clSenMsg = ViewBindings.findChildViewById(rootView, id);
      if (clSenMsg == null) {
        break missingId;
      }

      id = R.id.connectViaQr;
      LinearLayoutCompat connectViaQr = ViewBindings.findChildViewById(rootView, id);
      if (connectViaQr == null) {
        break missingId;
      }

      id = R.id.et_message;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ivHomeBluetooth;
      AppCompatImageView ivHomeBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBluetooth == null) {
        break missingId;
      }

      id = R.id.ivHomeConnect;
      AppCompatImageView ivHomeConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeConnect == null) {
        break missingId;
      }

      id = R.id.ivHomeDiscoverable;
      AppCompatImageView ivHomeDiscoverable = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDiscoverable == null) {
        break missingId;
      }

      id = R.id.ivHomeQr;
      AppCompatImageView ivHomeQr = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeQr == null) {
        break missingId;
      }

      id = R.id.iv_send_message;
      AppCompatImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.llBluetooth;
      LinearLayoutCompat llBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llBluetooth == null) {
        break missingId;
      }

      id = R.id.llConnect;
      LinearLayoutCompat llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.llDiscoverable;
      LinearLayoutCompat llDiscoverable = ViewBindings.findChildViewById(rootView, id);
      if (llDiscoverable == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // The six text-view lookups come last, so a layout missing both an image view and a text
      // view reports the image view.
      id = R.id.tvBluetoothStatus;
      AppCompatTextView tvBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothStatus == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      AppCompatTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvConnectViaQr;
      AppCompatTextView tvConnectViaQr = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectViaQr == null) {
        break missingId;
      }

      id = R.id.tvDiscoverable;
      AppCompatTextView tvDiscoverable = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverable == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      AppCompatTextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clFragmentHome, so both fields refer to one
      // view; this second cast cannot fail once the first succeeded.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clFragmentHome, clSenMsg,
          connectViaQr, etMessage, ivHomeBluetooth, ivHomeConnect, ivHomeDiscoverable, ivHomeQr,
          ivSendMessage, llBluetooth, llConnect, llDiscoverable, llStatus, tvBluetoothStatus,
          tvConnect, tvConnectViaQr, tvDiscoverable, tvStatus, tvStatusText);
    }
    // Turns the failing id into its resource name, such as package:id/tv_status_text when the last
    // lookup fails, for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
