/*
 * Builds, once at class load, the alert shown when a country is unavailable, from the attention,
 * error-message and OK string resources.
 */
package app.navigation6;

import app.feedback2.InfoComposable;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import resource2.Res;

public abstract class CountryUnavailableAlert {
    public static final InfoComposable countryNotAvailableAlert;

    static {
        Res z = StatusFilters.singleFilter(R.string.attention);
        Res z2 = StatusFilters.singleFilter(R.string.error_countryNotAvailableAlert);
        Res z3 = StatusFilters.singleFilter(R.string.ok);
        // The resources go in as attention, OK, then message, which is not the order they were
        // built in.
        countryNotAvailableAlert = new InfoComposable(z, z3, z2);
    }
}
