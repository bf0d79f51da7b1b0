/*
 * Builds the composable pieces of the trader settings screen from a ViewState: the submit button
 * label and the header above the form. Both branch on whether the status calls for the trader
 * questionnaire. The label also compares the form's step with maxStep, so it changes as the
 * questionnaire advances.
 */
package app.questionnaire2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.form3.Form
import app.resources.resolve
import app.ui.compose2.AppDivider
import app.ui.compose2.ButtonLabel
import app.ui.compose2.ButtonScope
import app.ui.compose2.FixedSpacer
import app.ui.theme.AppTheme
import com.litefinance.cabinet.R

// Submit button label: "continue" while the trader questionnaire is unfinished, "save" otherwise.
fun saveButtonContent(viewState: ViewState): @Composable ButtonScope.() -> Unit = {
    ButtonLabel(
        if (viewState.quateVelStatus?.needTraderQuestionnaire == true &&
            viewState.formProgress?.step != viewState.formProgress?.maxStep
        ) {
            // Only an unfinished questionnaire gets this label, e.g. step 2 of maxStep 5. At step
            // 5 of 5 the label is save, and so is it when formProgress is null, because both sides
            // are then null and equal.
            R.string.continue_action.resolve()
        } else {
            R.string.save.resolve()
        }
    )
}

@Composable
private fun headerModifier(): Modifier = Modifier.padding(horizontal = 16.dp)

// Screen header: questionnaire title, or profile settings title with its description.
fun traderSettingsHeader(viewState: ViewState): @Composable Form.() -> Unit = {
    if (viewState.quateVelStatus?.needTraderQuestionnaire == true) {
        // In questionnaire mode only the title is shown, with no description line.
        Text(
            text = R.string.traders_questionnaire_header_title.resolve(),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typographies.title
        )
    } else {
        Text(
            text = R.string.traders_settingsQuateVel_topBar_profileSettings.resolve(),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typographies.title
        )
        // The spacer and description appear only in the profile settings branch; the divider below
        // follows both branches.
        FixedSpacer(height = 8.dp)
        Text(
            text = R.string.traders_settingsQuateVel_topBar_description.resolve(),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typographies.body
        )
    }
    AppDivider()
}
