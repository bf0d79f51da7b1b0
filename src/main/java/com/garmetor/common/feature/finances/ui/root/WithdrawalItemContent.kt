package com.garmetor.common.feature.finances.ui.root

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.withdrawal.extension.commissionText
import com.garmetor.common.feature.finances.ui.withdrawal.extension.subtitle
import com.garmetor.common.feature.finances.ui.withdrawal.extension.title

internal class WithdrawalItemContent(
    private val items: List<Withdrawal>,
    private val intents: ViewIntents,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws.
        val item = items[index]
        with(scope) {
            // Subtitle falls back to commission text. A saved wallet gets the badge; InProcess
            // shows processing in it. remember rebuilds the click action only when intents or item
            // changes.
            Method(
                title = item.title(),
                subtitle = item.subtitle() ?: item.commissionText(),
                isError = item.walletId != null,
                // No warning while the card status is unknown
                isPending = item.cardStatus != null && item.cardStatus != Withdrawal.CardStatus.Verified,
                isProcessing = item.cardStatus == Withdrawal.CardStatus.InProcess,
                iconUrl = item.iconUrl,
                onClick = remember(intents, item) { WithdrawalSelectAction(intents, item) },
                modifier = Modifier.fillParentMaxWidth(),
            )
        }
    }
}
