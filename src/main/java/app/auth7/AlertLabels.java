/*
 * Holds one shared InfoComposable built from the attention, ok and country-not-available error
 * string resources, each wrapped by StatusFilters.singleFilter.
 */
package app.auth7;

import app.feedback2.InfoComposable;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

public abstract class AlertLabels {
    public static final InfoComposable alertTexts = new InfoComposable(StatusFilters.singleFilter(R.string.attention), StatusFilters.singleFilter(R.string.ok), StatusFilters.singleFilter(R.string.error_countryNotAvailableAlert));
}
