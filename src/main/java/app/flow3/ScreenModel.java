/*
 * Extends ViewModelState with a scope holder, an account session store and a menu listener. At
 * construction it wires the login-completion source's stateFlow into a FlowOperator, together with
 * a block bound to this model, and passes both to u_2.B with the scope. Only stateFlow is taken
 * from loginComplete; the source itself is not kept.
 */
package app.flow3;

import app.auth.remote.AccountSessionStore;

import completion.LoginCompletionSource;

import app.coroutine.state.b0_2;

import jb0.h1_2;
import jb0.u_2;

import listeners.DefaultMenuActionListener;

import app.menu.MenuActionListener;

import app.flow.transform.CoroutineScopeHolder;

import app.profile.settings.FlowOperator;

import app.state2.ViewModelState;

public final class ScreenModel extends ViewModelState {
    public final CoroutineScopeHolder scopeHolder;
    public final AccountSessionStore sessionStore;
    public final MenuActionListener menuListener;

    public ScreenModel(b0_2 scope, AuthState authState, LoginCompletionSource loginComplete,
                       CoroutineScopeHolder navigationScope, AccountSessionStore sessionStore,
                       DefaultMenuActionListener menuListener) {
        super(scope, authState);
        this.scopeHolder = navigationScope;
        this.sessionStore = sessionStore;
        this.menuListener = menuListener;
        h1_2 stateFlow = loginComplete.stateFlow;

        // Runs after the three fields are assigned, so the block built with this sees them set.
        gb0.h1_2 continuationBlock = new gb0.h1_2(this, null, 15);
        u_2.B(new FlowOperator(15, stateFlow, continuationBlock), scope);
    }
}
