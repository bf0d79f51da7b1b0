package com.ixvevio.core.utility;

/**
 * Where IxveVioDebugLogger sends its messages once a facade is set.
 */
public interface IIxveVioDebugLoggerFacade {
    void handleException(String tag, Exception e);

    void logError(String tag, String message, Object... args);

    void logWarning(String tag, String message, Object... args);

    void logInfo(String tag, String message, Object... args);
}
