/*
 * Holds a fixed set of language tags; set membership uses string equality, so a lookup must use
 * the exact lower-case form, such as zh-tw.
 */
package app.agreement;

import java.util.Set;

import s70.SetsKt;

public abstract class SupportedLanguages {
    public static final Set<String> supportedLanguages = SetsKt.setOf(
            new String[]{
                    "ru",
                    "my",
                    "mn",
                    "es",
                    "zh-tw",
                    "th",
                    "pt",
                    "zh"
            }
    );
}
