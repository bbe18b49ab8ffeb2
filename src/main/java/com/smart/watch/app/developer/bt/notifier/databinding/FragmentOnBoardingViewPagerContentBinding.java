/*
 * Holds typed references to the root ConstraintLayout and five child views of the
 * fragment_on_boarding_view_pager_content layout, so callers need no findViewById calls or casts.
 * Both inflate overloads build the view tree and finish in bind, which looks up each child id in a
 * fixed order. bind either returns a fully populated instance or throws, naming the first id it
 * could not find. Every field is set once, in a private constructor that only bind reaches, so
 * none is ever null.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class FragmentOnBoardingViewPagerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal60;

  @NonNull
  public final Guideline guidelineHorizontal70;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvPageNumber;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private FragmentOnBoardingViewPagerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal60, @NonNull Guideline guidelineHorizontal70,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvPageNumber) {
    this.rootView = rootView;
    this.guidelineHorizontal60 = guidelineHorizontal60;
    this.guidelineHorizontal70 = guidelineHorizontal70;
    this.ivIcon = ivIcon;
    this.tvHint = tvHint;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingViewPagerContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingViewPagerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for the root, while
    // the add is done separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_on_boarding_view_pager_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingViewPagerContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.guidelineHorizontal60;
      Guideline guidelineHorizontal60 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal60 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal70;
      Guideline guidelineHorizontal70 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal70 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvPageNumber;
      AppCompatTextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; it runs only after all five
      // children have been found.
      return new FragmentOnBoardingViewPagerContentBinding((ConstraintLayout) rootView,
          guidelineHorizontal60, guidelineHorizontal70, ivIcon, tvHint, tvPageNumber);
    }
    // Each break follows the assignment of id, so id holds the first lookup that failed. If ivIcon
    // is absent, both guideline checks pass, id is R.id.ivIcon and the message ends in id/ivIcon;
    // tvHint and tvPageNumber are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
