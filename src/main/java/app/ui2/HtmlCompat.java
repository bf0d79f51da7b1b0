/*
 * Parses an HTML string into a Spanned, choosing the call by platform level.
 */
package app.ui2;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import app.textcompat.HtmlApi24;

public abstract class HtmlCompat {

            public static com.google.android.gms.internal.measurement.e4_2 logger;

    public static Spanned fromHtml(String source) {
        // API 24 and up go through HtmlApi24 with 0 as the second argument; older releases use the
        // single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            return HtmlApi24.fromHtml(source, 0);
        } else {
            return Html.fromHtml(source);
        }
    }

}
