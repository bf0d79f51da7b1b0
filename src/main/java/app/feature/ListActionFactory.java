/*
 * Chooses what to build for the captured list by kind. Kind 0 gives a bottom sheet from
 * ComposeLambda over WithdrawalIntents. Kind 1 gives a WalletPageContent. Any other kind gives a
 * bottom sheet from TransferListLambda over TransferIntents. The constructor takes kind before
 * items, unlike the other factories here.
 */
package app.feature;

import java.util.List;

import app.feedback2.BottomSheetContent;
import app.ui.filter.ComposeLambda;
import app.card.ui.TransferIntents;
import app.transferlist.TransferListLambda;
import app.wallet.intents.WalletPageContent;

public final class ListActionFactory implements kd0.i_2
{
    public final int kind;
    public final List items;
    
    public ListActionFactory(final int kind, final List items) {
        this.kind = kind;
        this.items = items;
    }
    
    @Override
    public final kd0.n_2 a(final de.l intents) {
        switch (this.kind) {
            case 0: {
                // The intents object must be a WithdrawalIntents, otherwise ClassCastException.
                final WithdrawalIntents withdrawalIntents = (WithdrawalIntents)intents;
                final List items = this.items;
                final ComposeLambda content = new ComposeLambda(17, items, withdrawalIntents);
                final k2.b_2 composableLambda = new k2.b_2(content, true, 784678001);
                return new BottomSheetContent(true, composableLambda);
            }
            case 1: {
                final List items = this.items;
                // Kind 1 never touches intents, so any intents object, null included, is accepted.
                return new WalletPageContent(1, items);
            }
            default: {
                final TransferIntents transferIntents = (TransferIntents)intents;
                final List items = this.items;
                final TransferListLambda content = new TransferListLambda(17, items, transferIntents);
                final k2.b_2 composableLambda = new k2.b_2(content, true, 1090798122);
                return new BottomSheetContent(true, composableLambda);
            }
        }
    }
}
