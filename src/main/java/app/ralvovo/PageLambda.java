/*
 * Composable body for the statistics screen that takes a ViewState and a
 * StatisticsIntentFactories, with the branch chosen by kind. Kind 0 draws the copying settings
 * screen from the copiers data, the selection and many intent factories. Every other kind draws a
 * control bound to copyLinkIntent, but only when the user has a link. Both branches skip when
 * Compose reports nothing changed, and they wrap their content in a replace group so that the
 * drawn and empty cases keep separate slots.
 */
package app.ralvovo;

import app.ralvovo.model.Copiers;
import app.ralvovo.model.CurrentTradesPage;
import app.ralvovo.model.History;
import app.ralvovo.model.Partner;
import app.ralvovo.model.Partners;
import app.ralvovo.model.TradeRecord;
import app.profile.AboutUser;
import app.referral.TabKind;
import app.util3.CameraUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import app.screen3.q3_2;

public final class PageLambda implements Function2 {
    public final ViewState state;
    public final StatisticsIntentFactories intents;
    /**
     * 0 chooses the copiers screen. Any other value chooses the link control.
     */
    public final int kind;

    public PageLambda(ViewState viewState, StatisticsIntentFactories intentFactories, int kind) {
        this.kind = kind;
        this.state = viewState;
        this.intents = intentFactories;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Runs the body unless changed says the inputs are unchanged (low two bits equal
                // 2). If it doesn't run, the group is skipped as a whole.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ViewState viewState = this.state;
                    // With no copiers data, an empty group with a different key is opened, so
                    // nothing is drawn.
                    if (viewState.copiers != null) {
                        composer.startReplaceGroup(1832073349);
                        // d_2.c is applied with 1.0F to the base Modifier and passed to the screen
                        // as its modifier.
                        Modifier fillModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
                        final StatisticsIntentFactories statisticsIntentFactories = this.intents;
                        final UiIntentFactory0 nowCopyingIntent = statisticsIntentFactories.openNowCopyingIntent;
                        final UiIntentFactory0 copyingHistoryIntent = statisticsIntentFactories.openCopyingHistoryIntent;
                        final UiIntentFactory0 partnersIntent = statisticsIntentFactories.openCopyingPartnersIntent;
                        final Copiers copiers = viewState.copiers;
                        final CurrentTradesPage currentPage = copiers.current;
                        final History history = copiers.history;
                        final TabKind referralTab = viewState.currentReferralTab;
                        final UiIntentFactory1 changeReferralTabIntent = statisticsIntentFactories.changeReferralProgramTabIntent;
                        final Partners partners = copiers.copiers;
                        final boolean showCopierDetails = viewState.showCopierDetails;
                        final TradeRecord selectedCopier = viewState.selectedCopier;
                        final Partner selectedPartner = viewState.selectedPartner;
                        final UiIntentFactory0 closeCopierDetailsIntent = statisticsIntentFactories.closeCopierDetailsIntent;
                        final UiIntentFactory0 changeCopyingStatusIntent = statisticsIntentFactories.changeCopyingStatusIntent;
                        final UiIntentFactory1 openPartnerDetailsIntent = statisticsIntentFactories.openPartnerDetailsIntent;
                        final boolean changeCopyingStatusLoading = viewState.changeCopyingStatusLoading;
                        final UiIntentFactory1 openCopierDetailsIntent = statisticsIntentFactories.openCopierDetailsIntent;
                        // Most arguments are read straight from the view state or the intent
                        // factories. The Copiers object supplies the current page, the history and
                        // the partner list.
                        CameraUtils.CameraSettingsScreen(nowCopyingIntent, copyingHistoryIntent, partnersIntent, currentPage, history, referralTab, changeReferralTabIntent, partners, showCopierDetails, selectedCopier, selectedPartner, closeCopierDetailsIntent, changeCopyingStatusIntent, openPartnerDetailsIntent, statisticsIntentFactories.openCopyingFromHistoryIntent, statisticsIntentFactories.openReferralDetailsIntent, openCopierDetailsIntent, changeCopyingStatusLoading, fillModifier, composer, 0);
                    } else {
                        composer.startReplaceGroup(1823545590);
                    }
                    // Closes whichever replace group was opened above. Skipping this would leave
                    // the groups unbalanced.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AboutUser aboutUser = this.state.aboutUser;
                    // A null aboutUser and a null link are handled alike: in both cases nothing is
                    // drawn.
                    if ((aboutUser != null ? aboutUser.link : null) != null) {
                        composer.startReplaceGroup(936918591);
                        Modifier alignedModifier = androidx.compose.foundation.layout.a_2.o(10, 0.0F, 2, androidx.compose.ui.Modifier.Companion);
                        // The control is bound to copyLinkIntent, with
                        // TraderDetailsLambdas.lambda1 as its content.
                        q3_2.d(this.intents.copyLinkIntent, alignedModifier, false, null, TraderDetailsLambdas.lambda1, composer, 196656, 28);
                    } else {
                        composer.startReplaceGroup(933348910);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
        }
    }
}
