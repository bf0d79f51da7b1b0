/*
 * Holds one shared SettingKey created from the text "BANNERS".
 */
package app.banners;

import app.config3.SettingKey;

public abstract class BannerConstants {
    public static final SettingKey bannersTag = new SettingKey("BANNERS");
}
