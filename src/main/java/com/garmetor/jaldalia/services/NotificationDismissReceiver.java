/*
 * Logs a dismiss marker for each non-null broadcast it receives and does nothing else; a null
 * intent returns at once.
 */
package com.garmetor.jaldalia.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger;

public class NotificationDismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        Logger.log("=== [NOTIFICATIONS DISMISS] ===");
    }
}
