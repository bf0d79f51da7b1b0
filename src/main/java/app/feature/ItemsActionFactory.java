/*
 * Produces bottom-sheet content over the captured items and selection handler. Kind 0 builds a
 * ComposableDispatcher with first argument 11 over WithdrawalIntents. Any other kind builds one
 * with first argument 24 over TransferIntents. Each dispatcher is wrapped in a k2.b_2 with its own
 * fixed number and true, then placed in a BottomSheetContent whose first argument is true.
 */
package app.feature;

import java.util.List;

import app.feedback2.BottomSheetContent;
import app.method.SelectionHandler;
import app.card.ui.TransferIntents;
import app.ui.compose2.ComposableDispatcher;

public final class ItemsActionFactory implements kd0.i_2
{
    public final int kind;
    public final List items;
    public final SelectionHandler handler;
    
    public ItemsActionFactory(final List items, final SelectionHandler handler, final int kind) {
        this.kind = kind;
        this.items = items;
        this.handler = handler;
    }
    
    @Override
    public final kd0.n_2 a(final de.l intents) {
        switch (this.kind) {
            case 0: {
                // The intents object must be the type this kind expects, otherwise the cast throws
                // ClassCastException.
                final WithdrawalIntents withdrawalIntents = (WithdrawalIntents)intents;
                final List items = this.items;
                final SelectionHandler handler = this.handler;
                final ComposableDispatcher dispatcher = new ComposableDispatcher(11, items, handler, withdrawalIntents);
                final k2.b_2 composableLambda = new k2.b_2(dispatcher, true, 1214748207);
                return new BottomSheetContent(true, composableLambda);
            }
            default: {
                // The other kind casts to TransferIntents instead, so a WithdrawalIntents passed
                // here fails.
                final TransferIntents transferIntents = (TransferIntents)intents;
                final List items = this.items;
                final SelectionHandler handler = this.handler;
                final ComposableDispatcher dispatcher = new ComposableDispatcher(24, items, handler, transferIntents);
                final k2.b_2 composableLambda = new k2.b_2(dispatcher, true, 1692388871);
                return new BottomSheetContent(true, composableLambda);
            }
        }
    }
}
