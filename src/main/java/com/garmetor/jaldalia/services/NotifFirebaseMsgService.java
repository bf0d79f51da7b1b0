/*
 * Receives Firebase Cloud Messaging callbacks and turns data messages into posted system
 * notifications. onMessageReceived drops tracking-only, unparsable and empty messages. It picks a
 * title and body, wraps them with an action type and value in a PushNotification, and hands that
 * to showNotification. showNotification builds the notification and its pending intents and posts
 * it. A process-wide counter gives each posted notification its own id, which also serves as the
 * request code of its broadcast intents. onNewToken forwards each new token to PushTokenUtils and
 * then PushTokenManager.
 */
package com.garmetor.jaldalia.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.litefinance.cabinet.R;

import java.util.concurrent.atomic.AtomicInteger;

import models.PushNotification;

import utils.PushTokenManager;
import utils.PushTokenUtils;

import managers.NotificationChannelsManager;
import managers.PreferencesManager;

import logging.AppLogger;

public class NotifFirebaseMsgService extends FirebaseMessagingService {

    /**
     * Shared by all service instances, and incrementAndGet keeps ids distinct even under
     * concurrent delivery; the first id handed out is 1001.
     */
    private static final AtomicInteger notificationIdCounter = new AtomicInteger(1000);

    private void showNotification(PushNotification i_notif) {
        // Because this id is also the broadcast request code, each notification gets its own
        // PendingIntents, so FLAG_UPDATE_CURRENT never overwrites the extras of another
        // notification's dismiss or click broadcast.
        int i_notif_id = notificationIdCounter.incrementAndGet();

        // Channel index 0 is requested, and the same channel id string is passed to the builder
        // three times below.
        String channelId = NotificationChannelsManager.getInstance().getChannelId(0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .v(R.mipmap.notify_main)
                .f(true)
                .o(channelId)
                .g(channelId);

        // From Android O on, -1 is passed; on older versions 5 or 4 is chosen from
        // SOUND_OF_NOTIFICATIONS, which defaults to true, so with no stored preference the value
        // is 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.l(-1);
        } else {
            builder.l(PreferencesManager.getInstance().getBoolean("SOUND_OF_NOTIFICATIONS", true) ? 5 : 4);
        }

        builder.k(i_notif.getTitle());
        builder.j(i_notif.getBody());

        // FLAG_IMMUTABLE only exists from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
        int i_flag_update = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;

        // The dismiss broadcast carries only the action type and value to
        // NotificationDismissReceiver.
        Intent i_dismiss = new Intent(this, NotificationDismissReceiver.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i_dismiss.putExtra("action_type", i_notif.getActionType());
        i_dismiss.putExtra("action_value", i_notif.getActionValue());

        builder.m(PendingIntent.getBroadcast(
                getApplicationContext(),
                i_notif_id,
                i_dismiss,
                i_flag_update));

        // Below API 31 a tap goes through a broadcast to NotificationCallbackReceiver carrying
        // title, body and action extras. From API 31 on, an activity PendingIntent is built from
        // NotificationCallbackReceiver.a() instead, and none is set when that returns null.
        // Android 12 restricts activity starts from notification-triggered receivers. Those
        // activity intents all use request code 0, so they share one PendingIntent whose extras
        // are replaced each time.
        if (Build.VERSION.SDK_INT < 31) {
            Intent i_click = new Intent(this, NotificationCallbackReceiver.class)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i_click.putExtra("title", i_notif.getTitle());
            i_click.putExtra("body", i_notif.getBody());
            i_click.putExtra("action_type", i_notif.getActionType());
            i_click.putExtra("action_value", i_notif.getActionValue());

            builder.i(PendingIntent.getBroadcast(
                    getApplicationContext(),
                    i_notif_id,
                    i_click,
                    i_flag_update));
        } else {
            Intent intent_non_trusted = NotificationCallbackReceiver.a();
            if (intent_non_trusted != null) {
                builder.i(PendingIntent.getActivity(this,
                        0,
                        intent_non_trusted,
                        i_flag_update));
            }
        }

        // Posting under the fresh id adds a new notification instead of replacing the previous
        // one.
        NotificationChannelsManager.getInstance().getNotificationManager().notify(i_notif_id, builder.b());
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A message whose J() contains af-uinstall-tracking is only logged and never shown.
        if (message.J().containsKey("af-uinstall-tracking")) {
            AppLogger.log("** [APPS FLYER UNINSTALL NOTIFICATION RECEIVED]: success");
            return;
        }

        AppLogger.log("=== [" + this.getClass().getSimpleName() + " RECEIVE] ===");
        message.J();

        // A null K(), or an empty J() just below, ends handling after a log line, so nothing is
        // posted.
        if (message.K() == null) {
            AppLogger.log("=== [" + this.getClass().getSimpleName() + " PARSE ERROR] ===");
            return;
        }

        message.J();
        if (message.J().size() == 0) {
            AppLogger.log("=== [" + this.getClass().getSimpleName() + " EMPTY DATA] ===");
            return;
        }

        // The title comes from L().c() when both are non-null, else from the title entry of J(),
        // else null. The body follows the same rule with a() and the body key. Example: L() null
        // and J() holding body "Hi" yields title null and body "Hi".
        String notif_title = (message.L() == null || (message.L() != null && message.L().c() == null))
                ? (message.J().containsKey("title")
                ? message.J().get("title")
                : null) : message.L().c();

        String notif_body = (message.L() == null || (message.L() != null && message.L().a() == null))
                ? (message.J().containsKey("body")
                ? message.J().get("body")
                : null) : message.L().a();

        // A non-numeric action_type makes parseInt throw NumberFormatException, which the catch
        // logs, dropping the message. Without the key, the action type is -1 and the action value
        // null.
        try {
            PushNotification notification = new PushNotification(notif_title,
                    notif_body,
                    message.J().containsKey("action_type")
                            ? Integer.parseInt(message.J().get("action_type"))
                            : -1,
                    message.J().containsKey("action_value")
                            ? message.J().get("action_value")
                            : null
            );

            // Only a missing body stops posting; a null title is let through.
            if (notification.getBody() == null) {
                AppLogger.log("=== [EMPTY NOTIFICATION ERROR] ===");
                return;
            }

            showNotification(notification);

        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        AppLogger.log("## " + this.getClass().getSimpleName() + " tkn received");
        // The token goes to PushTokenUtils before being stored in PushTokenManager's shared
        // instance.
        PushTokenUtils.handleToken(s);
        PushTokenManager.getInstance().setToken(s);
    }
}
