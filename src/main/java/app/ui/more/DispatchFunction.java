/*
 * Maps a kind number to a composable that takes only a modifier, and replays that call with the
 * captured modifier and the supplied composer. Kinds 0 through 28 each select their own
 * composable, and any other value draws AddWalletBanner. Most branches pass a changed value of 1
 * through updateChangedFlags. Kinds 3, 4, 7, 12, 14, 16, 18 and 21 pass 7 instead.
 */
package app.ui.more;

import app.account.ui.ItemPickerKt;

import app.camera2.PaymentScreens;

import app.market2.AnalyticsScreensKt;

import app.animation2.AuthComposablesKt;

import app.talradex.TalraDexKt;

import app.util3.CameraLayoutKt;

import app.calendar2.DashboardSectionsKt;

import app.ui3.EmptyStates;

import app.deposit3.FinanceScreens;

import ui.friends.FriendsScreens;

import widgets.ComposeHelpers;

import inputkeys.InputKeysComposables;

import ui.profitloss.TransactionPanels;

import payments.PaymentComponents;

import app.contests.RankingComposables;

import history.RatingScreensKt;

import results.ResultComposables;

import runtime.UiComposer;

import screens.RatingRowKt;

import app.trades.TradingScreens;

import app.ui.components.TransactionUiKt;

import app.state7.TransferComposables;

import debug.tokens.UiModifier;

import widgets.WidgetsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements Function2 {
    public final int kind;
    /**
     * The modifier shared by all branches; it is the only data the target composables receive
     * besides the composer and changed value.
     */
    public final UiModifier state;

    /**
     * n is not stored; only the modifier and the kind are kept.
     */
    public DispatchFunction(final UiModifier state, final int n, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        // The composer is cast and the changed int unboxed before the switch. A wrong argument
        // type therefore fails the same way whichever kind is selected.
        final UiComposer composer = (UiComposer) o;
        ((Integer) o2).intValue();
        // Each kind from 0 to 28 has one case. Adding a composable means adding a case and
        // choosing between the 1 and 7 changed constants used below.
        switch (kind) {
            default: {
                // Any kind outside 0 to 28, negative values included, ends here.
                PaymentScreens.AddWalletBanner(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 28: {
                // Kind 28 is the highest kind with its own case.
                CameraLayoutKt.WeightedRowLayout(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 27: {
                // Kind 27 draws a skeleton from TradingScreens.
                TradingScreens.loadingSkeleton(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 26: {
                // Kinds 23 to 26 all come from PaymentComponents and differ only in the method
                // called.
                PaymentComponents.EmptyReferralsState(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 25: {
                PaymentComponents.ToWhomRow(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 24: {
                PaymentComponents.FromRow(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 23: {
                PaymentComponents.WalletIcon(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 22: {
                // Kind 22 takes the same single-modifier shape as the others even though it lives
                // in ComposeHelpers.
                ComposeHelpers.pointerInputWrapper(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                // This branch passes 7 rather than 1. 7 is binary 111, so bits 1 and 2 are set
                // along with bit 0; kinds 18, 16, 14, 12, 7, 4 and 3 do the same.
                FriendsScreens.emptyFriendsState(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 20: {
                TransferComposables.SelectReferralPrompt(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                // Kinds 19, 15 and 14 are three separate rating stubs in different classes; only
                // kind 14 uses the 7 constant.
                RankingComposables.PreviousRatingStub(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                AnalyticsScreensKt.unavailableState(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 17: {
                AuthComposablesKt.SocialsDivider(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                // Kind 16 passes 7, like the other empty and list branches marked above.
                DashboardSectionsKt.InstrumentsList(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 15: {
                RatingRowKt.showRatingRowStub(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                RatingScreensKt.showPreviousRatingStub(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 13: {
                TransactionUiKt.EmptyTransactions(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                TalraDexKt.eventEmptyState(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 11: {
                // Kinds 9, 10 and 11 select three row variants from TransactionPanels in reverse
                // case order.
                TransactionPanels.showRowC(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                TransactionPanels.showRowB(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                TransactionPanels.showRowA(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                // Kind 8 draws an info card with a button row from FinanceScreens.
                FinanceScreens.InfoCardWithButtonRow(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                ResultComposables.ResultItem(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 6: {
                InputKeysComposables.keyInputField(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 4 and 5 both come from EmptyStates, but only kind 4 passes 7.
                EmptyStates.Skeleton(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                EmptyStates.EmptyList(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 3: {
                ItemPickerKt.ActionButtons(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 2: {
                // Kinds 1 and 2 both come from WidgetsKt and pass 1.
                WidgetsKt.headerText(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                WidgetsKt.newBadge(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                // Kind 0 is the only target defined in MoreScreenKt.
                MoreScreenKt.anniversaryBanner(this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
