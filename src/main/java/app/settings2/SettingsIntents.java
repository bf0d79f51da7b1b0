/*
 * Holds the settings screen's two intent factories, navigateBack and applySettings, each created
 * by name.
 */
package app.settings2;

import de.l;

import app.coroutine.m_2;
import app.coroutine.n_2;

public final class SettingsIntents extends l {
    public final m_2 navigateBack = j("navigateBack");
    public final n_2 applySettings = k("applySettings");

    public SettingsIntents() {
        super(1, false);
    }
}
