/*
 * Holds the account preferences, session repository and preference store used for chart settings,
 * and derives a mapped flow from the store's preferences flow.
 */
package app.chart.flow2;

import app.auth.remote.SessionRepository;

import app.flow5.SelectorFlowMapper;

import app.flow9.AccountPreferences;
import app.flow9.PreferenceStore;

import app.prefs.PreferenceSource;

public final class InstrumentChartRepository {
    public final SelectorFlowMapper mapper;
    public final PreferenceSource cache;
    public final AccountPreferences store;
    public final SessionRepository api;

    public InstrumentChartRepository(AccountPreferences accountPreferences, SessionRepository sessionRepository, PreferenceStore preferenceStore) {
        this.store = accountPreferences;
        this.api = sessionRepository;
        this.cache = preferenceStore;
        // The same PreferenceStore is used both as cache and as the mapper's source, so both read
        // one preferences flow.
        this.mapper = new SelectorFlowMapper(preferenceStore.preferencesFlow, 18);
    }
}
