package com.smart.watch.app.developer.bt.notifier.message_service

import android.app.Notification
import android.content.Intent
import android.graphics.Bitmap
import android.service.notification.StatusBarNotification
import android.util.Base64
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/**
 * Hands each posted notification to MainService, which forwards it to the watch. This app's own
 * notifications and blacklisted packages are skipped.
 */
@AndroidEntryPoint
class NotificationService : Hilt_NotificationService() {

    @Inject
    lateinit var messageUtils: MessageUtils

    @Inject
    lateinit var dataBase: DataBaseSmartWatch

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val pkg = sbn.packageName
        if (pkg == packageName || messageUtils.packageInBlackList(pkg)) return

        val extras = sbn.notification.extras
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        val subText = extras.getCharSequence(Notification.EXTRA_SUB_TEXT)?.toString() ?: ""
        val summaryText = extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT)?.toString() ?: ""

        // MainService.sendMessage nests this string as the text of its own encoding, so the watch
        // reads this text, sub text, package, theme and icon back at split indexes 6, 7, 9, 10, 11,
        // so the app's icon goes here as MainService encodes it.
        // Its title field (index 5) is read by no decoder and the watch shows only the app name
        // and this text, so the title leads the text.
        val encoded = MessageUtils.getEncodedString(
            Utils.getAppNameByPackage(this, pkg),
            title,
            if (title.isEmpty()) text else "$title\n$text",
            subText,
            summaryText,
            pkg,
            dataBase.daoAppData().getByPackageName(pkg).firstOrNull()?.themeId ?: AppDataEntity().themeId,
            Utils.getAppIcon(this, pkg)?.let { icon ->
                val stream = ByteArrayOutputStream()
                Utils.getBitmapFromDrawable(icon).compress(Bitmap.CompressFormat.PNG, 70, stream)
                Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
            } ?: ""
        )

        val intent = Intent("com.dixidroid.bluechat.ACTION_NEW_NOTIFICATION")
        // MainService's receiver is not exported, so the broadcast stays inside this app.
        intent.setPackage(packageName)
        intent.putExtra("EXTRA_PACKAGE_NAME", pkg)
        intent.putExtra("EXTRA_TEXT", encoded)
        sendBroadcast(intent)
    }
}
