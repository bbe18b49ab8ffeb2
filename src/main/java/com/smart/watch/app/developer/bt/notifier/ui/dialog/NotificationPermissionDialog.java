/*
 * Shows a dialog with no title on a transparent background that asks the user to open permission
 * settings. onCreate inflates the layout through data binding, then wires the close button to
 * dismiss and the permission button to onOkClick. onOkClick notifies the listener given at
 * construction, closes the dialog, then logs a PERMISSION_SETTINGS_CLICK analytics event.
 */
package com.smart.watch.app.developer.bt.notifier.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.smart.watch.app.developer.bt.notifier.R;
import com.smart.watch.app.developer.bt.notifier.analitics.Event;
import com.smart.watch.app.developer.bt.notifier.analitics.Logger;
import com.smart.watch.app.developer.bt.notifier.databinding.DialogNotificationPermissionBinding;

public class NotificationPermissionDialog extends Dialog {
    private OnPermissionListener permissionListener;
    private DialogNotificationPermissionBinding binding;


    public NotificationPermissionDialog(Context context, OnPermissionListener permissionListener) {
        super(context);
        this.permissionListener = permissionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_notification_permission, null, false);
        setContentView(binding.getRoot());

        binding.ibClose.setOnClickListener(v -> dismiss());
        binding.btnPermission.setOnClickListener(this::onOkClick);
    }

    /**
     * Protected, so a subclass can change what the permission button does.
     */
    protected void onOkClick(View view) {
        permissionListener.onClickPermission();
        dismiss();
        Logger.sendEvent(getContext(), Event.PERMISSION_SETTINGS_CLICK);
    }

    public interface OnPermissionListener {
        void onClickPermission();
    }
}
