/*
 * A one-argument Kotlin function with two modes chosen by kind. Kind 0 passes a kind-1 copy of
 * itself to StackActions.update. Any other kind turns the VerifyRequested event's wallet into a
 * three-step AddWalletState, which is then combined with the view model's items.
 */
package app.cabinet.ui;

import app.nav.stack.ActionDispatcher;
import app.trading.nav.Event;
import app.ui2.StackActions;
import app.wallet.VerifyRequested;
import app.finance.model.Wallet;
import wallet.action.FinalStepItem;
import wallet.action.FlowStepItem;
import wallet.action.VerificationEvent;
import wallet.action.WalletDetailsEvent;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateListMapper implements Function1 {
    public final int kind;
    public final PaymentFlowViewModel presenter;
    public final Event source;

    @Override
    public final Object invoke(Object object) {
        int n2 = this.kind;
        Event event = this.source;
        PaymentFlowViewModel paymentFlowViewModel = this.presenter;
        switch (n2) {
            case 0: {
                // The copy shares the view model and the source event, so when it is invoked it
                // takes the list-building path.
                StackActions.update((ActionDispatcher)object, (Function1)new StateListMapper(paymentFlowViewModel, event, 1));
                return (Object)Unit.INSTANCE;
            }
        }
        List list = (List)object;
        Collection items = (Collection)paymentFlowViewModel.items;
        // The source must be a VerifyRequested event here, otherwise this cast throws
        // ClassCastException.
        Wallet wallet = ((VerifyRequested)event).wallet;
        WalletDetailsEvent walletDetailsEvent = new WalletDetailsEvent(wallet);
        String walletId = wallet.id;
        VerificationEvent verificationEvent = new VerificationEvent(walletId);
        // Steps run in a fixed order: final step, wallet details, then verification for the same
        // wallet's id. Arrays.asList gives a fixed-size list.
        List listOf = Arrays.asList(new FlowStepItem[]{FinalStepItem.INSTANCE, walletDetailsEvent, verificationEvent});
        AddWalletState addWalletState = new AddWalletState(listOf);
        return s70.d0_2.Y(items, addWalletState);
    }

    public StateListMapper(PaymentFlowViewModel paymentFlowViewModel, Event event, int n2) {
        this.kind = n2;
        this.presenter = paymentFlowViewModel;
        this.source = event;
    }
}
