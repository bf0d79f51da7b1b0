package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.finances.ui.mediator.entity.BottomSheetContent
import com.garmetor.common.feature.finances.ui.transaction.details.TransactionDetailsScreen
import com.garmetor.common.feature.finances.ui.transfer.result.TransferResultScreen

private const val SUCCESS_DEPOSIT_EVENT_NAME = "af_deposit_success"

// Shows the content requested by the mediator; renders nothing while it is not visible.
@Composable
private fun BottomSheet(mediator: BottomSheetMediator) {
    // Any state other than Visible draws nothing, so removing the sheet depends on the mediator
    // leaving that state.
    when (val state = mediator.state.value) {
        is BottomSheetMediator.State.Visible -> {
            when (val content = state.content) {
                is BottomSheetContent.TransactionDetails -> {
                    // Each screen gets mediator.hide() as its second argument, so dismissing
                    // either screen goes back through the mediator.
                    TransactionDetailsScreen(
                        content.transaction,
                        { mediator.hide() },
                    )
                }

                is BottomSheetContent.TransferResult -> {
                    TransferResultScreen(
                        content.result,
                        { mediator.hide() },
                    )
                }
            }
        }

        else -> Unit
    }
}
