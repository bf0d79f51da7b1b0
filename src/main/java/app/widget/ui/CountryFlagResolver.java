/*
 * Maps a two-letter code to a drawable id named circle_flag_ plus the lower-cased code. A blank
 * code, or a name with no matching drawable, yields circle_flag_unknown.
 */
package app.widget.ui;

import android.content.Context;
import android.content.res.Resources;

import com.litefinance.cabinet.R;

import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class CountryFlagResolver {

    public static final int getFlagResId(Context appContext, String iso2) {
        if (StringsKt.isBlank(iso2)) {
            return R.drawable.circle_flag_unknown;
        }
        Resources resources = appContext.getResources();
        // Locale.US keeps lower-casing independent of the device locale; for example, "TR" becomes
        // circle_flag_tr.
        String key = "circle_flag_" + iso2.toLowerCase(Locale.US);
        String packageName = appContext.getPackageName();
        int identifier = resources.getIdentifier(key, "drawable", packageName);
        // getIdentifier returns 0 when no drawable has that name, so 0 means fall back.
        if (identifier != 0) {
            return identifier;
        }
        return R.drawable.circle_flag_unknown;
    }
}
