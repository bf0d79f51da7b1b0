/*
 * Read-only view of a notification: its channel type, id, title, summary and body.
 */
package app.notification;

import app.ui2.NotificationChannel2;

public interface Notice {
    NotificationChannel2 getType();

    String getSummary();

    String getBody();

    int getId();

    String getTitle();
}
