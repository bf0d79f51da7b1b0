/*
 * A no-argument click action that first dismisses the presenter's current event and then fires one
 * intent from RemoveWalletIntents. Index 0 fires removeWallet, and any other index fires
 * confirmRemoveWallet. Because of this order, dismissEventPresentation is always called before the
 * intent is fired.
 */
package app.wallet.intents;

import events.EventPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissActionLambda implements Function0 {
    public final int index;
    public final EventPresenter presenter;
    public final RemoveWalletIntents intents;

    public DismissActionLambda(EventPresenter presenter, RemoveWalletIntents intents, int index) {
        this.index = index;
        this.presenter = presenter;
        this.intents = intents;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                presenter.dismissEventPresentation();
                intents.removeWallet.fire();
                return Unit.INSTANCE;
            default:
                presenter.dismissEventPresentation();
                intents.confirmRemoveWallet.fire();
                return Unit.INSTANCE;
        }
    }
}
