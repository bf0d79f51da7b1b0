/*
 * Suspend actions whose two ViewState arguments and Unit argument are all ignored. Each acts only
 * through the view model: it continues the questionnaire, shows a top-up dialog that clears
 * itself, or flips the trader checkbox.
 */
package app.questionnaire2

import app.form3.CheckboxField
import app.form3.CheckboxValue

fun loadTraderSettings(
    viewModel: QuestionnaireViewModel,
): suspend (ViewState, ViewState, Unit) -> Unit = { _, _, _ ->
    viewModel.continueQuestionnaire()
}

fun showTopUpDialog(
    viewModel: QuestionnaireViewModel,
): suspend (ViewState, ViewState, Unit) -> Unit = { _, _, _ ->
    viewModel.showDialog(ModifyBalanceOption { viewModel.showDialog(null) })
}

// Toggles the "trader_enable" checkbox of the current form.
fun becomeTrader(
    viewModel: QuestionnaireViewModel,
): suspend (ViewState, ViewState, Unit) -> Unit = { _, _, _ ->
    val currentForm = viewModel.questionnaire.session.form
    val field = currentForm.value.visibleFields.firstOrNull { field ->
        field.label == "trader_enable"
    }
    val checkbox = field as? CheckboxField
    if (checkbox != null) {
        // The new value is the inverse of the field's current state. A hidden or non-checkbox
        // field leaves the form untouched.
        val isChecked = checkbox.checked.not()

        viewModel.store.formEditor.updateData(
            checkbox.id,
            CheckboxValue(isChecked)
        )
    }
}
