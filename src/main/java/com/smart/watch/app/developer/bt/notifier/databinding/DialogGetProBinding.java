/*
 * Typed view binding for the dialog_get_pro layout. It has a ConstraintLayout root, a card, two
 * images, a container for pro features and four text views. inflate builds the tree and hands the
 * root to bind. bind looks up all eight children in a fixed order and throws with the name of the
 * first missing id. Two text fields come from different ids with similar names, so the field-to-id
 * pairing below matters when editing the layout.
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

public final class DialogGetProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConnectionTypeIcon;

  @NonNull
  public final LinearLayoutCompat llProFeatures;

  /**
   * Bound to R.id.tv_become_pro.
   */
  @NonNull
  public final AppCompatTextView tvBecomePro;

  /**
   * Bound to R.id.tvBecomePro, which is a separate id from tv_become_pro. Both must exist in the
   * layout.
   */
  @NonNull
  public final AppCompatTextView tvBecomePro1;

  @NonNull
  public final AppCompatTextView tvHeaderGetPro;

  @NonNull
  public final AppCompatTextView tvSorry;

  /**
   * Private. bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogGetProBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMain,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivConnectionTypeIcon,
      @NonNull LinearLayoutCompat llProFeatures, @NonNull AppCompatTextView tvBecomePro,
      @NonNull AppCompatTextView tvBecomePro1, @NonNull AppCompatTextView tvHeaderGetPro,
      @NonNull AppCompatTextView tvSorry) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivClose = ivClose;
    this.ivConnectionTypeIcon = ivConnectionTypeIcon;
    this.llProFeatures = llProFeatures;
    this.tvBecomePro = tvBecomePro;
    this.tvBecomePro1 = tvBecomePro1;
    this.tvHeaderGetPro = tvHeaderGetPro;
    this.tvSorry = tvSorry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching follows when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_get_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetProBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids mix snake_case and camelCase entries (cvMain, ivConnectionTypeIcon, tvBecomePro).
      // Each must match the layout exactly, or bind throws at that step.
      id = R.id.cvMain;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConnectionTypeIcon;
      AppCompatImageView ivConnectionTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionTypeIcon == null) {
        break missingId;
      }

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

      // Checked separately from tv_become_pro. A layout that holds only one of the two fails
      // either here or at the earlier check.
      id = R.id.tvBecomePro;
      AppCompatTextView tvBecomePro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomePro1 == null) {
        break missingId;
      }

      id = R.id.tv_header_get_pro;
      AppCompatTextView tvHeaderGetPro = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderGetPro == null) {
        break missingId;
      }

      id = R.id.tv_sorry;
      AppCompatTextView tvSorry = ViewBindings.findChildViewById(rootView, id);
      if (tvSorry == null) {
        break missingId;
      }

      // All eight lookups have passed. Only now is the root cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogGetProBinding((ConstraintLayout) rootView, cvMain, ivClose,
          ivConnectionTypeIcon, llProFeatures, tvBecomePro, tvBecomePro1, tvHeaderGetPro, tvSorry);
    }
    // Example: if iv_close is removed, cvMain is found, id is left at R.id.iv_close, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
