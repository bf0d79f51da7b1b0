/*
 * A single shared logger that forwards error, warning and info messages to a facade installed at
 * runtime. Until a facade is set, handled exceptions go to Android's Log.e and every other message
 * is dropped.
 */
package com.ixvevio.core.utility;

import android.util.Log;

public final class IxveVioDebugLogger {
    /**
     * Created eagerly, so instance() never returns null.
     */
    private static IxveVioDebugLogger sInstance = new IxveVioDebugLogger();
    /**
     * Stays null until setLoggerFacade is called; every method checks it before use.
     */
    private IIxveVioDebugLoggerFacade loggerFacade;

    public void handleException(Exception e) {
        if (loggerFacade != null) {
            loggerFacade.handleException("Exception", e);
        } else {
            Log.e("Exception", null, e);
        }
    }

    public void logError(String tag, String message, Object... args) {
        if (loggerFacade != null) {
            loggerFacade.logError(tag, message, args);
        }
    }

    public void logWarning(String tag, String message, Object... args) {
        if (loggerFacade != null) {
            loggerFacade.logWarning(tag, message, args);
        }
    }

    public void writeLine(String tag, String message, Object... args) {
        if (loggerFacade != null) {
            loggerFacade.logInfo(tag, message, args);
        }
    }

    private IxveVioDebugLogger() {
    }

    public static IxveVioDebugLogger instance() {
        return sInstance;
    }

    /**
     * Writes through sInstance; because the constructor is private, that is the only instance, so
     * the effect is the same as assigning this field.
     */
    public void setLoggerFacade(IIxveVioDebugLoggerFacade loggerFacade) {
        sInstance.loggerFacade = loggerFacade;
    }
}
