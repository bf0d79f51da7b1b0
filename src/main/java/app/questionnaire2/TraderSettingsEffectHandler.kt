/*
 * Maps the save action and its failure onto view model calls. The save handler reads a snapshot of
 * the state each time it runs and picks one of several routes: advance or finish the
 * questionnaire, navigate based on preview and isTrader, or save. The failure handler turns one
 * known error into a dialog and ignores every other throwable.
 */
package app.questionnaire2

import app.animation2.AuthStatusContent
import app.ralvovo.model.Stepped
import app.menu.AuthResult
import app.ui2.singleFilter
import com.garmetor.jaldalia.feature.account.domain.entity.AlreadyHasTraderAccountError
import com.litefinance.cabinet.R

fun onSaveTraderSettings(
    viewModel: QuestionnaireViewModel
): (Stepped) -> Unit = {
    val viewState = viewModel.state().value
    val needQuestionnaire =
        viewState.quateVelStatus?.needTraderQuestionnaire ?: false
    val quateVel = viewState.isTrader
    val formProgress = viewState.formProgress
    if (needQuestionnaire) {
        // A null formProgress makes both sides null, so this saves rather than continues.
        if (formProgress?.maxStep == formProgress?.step) {
            viewModel.saveTraderStatus()
        } else {
            viewModel.continueQuestionnaire()
        }
    } else {
        // Preview with a non-trader leads to SectionHeader, and no preview with a trader leads to
        // CentOption. Both other combinations fall through to saving.
        if (viewModel.preview && !quateVel) {
            viewModel.navigate(InternalTransferOption.SectionHeader)

        } else if (viewModel.preview.not() && quateVel) {
            viewModel.navigate(CentOption)
        } else {
            viewModel.saveTraderStatus()
        }
    }
}

fun onSaveTraderSettingsFailed(
    viewModel: QuestionnaireViewModel
): (Throwable) -> Unit = { throwable ->
    when (throwable) {
        is AlreadyHasTraderAccountError -> {
            val title =
                R.string.activate_trader_error_screen_title.singleFilter()
            val description =
                R.string.activate_trader_error_screen_description_has_activated.singleFilter()
            val type = AuthResult.UnexpectedError
            val action1 = {
                viewModel.showDialog(null)
            }
            val action2 = {
                viewModel.showDialog(null)
            }
            // action2 is passed before action1, but both only clear the dialog, so swapping them
            // changes nothing.
            viewModel.showDialog(
                AuthStatusContent(
                    action2,
                    action1,
                    title,
                    description
                )
            )
        }

        else -> {}
    }
}
