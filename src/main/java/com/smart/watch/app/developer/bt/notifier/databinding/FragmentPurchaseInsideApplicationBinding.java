/*
 * Binds the fragment_purchase_inside_application layout. It pairs a ConstraintLayout root with
 * thirteen children: a button, two ConstraintLayouts, a FrameLayout, a Guideline, a
 * HorizontalScrollView, an AutoLinkTextView and six text views. inflate produces the tree and
 * delegates to bind, which resolves the ids in order and aborts on the first missing one with a
 * NullPointerException naming it. Most ids are snake_case, but flProgressBar, guide50Horizontal,
 * hsvFeatures and tvTitle are camelCase, so each field's R.id reference in bind has to match the
 * layout exactly. The private constructor is reached only after all thirteen lookups succeed, so
 * every field is non-null.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

import io.github.armcha.autolink.AutoLinkTextView;

public final class FragmentPurchaseInsideApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyYearTrial;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clYear;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final Guideline guide50Horizontal;

  @NonNull
  public final HorizontalScrollView hsvFeatures;

  @NonNull
  public final AutoLinkTextView tvBottomHint;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvMonthWeekly;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYear;

  @NonNull
  public final AppCompatTextView tvYearWeekly;

  /**
   * Private, so a partly bound instance cannot be created; bind supplies only non-null views.
   */
  private FragmentPurchaseInsideApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuyYearTrial, @NonNull ConstraintLayout clMonth,
      @NonNull ConstraintLayout clYear, @NonNull FrameLayout flProgressBar,
      @NonNull Guideline guide50Horizontal, @NonNull HorizontalScrollView hsvFeatures,
      @NonNull AutoLinkTextView tvBottomHint, @NonNull AppCompatTextView tvMonth,
      @NonNull AppCompatTextView tvMonthWeekly, @NonNull AppCompatTextView tvSkip,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvYear,
      @NonNull AppCompatTextView tvYearWeekly) {
    this.rootView = rootView;
    this.btnBuyYearTrial = btnBuyYearTrial;
    this.clMonth = clMonth;
    this.clYear = clYear;
    this.flProgressBar = flProgressBar;
    this.guide50Horizontal = guide50Horizontal;
    this.hsvFeatures = hsvFeatures;
    this.tvBottomHint = tvBottomHint;
    this.tvMonth = tvMonth;
    this.tvMonthWeekly = tvMonthWeekly;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.tvYearWeekly = tvYearWeekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseInsideApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseInsideApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, leaving the explicit addView below as the only attach; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchase_inside_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseInsideApplicationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // The lookup order matches the constructor parameters; any failure skips every later check.
    missingId: {
      id = R.id.btn_buy_year_trial;
      AppCompatButton btnBuyYearTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyYearTrial == null) {
        break missingId;
      }

      id = R.id.cl_month;
      ConstraintLayout clMonth = ViewBindings.findChildViewById(rootView, id);
      if (clMonth == null) {
        break missingId;
      }

      id = R.id.cl_year;
      ConstraintLayout clYear = ViewBindings.findChildViewById(rootView, id);
      if (clYear == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      // A Guideline is looked up and null-checked like any other view, so removing it from the
      // layout makes bind throw.
      id = R.id.guide50Horizontal;
      Guideline guide50Horizontal = ViewBindings.findChildViewById(rootView, id);
      if (guide50Horizontal == null) {
        break missingId;
      }

      id = R.id.hsvFeatures;
      // Only the scroll container is bound; the views inside it have no field of their own here.
      HorizontalScrollView hsvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (hsvFeatures == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      // The unchecked generic cast means a view under tv_bottom_hint that is not an
      // AutoLinkTextView throws ClassCastException at this assignment.
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_weekly;
      AppCompatTextView tvMonthWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthWeekly == null) {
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

      id = R.id.tv_year;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_weekly;
      AppCompatTextView tvYearWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearWeekly == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is reached only when all thirteen children
      // were found.
      return new FragmentPurchaseInsideApplicationBinding((ConstraintLayout) rootView,
          btnBuyYearTrial, clMonth, clYear, flProgressBar, guide50Horizontal, hsvFeatures,
          tvBottomHint, tvMonth, tvMonthWeekly, tvSkip, tvTitle, tvYear, tvYearWeekly);
    }
    // Example: if cl_year is missing, btn_buy_year_trial and cl_month pass, id holds R.id.cl_year
    // for the message, and the ten remaining lookups, from flProgressBar to tv_year_weekly, never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
