/*
 * Binds the splash layout, a ConstraintLayout holding a guideline and a logo image. inflate builds
 * the tree, and bind finds both children by id, then wraps them with the root, throwing an
 * exception that names the missing id if either is absent.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view. Like the logo, it must be present in the layout,
   * or bind fails.
   */
  @NonNull
  public final Guideline guidelineHorizontal70;

  @NonNull
  public final AppCompatImageView ivLogo;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal70, @NonNull AppCompatImageView ivLogo) {
    this.rootView = rootView;
    this.guidelineHorizontal70 = guidelineHorizontal70;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout parameters. The view is added
    // below when the flag is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The guideline is checked first. If only ivLogo is missing, the guideline lookup succeeds, id
    // holds R.id.ivLogo, and control breaks to the exception.
    missingId: {
      id = R.id.guidelineHorizontal70;
      Guideline guidelineHorizontal70 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal70 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another class throws ClassCastException
      // here.
      return new FragmentSplashBinding((ConstraintLayout) rootView, guidelineHorizontal70, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
