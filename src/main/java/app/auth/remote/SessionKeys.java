/*
 * Holds one shared setting key named sessionMigratedAt, created once when the class loads.
 */
package app.auth.remote;

import app.config3.SettingKey;

public abstract class SessionKeys {
    public static final SettingKey sessionMigratedAtKey = new SettingKey("sessionMigratedAt");
}
