/*
 * Case helpers that act only on ASCII letters, plus a call that runs an ActionSuspendLambda for a
 * string on the background dispatcher.
 */
package app.util3;

import kotlin.coroutines.Continuation;
import app.coroutine.state.Coroutines;
import app.coroutine.state.Dispatchers;
import app.actions.ActionSuspendLambda;

public abstract class StringUtils {
    public static final String capitalizeFirst(String str) {
        // An empty string is returned as is, before charAt(0) could throw.
        if (str.length() == 0) {
            return str;
        }
        char charAt = str.charAt(0);
        // '{' follows 'z', so only a to z are uppercased; "éa" stays unchanged.
        if ('a' <= charAt && charAt < '{') {
            StringBuilder sb = new StringBuilder(str.length());
            char upperCase = Character.toUpperCase(charAt);
            String substring = str.substring(1, str.length());
            sb.append(upperCase);
            sb.append(substring);
            return sb.toString();
        }
        return str;
    }

    public static final boolean isUpperCaseAt(int i, String str) {
        char charAt = str.charAt(i);
        // '[' follows 'Z', so only A to Z count; an index outside the string makes charAt throw.
        return 'A' <= charAt && charAt < '[';
    }

    public static final Object fetchWithContinuation(String str, Continuation continuation) {
        return Coroutines.withContext(Dispatchers.BACKGROUND, new ActionSuspendLambda(str, null, 28), continuation);
    }

    public static final String toLowerCaseAscii(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Only A to Z are lowered; other characters, such as 'Ä', are copied unchanged.
            if ('A' <= charAt && charAt < '[') {
                charAt = Character.toLowerCase(charAt);
            }
            sb.append(charAt);
        }
        return sb.toString();
    }
}
