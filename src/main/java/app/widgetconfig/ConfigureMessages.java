/*
 * Holds one static Res wrapping the savedAddFromHome string resource for reuse.
 */
package app.widgetconfig;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import resource2.Res;

public abstract class ConfigureMessages {
   public static final Res savedAddFromHomeMessage = StatusFilters.fromResource(R.string.widgets_configure_savedAddFromHome_message);
}
