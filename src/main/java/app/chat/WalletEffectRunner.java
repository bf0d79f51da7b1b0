/*
 * Renders one of seven composable sections, chosen by kind, with the same captured callback,
 * Modifier and flag. invoke reads the composer from its first argument and ignores the second. It
 * computes a changed value and hands everything to the chosen section, then returns Unit. Kinds 0
 * to 5 each have their own case, and every other value renders the copy-open-trades section.
 */
package app.chat;

import app.accountdeletion.DeleteAccountContent;
import app.actions2.AnniversaryContestScreens;
import app.chat.compose.ChatComposablesKt;
import components.SelectionItems;
import app.copy.ui.CopyingSetupSections;
import app.account.ui.ItemPickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable lambda; the kind selects which section is rendered
 * with the captured callback, modifier and flag.
 */
public final class WalletEffectRunner implements Function2 {

    public final int kind;

    /**
     * Passed unchanged as the last argument to whichever section is rendered.
     */
    public final boolean flag;

    public final Function0 callback;

    /**
     * Holds the Modifier given as onClick. It is forwarded as is, right after the callback.
     */
    public final androidx.compose.ui.Modifier dispatcher;

    public WalletEffectRunner(int changedParam, int kind, Function0 callback, androidx.compose.ui.Modifier onClick, boolean flag) {

        this.kind       = kind;
        this.flag       = flag;
        this.callback   = callback;
        this.dispatcher = onClick;
    }

    /**
     * All seven calls take their arguments in the same order: changed value, composer, callback,
     * modifier, flag.
     */
    @Override
    public final Object invoke(Object args1, Object args2) {

        // A first argument of any other type makes this cast throw before any section runs.
        c2.n_2 composer = (c2.n_2) args1;
        int changed;

        // The constant given to updateChangedFlags depends on the case: 1 for kinds 2 and 3, 391
        // for kind 5, and 385 for all the rest. Changing one of them affects only that section.
        switch (this.kind) {
            case 0:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);

                WalletsScreens.EmptyState(
                        changed,
                        composer,
                        this.callback,
                        dispatcher,
                        flag
                );

                return Unit.INSTANCE;

            case 1:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);

                DeleteAccountContent.deleteAccountSwitchRow(
                        changed,
                        composer,
                        this.callback,
                        dispatcher,
                        flag
                );

                return Unit.INSTANCE;

            case 2:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

                ItemPickerKt.HiddenToggle(
                        changed,
                        composer,
                        this.callback,
                        dispatcher,
                        flag
                );

                return Unit.INSTANCE;

            case 3:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

                SelectionItems.CheckableItem(
                        changed,
                        composer,
                        this.callback,
                        dispatcher,
                        flag
                );

                return Unit.INSTANCE;

            case 4:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);

                AnniversaryContestScreens.TermsSection(
                        changed,
                        composer,
                        this.callback,
                        dispatcher,
                        flag
                );

                return Unit.INSTANCE;

            case 5:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(391);

                ChatComposablesKt.PrimaryButton(
                        changed,
                        composer,
                        this.callback,
                        dispatcher,
                        flag
                );

                return Unit.INSTANCE;

            // Reached for kind 6 and for any other value outside 0 to 5, including negative
            // values.
            default:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);

                CopyingSetupSections.copyOpenTradesSection(
                        changed,
                        composer,
                        this.callback,
                        dispatcher,
                        flag
                );

                return Unit.INSTANCE;
        }
    }
}
