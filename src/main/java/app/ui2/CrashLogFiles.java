package app.ui2;

import app.crashlog.CrashLogInfo;
import app.crashlog.CrashLogType;

import java.io.File;

import org.json.JSONObject;

/**
 * The crash-log file parser that the decompiled ChartUtils held beside the profit/loss chart.
 */
public abstract class CrashLogFiles {

    /**
     * Builds crash log info from a file name and its cached JSON. The type comes from the name
     * prefix. Other fields stay at their defaults when no cached JSON exists.
     */
    public static final CrashLogInfo parseLogFile(File logFile) {
        CrashLogInfo info = new CrashLogInfo();
        String name = logFile.getName();
        info.fileName = name;

        // Any name without one of these prefixes becomes Unknown.
        info.type = name.startsWith("crash_log_")          ? CrashLogType.CrashReport
                : name.startsWith("shield_log_")           ? CrashLogType.CrashShield
                : name.startsWith("thread_check_log_")     ? CrashLogType.ThreadCheck
                : name.startsWith("analysis_log_")         ? CrashLogType.Analysis
                : name.startsWith("anr_log_")              ? CrashLogType.AnrReport
                :                                            CrashLogType.Unknown;

        // The lookup uses the bare file name, not the full path. A missing timestamp reads as 0,
        // and missing strings read as null.
        JSONObject json = ProfitLossCache.readCachedJson(name);
        if (json != null) {
            info.timestamp = json.optLong("timestamp", 0L);
            info.appVersion = json.optString("app_version", null);
            info.reason = json.optString("reason", null);
            info.callstack = json.optString("callstack", null);
            info.featureNames = json.optJSONArray("feature_names");
        }
        return info;
    }
}
