/*
 * Keeps a CabinetState holder current from three account sources. The constructor seeds a blank
 * state, then wraps accountManager.events, accountManager.changes and the values observed from the
 * account's preference store each in an EachFlow with a handler that receives this object, and
 * passes each one to jb0.u_2.B with the given scope. close() may start an AccountSyncTask and then
 * swaps in a reset copy of the state.
 */
package app.cabinet;

import account.AccountManager;
import account.AccountSyncTask;

import android.app.Activity;

import callbacks.ChangesHandler;

import common.StoreHelpers;

import config.AppEnvironment;

import crypto.StateMapping;

import flows.SourceFlow;

import app.coroutine.state.b0_2;
import app.coroutine.state.e0_2;

import handlers.EventsHandler;

import jb0.i_2;
import jb0.n1_2;
import jb0.z1_2;

import prefs.PreferenceStore;

import providers.DefaultCabinetService;

import routing.Router;

import services.CabinetService;

import settings.SettingsProvider;

import storage.ValueFlow;

import streams.EachFlow;

public final class CabinetViewModel {
    public final AccountManager accountManager;
    public final CabinetService cabinetService;
    public final SettingsProvider settingsProvider;
    public final Router router;
    public final Activity activity;
    public final b0_2 scope;
    public final z1_2 mutableState;
    /**
     * state and mutableState refer to the same object; state is a second name for the holder, not
     * a copy of it.
     */
    public final z1_2 state;

    public CabinetViewModel(AccountManager accountManager, DefaultCabinetService cabinetService,
            SettingsProvider settingsProvider, Router router, Activity activity, b0_2 scope) {
        AppEnvironment environment = AppEnvironment.Cabinet;
        this.accountManager = accountManager;
        this.cabinetService = cabinetService;
        this.settingsProvider = settingsProvider;
        this.router = router;
        this.activity = activity;
        this.scope = scope;
        // Seeded with null or false in all five positions before any handler is built with this,
        // so every handler constructed below finds mutableState already assigned.
        mutableState = jb0.u_2.c(new CabinetState(null, null, false, false, null));
        state = mutableState;
        n1_2 events = accountManager.events;
        EventsHandler eventsHandler = new EventsHandler(this, null, 1);
        jb0.u_2.B(new EachFlow(15, events, eventsHandler), scope);
        i_2 changes = accountManager.changes;
        ChangesHandler changesHandler = new ChangesHandler(this, null, 12);
        jb0.u_2.B(new EachFlow(15, changes, changesHandler), scope);
        PreferenceStore store = accountManager.store;
        // attach runs on the store ahead of the observe call. The store's values then pass through
        // SourceFlow and StateMapping before CabinetCollectors receives them.
        StoreHelpers.attach(store, null, 3);
        ValueFlow values = store.source.observe(false);
        SourceFlow source = new SourceFlow(values, 11);
        StateMapping mapping = new StateMapping(21, source);
        CabinetCollectors collector = new CabinetCollectors(this, null, 0);
        jb0.u_2.B(new EachFlow(15, mapping, collector), scope);
    }

    // Starts a sync when one is pending, then clears the last two state fields.
    public final void close() {
        z1_2 mutableState = this.mutableState;
        if (((CabinetState) mutableState.getValue()).refreshRequired) {
            AccountManager accountManager = this.accountManager;
            // The sync task runs on accountManager.scope, not on this object's scope, and gets
            // accountManager itself as an argument.
            e0_2.u((lb0.d_2) accountManager.scope, null, null, new AccountSyncTask(0, accountManager, null), 3);
        }
        // Retry until the compare-and-set succeeds.
        while (true) {
            Object value = mutableState.getValue();
            CabinetState current = (CabinetState) value;
            if (mutableState.n(value, CabinetState.copy(current, null, null, false, false, null, 24))) {
                return;
            }
        }
    }
}
