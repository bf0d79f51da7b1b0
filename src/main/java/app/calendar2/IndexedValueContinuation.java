/*
 * Combines a receiver with an int position in one of four ways, chosen by caseIndex. invoke
 * unboxes the position, stores it together with the receiver on a fresh instance and runs the body
 * right away. Case 0 returns a Pair of the map and the boxed index. Cases 1, 2 and 3 return copies
 * of a FilterViewState, TradersState or TabsState, each made by its copy$default with the boxed
 * index as the third argument after the receiver.
 */
package app.calendar2;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import app.ui.filter.FilterViewState;
import r70.ResultUtils;
import app.flow.coroutines.TradersState;
import app.tradehistory.TabsState;
import e80.ComposableContent;

public final class IndexedValueContinuation extends x70.i_2 implements ComposableContent {
    /**
     * Position and receiver are stored by invoke; value holds a Map, FilterViewState, TradersState
     * or TabsState depending on caseIndex and is cast back in the matching branch of
     * invokeSuspend.
     */
    public int index;
    public Object value;
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;

    public IndexedValueContinuation(int arity, v70.a_2 continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object receiver, Object position, Object completion) {
        int i = this.caseIndex;
        // Unboxing runs before the switch for every index, so a null position throws
        // NullPointerException, and a Double is truncated by intValue, e.g. 3.9 becomes 3.
        int intValue = ((Number) position).intValue();
        switch (i) {
            case 0:
                Map map = (Map) receiver;
                v70.a_2 continuation = (v70.a_2) completion;
                IndexedValueContinuation next = new IndexedValueContinuation(3, continuation, 0);
                next.value = (Map) map;
                next.index = intValue;
                return next.invokeSuspend(Unit.INSTANCE);
            case 1:
                FilterViewState filterViewState = (FilterViewState) receiver;
                v70.a_2 continuation2 = (v70.a_2) completion;
                IndexedValueContinuation indexedValueContinuation = new IndexedValueContinuation(3, continuation2, 1);
                indexedValueContinuation.value = filterViewState;
                indexedValueContinuation.index = intValue;
                return indexedValueContinuation.invokeSuspend(Unit.INSTANCE);
            case 2:
                TradersState tradersState = (TradersState) receiver;
                v70.a_2 continuation3 = (v70.a_2) completion;
                IndexedValueContinuation indexedValueContinuation2 = new IndexedValueContinuation(3, continuation3, 2);
                indexedValueContinuation2.value = tradersState;
                indexedValueContinuation2.index = intValue;
                return indexedValueContinuation2.invokeSuspend(Unit.INSTANCE);
            // Index 3 and any unlisted index land here, so the receiver must then be a TabsState
            // or the cast fails.
            default:
                TabsState tabsState = (TabsState) receiver;
                v70.a_2 continuation4 = (v70.a_2) completion;
                IndexedValueContinuation next4 = new IndexedValueContinuation(3, continuation4, 3);
                next4.value = tabsState;
                next4.index = intValue;
                return next4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                Map map = (Map) this.value;
                int index = this.index;
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // The index is boxed so the Pair holds two objects; e.g. map m with position 2
                // gives Pair(m, 2).
                return new Pair(map, new Integer(index));
            case 1:
                FilterViewState filterViewState = (FilterViewState) this.value;
                int index2 = this.index;
                w70.a_2 coroutineSingletons2 = w70.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Only the index argument carries new data; the other arguments are the literal
                // nulls, falses and trailing constant written here.
                return FilterViewState.copy$default(filterViewState, null, null, new Integer(index2), null, false, false, null, 123);
            case 2:
                TradersState tradersState = (TradersState) this.value;
                int index3 = this.index;
                w70.a_2 coroutineSingletons3 = w70.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Same pattern as the filter branch, with the index in the third argument of
                // TradersState.copy$default.
                return TradersState.copy$default(tradersState, null, null, new Integer(index3), null, false, null, 123);
            default:
                TabsState tabsState = (TabsState) this.value;
                int index4 = this.index;
                w70.a_2 coroutineSingletons4 = w70.a_2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Same pattern again for TabsState, with its own argument list and trailing
                // constant.
                return TabsState.copy$default(tabsState, null, null, new Integer(index4), false, false, 27);
        }
    }
}
