/*
 * Suspend reducer that takes the current ViewState and a pair of a snapshot and a boolean. It
 * returns a copy whose open-positions or quotes section is rebuilt from that snapshot. While
 * rebuilding, it maps each item's symbol to what the model's tracker returns for that item,
 * keeping item order. invoke makes a fresh instance for each call that shares the model, stores
 * the state and pair, and runs invokeSuspend, which returns without suspending.
 */
package app.widget.state;

import app.widget.factory.OpenPositionsFactory;
import app.widget.state2.OpenPositionsConfigureState;
import app.widget.state2.QuotesConfigureState;

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;

import s70.n0;

/** Folds a snapshot and its flag into the view state: variant 0 for open positions, any other for quotes. */
public final class SnapshotReducer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Filled in by invoke right before invokeSuspend; invokeSuspend reads them after the failure
     * check.
     */
    public ViewState state$delegate;
    public Pair pair$delegate;
    public final int variant;
    /**
     * Supplies the tracker, which is called once per item while the map is built.
     */
    public final WidgetStateModel model;

    public SnapshotReducer(WidgetStateModel widgetStateModel, kotlin.coroutines.Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.model = widgetStateModel;
    }

    @Override
    public final Object invoke(Object state, Object value, Object continuation) {
        ViewState viewState = (ViewState) state;
        Pair pair = (Pair) value;
        kotlin.coroutines.Continuation nextContinuation = (kotlin.coroutines.Continuation) continuation;
        switch (this.variant) {
            case 0: {
                SnapshotReducer snapshotReducer = new SnapshotReducer(this.model, nextContinuation, 0);
                snapshotReducer.state$delegate = viewState;
                snapshotReducer.pair$delegate = pair;
                return snapshotReducer.invokeSuspend(Unit.a);
            }
            default: {
                SnapshotReducer snapshotReducer = new SnapshotReducer(this.model, nextContinuation, 1);
                snapshotReducer.state$delegate = viewState;
                snapshotReducer.pair$delegate = pair;
                return snapshotReducer.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ViewState viewState = this.state$delegate;
                Pair pair = this.pair$delegate;
                OpenPositionsSnapshot openPositionsSnapshot = (OpenPositionsSnapshot) pair.a;
                // pair.b must be a non-null Boolean: null throws NullPointerException on unboxing,
                // and another type throws ClassCastException.
                boolean booleanValue = ((Boolean) pair.b).booleanValue();
                OpenPositionsConfigureState openPositionsConfigureState = viewState.openPositions;
                Iterable iterable = OpenPositionsFactory.items(openPositionsSnapshot);
                int capacity = n0.a(s70.w_2.m(iterable, 10));
                // The map starts with at least 16 slots: a computed capacity of 5 becomes 16,
                // while one of 40 stays 40.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    // Keys are symbols. A repeated symbol keeps its first position in the map but
                    // takes the tracker result of its last occurrence, and the tracker still runs
                    // for every item. An empty item list gives an empty map.
                    OpenPositionItem openPositionItem = (OpenPositionItem) iterator.next();
                    linkedHashMap.put(openPositionItem.symbol, this.model.tracker.track(openPositionItem.symbol, openPositionItem.symbolOriginal, openPositionItem.category));
                }
                // Throws NullPointerException if the state's open-positions section is null;
                // otherwise the old section is replaced whole, and nothing from it is carried
                // over.
                openPositionsConfigureState.getClass();
                // The new section holds the snapshot, the flag and the symbol map; the other
                // arguments are null, zero or false, with mask 229375.
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, 0L, null, false, null, null, new OpenPositionsConfigureState(openPositionsSnapshot, booleanValue, linkedHashMap), null, 229375);
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ViewState viewState = this.state$delegate;
                Pair pair = this.pair$delegate;
                QuotesSnapshot quotesSnapshot = (QuotesSnapshot) pair.a;
                boolean booleanValue = ((Boolean) pair.b).booleanValue();
                QuotesConfigureState quotesConfigureState = viewState.quotes;
                // Quote items come straight from the snapshot, while the open-position items above
                // are derived through OpenPositionsFactory.items.
                Iterable iterable = quotesSnapshot.items;
                int capacity = n0.a(s70.w_2.m(iterable, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    QuoteItem quoteItem = (QuoteItem) iterator.next();
                    linkedHashMap.put(quoteItem.symbol, this.model.tracker.track(quoteItem.symbol, quoteItem.symbolOriginal, quoteItem.category));
                }
                quotesConfigureState.getClass();
                // The build is the same as in the open-positions branch, but the new section goes
                // in the quotes slot, one argument earlier, with mask 245759.
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, 0L, null, false, null, new QuotesConfigureState(quotesSnapshot, booleanValue, linkedHashMap), null, null, 245759);
            }
        }
    }
}
