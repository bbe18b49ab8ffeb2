/*
 * Holds typed references to the views of the dialog_mute_timer layout, so callers need no
 * findViewById calls of their own. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up fourteen child ids in a fixed order and passes them, with the root, to
 * the private constructor. If any id is absent, bind throws instead of returning a partly filled
 * object, so every public field is non-null once an instance exists. An instance holds no other
 * state and is not changed after construction.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class DialogMuteTimerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the view it is given to
   * RelativeLayout, so a layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTheme1;

  @NonNull
  public final ConstraintLayout clTheme2;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView llOff;

  @NonNull
  public final AppCompatTextView llOn;

  /**
   * Hour and minute pickers come in From and Till pairs. This class only holds them, so their
   * ranges and values are set by whoever uses the binding.
   */
  @NonNull
  public final NumberPicker npHoursFrom;

  @NonNull
  public final NumberPicker npHoursTill;

  @NonNull
  public final NumberPicker npMinutesFrom;

  @NonNull
  public final NumberPicker npMinutesTill;

  @NonNull
  public final TextView tvBlueTitle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvSpaceFrom;

  @NonNull
  public final TextView tvSpaceTill;

  @NonNull
  public final TextView tvTill;

  /**
   * Private, so the only way to get an instance is through bind, which first checks that every
   * argument was found.
   */
  private DialogMuteTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTheme1, @NonNull ConstraintLayout clTheme2,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView llOff,
      @NonNull AppCompatTextView llOn, @NonNull NumberPicker npHoursFrom,
      @NonNull NumberPicker npHoursTill, @NonNull NumberPicker npMinutesFrom,
      @NonNull NumberPicker npMinutesTill, @NonNull TextView tvBlueTitle, @NonNull TextView tvFrom,
      @NonNull TextView tvSpaceFrom, @NonNull TextView tvSpaceTill, @NonNull TextView tvTill) {
    this.rootView = rootView;
    this.clTheme1 = clTheme1;
    this.clTheme2 = clTheme2;
    this.ivClose = ivClose;
    this.llOff = llOff;
    this.llOn = llOn;
    this.npHoursFrom = npHoursFrom;
    this.npHoursTill = npHoursTill;
    this.npMinutesFrom = npMinutesFrom;
    this.npMinutesTill = npMinutesTill;
    this.tvBlueTitle = tvBlueTitle;
    this.tvFrom = tvFrom;
    this.tvSpaceFrom = tvSpaceFrom;
    this.tvSpaceTill = tvSpaceTill;
    this.tvTill = tvTill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMuteTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMuteTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater returns the parent instead
    // of the new view when it attaches. Adding the view by hand keeps root as the layout's own top
    // view, which is what bind needs. When attachToParent is true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_mute_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMuteTimerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id,
    // and the code after the block turns that id into the error message.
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

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_off;
      AppCompatTextView llOff = ViewBindings.findChildViewById(rootView, id);
      if (llOff == null) {
        break missingId;
      }

      id = R.id.ll_on;
      AppCompatTextView llOn = ViewBindings.findChildViewById(rootView, id);
      if (llOn == null) {
        break missingId;
      }

      id = R.id.np_hours_from;
      NumberPicker npHoursFrom = ViewBindings.findChildViewById(rootView, id);
      if (npHoursFrom == null) {
        break missingId;
      }

      id = R.id.np_hours_till;
      NumberPicker npHoursTill = ViewBindings.findChildViewById(rootView, id);
      if (npHoursTill == null) {
        break missingId;
      }

      id = R.id.np_minutes_from;
      NumberPicker npMinutesFrom = ViewBindings.findChildViewById(rootView, id);
      if (npMinutesFrom == null) {
        break missingId;
      }

      id = R.id.np_minutes_till;
      NumberPicker npMinutesTill = ViewBindings.findChildViewById(rootView, id);
      if (npMinutesTill == null) {
        break missingId;
      }

      id = R.id.tvBlueTitle;
      TextView tvBlueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTitle == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_space_from;
      TextView tvSpaceFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceFrom == null) {
        break missingId;
      }

      id = R.id.tv_space_till;
      TextView tvSpaceTill = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceTill == null) {
        break missingId;
      }

      id = R.id.tv_till;
      TextView tvTill = ViewBindings.findChildViewById(rootView, id);
      if (tvTill == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new DialogMuteTimerBinding((RelativeLayout) rootView, clTheme1, clTheme2, ivClose,
          llOff, llOn, npHoursFrom, npHoursTill, npMinutesFrom, npMinutesTill, tvBlueTitle, tvFrom,
          tvSpaceFrom, tvSpaceTill, tvTill);
    }
    // getResourceName gives the full name, such as package:id/tv_till, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
