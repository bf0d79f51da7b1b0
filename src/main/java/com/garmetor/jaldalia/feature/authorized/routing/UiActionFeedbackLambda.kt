/*
 * Sends a feedback action to the most recent stored flow engine.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.ui.content.UiMessage

internal suspend fun AuthorizedFlowCoordinator.openFeedback(action: UiMessage.Action.Feedback) {
        // When lastEngine is null, nothing runs.
        linearFlowEngineStore.lastEngine?.execute { showFeedback(action) }
    }
