/*
 * Holds one shared Res for the saved-add-from-home message, built by StatusFilters.singleFilter.
 */
package app.widget.state;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import resource2.Res;

public abstract class ConfigureMessages {

    public static final Res savedAddFromHomeMessage = StatusFilters.singleFilter(R.string.widgets_configure_savedAddFromHome_message);
}
