/*
 * Restart callback shared by six single-item composables. The caller picks the selector and the
 * target. invoke casts target to that composable's first parameter type and calls it again with
 * the stored Modifier. The two int fields swap roles between selectors, so a new case must copy
 * the pattern of the branch it resembles.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.contests.ui.NewYearChallengeScreens;
import app.layout.BoxScope;
import app.market.SignalDirection;
import app.attachment.DocumentUploadViewModel;
import app.menu.ErrorResult;
import app.session.ui.SessionItems;
import applicationinfo.ApplicationCells;
import androidx.compose.ui.Modifier;
import app.instrument.detail.DetailScreensKt;
import currency2.Money;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingLambda implements Function2 {
    public final int selector;
    public final Object target;
    public final int index;
    public final Modifier modifier;
    public final int changedBits;

    /**
     * Both constructors fill the same fields; they differ only in whether index or modifier comes
     * first.
     */
    public ForwardingLambda(Object target,
                            int index,
                            Modifier modifier,
                            int changedBits,
                            int selector) {
        this.selector = selector;
        this.target = target;
        this.index = index;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    public ForwardingLambda(Object target,
                            Modifier modifier,
                            int index,
                            int changedBits,
                            int selector) {
        this.selector = selector;
        this.target = target;
        this.modifier = modifier;
        this.index = index;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n;

        switch (this.selector) {
            case 0:
                // Cases 0 and 4 pass index as an argument and use changedBits, with the force bit
                // added, as the change flags.
                n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ButtonKt.ViewStateItem((ViewState) this.target, this.index, this.modifier, composer, n);
                return Unit.INSTANCE;

            case 1:
                // In cases 1, 2, 3 and default, index carries the change flags and changedBits is
                // passed as the trailing mask argument.
                n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ComposeComponentsKt.AlignedBox((BoxScope) this.target, this.modifier, composer, n, this.changedBits);
                return Unit.INSTANCE;

            case 2:
                n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                SessionItems.SignalDirectionItem((SignalDirection) this.target, this.modifier, composer, n, this.changedBits);
                return Unit.INSTANCE;

            case 3:
                n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ApplicationCells.DocumentUploadCell((DocumentUploadViewModel) this.target, this.modifier, composer, n, this.changedBits);
                return Unit.INSTANCE;

            case 4:
                n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // ProfitSummary takes its arguments in a different order: index, the flags, the
                // composer, the modifier, then the Money target.
                DetailScreensKt.ProfitSummary(this.index, n, composer, this.modifier, (Money) this.target);
                return Unit.INSTANCE;

            // Any selector outside 0 to 4 lands here and casts target to ErrorResult.
            default:
                n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                NewYearChallengeScreens.contestantInfo((ErrorResult) this.target, this.modifier, composer, n, this.changedBits);
                return Unit.INSTANCE;
        }
    }
}
