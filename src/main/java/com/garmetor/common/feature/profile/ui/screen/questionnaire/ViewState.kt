/*
 * Holds the questionnaire screen's state: the form's load status plus the current stage, which is
 * filling in the application, a completed application, success or failure.
 */
package com.garmetor.common.feature.profile.ui.screen.questionnaire

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.FormProgress
import com.garmetor.core.ui.content.ContentLoadState
import ru.evlarex.resources.TextRef

@Immutable
data class ViewState(
    val formState: ContentLoadState = ContentLoadState.NotStarted,
    val stage: Stage,
) {

    @Immutable
    sealed interface Stage {

        @Immutable
        data class Application(
            val progress: FormProgress? = null,
        ) : Stage

        @Immutable
        data class Completed(
            val applicationDate: String,
            val message: TextRef,
            val resendAvailable: Boolean,
        ) : Stage

        @Immutable
        data object Success : Stage

        @Immutable
        data class Failure(val message: TextRef) : Stage
    }
}
