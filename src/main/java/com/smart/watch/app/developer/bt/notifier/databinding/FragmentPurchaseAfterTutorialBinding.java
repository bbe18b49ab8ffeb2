/*
 * Binds the fragment_purchase_after_tutorial layout: a ConstraintLayout root plus seven children,
 * namely a MaterialButton, a FrameLayout, an image, a LinearLayoutCompat and three text views, one
 * of them an AutoLinkTextView from the io.github.armcha.autolink library. inflate builds the tree
 * and hands it to bind, which resolves the seven child ids one after another. bind stops at the
 * first absent id with a NullPointerException that carries that id's resource name. A returned
 * instance therefore has every public field non-null and fixed for its lifetime.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.smart.watch.app.developer.bt.notifier.R;

import io.github.armcha.autolink.AutoLinkTextView;

public final class FragmentPurchaseAfterTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llBenefits;

  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvPerYear;

  @NonNull
  public final AppCompatTextView tvTry;

  /**
   * Private, so instances come only from bind, after each of the seven lookups has succeeded.
   */
  private FragmentPurchaseAfterTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull FrameLayout flProgressBar,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llBenefits,
      @NonNull AutoLinkTextView tvBottomHint, @NonNull AppCompatTextView tvPerYear,
      @NonNull AppCompatTextView tvTry) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.flProgressBar = flProgressBar;
    this.ivClose = ivClose;
    this.llBenefits = llBenefits;
    this.tvBottomHint = tvBottomHint;
    this.tvPerYear = tvPerYear;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseAfterTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attach set to false: the root is returned detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseAfterTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the add below is the only attach. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_purchase_after_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseAfterTutorialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in the same order as the constructor parameters, and each one is checked before
    // the next starts.
    missingId: {
      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBenefits;
      LinearLayoutCompat llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.tvBottomHint;
      // findChildViewById is generic and its cast is unchecked, so if the view under tvBottomHint
      // is not an AutoLinkTextView the ClassCastException surfaces at this assignment, not inside
      // the lookup.
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tvPerYear;
      AppCompatTextView tvPerYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPerYear == null) {
        break missingId;
      }

      id = R.id.tvTry;
      AppCompatTextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout and is reached only when all seven
      // children exist.
      return new FragmentPurchaseAfterTutorialBinding((ConstraintLayout) rootView, btnBuy,
          flProgressBar, ivClose, llBenefits, tvBottomHint, tvPerYear, tvTry);
    }
    // Example: if llBenefits is missing, the btnBuy, flProgressBar and ivClose checks pass, and id
    // stays R.id.llBenefits for the message. tvBottomHint, tvPerYear and tvTry are not looked up
    // at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
