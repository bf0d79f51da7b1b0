/*
 * Holds string helpers and a routine that stores three connection values. saveCloudCredentials
 * copies dataset_id, endpoint and access_key from a map into a preferences file, and writes
 * nothing unless all three are present. lenientFormat turns each argument into text without
 * letting a failing toString escape, then fills %s placeholders in order. isNullOrEmpty treats
 * null and "" alike.
 */
package app.ui2;

import android.content.SharedPreferences;

import app.animation.SpecialEffectsUtil;
import core.SdkBootstrap;
import bridge.BridgeState;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import sdk.AppContextProvider;
import strings.StringConcat;

public abstract class JalriNiaUtils {
    public static boolean initialized;

    /**
     * Mode 0 opens the preferences file as private to the app. Each value is stored through
     * toString, so an entry that is not a string is kept in its text form. apply() queues the disk
     * write and returns at once, so the data may not be on disk when this method returns.
     */
    public static void saveCloudCredentials(HashMap map) {
        SharedPreferences sharedPreferences = AppContextProvider.getContext()
                .getSharedPreferences("com.facebook.sdk.JalriNiaSavedCredentials", 0);
        if (sharedPreferences != null) {
            Object datasetId = map.get("dataset_id");
            Object endpoint = map.get("endpoint");
            Object accessKey = map.get("access_key");
            if (datasetId != null && endpoint != null && accessKey != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("dataset_id", datasetId.toString());
                editor.putString("endpoint", endpoint.toString());
                editor.putString("access_key", accessKey.toString());
                editor.apply();
                // touches the shared bootstrap state and the SDK lock
                SdkBootstrap bootstrap = BridgeState.bootstrap;
                synchronized (AppContextProvider.lock) {}
            }
        }
    }

    /**
     * Example: ("a=%s b=%s", 1) gives "a=1 b=%s", and ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
     * Placeholders with no argument left stay literal, and arguments with no placeholder left are
     * appended in brackets.
     */
    public static String lenientFormat(String template, Object... args) {
        String text;
        int i = 0;
        while (true) {
            // The first pass overwrites each args slot with its text, so a caller that passes its
            // own array sees strings in it afterwards. A null args array fails here.
            if (i < args.length) {
                Object obj = args[i];
                if (obj == null) {
                    text = "null";
                } else {
                    try {
                        text = obj.toString();
                    } catch (Exception e) {
                        // When toString throws, the argument is named by its class name and
                        // identity hash. The failure is logged as a warning and the argument is
                        // rendered as "<Name@hash threw ExceptionName>", so formatting still
                        // completes.
                        String identity = SpecialEffectsUtil.concat(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                        Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
                        text = StringConcat.concat("<", identity, " threw ", e.getClass().getName(), ">");
                    }
                }
                args[i] = text;
                i++;
            } else {
                // The capacity allows 16 characters per argument on top of the template. Only %s
                // is recognised as a placeholder, and a null template fails here.
                StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
                int argIndex = 0;
                int start = 0;
                while (argIndex < args.length) {
                    int indexOf = template.indexOf("%s", start);
                    if (indexOf == -1) {
                        break;
                    }
                    builder.append(template, start, indexOf);
                    builder.append(args[argIndex]);
                    start = indexOf + 2;
                    argIndex++;
                }
                builder.append(template, start, template.length());
                if (argIndex < args.length) {
                    builder.append(" [");
                    builder.append(args[argIndex]);
                    int next = argIndex + 1;
                    while (next < args.length) {
                        builder.append(", ");
                        builder.append(args[next]);
                        next++;
                    }
                    builder.append(']');
                }
                return builder.toString();
            }
        }
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
