/*
 * Builds the items of the trader screen's lazy list from several state holders read at build time,
 * adding items in a fixed order. An optional pull-to-refresh item comes first, then either an
 * error item or a mode selector followed by a balance or positions block, then an optional alert
 * item. The caller's content function adds its own items last. The attached callbacks route taps
 * to the view model through TradeActions or to listeners through the ListenerRegistry event bus.
 */
package app.account.ui2;

import account.model.AssetBucket;
import account.model.Balance;

import analytics5.ModeSelectorLambda;

import app.account4.AccountViewModel;
import app.account5.Account2;
import app.compose.lambda.ComposeLambda;
import app.compose.util.LazyItems;
import app.flow.transform.CoroutineScopeHolder;
import app.globalsearch.DispatchLambda;
import app.lazylist.CalendarHolder;
import app.lazylist.ItemScope;
import app.load.LoadState;
import app.profile.DispatchingFunction1;
import app.profile2.DeferredAction;
import accountfilter.AnimatedItemContent;
import app.result.Failure;
import app.result.Result;
import androidx.compose.runtime.MutableState;
import app.task.MutableState2;
import app.twofactor2.TwoFactorQrContent;
import app.ui.compose2.StyleHolder;
import app.ui.lambda.ComposableLambdaImpl;
import app.widget.openpositions.PositionWidgetLambda;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TraderScreenContent implements Function1 {
    /**
     * May be null; the pull-to-refresh item is added only when it is non-null and refreshable is
     * true.
     */
    public final Function0 refreshAction;
    public final boolean refreshable;
    public final AccountViewModel viewModel;
    public final boolean showBalance;
    public final List positions;
    public final boolean loading;
    public final boolean hasMore;
    public final Function2 content;
    public final CalendarHolder lazyState;
    public final StyleHolder snackbarScope;
    /**
     * The states are read with casts in invoke: positionsState holds an Account2, balanceState a
     * Balance, userState a Result, modeState a Boolean, loadingState a LoadState and modeSelection
     * an AssetBucket.
     */
    public final MutableState2 positionsState;
    public final MutableState2 balanceState;
    public final MutableState userState;
    public final MutableState modeState;
    public final MutableState loadingState;
    public final MutableState2 modeSelection;
    public final ListenerRegistry eventBus;
    public final CoroutineScopeHolder coroutineScope;
    /**
     * The alert item needs both showAlerts and confirmed to be true.
     */
    public final MutableState showAlerts;
    public final MutableState confirmed;

    public TraderScreenContent(Function0 refreshAction, boolean refreshable, AccountViewModel viewModel, boolean showBalance, List positions, boolean loading, boolean hasMore, Function2 content, CalendarHolder lazyState, StyleHolder snackbarScope, MutableState2 positionsState, MutableState2 balanceState, MutableState2 userState, MutableState2 modeState, MutableState2 loadingState, MutableState2 modeSelection, ListenerRegistry eventBus, CoroutineScopeHolder coroutineScope, MutableState2 showAlerts, MutableState2 confirmed) {
        this.refreshAction = refreshAction;
        this.refreshable = refreshable;
        this.viewModel = viewModel;
        this.showBalance = showBalance;
        this.positions = positions;
        this.loading = loading;
        this.hasMore = hasMore;
        this.content = content;
        this.lazyState = lazyState;
        this.snackbarScope = snackbarScope;
        this.positionsState = positionsState;
        this.balanceState = balanceState;
        this.userState = userState;
        this.modeState = modeState;
        this.loadingState = loadingState;
        this.modeSelection = modeSelection;
        this.eventBus = eventBus;
        this.coroutineScope = coroutineScope;
        this.showAlerts = showAlerts;
        this.confirmed = confirmed;
    }

    @Override
    public final Object invoke(Object p0) {
        ItemScope $receiver = (ItemScope) p0;
        Function0 refresh = this.refreshAction;
        if (refresh != null && this.refreshable) {
            AnimatedItemContent transitionSpec = new AnimatedItemContent(this.snackbarScope, 2);
            // The refresh item is the only one given an explicit key, "pull_to_refresh", and it
            // always comes first.
            LazyItems.addWithDefaultName($receiver, "pull_to_refresh", new ComposableLambdaImpl(transitionSpec, true, -616611365), 2);
        }
        MutableState mutableState = this.positionsState;
        Account2 account = (Account2) mutableState.getValue();
        MutableState mutableState2 = this.balanceState;
        Balance balance = (Balance) mutableState2.getValue();
        Result it = (Result) this.userState.getValue();
        boolean demoModeEnabled = (Boolean) this.modeState.getValue();
        LoadState loadingState = (LoadState) this.loadingState.getValue();
        boolean isFailure = it instanceof Failure;
        AccountViewModel accountViewModel = this.viewModel;
        ListenerRegistry listenerRegistry = this.eventBus;
        // Error item only when loading failed and nothing else is there to show
        if (isFailure && account == null && balance == null && !demoModeEnabled && loadingState != LoadState.Running) {
            // The retry action is TradeActions kind 3, which sends feedState through ActionSender.
            // For example, a Failure with a null account and balance, demo mode off and a
            // LoadState other than Running gives this error item alone. Turning demo mode on
            // instead sends the build to the selector branch.
            TradeActions function0 = new TradeActions(accountViewModel, 3);
            ComposeLambda composeLambda = new ComposeLambda(26, function0);
            LazyItems.addWithDefaultName($receiver, null, new ComposableLambdaImpl(composeLambda, true, 1588586289), 3);
        } else {
            // The balance is read again from the same state, and the selector receives it together
            // with the current AssetBucket selection. The selection callback is bound to the view
            // model's setBalanceMode.
            Balance balance2 = (Balance) mutableState2.getValue();
            AssetBucket modeSelection = (AssetBucket) this.modeSelection.getValue();
            DispatchingFunction1 function1 = new DispatchingFunction1(1, accountViewModel, AccountViewModel.class, "setBalanceMode", "setBalanceMode(Lcom/garmetor/common/domain/entity/BalanceMode;)V", 0, 9);
            ModeSelectorLambda composeLambda2 = new ModeSelectorLambda(4, balance2, modeSelection, function1);
            LazyItems.addWithDefaultName($receiver, null, new ComposableLambdaImpl(composeLambda2, true, -70433915), 3);
            // The balance block and the positions block are exclusive, and showBalance decides
            // which one is considered.
            if (this.showBalance) {
                DeferredAction function2 = new DeferredAction(9, mutableState, listenerRegistry);
                // TradeActions kind 0 launches AccountCoroutine variant 2. The deferred action
                // holds the account state and the event bus.
                TradeActions openAction = new TradeActions(accountViewModel, 0);
                TwoFactorQrContent qrContent = new TwoFactorQrContent(2, function2, openAction);
                LazyItems.addWithDefaultName($receiver, null, new ComposableLambdaImpl(qrContent, true, -1942823669), 3);
            } else {
                List list = this.positions;
                // Positions are shown only when the list is non-empty and loading is true;
                // otherwise nothing follows the selector.
                if (!((Collection) list).isEmpty()) {
                    boolean loading = this.loading;
                    if (loading) {
                        Account2 account2 = (Account2) mutableState.getValue();
                        // The click action captures the account state, coroutine scope, view model
                        // and event bus, so a tap can reach any of them.
                        DispatchLambda positionClickAction = new DispatchLambda(mutableState, this.coroutineScope, accountViewModel, listenerRegistry, 12);
                        PositionWidgetLambda composeLambda3 = new PositionWidgetLambda(account2, list, this.hasMore, positionClickAction);
                        LazyItems.addWithDefaultName($receiver, null, new ComposableLambdaImpl(composeLambda3, true, 226472371), 3);
                    }
                }
            }
        }
        MutableState mutableState3 = this.showAlerts;
        if (((Boolean) mutableState3.getValue()).booleanValue() && ((Boolean) this.confirmed.getValue()).booleanValue()) {
            // Its action is EventDispatchActions kind 0, which sends CentOption through the event
            // bus until a listener handles it.
            EventDispatchActions dismissAction = new EventDispatchActions(listenerRegistry, 0);
            ComposeLambda alertLambda = new ComposeLambda(27, dismissAction);
            LazyItems.addWithDefaultName($receiver, null, new ComposableLambdaImpl(alertLambda, true, 1595623348), 3);
        }
        // The caller's content runs last, so its items follow all the built-in ones, and it
        // receives the lazy list state.
        this.content.invoke($receiver, this.lazyState);
        return Unit.INSTANCE;
    }
}
