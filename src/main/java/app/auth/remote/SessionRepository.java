/*
 * Wraps Android's AccountManager for accounts whose type equals the app's package name. Reads and
 * writes go to the account chosen by findAccount, and setUserData then emits Unit on updates.
 * clearAccounts removes every such account and sends a signal on signals. The constructor turns a
 * flow of account changes into the sessionState StateFlow, and sessionFlow and observeSession
 * derive further flows from it.
 */
package app.auth.remote;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Handler;
import android.os.HandlerThread;

import app.feature.SwitchedFlowCollector;
import app.feedback.ActionContinuation;
import app.trading.MappedFlow;
import app.trading.SwitchingSuspendLambda;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SessionRepository {
    public final CabinetApplicationDelegate app;
    public final AccountManager accountManager;
    public final Handler handler;
    public final MutableSharedFlow signals;
    public final MappedFlow sessionFlow;
    public final StateFlow sessionState;
    public final MutableSharedFlow updates;

    public SessionRepository(CabinetApplicationDelegate cabinetApplicationDelegate) {
        this.app = cabinetApplicationDelegate;
        this.accountManager = AccountManager.get(cabinetApplicationDelegate);
        HandlerThread handlerThread = new HandlerThread("accountManagerSubscription");
        // The thread is started before getLooper is called because the Handler needs its looper.
        // Nothing in this class quits the thread, so it runs as long as the repository is in use.
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        nb0.e_2 defaultScheduler = gb0.q0_2.a;
        lb0.d_2 scope = gb0.e0_2.b(nb0.d_2.b.plus(gb0.e0_2.d()));
        // Both shared flows use BufferOverflow.DROP_OLDEST, so once their buffers fill, the oldest
        // value is dropped instead of the emitter waiting.
        this.updates = jb0.u_2.b(1, 1, BufferOverflow.DROP_OLDEST);
        this.signals = jb0.u_2.b(8, 1, BufferOverflow.DROP_OLDEST);
        jb0.c_2 accountChanges = jb0.u_2.i(new ActionContinuation(this, null, 29));
        int handlerDefault = hb0.e_2.a;
        // Account changes are observed on the dedicated handler thread.
        StateFlow stateIn = jb0.u_2.H(jb0.u_2.z(accountChanges, new hb0.d_2(this.handler, null, false)), scope, jb0.q1_2.b, null);
        this.sessionState = stateIn;
        this.sessionFlow = new MappedFlow(new SwitchedFlowCollector(stateIn, 9), 2);
    }

    public final void clearAccounts() {
        for (Account account : this.accountManager.getAccountsByType(this.app.getPackageName())) {
            // removeAccount is asynchronous: each result goes to an AccountRemovalCallback on the
            // handler thread. The signal below is sent without waiting, so removals may still be
            // pending when it arrives.
            this.accountManager.removeAccount(account, new AccountRemovalCallback(), this.handler);
        }
        this.signals.tryEmit(DeletedTradeNetworkModelCompanion.DEFAULT);
    }

    /**
     * Builds a flow from sessionState through a SwitchingSuspendLambda and passes each value
     * through transform with this repository via FlowCombiner kind 0. It then applies jb0.u_2.z
     * with nb0.d_2.b, the same object the constructor's scope is built from.
     */
    public final Flow observeSession(Function1 transform) {
        kb0.j_2 sessionUpdates = jb0.u_2.J(new SwitchedFlowCollector(this.sessionState, 9), new SwitchingSuspendLambda(null, this, 9));
        Flow mapped = jb0.u_2.p(new FlowCombiner(sessionUpdates, transform, this, 0));
        nb0.e_2 defaultScheduler = gb0.q0_2.a;
        return jb0.u_2.z(mapped, nb0.d_2.b);
    }

    /**
     * Returns null when no account exists, and also when AccountManager holds no password for the
     * found account.
     */
    public final String getPassword() {
        Account findAccount = findAccount();
        if (findAccount == null) {
            return null;
        }
        return this.accountManager.getPassword(findAccount);
    }

    public final String getUserData(String key) {
        Account findAccount = findAccount();
        if (findAccount == null) {
            return null;
        }
        return this.accountManager.getUserData(findAccount, key);
    }

    // The last account of this app's type, or null when there is none.
    public final Account findAccount() {
        // Only accounts whose type equals the package name are seen. With several, the last array
        // entry wins: for accounts [a, b] the result is b.
        Account[] accountsByType = this.accountManager.getAccountsByType(this.app.getPackageName());
        if (accountsByType.length == 0) {
            return null;
        }
        return accountsByType[accountsByType.length - 1];
    }

    /**
     * With no account, nothing is written or emitted and Unit is returned. Otherwise the value is
     * stored first and Unit is emitted on updates afterwards, so observers only hear of the change
     * once it is written.
     */
    public final Object setUserData(String key, String value, ContinuationImpl continuation) {
        Account findAccount = findAccount();
        Unit unit = Unit.INSTANCE;
        if (findAccount == null) {
            return unit;
        }
        this.accountManager.setUserData(findAccount, key, value);
        MutableSharedFlow updates = this.updates;
        Object emit = updates.emit(unit, continuation);
        // If emit suspends, COROUTINE_SUSPENDED is passed up and the caller resumes through
        // continuation; otherwise Unit is returned at once.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : unit;
    }

    /**
     * True when at least one account of the app's type exists; unlike findAccount, it does not
     * pick one.
     */
    public final boolean hasAccount() {
        CabinetApplicationDelegate cabinetApplicationDelegate = this.app;
        return !(this.accountManager.getAccountsByType(cabinetApplicationDelegate.getPackageName()).length == 0);
    }
}
