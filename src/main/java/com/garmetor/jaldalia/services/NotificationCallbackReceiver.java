/*
 * Handles broadcasts raised from notification actions, reading up to three independent sets of
 * extras from one intent. A nonzero nf_id reports status 1 for that notification; the service's
 * callback then lowers the badge count and refreshes the tabs. A pf_close_id closes that infobar.
 * A non-empty delayed message text is saved, with its type and title, to preferences. A failure in
 * the status report is logged and does not stop the later steps.
 */
package com.garmetor.jaldalia.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.HitTestCalculator;
import core.InfobarManager;
import core.NotificationStatusService;

import logging.Logger;

import storage.Preferences;

public class NotificationCallbackReceiver extends BroadcastReceiver {

    /**
     * @param key
     *  key to take the value with
     * @param intent
     *  intent to read
     * @return
     *  String value of parameter with key as a key if available, null otherwise
     */
    private String getExtraString(String key, Intent intent) {
        String ret = null;
        if (intent.getExtras().containsKey(key)) {
            ret = intent.getExtras().getString(key);
            // An empty string is treated the same as a missing one, so callers check only for
            // null.
            if(ret == null || ret.length() <= 0){
                ret = null;
            }
        }
        return ret;
    }

    /**
     * Runs as the status service's callback, after the status has been sent.
     */
    private static void refreshBadgeCounts(Context context) {
        if (HitTestCalculator.isNotificationCounterEnabled()) {
            // Clamped at zero: a count of 3 becomes 2, and a count of 0 stays 0 instead of going
            // to -1.
            HitTestCalculator.setNotificationCount(Math.max(HitTestCalculator.getNotificationCount() - 1, 0));
        }
        // update counter in "MORE" tab
        broadcast.LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("moreTabAction"));
        // Sent unconditionally, so both listeners refresh even when the counter is disabled.
        broadcast.LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("notificationsHistoryAction"));
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Every branch below reads the extras, so nothing is done without them.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Logger.log("=== [NOTIFICATIONS HIDDEN ACTION] ===");
        // The non-null check keeps getInt from reading a missing or null entry. An id of 0 is
        // treated as no notification and skipped.
        if (intent.getExtras().containsKey("nf_id") && intent.getExtras().get("nf_id") != null) {
            int id = intent.getExtras().getInt("nf_id");
            if (id != 0) {
                try {
                    NotificationStatusService.Callback callback = () -> refreshBadgeCounts(context);
                    NotificationStatusService discService = new NotificationStatusService(callback);
                    discService.sendStatus(id, 1);
                } catch (Exception ex) {
                    Logger.error(ex);
                }
            }
        }

        if (intent.getExtras().containsKey("pf_close_id") && intent.getExtras().get("pf_close_id") != null) {
            int infobarId = intent.getExtras().getInt("pf_close_id");
            InfobarManager.getInstance().close(infobarId);
        }

        // save delayed message
        if (intent.getExtras().containsKey("pf_delayed_message_text")) {
            String delayed_message_type = getExtraString("pf_delayed_message_type", intent);
            String delayed_message_title = getExtraString("pf_delayed_message_title", intent);
            String delayed_message_text = getExtraString("pf_delayed_message_text", intent);

            // Only a non-empty text is saved; title and type alone are ignored.
            if (delayed_message_text != null && delayed_message_text.length() > 0) {
                final String messageType;
                if (delayed_message_type != null) {
                    // Unknown types fall back to "message": for example "info" is saved as
                    // "message", while "error" is kept as it is.
                    switch (delayed_message_type) {
                        case "warning":
                        case "error":
                        case "success":
                        case "message":
                            messageType = delayed_message_type;
                            break;
                        default:
                            messageType = "message";
                    }
                } else {
                    messageType = "message";
                }

                // An absent title is saved as an empty string, so all three keys always get a
                // value together.
                if (delayed_message_title == null) {
                    delayed_message_title = "";
                }

                Preferences.getInstance().putString("DELAYED_MESSAGE_TYPE", messageType);
                Preferences.getInstance().putString("DELAYED_MESSAGE_TITLE", delayed_message_title);
                Preferences.getInstance().putString("DELAYED_MESSAGE_TEXT", delayed_message_text);
            }
        }
    }
}
