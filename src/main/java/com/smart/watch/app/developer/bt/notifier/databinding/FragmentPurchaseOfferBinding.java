/*
 * Binds the purchase-offer layout to typed view references. The inflate methods turn the layout
 * resource into a view tree and pass its root to bind. bind looks up sixteen child views by id in
 * a fixed order and hands them, with the root, to the private constructor. Callers then reach each
 * widget through a final field instead of searching again. A failed lookup ends binding with an
 * exception that names the missing id, so a binding that is returned has no null field.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

import io.github.armcha.autolink.AutoLinkTextView;

public final class FragmentPurchaseOfferBinding implements ViewBinding {
  /**
   * Root of the inflated tree, read through getRoot. bind casts the root view to ConstraintLayout,
   * so a layout whose top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clPrices;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final LinearLayoutCompat llFeature1;

  @NonNull
  public final LinearLayoutCompat llFeature2;

  @NonNull
  public final LinearLayoutCompat llFeature3;

  @NonNull
  public final LinearLayoutCompat llFeature4;

  @NonNull
  public final LinearLayoutCompat llTrial;

  @NonNull
  public final AppCompatTextView tvAnnually;

  /**
   * This is the only field typed as AutoLinkTextView. The lookup in bind assigns to a local of
   * this type, so a view with this id that is of another class throws ClassCastException at the
   * assignment rather than yielding null.
   */
  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvEveryAnnually;

  @NonNull
  public final AppCompatTextView tvSale;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWeekly;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument after
   * its null check. Each field is assigned once and cannot change afterwards.
   */
  private FragmentPurchaseOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuy, @NonNull ConstraintLayout clFeatures,
      @NonNull ConstraintLayout clPrices, @NonNull FrameLayout flProgressBar,
      @NonNull LinearLayoutCompat llFeature1, @NonNull LinearLayoutCompat llFeature2,
      @NonNull LinearLayoutCompat llFeature3, @NonNull LinearLayoutCompat llFeature4,
      @NonNull LinearLayoutCompat llTrial, @NonNull AppCompatTextView tvAnnually,
      @NonNull AutoLinkTextView tvBottomHint, @NonNull AppCompatTextView tvEveryAnnually,
      @NonNull AppCompatTextView tvSale, @NonNull AppCompatTextView tvSkip,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWeekly) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clFeatures = clFeatures;
    this.clPrices = clPrices;
    this.flProgressBar = flProgressBar;
    this.llFeature1 = llFeature1;
    this.llFeature2 = llFeature2;
    this.llFeature3 = llFeature3;
    this.llFeature4 = llFeature4;
    this.llTrial = llTrial;
    this.tvAnnually = tvAnnually;
    this.tvBottomHint = tvBottomHint;
    this.tvEveryAnnually = tvEveryAnnually;
    this.tvSale = tvSale;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.tvWeekly = tvWeekly;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use ConstraintLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. The root then gets no layout parameters from a container,
   * and the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static FragmentPurchaseOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A non-null parent still lets the inflater build layout
    // parameters that fit that parent, while adding the view is left to the check below.
    View root = inflater.inflate(R.layout.fragment_purchase_offer, parent, false);
    // If the flag is true but parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseOfferBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // A normal run returns from inside this block, so the code after it runs only after a break.
    // For example, if tv_skip is absent, the thirteen lookups before it succeed, id holds
    // R.id.tv_skip, and the exception names that id.
    missingId: {
      id = R.id.btn_buy;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. Each following check tests for that null.
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.clFeatures;
      ConstraintLayout clFeatures = ViewBindings.findChildViewById(rootView, id);
      if (clFeatures == null) {
        break missingId;
      }

      id = R.id.clPrices;
      ConstraintLayout clPrices = ViewBindings.findChildViewById(rootView, id);
      if (clPrices == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.llFeature1;
      LinearLayoutCompat llFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (llFeature1 == null) {
        break missingId;
      }

      id = R.id.llFeature2;
      LinearLayoutCompat llFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (llFeature2 == null) {
        break missingId;
      }

      id = R.id.llFeature3;
      LinearLayoutCompat llFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (llFeature3 == null) {
        break missingId;
      }

      id = R.id.llFeature4;
      LinearLayoutCompat llFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (llFeature4 == null) {
        break missingId;
      }

      id = R.id.llTrial;
      LinearLayoutCompat llTrial = ViewBindings.findChildViewById(rootView, id);
      if (llTrial == null) {
        break missingId;
      }

      id = R.id.tv_annually;
      AppCompatTextView tvAnnually = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnually == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_every_annually;
      AppCompatTextView tvEveryAnnually = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryAnnually == null) {
        break missingId;
      }

      id = R.id.tvSale;
      AppCompatTextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      AppCompatTextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      return new FragmentPurchaseOfferBinding((ConstraintLayout) rootView, btnBuy, clFeatures,
          clPrices, flProgressBar, llFeature1, llFeature2, llFeature3, llFeature4, llTrial,
          tvAnnually, tvBottomHint, tvEveryAnnually, tvSale, tvSkip, tvTitle, tvWeekly);
    }
    // getResourceName turns the numeric id into its package-qualified name, in the form
    // package:id/name. An id these resources do not know makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
