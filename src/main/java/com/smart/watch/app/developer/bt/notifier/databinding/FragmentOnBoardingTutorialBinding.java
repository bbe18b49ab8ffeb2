/*
 * Binds the onboarding-tutorial layout's two image buttons, dots indicator, ViewPager2 and text
 * view to public final fields. inflate builds the tree and passes it to bind, which resolves the
 * five views by id in a fixed order. bind creates the binding only when all of them exist;
 * otherwise it throws with the name of the first missing id.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.smart.watch.app.developer.bt.notifier.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentOnBoardingTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final AppCompatImageButton btnPrev;

  /**
   * A view type from an external library; the view with id dotsIndicator must be of this class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 introPager;

  @NonNull
  public final AppCompatTextView tvSkip;

  /**
   * Used only by bind, so each field holds a view found under the root.
   */
  private FragmentOnBoardingTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnNext, @NonNull AppCompatImageButton btnPrev,
      @NonNull DotsIndicator dotsIndicator, @NonNull ViewPager2 introPager,
      @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.dotsIndicator = dotsIndicator;
    this.introPager = introPager;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws from addView below, since the inflater itself
    // never attaches.
    View root = inflater.inflate(R.layout.fragment_on_boarding_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failure breaks out with id on that view. If btnNext and btnPrev exist but dotsIndicator
    // does not, dotsIndicator is reported and intro_pager and tvSkip are not looked up.
    missingId: {
      id = R.id.btnNext;
      AppCompatImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      AppCompatImageButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.intro_pager;
      ViewPager2 introPager = ViewBindings.findChildViewById(rootView, id);
      if (introPager == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new FragmentOnBoardingTutorialBinding((ConstraintLayout) rootView, btnNext, btnPrev,
          dotsIndicator, introPager, tvSkip);
    }
    // Resolves the failing id to its resource name, such as package:id/tvSkip, which is appended
    // to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
