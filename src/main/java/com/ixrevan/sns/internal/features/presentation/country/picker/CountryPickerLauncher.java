/*
 * Opens a country picker dialog from a Context, for either a single choice or multiple choices.
 * Both methods first require the context to be an o0_2 with a fragment manager. Both skip showing
 * when a fragment tagged "CountryPickerDialog" is already present, so repeated calls do not stack
 * two pickers. The single shared instance holds no state.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import android.content.Context;

import androidx.fragment.app.k1_2;
import androidx.fragment.app.o0_2;

import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import java.util.List;
import java.util.Set;

public final class CountryPickerLauncher {
    public static final CountryPickerLauncher instance = new CountryPickerLauncher();

    public interface CountryPickerListener {

        abstract class CountryPickerListenerDefaults {
            public static void onDismiss2(CountryPickerListener countryPickerListener) {
            }
        }

        void onDismiss();

        void onItemSelected(CountryItem item);
    }

    public interface CountryPickerMultiListener {
        void onDismiss();

        void onItemsSelected(List items);
    }

    public final void showCountryPicker(Context context, List countries, CountryPickerListener listener) {
        k1_2 supportFragmentManager;
        o0_2 activityOrNull = context instanceof o0_2 ? (o0_2) context : null;
        // Returns without showing anything or calling the listener in three cases: the context is
        // not an o0_2, it has no fragment manager, or D("CountryPickerDialog") is non-null. The
        // check works because the dialog is shown under that same tag.
        if (activityOrNull == null || (supportFragmentManager = activityOrNull.getSupportFragmentManager()) == null || supportFragmentManager.D("CountryPickerDialog") != null) {
            return;
        }
        // Passes null where the multi-choice variant passes selectedCountries.
        CountryPickerDialog.Companion.a(CountryPickerDialog.e, countries, null, listener, 2, null).show(supportFragmentManager, "CountryPickerDialog");
    }

    public final void showMultiCountryPicker(Context context, List countries, Set selectedCountries, CountryPickerMultiListener listener) {
        k1_2 supportFragmentManager;
        o0_2 activityOrNull = context instanceof o0_2 ? (o0_2) context : null;
        if (activityOrNull == null || (supportFragmentManager = activityOrNull.getSupportFragmentManager()) == null || supportFragmentManager.D("CountryPickerDialog") != null) {
            return;
        }
        // Goes through CountryPickerDialog.e.a directly and passes the preselected countries along
        // with the multi-choice listener.
        CountryPickerDialog.e.a(countries, selectedCountries, listener).show(supportFragmentManager, "CountryPickerDialog");
    }
}
