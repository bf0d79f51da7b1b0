package com.ixrevan.sns.internal.features.data.repository.settings;

import java.util.UUID;

/**
 * Only locale and session id can be set through this interface; the other values come from loading
 * or refreshing settings.
 */
public interface SettingsRepository {
    void clearSettings();

    String getApiUrl();

    String getLocale();

    String getAccessToken();

    UUID getSessionId();

    boolean isDebug();

    Object loadSettings(v70.a_2 continuation);

    Object refreshSettings(v70.a_2 continuation);

    void setLocale(String locale);

    void setSessionId(UUID sessionId);
}
