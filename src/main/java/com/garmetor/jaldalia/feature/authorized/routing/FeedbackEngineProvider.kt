/*
 * Maps an authorized-flow component to its feedback engine by calling that component's
 * feedbackEngine(); being an object, it keeps no state.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.feedback.ui.FeedbackEngine
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent

internal object FeedbackEngineProvider : (AuthorizedFlowComponent) -> FeedbackEngine {

    override fun invoke(component: AuthorizedFlowComponent): FeedbackEngine {
        return component.feedbackEngine()
    }
}
