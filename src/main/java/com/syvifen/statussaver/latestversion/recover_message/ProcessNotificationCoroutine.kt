package com.syvifen.statussaver.latestversion.recover_message

import android.app.Notification
import android.service.notification.StatusBarNotification
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope

/**
 * The work NotificationService.onNotificationPosted launches on the IO dispatcher: a message posted by
 * WhatsApp or WhatsApp Business is stored with its sender (the title), text, post time and the
 * sender's picture (the large icon, saved as a file); other apps' notifications are dropped.
 */
class ProcessNotificationCoroutine(
    private val sbn: StatusBarNotification,
    private val service: NotificationService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tag = when (sbn.packageName) {
            "com.whatsapp" -> "WA_"
            "com.whatsapp.w4b" -> "BW_"
            else -> return
        }
        val extras = sbn.notification.extras
        val sender = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: return
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: return
        val icon = sbn.notification.getLargeIcon()?.loadDrawable(service)?.toBitmap()
        val iconUri = icon?.let { service.getImageUriFromBitmap(service, it) }
        service.databaseHelper.insertMessage(tag, sender, text, sbn.postTime, iconUri?.toString())
    }
}
