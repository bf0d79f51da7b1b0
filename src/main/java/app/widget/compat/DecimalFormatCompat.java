/*
 * Returns ICU DecimalFormatSymbols for the given locale through the android.icu getInstance
 * factory.
 */
package app.widget.compat;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public abstract class DecimalFormatCompat {
    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale forLocaleCompat) {
        return DecimalFormatSymbols.getInstance(forLocaleCompat);
    }
}
