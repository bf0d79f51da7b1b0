/*
 * Replays a single-argument composable with a captured target object, choosing among eight calls
 * by kind. Each branch casts target to the type its composable expects and passes the composer
 * from the first invoke argument. Each also hands over changedBits with bit 0 set, after Compose's
 * updateChangedFlags. The second invoke argument is never read. Kinds 0 through 6 have fixed
 * targets, and every other value falls through to the verification content call.
 */
package app.ui.compose2;

import app.account.ui.AccountComposables;
import app.account5.Account2;
import app.agreement.ApplicationIntents;
import app.auth.screen.SwapFreeAccountScreens;
import app.chart.model.Copying2;
import app.chart.model.Instrument2;
import app.coroutine.ViewModel;
import app.screens2.HomeComponent;
import app.screens2.OverviewKt;
import androidx.compose.runtime.Composer;
import app.transaction2.TransactionDetailsKt;
import app.ui.compose7.WidgetContentKt;
import app.util3.ModalBottomSheet;

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackFunction implements Function2 {
    /**
     * Chosen by the caller and must agree with the runtime type of target, because a mismatch only
     * shows up as a ClassCastException inside invoke.
     */
    public final int kind;
    public final Object target;
    /**
     * Changed-parameter bits from the original call; invoke ORs in 1 before updating, so 6 becomes
     * 7.
     */
    public final int changedBits;

    /**
     * Parameters come in a different order from the fields: target, then changedBits, then kind.
     */
    public ComposeCallbackFunction(Object target, int changedBits, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // LoadingBox is an instance method, so target is the receiver rather than an argument
            // here, and the flags come before the composer.
            case 0:
                ((CabinetComposables) this.target).LoadingBox(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 1:
                AccountComposables.accountCard((Account2) this.target, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 2:
                ModalBottomSheet.Content((ViewModel) this.target, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 3:
                OverviewKt.ChartScreen((HomeComponent) this.target, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 4:
                WidgetContentKt.PositionTitle((OpenPositionItem) this.target, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 5:
                TransactionDetailsKt.timeRangeSection((Copying2) this.target, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 6:
                TransactionDetailsKt.optionsSection((Instrument2) this.target, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            // Every kind outside 0–6, negatives included, ends here, so target must be an
            // ApplicationIntents for such values.
            default:
                SwapFreeAccountScreens.VerificationContent((ApplicationIntents) this.target, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
