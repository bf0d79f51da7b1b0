/*
 * Packs thirteen composable calls into one two-argument function object. The constructor fixes a
 * kind number and a modifier. Each invoke casts its first argument to the composer type, passes
 * the modifier, the composer and a fixed changed-flags value to the one call that kind selects,
 * and returns Unit.
 */
package app.camera2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util3.SectionPlaceholder;
import app.instrument.detail.DetailScreensKt;
import app.profile2.TraderDetailsSections;
import app.transfer.ui.TransferScreens;
import app.transfer.ui2.TransferComponents;

public final class ActionInvoker implements Function2 {

    /**
     * Chooses the branch in invoke: 0 to 11 each pick one call, and any other value, negatives
     * included, runs the default branch.
     */
    public final int kind;

    /**
     * Handed on unchanged as the first argument of whichever call kind selects.
     */
    public final androidx.compose.ui.Modifier modifier;

    public ActionInvoker(final androidx.compose.ui.Modifier modifier, final int changed, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // A non-null first argument of any other type throws ClassCastException before any call
        // runs.
        final c2.n_2 composer = (c2.n_2) p1;
        switch (kind) {

            case 0:
                // Each case passes a constant through updateChangedFlags, not a value taken from
                // the arguments. The constant is 1 for cases 0 to 3, 8, 10, 11 and the default,
                // and 7 for cases 4 to 7 and 9.
                CountryCodeFormatter.formatterLabel(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 1:
                CountryCodeFormatter.formatterInput(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 2:
                CountryCodeFormatter.formatterHint(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 3:
                DetailScreensKt.showEmptyHistory(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 4:
                DetailScreensKt.showNoData(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;

            case 5:
                DetailScreensKt.CommunityEmptyState(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;

            case 6:
                DetailScreensKt.showTechnicalWorkNotice(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;

            case 7:
                TraderDetailsSections.currentTradesSection(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;

            case 8:
                TransferScreens.SelectAccountPrompt(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 9:
                SectionPlaceholder.Content(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;

            case 10:
                TransferComponents.walletIcon(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 11:
                TransferComponents.paymentFromRow(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            // Covers kind 12 and every value outside 0 to 11, so an out-of-range kind still calls
            // paymentToRow instead of failing.
            default:
                TransferComponents.paymentToRow(modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

        }
    }
}
