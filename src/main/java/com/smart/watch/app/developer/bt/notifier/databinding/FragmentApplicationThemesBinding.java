/*
 * Binds the fragment_application_themes layout, whose root is a LinearLayoutCompat, to typed
 * fields for three theme rows. Each row has a container, a radio button and a title, while lock
 * images exist only for themes 2 and 3. inflate builds the view tree and hands its root to bind,
 * which resolves eleven ids in a fixed order and passes them to the private constructor. Any
 * missing id aborts with a NullPointerException that names it, so a constructed binding always has
 * all eleven views. The class keeps no state beyond these final references.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class FragmentApplicationThemesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayoutCompat to store it here.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clTheme1;

  @NonNull
  public final ConstraintLayout clTheme2;

  @NonNull
  public final ConstraintLayout clTheme3;

  /**
   * Only themes 2 and 3 have a lock image field; theme 1 has none.
   */
  @NonNull
  public final AppCompatImageView ivLockTheme2;

  @NonNull
  public final AppCompatImageView ivLockTheme3;

  /**
   * One radio button reference per theme row. This class neither groups them nor sets which one is
   * checked.
   */
  @NonNull
  public final AppCompatRadioButton rbTheme1;

  @NonNull
  public final AppCompatRadioButton rbTheme2;

  @NonNull
  public final AppCompatRadioButton rbTheme3;

  @NonNull
  public final AppCompatTextView tvTitleTheme1;

  @NonNull
  public final AppCompatTextView tvTitleTheme2;

  @NonNull
  public final AppCompatTextView tvTitleTheme3;

  private FragmentApplicationThemesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTheme1, @NonNull ConstraintLayout clTheme2,
      @NonNull ConstraintLayout clTheme3, @NonNull AppCompatImageView ivLockTheme2,
      @NonNull AppCompatImageView ivLockTheme3, @NonNull AppCompatRadioButton rbTheme1,
      @NonNull AppCompatRadioButton rbTheme2, @NonNull AppCompatRadioButton rbTheme3,
      @NonNull AppCompatTextView tvTitleTheme1, @NonNull AppCompatTextView tvTitleTheme2,
      @NonNull AppCompatTextView tvTitleTheme3) {
    this.rootView = rootView;
    this.clTheme1 = clTheme1;
    this.clTheme2 = clTheme2;
    this.clTheme3 = clTheme3;
    this.ivLockTheme2 = ivLockTheme2;
    this.ivLockTheme3 = ivLockTheme3;
    this.rbTheme1 = rbTheme1;
    this.rbTheme2 = rbTheme2;
    this.rbTheme3 = rbTheme3;
    this.tvTitleTheme1 = tvTitleTheme1;
    this.tvTitleTheme2 = tvTitleTheme2;
    this.tvTitleTheme3 = tvTitleTheme3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root, which bind needs;
    // the optional addView then attaches it. With attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.fragment_application_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationThemesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run top to bottom. If both rbTheme2 and tvTitleTheme3 were missing, the error would
    // name rbTheme2, because that check comes first.
    missingId: {
      id = R.id.clTheme1;
      ConstraintLayout clTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (clTheme1 == null) {
        break missingId;
      }

      id = R.id.clTheme2;
      ConstraintLayout clTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (clTheme2 == null) {
        break missingId;
      }

      id = R.id.clTheme3;
      ConstraintLayout clTheme3 = ViewBindings.findChildViewById(rootView, id);
      if (clTheme3 == null) {
        break missingId;
      }

      id = R.id.ivLockTheme2;
      AppCompatImageView ivLockTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTheme2 == null) {
        break missingId;
      }

      id = R.id.ivLockTheme3;
      AppCompatImageView ivLockTheme3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTheme3 == null) {
        break missingId;
      }

      id = R.id.rbTheme1;
      AppCompatRadioButton rbTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTheme1 == null) {
        break missingId;
      }

      id = R.id.rbTheme2;
      AppCompatRadioButton rbTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTheme2 == null) {
        break missingId;
      }

      id = R.id.rbTheme3;
      AppCompatRadioButton rbTheme3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTheme3 == null) {
        break missingId;
      }

      id = R.id.tvTitleTheme1;
      AppCompatTextView tvTitleTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTheme1 == null) {
        break missingId;
      }

      id = R.id.tvTitleTheme2;
      AppCompatTextView tvTitleTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTheme2 == null) {
        break missingId;
      }

      id = R.id.tvTitleTheme3;
      AppCompatTextView tvTitleTheme3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTheme3 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views.
      return new FragmentApplicationThemesBinding((LinearLayoutCompat) rootView, clTheme1, clTheme2,
          clTheme3, ivLockTheme2, ivLockTheme3, rbTheme1, rbTheme2, rbTheme3, tvTitleTheme1,
          tvTitleTheme2, tvTitleTheme3);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
