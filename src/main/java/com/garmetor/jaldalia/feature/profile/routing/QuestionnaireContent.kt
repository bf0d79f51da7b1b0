/*
 * Shows the questionnaire screen and passes on the status carried by the profile result.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.ui.screen.questionnaire.QuestionnaireScreen
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileResult

internal class QuestionnaireContent(
    private val profileResult: ProfileResult,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws ClassCastException unless profileResult is ProfileResult.Questionnaire,
        // so this must only be built for that variant.
        QuestionnaireScreen(status = (profileResult as ProfileResult.Questionnaire).status)
    }
}
