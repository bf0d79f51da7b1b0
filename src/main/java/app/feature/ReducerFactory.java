/*
 * Builds bottom-sheet screen content for one of six variants chosen by kind at construction.
 * create casts the intent holder to the type that kind expects. It then wraps a kind-specific
 * content lambda, holding the SelectorField context and the holder, in k2.b_2 inside a
 * BottomSheetContent whose flag is true.
 */
package app.feature;

import app.card.ui.TransferIntents;
import app.feedback2.BottomSheetContent;
import app.form.state.ComposeSlotLambda;
import app.form3.SelectorField;
import app.mvi.MviIntentHolder;
import app.navigation.ScreenContent;
import app.navigation.ScreenFactory;
import app.state7.AccountPickerLambda;
import app.state7.TransferViewModel2;
import app.transfer.ui.AccountPickerContent;
import app.transfer.ui.TransferScreenIntents;
import app.ui.filter.ComposeLambda;

public final class ReducerFactory implements ScreenFactory {
    /**
     * Values 0 to 4 pick their own branch; any other value, including negatives, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Passed into every content lambda, whatever the kind.
     */
    public final SelectorField context;

    public ReducerFactory(SelectorField selectorField, int i) {
        this.kind = i;
        this.context = selectorField;
    }

    @Override
    public final ScreenContent create(MviIntentHolder mviIntentHolder) {
        switch (this.kind) {
            case 0:
                WithdrawalIntents withdrawalIntents = (WithdrawalIntents) mviIntentHolder;
                return new BottomSheetContent(true, new k2.b_2(new ComposeSlotLambda(18, this.context, withdrawalIntents), true, 37797257));
            // Kinds 1 and 2 build the same AccountPickerLambda on a TransferViewModel2, differing
            // only in its last argument (1 versus 0).
            case 1:
                TransferViewModel2 transferViewModel2 = (TransferViewModel2) mviIntentHolder;
                return new BottomSheetContent(true, new k2.b_2(new AccountPickerLambda(this.context, transferViewModel2, 1), true, -1299582887));
            case 2:
                TransferViewModel2 transferViewModel22 = (TransferViewModel2) mviIntentHolder;
                return new BottomSheetContent(true, new k2.b_2(new AccountPickerLambda(this.context, transferViewModel22, 0), true, 1652591774));
            case 3:
                TransferIntents transferIntents = (TransferIntents) mviIntentHolder;
                return new BottomSheetContent(true, new k2.b_2(new ComposeLambda(19, this.context, transferIntents), true, -1196049609));
            // Kind 4 and the default both use AccountPickerContent on TransferScreenIntents, with
            // last argument 0 and 1 respectively.
            case 4:
                TransferScreenIntents transferScreenIntents = (TransferScreenIntents) mviIntentHolder;
                return new BottomSheetContent(true, new k2.b_2(new AccountPickerContent(this.context, transferScreenIntents, 0), true, 182665812));
            default:
                TransferScreenIntents transferScreenIntents2 = (TransferScreenIntents) mviIntentHolder;
                return new BottomSheetContent(true, new k2.b_2(new AccountPickerContent(this.context, transferScreenIntents2, 1), true, 1888549689));
        }
    }
}
