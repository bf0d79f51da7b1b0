/*
 * Provides a composable button wrapper and a password generator. generatePassword validates the
 * config, puts one character from each pool in the leading positions and fills the rest from all
 * pools joined. It then shuffles the array so the guaranteed characters can land anywhere, drawing
 * every random value from the caller's SecureRandom.
 */
package app.ui2;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.List;

import app.chart.ChartStateLambda;
import app.form3.PasswordGenerator;
import androidx.compose.runtime.Composer;
import app.task.ScopeUpdate;
import kotlin.jvm.functions.Function0;

public abstract class PasswordKt {
    public static final void ActionButton(int $changed, Composer $composer, Function0 onClick, boolean enabled) {
        int $dirty;
        $composer.startRestartGroup(-410882911);

        $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 4 : 2;
        }
        // 48 marks the second slot as static, so only onClick's change state and bit 0 can make
        // the body run.
        $dirty |= 48;

        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            // The flags are swapped for the callee's parameter order: slot 1 moves down to bits
            // 1-3 and slot 0 moves up to bits 4-6. A dirty value of 4 | 48 passes 6 | 32 = 38.
            ActionContainer.content(true, onClick, $composer, (($dirty >> 3) & 14) | (($dirty << 3) & 112), 0);
            enabled = true;
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            ChartStateLambda block = new ChartStateLambda(onClick, enabled, $changed);
            endRestartGroup.block = block;
        }
    }

    public static final String generatePassword(PasswordGenerator config, SecureRandom rnd) {
        List charsets = config.charsets;
        int length = config.length;
        Collection collection = (Collection) charsets;
        if (collection.isEmpty()) {
            throw new IllegalStateException("Password generator config is invalid");
        }
        // every character pool has to contain at least one character
        for (String pool : (Iterable<String>) charsets) {
            if (pool.length() == 0) {
                throw new IllegalStateException("Password generator config is invalid");
            }
        }
        // The leading positions need one distinct slot per pool, so a length shorter than the pool
        // count is rejected; a pools list [ab, 0123] requires a length of at least 2.
        if (length < charsets.size()) {
            throw new IllegalStateException("Password generator config is invalid");
        }

        char[] chars = new char[length];

        // one character from each pool
        int size = collection.size();
        for (int i = 0; i < size; i++) {
            String pool = (String) charsets.get(i);
            chars[i] = pool.charAt(rnd.nextInt(pool.length()));
        }

        // The joined pool weights each character by how many times it occurs across the pools.
        // With [ab, 0123] and length 4, positions 2 and 3 each draw from the six characters of
        // ab0123.
        StringBuilder fullChars$iv = new StringBuilder();
        for (String pool : (List<String>) charsets) {
            fullChars$iv.append(pool);
        }

        String fullChars = fullChars$iv.toString();
        for (int i = charsets.size(); i < length; i++) {
            chars[i] = fullChars.charAt(rnd.nextInt(fullChars.length()));
        }

        // Fisher-Yates shuffle
        for (int i = length - 1; i > 0; i--) {
            // j ranges over 0..i inclusive, which gives every ordering the same chance.
            int j = rnd.nextInt(i + 1);
            char c = chars[i];
            chars[i] = chars[j];
            chars[j] = c;
        }

        return new String(chars);
    }
}
