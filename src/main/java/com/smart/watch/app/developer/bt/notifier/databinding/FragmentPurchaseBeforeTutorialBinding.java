/*
 * Binds the fragment_purchase_before_tutorial layout to a ConstraintLayout root and fourteen view
 * fields. Thirteen of them are found by id, while clContent is the root itself, cast rather than
 * looked up. inflate creates the tree and passes it to bind, which checks the ids strictly in
 * sequence and throws a NullPointerException naming the first id it cannot find. Several ids are
 * snake_case (ll_benefits, tv_bottom_hint, tv_skip) although their fields are camelCase, so a
 * rename in the layout has to be matched by the R.id reference in bind, not by the field name.
 * Once built, an instance never changes its references.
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

public final class FragmentPurchaseBeforeTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  /**
   * Refers to the same object as rootView and getRoot(), not a separate child, so anything done to
   * it is done to the root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPrices;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final LinearLayoutCompat llBenefits;

  @NonNull
  public final LinearLayoutCompat llTrial;

  @NonNull
  public final LinearLayoutCompat llWithoutTrial;

  @NonNull
  public final AppCompatTextView tvAnnually;

  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvSale;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvThen;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWeekly;

  /**
   * Private; bind passes the root cast once as rootView and once as clContent, so both parameters
   * receive one object.
   */
  private FragmentPurchaseBeforeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuy, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clPrices, @NonNull FrameLayout flProgressBar,
      @NonNull LinearLayoutCompat llBenefits, @NonNull LinearLayoutCompat llTrial,
      @NonNull LinearLayoutCompat llWithoutTrial, @NonNull AppCompatTextView tvAnnually,
      @NonNull AutoLinkTextView tvBottomHint, @NonNull AppCompatTextView tvSale,
      @NonNull AppCompatTextView tvSkip, @NonNull AppCompatTextView tvThen,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWeekly) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clContent = clContent;
    this.clPrices = clPrices;
    this.flProgressBar = flProgressBar;
    this.llBenefits = llBenefits;
    this.llTrial = llTrial;
    this.llWithoutTrial = llWithoutTrial;
    this.tvAnnually = tvAnnually;
    this.tvBottomHint = tvBottomHint;
    this.tvSale = tvSale;
    this.tvSkip = tvSkip;
    this.tvThen = tvThen;
    this.tvTitle = tvTitle;
    this.tvWeekly = tvWeekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBeforeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach set to false: the root comes back detached, with no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBeforeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_purchase_before_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBeforeTutorialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnBuy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // No missing-view check covers clContent. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException once btnBuy is found, before any later lookup; if btnBuy is
      // missing, the NullPointerException comes first.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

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

      // The resource id is ll_benefits while the field is llBenefits; bind, not the field name,
      // ties the two together.
      id = R.id.ll_benefits;
      LinearLayoutCompat llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.llTrial;
      LinearLayoutCompat llTrial = ViewBindings.findChildViewById(rootView, id);
      if (llTrial == null) {
        break missingId;
      }

      id = R.id.llWithoutTrial;
      LinearLayoutCompat llWithoutTrial = ViewBindings.findChildViewById(rootView, id);
      if (llWithoutTrial == null) {
        break missingId;
      }

      id = R.id.tvAnnually;
      AppCompatTextView tvAnnually = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnually == null) {
        break missingId;
      }

      // tv_bottom_hint must name an AutoLinkTextView in the layout; the generic lookup's unchecked
      // cast fails only at this assignment.
      id = R.id.tv_bottom_hint;
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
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

      id = R.id.tvThen;
      AppCompatTextView tvThen = ViewBindings.findChildViewById(rootView, id);
      if (tvThen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeekly;
      AppCompatTextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      // rootView appears twice in effect, as the root and as clContent, so both getRoot() and
      // clContent return one view.
      return new FragmentPurchaseBeforeTutorialBinding((ConstraintLayout) rootView, btnBuy,
          clContent, clPrices, flProgressBar, llBenefits, llTrial, llWithoutTrial, tvAnnually,
          tvBottomHint, tvSale, tvSkip, tvThen, tvTitle, tvWeekly);
    }
    // Example: if tvSale is absent, eight lookups succeed (btnBuy through tv_bottom_hint), id is
    // left at R.id.tvSale, and tv_skip, tvThen, tvTitle and tvWeekly are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
