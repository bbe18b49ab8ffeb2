/*
 * Binds the main dialog layout: a card, two images, a linear group and four text views under a
 * ConstraintLayout root. Either inflate method inflates the layout and passes its root to bind.
 * bind looks up the eight children in a fixed order and stops at the first absent id, which it
 * reports in a thrown exception. When every lookup succeeds, bind passes all eight views to the
 * private constructor, so no field of a returned binding is null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class MainDialogBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its type matches the cast in bind, so a layout whose root
   * is another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView is a FrameLayout that draws a card background, so callers can use FrameLayout
   * methods on it directly.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConnectionTypeIcon;

  @NonNull
  public final LinearLayoutCompat llProFeatures;

  @NonNull
  public final AppCompatTextView tvBecomePro;

  @NonNull
  public final AppCompatTextView tvBecomeProDialog;

  @NonNull
  public final AppCompatTextView tvStateDescription;

  @NonNull
  public final AppCompatTextView tvWriteToSupport;

  /**
   * Private so bind, after its null checks, is the only way to build a binding; the constructor
   * only stores references.
   */
  private MainDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMain,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivConnectionTypeIcon,
      @NonNull LinearLayoutCompat llProFeatures, @NonNull AppCompatTextView tvBecomePro,
      @NonNull AppCompatTextView tvBecomeProDialog, @NonNull AppCompatTextView tvStateDescription,
      @NonNull AppCompatTextView tvWriteToSupport) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivClose = ivClose;
    this.ivConnectionTypeIcon = ivConnectionTypeIcon;
    this.llProFeatures = llProFeatures;
    this.tvBecomePro = tvBecomePro;
    this.tvBecomeProDialog = tvBecomeProDialog;
    this.tvStateDescription = tvStateDescription;
    this.tvWriteToSupport = tvWriteToSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root receives parent's layout params and
    // is itself the returned view; addView attaches it only on request, and that request needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The id is assigned before each lookup so that a break carries the id that failed; with eight
    // lookups in this order, the earliest missing view is the one reported.
    missingId: {
      id = R.id.cvMain;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConnectionTypeIcon;
      AppCompatImageView ivConnectionTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionTypeIcon == null) {
        break missingId;
      }

      // The snake case id ll_pro_features maps to the camelCase field llProFeatures; ids already
      // in camelCase, such as ivClose, keep their spelling.
      id = R.id.ll_pro_features;
      LinearLayoutCompat llProFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llProFeatures == null) {
        break missingId;
      }

      id = R.id.tv_become_pro;
      AppCompatTextView tvBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomePro == null) {
        break missingId;
      }

      id = R.id.tv_become_pro_dialog;
      AppCompatTextView tvBecomeProDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeProDialog == null) {
        break missingId;
      }

      id = R.id.tv_state_description;
      AppCompatTextView tvStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDescription == null) {
        break missingId;
      }

      id = R.id.tvWriteToSupport;
      AppCompatTextView tvWriteToSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteToSupport == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MainDialogBinding((ConstraintLayout) rootView, cvMain, ivClose, ivConnectionTypeIcon,
          llProFeatures, tvBecomePro, tvBecomeProDialog, tvStateDescription, tvWriteToSupport);
    }
    // Turns the numeric id into its full resource name so the message names the view, for example
    // one ending in id/tvWriteToSupport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
