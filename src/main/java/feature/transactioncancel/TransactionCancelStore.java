/*
 * View model for the transaction-cancel screen that builds a state machine over `ViewState`.
 * `createMachine` sets the initial state and start action. It registers intent handlers for
 * cancel, confirm, repeat and verify, a wallet collector, and bindings for three `settings` state
 * sources. It then builds the transition graph from that spec. The handler objects receive this
 * store and reach back into its `settings`, `navigator`, `analytics` and `effects` fields, and
 * into `emit`.
 */
package feature.transactioncancel;

import app.actions3.AddWalletViewModel;
import app.binding.IntentBinder;
import app.cabinet.copying.TradeStateReducer;
import app.cabinet.ui2.BranchSuspendLambda;
import app.common.ScreenSpec;
import app.ralvovo.ActionCoroutine;
import app.ralvovo.StateUpdater;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.finance.Transaction;
import app.lookup.PaymentViewModel;
import app.mvi.MviIntentHolder;
import app.reflection.Reflection;
import app.streams.Flow;
import app.streams.Flow2;
import trader.profile.TraderCabinetViewModel;
import app.trading.nav.TradingListener;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;
import app.viewmodel2.MarketViewModel;
import visible.NavigationSource;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class TransactionCancelStore extends ViewModel {
    public final AddWalletViewModel walletSource;
    public final Transaction transactions;
    public final PaymentViewModel navigator;
    public final TraderCabinetViewModel settings;
    /**
     * Created once per store, and `intents()` hands out this same instance for the store's
     * lifetime.
     */
    public final TransactionCancelState state = new TransactionCancelState();
    public final TradingListener analytics;
    public final NavigationSource effects;

    public TransactionCancelStore(Transaction transaction, TraderCabinetViewModel traderCabinetViewModel, AddWalletViewModel addWalletViewModel, PaymentViewModel paymentViewModel, NavigationSource navigationSource, MarketViewModel marketViewModel) {
        this.transactions = transaction;
        this.settings = traderCabinetViewModel;
        this.walletSource = addWalletViewModel;
        this.navigator = paymentViewModel;
        this.effects = navigationSource;
        this.analytics = marketViewModel;
    }

    @Override // app.coroutine.ViewModel
    public final MviIntentHolder intents() {
        return this.state;
    }

    @Override // app.coroutine.ViewModel
    public final MachineFlow createMachine() {
        KClass kClass;
        // Every handler list below is keyed by this one `ViewState` class.
        ScreenSpec screenSpec = new ScreenSpec(kClass = Reflection.factory.getKotlinClass(ViewState.class));
        ViewState viewState = new ViewState(false, null, false, false);
        ActionCoroutine initialAction = new ActionCoroutine(this, null, 3);
        // The machine starts with all flags false and no payload, paired with an `ActionCoroutine`
        // bound to this store.
        screenSpec.initial = new Pair<>(viewState, initialAction);
        // Each holder is added to the handler list kept for the state class.
        Flow2 cancelFlow = intentFlow(CancelTransactionProperty.INSTANCE);
        StateHolder cancelHolder = new StateHolder(cancelFlow);
        // Kind 0 emits an `ErrorMessageFactory` built from the sent transaction id.
        cancelHolder.handler = new TransactionIntentCoroutine(this, null, 0);
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlers;
        // Get-or-create: the first registration creates the list through `MapUtils.putNewList`,
        // and later ones append to the same list, so registration order is kept.
        Object cancelList = handlers.get(kClass);
        ((Collection) (List) (cancelList == null ? MapUtils.putNewList(handlers, kClass) : cancelList)).add(cancelHolder);
        Flow2 confirmFlow = intentFlow(ConfirmCancelTransactionProperty.INSTANCE);
        StateHolder confirmHolder = new StateHolder(confirmFlow);
        // Kind 1 passes the id with `settings.alertState`, which is bound further down to the kind
        // 1 error and result handlers.
        confirmHolder.handler = new TransactionIntentCoroutine(this, null, 1);
        Object confirmList = handlers.get(kClass);
        ((Collection) (List) (confirmList == null ? MapUtils.putNewList(handlers, kClass) : confirmList)).add(confirmHolder);
        Flow2 repeatFlow = intentFlow(RepeatTransactionProperty.INSTANCE);
        StateHolder repeatHolder = new StateHolder(repeatFlow);
        // Kind 2 passes the id with `settings.notificationState`, which is bound below to the kind
        // 0 handlers.
        repeatHolder.handler = new TransactionIntentCoroutine(this, null, 2);
        Object repeatList = handlers.get(kClass);
        ((Collection) (List) (repeatList == null ? MapUtils.putNewList(handlers, kClass) : repeatList)).add(repeatHolder);
        TraderCabinetViewModel settings = this.settings;
        // `limitsState` is bound only through two `StateUpdater`s, with no error or result
        // handler.
        IntentBinder.bind(screenSpec, settings.limitsState, null, null, null, new StateUpdater(13, (byte) 0), null, new StateUpdater(14, (byte) 0), 46);
        // On failure, kind 0 shows a snackbar for the error and closes. On success, it records the
        // deposit, dispatches `RepeatTransaction`, reports analytics and closes.
        IntentBinder.bind(screenSpec, settings.notificationState, new TransactionErrorHandler(this, 0), null, null, new StateUpdater(15, (byte) 0), new TransactionResultHandler(this, 0), null, 76);
        Flow2 verifyFlow = intentFlow(VerifyWalletProperty.INSTANCE);
        StateHolder verifyHolder = new StateHolder(verifyFlow);
        // The no-argument verify intent gets a `BranchSuspendLambda` handler instead of a
        // `TransactionIntentCoroutine`.
        verifyHolder.handler = new BranchSuspendLambda(this, null, 23);
        Object verifyList = handlers.get(kClass);
        ((Collection) (List) (verifyList == null ? MapUtils.putNewList(handlers, kClass) : verifyList)).add(verifyHolder);
        Flow wallets = this.walletSource.wallets;
        StateHolder walletHolder = new StateHolder(wallets);
        // The wallet stream is attached as a `collector` rather than a `handler`, unlike the
        // intent flows above.
        walletHolder.collector = new TradeStateReducer(this, null, 14);
        Object walletList = handlers.get(kClass);
        ((Collection) (List) (walletList == null ? MapUtils.putNewList(handlers, kClass) : walletList)).add(walletHolder);
        // For `alertState`, failure emits `cancelError` and success emits `cancellingStatus`, and
        // each then closes the screen.
        IntentBinder.bind(screenSpec, settings.alertState, new TransactionErrorHandler(this, 1), null, null, new StateUpdater(16, (byte) 0), new TransactionResultHandler(this, 1), null, 76);
        // The graph is built from `screenSpec` only after every holder and binding has been added.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(machineConfig);
    }
}
