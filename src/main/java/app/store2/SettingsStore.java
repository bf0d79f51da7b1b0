/*
 * Builds stateFlow from a static data store shared by all instances. The flow for this context is
 * combined with a SessionLambda through jb0.x_2, then wrapped in a FlowOperator that also receives
 * this store. The constructor ends by launching a MultiStateContinuation in a new scope on the
 * given coroutine context, so that work starts as soon as an instance exists.
 */
package app.store2;

import android.content.Context;

import app.compose.SessionLambda;
import app.coroutine2.MultiStateContinuation;
import app.profile.settings.FlowOperator;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;

public final class SettingsStore implements AuthRepository {
    public final Context context;
    public final CoroutineContext coroutineContext;
    /**
     * Atomic holder that starts as null.
     */
    public final AtomicReference<Object> pending;
    public final FlowOperator stateFlow;

    public static final AccountMode Companion = new AccountMode();
    
    /**
     * Created once at class load, while each constructor calls dataStore.a with its own context.
     */
    public static final b6.a_2 dataStore = ad.a2_2.a(
            AppScope.instance, 
            new a6.a_2(AccountKind.instance), 
            12
    );

    public SettingsStore(Context context, CoroutineContext coroutineContext) {
        this.context = context;
        this.coroutineContext = coroutineContext;
        this.pending = new AtomicReference<>(null);

        m80.v_2 propertyRef = AccountMode.delegatedProperties[0];
        jb0.i_2 flow = ((z5.e_2) dataStore.a(context)).a();
        SessionLambda mapped = new SessionLambda(3, null, 6);
        jb0.x_2 merged = new jb0.x_2(flow, mapped, 2);
        this.stateFlow = new FlowOperator(28, merged, this);
        // Runs last, once every field is assigned, because MultiStateContinuation is given this.
        gb0.e0_2.u(gb0.e0_2.b(coroutineContext), null, null, new MultiStateContinuation(this, null, 10), 3);
    }
}
