/*
 * Screen entry pairing a ContentLoadStatus with a QuestionnaireViewModel. The model is the root
 * component, and its printed form starts like QuestionnaireStatusRoute's, differing only by the
 * viewModel part.
 */
package app.account.flow

import account.ContentLoadStatus
import app.coroutine.ViewModel
import app.questionnaire.QuestionnaireViewModel
import app.navigation9.ScreenComponent

data class QuestionnaireRoute(
    val status: ContentLoadStatus,
    val viewModel: QuestionnaireViewModel
) : Child, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun toString(): String {
        return "Questionnaire(status=$status, viewModel=$viewModel)"
    }
}
