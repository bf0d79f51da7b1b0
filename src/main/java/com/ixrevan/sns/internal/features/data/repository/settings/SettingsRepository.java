/*
 * Contract for session-wide settings: API URL, locale, access token, a UUID session id and a debug
 * flag, plus suspending load and refresh of them.
 */
package com.ixrevan.sns.internal.features.data.repository.settings;

import java.util.UUID;

public interface SettingsRepository {
    void clearSettings();

    String getApiUrl();

    String getLocale();

    String getAccessToken();

    UUID getSessionId();

    boolean isDebug();

    Object loadSettings(kotlin.coroutines.Continuation continuation);

    Object refreshSettings(kotlin.coroutines.Continuation continuation);

    void setLocale(String locale);

    void setSessionId(UUID sessionId);
}
