/*
 * Holds the immutable UI state of wallet verification: load progress, loaded wallets, the current
 * stage and upload details for each stage.
 */
package com.garmetor.common.feature.finances.ui.wallets.verification

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.finances.domain.wallet.entity.UploadDocumentInfo
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val wallets: List<Wallet> = emptyList(),
    val stage: Stage = Stage.TypeSelection,
    val uploadInfo: Map<Stage, UploadDocumentInfo> = emptyMap(),
) {

    /**
     * The stages form a closed hierarchy, so a when over Upload covers Virtual, Front and Back
     * without an else branch.
     */
    sealed interface Stage {

        data object TypeSelection : Stage

        sealed interface Upload : Stage

        data object Virtual : Upload

        sealed interface Physical : Upload {
            data object Front : Physical
            data object Back : Physical
        }
    }
}
