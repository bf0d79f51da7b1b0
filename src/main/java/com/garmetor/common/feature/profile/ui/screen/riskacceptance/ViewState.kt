/*
 * Defines the screen's immutable state: a load state, optional upload document info, and optional
 * content that is either an editable form of attached files or a read-only information view with a
 * status.
 */
package com.garmetor.common.feature.profile.ui.screen.riskacceptance

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.entity.File
import com.garmetor.core.ui.content.ContentLoadState

/**
 * The defaults give the state before loading: loading not started, no document info and no
 * content.
 */
@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val uploadDocumentInfo: UploadDocumentInfo.RiskAcceptance? = null,
    val content: Content? = null,
) {

    @Immutable
    sealed interface Content {

        /**
         * Unless set, the send button starts enabled and the file picker sheet starts hidden.
         */
        @Immutable
        data class Form(
            val attachedFiles: List<File>,
            val showAddButton: Boolean,
            val sendButtonEnabled: Boolean = true,
            val showFilePickerBottomSheet: Boolean = false,
        ) : Content

        @Immutable
        data class Information(
            val sentDate: String?,
            val status: Status,
        ) : Content {

            enum class Status {
                Consideration,
                Rejected,
                Accepted,
            }
        }
    }
}
