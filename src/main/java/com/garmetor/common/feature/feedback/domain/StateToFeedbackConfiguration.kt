/*
 * Selects the feedback configuration from a FeedbackModel state, serving as the mapper in
 * WithConfigurationFlatMapLatest.
 */
package com.garmetor.common.feature.feedback.domain

import com.garmetor.common.feature.feedback.domain.entity.FeedbackConfiguration

internal class StateToFeedbackConfiguration {
    suspend operator fun invoke(state: FeedbackModel.State): FeedbackConfiguration {
        return state.feedbackConfiguration
    }
}
