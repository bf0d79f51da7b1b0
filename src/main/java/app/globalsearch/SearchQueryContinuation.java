/*
 * Three four-argument suspend effects on a TradeViewModel, picked by $r8$classId, all fed by the
 * third argument stored in itemId. Id 0 clears the repository selections when the query has at
 * most one character. Id 1 passes the query to g1_2.c together with the repository's pendingItems.
 * Id 2 sends a NavigateToInstrument event with the symbol's value. invoke builds a fresh instance
 * per call and runs it at once; no body suspends.
 */
package app.globalsearch;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.Symbol;

import kotlin.coroutines.Continuation;

import functions.QuadFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import results.ResultUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SearchQueryContinuation extends SuspendLambda implements QuadFunction {
    /**
     * Despite the name, holds the search query for ids 0 and 1 and the instrument symbol's string
     * value for id 2.
     */
    public String itemId;
    public final int $r8$classId;
    public final TradeViewModel receiver;

    public SearchQueryContinuation(TradeViewModel tradeViewModel, Continuation continuation, int classId) {
        super(4, continuation);
        this.$r8$classId = classId;
        this.receiver = tradeViewModel;
    }

    @Override
    public final Object invoke(Object p2, Object p3, Object p4, Object p5) {
        switch (this.$r8$classId) {
            case 0: {
                String query = (String) p4;
                SearchQueryContinuation continuation = new SearchQueryContinuation(this.receiver, (Continuation) p5, 0);
                continuation.itemId = query;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                String query = (String) p4;
                SearchQueryContinuation continuation = new SearchQueryContinuation(this.receiver, (Continuation) p5, 1);
                continuation.itemId = query;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // Unwraps the Symbol to its string so that all three ids share one String field.
                String symbol = ((Symbol) p4).value;
                SearchQueryContinuation continuation = new SearchQueryContinuation(this.receiver, (Continuation) p5, 2);
                continuation.itemId = symbol;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int $i$a = this.$r8$classId;
        Object obj = this.receiver;
        switch ($i$a) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure($result);
                String str = (String) this.itemId;
                // An empty or one-character query such as "a" clears the selections; "ab" leaves
                // them.
                if (str.length() <= 1) {
                    ((TradeViewModel) obj).repository.clearSelections();
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure($result);
                TradeViewModel tradeViewModel = (TradeViewModel) obj;
                // Used by the debounced search transition in graph, so it runs only after the
                // query has held still for the 500 debounce.
                g1_2.c(tradeViewModel.repository.pendingItems, (String) this.itemId, null, 6);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure($result);
                ((TradeViewModel) obj).sendEvent(new NavigateToInstrument((String) this.itemId));
                return Unit.INSTANCE;
        }
    }
}
