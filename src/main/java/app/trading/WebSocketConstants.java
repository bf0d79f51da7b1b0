/*
 * Holds the settings key for the selected instruments' trading period, plus a helper that calls
 * withTag("WebSocket") on the shared default logger and returns that same logger.
 */
package app.trading;

import app.config3.SettingKey;
import app.logging.ErrorReporter;
import app.logging.TaggedLogger;

public abstract class WebSocketConstants {
    public static final SettingKey SELECTED_INSTRUMENTS_PERIOD_KEY = new SettingKey("SELECTED_INSTRUMENTS_TRADING_PERIOD");

    public static final TaggedLogger webSocketLogger() {
        TaggedLogger taggedLogger = ErrorReporter.DEFAULT;
        // The value returned by withTag is discarded, so callers get ErrorReporter.DEFAULT itself.
        taggedLogger.withTag("WebSocket");
        return taggedLogger;
    }
}
