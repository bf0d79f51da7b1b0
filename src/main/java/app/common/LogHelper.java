/*
 * Provides static helpers of two kinds. One composable lays out dialog content through
 * TopInsetText. The logging helpers build a "TRuntime."-prefixed tag and format or emit a message
 * only when that tag is loggable at the requested level.
 */
package app.common;

import android.os.Build;
import android.util.Log;

import app.ui.compose2.ComposeComponentsKt;
import androidx.compose.runtime.Composer;
import app.task.ScopeUpdate;
import app.ralvovo.model.DisplayMode;
import app.form.state.ComposeSlotLambda;
import app.fileimport.SwitchLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class LogHelper {

    /**
     * Runs TopInsetText with the callback and a remembered lambda carrying modifier and
     * displayMode, or calls skipToGroupEnd when shouldExecute returns false. Afterwards, the scope
     * returned by endGroup, when there is one, gets a SwitchLambda holding the same arguments.
     */
    public static void showDialogContent(DisplayMode displayMode, Function0 callback, Function1 modifier, Composer composer, int changedFlags) {
        composer.startReplaceGroup(1602543634);
        // Bit flags recording which inputs changed since the last composition.
        int dirty = (composer.changed(displayMode.ordinal()) ? 4 : 2) | changedFlags | (composer.changedInstance(callback) ? 32 : 16) | (composer.changedInstance(modifier) ? 256 : 128);
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            ComposeComponentsKt.TopInsetText(callback, null, false, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(598553227, true, new ComposeSlotLambda(9, modifier, displayMode), composer, 0)), composer, (dirty >> 3) & 14 | 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SwitchLambda(displayMode, callback, modifier, changedFlags, 13);
        }
    }

    public static void logDebug(Object obj, String str, String str2) {
        // String.format runs only after the level check, so disabled logging skips the formatting
        // work.
        String tag = tagFor(str);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(str2, obj));
        }
    }

    public static void logError(String str, String str2, Exception exc) {
        String tag = tagFor(str);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, str2, exc);
        }
    }

    /**
     * Below API 26 the prefixed tag is cut to 23 characters, the longest tag older platforms
     * accept. "TRuntime." uses 9 of them, so a 16-character name keeps only its first 14
     * characters.
     */
    public static String tagFor(String str) {
        if (Build.VERSION.SDK_INT < 26) {
            str = "TRuntime.".concat(str);
            if (str.length() > 23) {
                return str.substring(0, 23);
            }
        } else {
            str = "TRuntime.".concat(str);
        }
        return str;
    }
}
