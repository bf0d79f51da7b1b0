/*
 * Runs the bodies of the filter screen's intent handlers. A single class covers four cases, chosen
 * by caseIndex. FilterViewModel.buildMachine registers case 1 for navigateBack, 2 for
 * resetFilters, 3 for applyFilters and 0 for the debounced account intent. Each invoke builds a
 * fresh instance with the same caseIndex and view model and runs its body at once, so nothing
 * carries over between runs. Cases 1 and 3 set filterOpen before calling finish(), and onFinish
 * reads that flag. Cases 0 and 2 pass the account's ListLoader to ActionSender.send.
 */
package app.traders.state;

import app.traders.AccountState;
import app.traders.TradersViewModel;
import app.ui2.ActionSender;
import collections.DefaultDispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import functions.QuadFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import loaders.ListLoader;
import results.ResultUtils;

public final class FilterEffects extends SuspendLambda implements QuadFunction {
    /**
     * Picks the body in invokeSuspend. Any value other than 0, 1 or 2 runs the apply body.
     */
    public final int caseIndex;

    public final FilterViewModel viewModel;

    public FilterEffects(FilterViewModel viewModel, Continuation continuation, int i) {
        // Arity 4 matches QuadFunction. Only the fourth argument, the continuation, is used.
        super(4, continuation);
        this.caseIndex = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i2 = this.caseIndex;
        FilterViewModel filterViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (i2) {
            case 0:
                // Rethrows when the value passed in is a failure result rather than a normal one.
                ResultUtils.throwOnFailure(obj);
                ActionSender.send((ListLoader) DefaultDispatchers.getValue(filterViewModel.state.listLoaders, filterViewModel.dispatcher), null, 3);
                return unit;
            case 1:
                ResultUtils.throwOnFailure(obj);
                // A false flag makes onFinish build the account state from savedFilters instead of
                // committing the edits.
                MutableStateFlow mutableStateFlow4 = filterViewModel.filterOpen;
                Boolean bool2 = Boolean.FALSE;
                mutableStateFlow4.getClass();
                mutableStateFlow4.updateState(null, bool2);
                filterViewModel.finish();
                return unit;
            case 2:
                ResultUtils.throwOnFailure(obj);
                TradersViewModel tradersViewModel2 = filterViewModel.state;
                MutableStateFlow mutableStateFlow5 = tradersViewModel2.accountState;
                Object value;
                // A compare-and-set loop that retries when accountState changes between the read
                // and the write, so a concurrent update is not overwritten. The copy is given an
                // empty map as its first argument.
                do {
                    value = mutableStateFlow5.getValue();
                } while (!mutableStateFlow5.compareAndSet(value, AccountState.copy((AccountState) value, DefaultDispatchers.emptyMap(), null, false, 0, null, 30)));
                // Reset does not finish the screen; it only updates the state and sends to the
                // list loader.
                ActionSender.send((ListLoader) DefaultDispatchers.getValue(tradersViewModel2.listLoaders, filterViewModel.dispatcher), null, 3);
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                // A true flag makes onFinish commit the filters, clear the category and query
                // tradersByCategory with SkipCache.
                MutableStateFlow mutableStateFlow6 = filterViewModel.filterOpen;
                Boolean bool3 = Boolean.TRUE;
                mutableStateFlow6.getClass();
                mutableStateFlow6.updateState(null, bool3);
                filterViewModel.finish();
                return unit;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each branch makes a new object rather than reusing this one, so the factory instance
        // held by a StateHolder stays unchanged.
        switch (this.caseIndex) {
            case 0:
                return new FilterEffects(this.viewModel, (Continuation) obj4, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new FilterEffects(this.viewModel, (Continuation) obj4, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new FilterEffects(this.viewModel, (Continuation) obj4, 2).invokeSuspend(Unit.INSTANCE);
            default:
                return new FilterEffects(this.viewModel, (Continuation) obj4, 3).invokeSuspend(Unit.INSTANCE);
        }
    }
}
