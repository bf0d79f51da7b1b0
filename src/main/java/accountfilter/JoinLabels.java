/*
 * Suspend lambda with two variants that both capture a list of items. Variant 0 receives an
 * AccountsViewState and pairs the items with its filters. Variant 1 receives a c6.b_2 and passes
 * the items, joined by commas, to its c method under PreferenceKeys.itemsKey. invoke always goes
 * through create, which builds a fresh instance with the same items and variant and holds the
 * argument in value, then runs invokeSuspend once.
 */
package accountfilter;

import app.compose4.ValueMapper;
import app.locale4.PreferenceKeys;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JoinLabels extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    /**
     * Holds the argument given to create; invokeSuspend casts it to AccountsViewState or c6.b_2 by
     * variant.
     */
    public Object value;
    public final /* synthetic */ int variant;
    public final /* synthetic */ List items;

    public JoinLabels(List list, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.items = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                JoinLabels joinLabels = new JoinLabels(this.items, continuation, 0);
                joinLabels.value = obj;
                return joinLabels;
            default:
                JoinLabels joinLabels2 = new JoinLabels(this.items, continuation, 1);
                joinLabels2.value = obj;
                return joinLabels2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((JoinLabels) create((AccountsViewState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.a);
            default:
                return ((JoinLabels) create((c6.b_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                AccountsViewState accountsViewState = (AccountsViewState) this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The (list, Filters) shape matches what FilterItems variant 1 casts its pair to.
                return new Pair(this.items, accountsViewState.filters);
            default:
                c6.b_2 preferences = (c6.b_2) this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Stores the items as one comma-separated string
                String joined = s70.d0_2.L(this.items, ",", null, null, new ValueMapper(17), 30);
                preferences.c(PreferenceKeys.itemsKey, joined);
                return Unit.a;
        }
    }
}
