/*
 * Renders the deposit at a given index as a Method row in a lazy list, stretched to the parent's
 * width. The deposit comes from the list captured at construction. A click passes that deposit to
 * intents.selectDeposit through DepositSelectAction.
 */
package com.garmetor.common.feature.finances.ui.root

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.ui.deposit.extension.commissionText
import com.garmetor.common.feature.finances.ui.deposit.extension.subtitle
import com.garmetor.common.feature.finances.ui.deposit.extension.title

internal class DepositItemContent(
    private val items: List<Deposit>,
    private val intents: ViewIntents,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws, so callers must pass indices from a list of the same
        // size.
        val item = items[index]
        // A null subtitle falls back to commission text. A null walletInfo also sets isPending,
        // because null is not Verified.
        with(scope) {
            // A saved wallet gets the badge; in it, warning for any status but Verified and
            // processing for InProcess. remember keeps one click action per intents and item pair.
            Method(
                title = item.title(),
                subtitle = item.subtitle() ?: commissionText(item),
                isError = item.walletId != null,
                isPending = item.walletInfo?.cardStatus != Deposit.WalletInfo.CardStatus.Verified,
                isProcessing = item.walletInfo?.cardStatus == Deposit.WalletInfo.CardStatus.InProcess,
                iconUrl = item.iconUrl,
                onClick = remember(intents, item) { DepositSelectAction(intents, item) },
                modifier = Modifier.fillParentMaxWidth(),
            )
        }
    }
}
