/*
 * Binds the settings layout to typed references for its thirteen row containers and three
 * switches. inflate builds the view tree from the layout resource and passes the root to bind.
 * bind finds all sixteen child views by id in declaration order and then calls the private
 * constructor. The binding stores them in final fields for the caller to attach listeners or read
 * state. If any view is absent, bind throws and no binding is created.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Top-level view of the tree, returned by getRoot. bind's cast requires it to be a
   * ConstraintLayout, or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llAccessToNotification;

  @NonNull
  public final LinearLayoutCompat llBecomePro;

  @NonNull
  public final LinearLayoutCompat llBluetooth;

  @NonNull
  public final LinearLayoutCompat llCancelPro;

  @NonNull
  public final LinearLayoutCompat llDefaultTheme;

  @NonNull
  public final LinearLayoutCompat llGuideHowToConnect;

  @NonNull
  public final LinearLayoutCompat llOpenInGp;

  @NonNull
  public final LinearLayoutCompat llOurSite;

  @NonNull
  public final LinearLayoutCompat llPrivacyPolicy;

  @NonNull
  public final LinearLayoutCompat llReconnect;

  @NonNull
  public final LinearLayoutCompat llShareWithFriends;

  @NonNull
  public final LinearLayoutCompat llTermsOfUse;

  @NonNull
  public final LinearLayoutCompat llWriteToSupport;

  /**
   * The three SwitchCompat fields are separate views from the row containers of similar name. The
   * binding does not link a switch to its row, so any coupling between them is up to the caller.
   */
  @NonNull
  public final SwitchCompat swAccessToNotification;

  @NonNull
  public final SwitchCompat swBluetooth;

  @NonNull
  public final SwitchCompat swReconnect;

  /**
   * Only bind calls this constructor, and it does so only after all sixteen lookups return
   * non-null views. Every public field is therefore non-null and fixed for the life of the
   * binding.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llAccessToNotification,
      @NonNull LinearLayoutCompat llBecomePro, @NonNull LinearLayoutCompat llBluetooth,
      @NonNull LinearLayoutCompat llCancelPro, @NonNull LinearLayoutCompat llDefaultTheme,
      @NonNull LinearLayoutCompat llGuideHowToConnect, @NonNull LinearLayoutCompat llOpenInGp,
      @NonNull LinearLayoutCompat llOurSite, @NonNull LinearLayoutCompat llPrivacyPolicy,
      @NonNull LinearLayoutCompat llReconnect, @NonNull LinearLayoutCompat llShareWithFriends,
      @NonNull LinearLayoutCompat llTermsOfUse, @NonNull LinearLayoutCompat llWriteToSupport,
      @NonNull SwitchCompat swAccessToNotification, @NonNull SwitchCompat swBluetooth,
      @NonNull SwitchCompat swReconnect) {
    this.rootView = rootView;
    this.llAccessToNotification = llAccessToNotification;
    this.llBecomePro = llBecomePro;
    this.llBluetooth = llBluetooth;
    this.llCancelPro = llCancelPro;
    this.llDefaultTheme = llDefaultTheme;
    this.llGuideHowToConnect = llGuideHowToConnect;
    this.llOpenInGp = llOpenInGp;
    this.llOurSite = llOurSite;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llReconnect = llReconnect;
    this.llShareWithFriends = llShareWithFriends;
    this.llTermsOfUse = llTermsOfUse;
    this.llWriteToSupport = llWriteToSupport;
    this.swAccessToNotification = swAccessToNotification;
    this.swBluetooth = swBluetooth;
    this.swReconnect = swReconnect;
  }

  /**
   * Returns the same ConstraintLayout each time, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching. The root is returned detached and
   * without parent-derived layout parameters.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters.
    // attachToRoot stays false, so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // The view is added by hand after inflating. A true flag combined with a null parent fails
    // here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Lookups run in the order the fields are declared. For example, if swBluetooth is missing,
    // the fourteen lookups before it succeed (thirteen rows plus swAccessToNotification), id is
    // left as R.id.swBluetooth, and the error message reports it.
    missingId: {
      id = R.id.llAccessToNotification;
      // The generic return type takes its type from this local. A view with the right id but the
      // wrong class therefore throws ClassCastException here, not at the null check.
      LinearLayoutCompat llAccessToNotification = ViewBindings.findChildViewById(rootView, id);
      if (llAccessToNotification == null) {
        break missingId;
      }

      id = R.id.llBecomePro;
      LinearLayoutCompat llBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (llBecomePro == null) {
        break missingId;
      }

      id = R.id.llBluetooth;
      LinearLayoutCompat llBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llBluetooth == null) {
        break missingId;
      }

      id = R.id.llCancelPro;
      LinearLayoutCompat llCancelPro = ViewBindings.findChildViewById(rootView, id);
      if (llCancelPro == null) {
        break missingId;
      }

      id = R.id.llDefaultTheme;
      LinearLayoutCompat llDefaultTheme = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultTheme == null) {
        break missingId;
      }

      id = R.id.llGuideHowToConnect;
      LinearLayoutCompat llGuideHowToConnect = ViewBindings.findChildViewById(rootView, id);
      if (llGuideHowToConnect == null) {
        break missingId;
      }

      id = R.id.llOpenInGp;
      LinearLayoutCompat llOpenInGp = ViewBindings.findChildViewById(rootView, id);
      if (llOpenInGp == null) {
        break missingId;
      }

      id = R.id.llOurSite;
      LinearLayoutCompat llOurSite = ViewBindings.findChildViewById(rootView, id);
      if (llOurSite == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayoutCompat llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llReconnect;
      LinearLayoutCompat llReconnect = ViewBindings.findChildViewById(rootView, id);
      if (llReconnect == null) {
        break missingId;
      }

      id = R.id.llShareWithFriends;
      LinearLayoutCompat llShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (llShareWithFriends == null) {
        break missingId;
      }

      id = R.id.llTermsOfUse;
      LinearLayoutCompat llTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (llTermsOfUse == null) {
        break missingId;
      }

      id = R.id.llWriteToSupport;
      LinearLayoutCompat llWriteToSupport = ViewBindings.findChildViewById(rootView, id);
      if (llWriteToSupport == null) {
        break missingId;
      }

      id = R.id.swAccessToNotification;
      SwitchCompat swAccessToNotification = ViewBindings.findChildViewById(rootView, id);
      if (swAccessToNotification == null) {
        break missingId;
      }

      id = R.id.swBluetooth;
      SwitchCompat swBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (swBluetooth == null) {
        break missingId;
      }

      id = R.id.swReconnect;
      SwitchCompat swReconnect = ViewBindings.findChildViewById(rootView, id);
      if (swReconnect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A missing child is
      // reported before a wrong root type would be.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, llAccessToNotification,
          llBecomePro, llBluetooth, llCancelPro, llDefaultTheme, llGuideHowToConnect, llOpenInGp,
          llOurSite, llPrivacyPolicy, llReconnect, llShareWithFriends, llTermsOfUse,
          llWriteToSupport, swAccessToNotification, swBluetooth, swReconnect);
    }
    // Converts the last tried id to its readable package:id/name form for the message.
    // Resources.NotFoundException is thrown if the id is not present in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
