/*
 * Holds the alert sent by LoginErrorHandler when sign-in fails with EuCountriesNotAvailableError,
 * built from the attention, ok and country-not-available string resources.
 */
package app.otp2;

import app.feedback2.InfoComposable;
import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

public abstract class LoginAlerts {
    public static final InfoComposable countryNotAvailableAlert = new InfoComposable(StatusFilters.singleFilter(R.string.attention), StatusFilters.singleFilter(R.string.ok), StatusFilters.singleFilter(R.string.error_countryNotAvailableAlert));
}
