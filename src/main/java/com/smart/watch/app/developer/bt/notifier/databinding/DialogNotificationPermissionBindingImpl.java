/*
 * Binds the notification permission dialog's views. The constructor has mapBindings walk the
 * inflated tree once and hands the close and permission buttons to the superclass, then marks the
 * binding dirty. executeBindings only clears that mark, so hasPendingBindings reports false after
 * the first rebind until invalidateAll runs again.
 */
package com.smart.watch.app.developer.bt.notifier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.smart.watch.app.developer.bt.notifier.R;

/**
 * Binding of dialog_notification_permission. The layout declares no variables and no expressions,
 * so there is nothing to execute; the two id'd views are found once by mapBindings.
 */
public class DialogNotificationPermissionBindingImpl extends DialogNotificationPermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The value of each entry is the slot where mapBindings stores that view: slot 0 is the root,
    // 1 the close button and 2 the permission button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_close, 1);
    sViewsWithIds.put(R.id.btn_permission, 2);
  }

  // The root, tagged "layout/dialog_notification_permission_0"; any view class.
  @NonNull
  private final View mboundView0;

  /**
   * Every bit starts set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogNotificationPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the size of the bindings array: the root plus the two id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogNotificationPermissionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable local fields. Slots 2 and 1 are cast in the order the superclass constructor
    // takes them.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        , (AppCompatImageButton) bindings[1]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because the layout has no variables. Any nonzero value keeps
      // hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout declares no variables, so no id is taken.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
