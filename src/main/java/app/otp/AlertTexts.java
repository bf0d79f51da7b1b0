/*
 * Builds one shared InfoComposable when the class loads, from the attention, OK and
 * country-not-available string resources, each wrapped by StatusFilters.singleFilter.
 */
package app.otp;

import app.feedback2.InfoComposable;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import resource2.Res;

public abstract class AlertTexts {
    public static final InfoComposable alertMessages;

    static {
        Res attention = StatusFilters.singleFilter(R.string.attention);
        Res countryNotAvailable = StatusFilters.singleFilter(R.string.error_countryNotAvailableAlert);
        Res ok = StatusFilters.singleFilter(R.string.ok);
        // Arguments go in the order attention, ok, countryNotAvailable, which is not the order the
        // resources are looked up above.
        alertMessages = new InfoComposable(attention, ok, countryNotAvailable);
    }
}
