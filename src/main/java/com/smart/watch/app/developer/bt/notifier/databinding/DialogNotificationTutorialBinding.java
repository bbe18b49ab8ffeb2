/*
 * Gives typed access to the views of the dialog_notification_tutorial layout, whose root is a
 * CardView. inflate creates the layout detached, attaches it when asked, and passes the root to
 * bind. bind finds five child ids in order and builds the object through the private constructor.
 * A missing id makes bind throw, so no instance ever has a null field.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.watch.app.developer.bt.notifier.R;

public final class DialogNotificationTutorialBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as CardView to match the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat llTutorial;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvOk;

  private DialogNotificationTutorialBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat llTutorial, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.llTutorial = llTutorial;
    this.textView = textView;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new view rather than parent; the addView
    // below then attaches it. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notification_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup leaves id set to the missing view and jumps past the return to the error
    // path.
    missingId: {
      id = R.id.ll_tutorial;
      LinearLayoutCompat llTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llTutorial == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the layout's root element is a different
      // type.
      return new DialogNotificationTutorialBinding((CardView) rootView, llTutorial, textView,
          tvCancel, tvHint, tvOk);
    }
    // Converts the numeric id to its resource name for the message, for example package:id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
