/*
 * Builds the withdrawal method section: a transaction card for source and destination, then
 * optional banners, then an optional payment-method selector. ViewState supplies what is shown,
 * and WithdrawalIntents receives the user's changes to source, destination and card method.
 */
package app.feature

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form3.SectionScope
import app.transaction.TransactionCard
import app.ui.compose2.ColoredBox
import app.ui.compose2.FixedSpacer
import app.ui.compose2.SettingsRow
import app.ui.compose2.Tone
import app.ui.profitloss.PaymentMethodSelector
import com.litefinance.cabinet.R

internal class MethodListContentLambda(
    private val state: ViewState,
    private val actions: WithdrawalIntents,
) {
    @Composable
    operator fun invoke(scope: SectionScope) {
        Column {
            TransactionCard(
                state.destination,
                state.source,
                actions.changeSource,
                actions.changeDestination,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                state.destinationNetworkName,
            )
            // The banner block appears only for a non-null, non-empty list, and it opens with a
            // ColoredBox placed between two 8 dp spacers.
            val params = state.banners
            if (!params.isNullOrEmpty()) {
                FixedSpacer(8.dp, null)
                ColoredBox()
                FixedSpacer(8.dp, null)
                params.forEachIndexed { i, banner ->
                    SettingsRow(
                        banner.title,
                        banner.content,
                        Tone.Accent,
                        Modifier.padding(horizontal = 16.dp),
                        icon = R.drawable.ic_information_bulk_24,
                    )
                    // Spacing only between banners, not after the last one.
                    if (i < params.lastIndex) {
                        FixedSpacer(12.dp, null)
                    }
                }
            }
            // This spacer is always drawn, so an 8 dp gap follows the card even when there are no
            // banners and no selector.
            FixedSpacer(8.dp, null)
            val elapsed = state.savedCardMethods
            // The selector needs two or more saved methods and a selected one. For example, a
            // single saved method hides it because there is nothing to choose.
            if (elapsed != null && elapsed.size > 1 && state.selectedCardMethod != null) {
                ColoredBox()
                FixedSpacer(8.dp, null)
                PaymentMethodSelector(
                    stringResource(R.string.payment_method),
                    state.selectedCardMethod,
                    actions.changeCardMethod,
                    Modifier.padding(horizontal = 16.dp),
                )
                FixedSpacer(8.dp, null)
            }
        }
    }
}
