package logging;

import android.util.Log;

/**
 * The app's log of the older, fragment-based version: messages go to Logcat under one tag.
 */
public final class Logger {
    static final String TAG = "Cabinet";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
