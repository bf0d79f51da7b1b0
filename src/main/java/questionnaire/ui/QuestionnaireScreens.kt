/*
 * Builds two Compose screens for a questionnaire flow, and both are stateless renderers of the
 * values passed in. SurveyScreen shows a finished application: a card with the sent date and a
 * fixed "filled" status, an extra message card, and Continue and Back buttons. The single
 * resendAvailable flag decides whether the message card appears and whether Continue is enabled.
 * QuestionHeader maps a FormProgress step from 1 to 9 to a title and a description, and it draws
 * nothing for a missing or unknown step.
 */
package questionnaire.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose2.FixedSpacer
import app.ui.compose2.PrimaryButton
import app.ui.compose2.SecondaryButton
import app.ui.compose2.Separator
import app.ui.asString
import app.ui.shapedBackground
import app.util3.AppColors
import app.questionnaire.CompletedState
import app.form3.FormProgress
import com.litefinance.cabinet.R

/**
 * Renders everything from CompletedState and holds no state of its own. onContinue and onBack are
 * only invoked by the two buttons. The modifier has no default, so every caller must supply one.
 */
@Composable
internal fun SurveyScreen(
    state: CompletedState,
    onContinue: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier is applied before the 16dp horizontal padding, so sizing from outside
    // is measured around the padded content.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
    ) {
        FixedSpacer(size = 16.dp)

        Text(
            text = stringResource(R.string.mainSurvey),
            style = AppColors.typography().title,
            color = AppColors.colors().textPrimary,
        )

        FixedSpacer(size = 24.dp)

        // This card column sets no width of its own. It takes its width from the fillMaxWidth
        // children below, which stretch it to the full row.
        Column(
            modifier = Modifier.shapedBackground(
                AppColors.colors().surface,
                RoundedCornerShape(16.dp),
            ),
        ) {
            // Padding comes after fillMaxWidth, so the text is inset by 16dp horizontally and 12dp
            // vertically inside the full-width cell.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = stringResource(R.string.applicationInfo_cell_sentDate),
                    style = AppColors.typography().caption,
                    color = AppColors.colors().textSecondary,
                )
                // applicationDate is shown exactly as supplied; no date formatting happens here.
                Text(
                    text = state.applicationDate,
                    style = AppColors.typography().body,
                    color = AppColors.colors().textPrimary,
                )
            }

            // The separator is inset by 16dp at the start so it lines up with the cell text above
            // and below.
            Separator(
                modifier = Modifier.padding(start = 16.dp),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives this column all the width the icon leaves free. Together with
                // maxLines = 1 and the ellipsis, long labels are truncated instead of pushing the
                // checkmark out of the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = stringResource(R.string.status),
                        style = AppColors.typography().caption,
                        color = AppColors.colors().textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The status text is a fixed resource string, not derived from state, so this
                    // screen always reads as filled.
                    Text(
                        text = stringResource(R.string.questionnaire_status_filled),
                        style = AppColors.typography().body,
                        color = AppColors.colors().success,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // The icon is tinted with the same success color as the status text beside it.
                Icon(
                    painter = painterResource(R.drawable.ic_checkmark_24),
                    contentDescription = "checkmark icon",
                    tint = AppColors.colors().success,
                )
            }
        }

        // When resendAvailable is false, this card shows state.message and Continue below is
        // disabled. When it is true, the card is omitted and Continue is enabled.
        if (!state.resendAvailable) {
            // This spacer sits inside the branch, so the 24dp gap exists only when the card is
            // shown. The spacer after the branch then separates the buttons.
            FixedSpacer(size = 24.dp)
            // Here the background is applied before the padding, so the surface fills the whole
            // padded area. The first card instead pads its inner cells.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shapedBackground(
                        AppColors.colors().surface,
                        RoundedCornerShape(16.dp),
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = stringResource(R.string.additionally),
                    style = AppColors.typography().caption,
                    color = AppColors.colors().textSecondary,
                )
                // message is turned into display text by asString during composition, so it is
                // resolved with the current resources.
                Text(
                    text = state.message.asString(),
                    style = AppColors.typography().body,
                    color = AppColors.colors().textPrimary,
                )
            }
        }

        FixedSpacer(size = 24.dp)

        // Continue uses the same resendAvailable flag that hides the message card, so the two
        // always change together.
        PrimaryButton(
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            enabled = state.resendAvailable,
        ) {
            Text(
                text = stringResource(R.string.continueText),
            )
        }

        FixedSpacer(size = 8.dp)

        // Back has no enabled condition, so it stays clickable in every state.
        SecondaryButton(
            onClick = onBack,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(R.string.back),
            )
        }
    }
}

/**
 * Draws a header for the current questionnaire step, using a caller-supplied modifier with no
 * default.
 */
@Composable
internal fun QuestionHeader(
    progress: FormProgress?,
    modifier: Modifier,
) {
    // A null progress or a step outside 1 to 9 yields a null title. Steps 5, 6 and 7 share one
    // knowledge title format and pass 1, 2 or 3 as its argument, so step 6 fills the format with
    // 2.
    val title: String? = when (progress?.step) {
        1 -> stringResource(R.string.questionnaire_personalInformation_title)
        2 -> stringResource(R.string.questionnaire_investmentDetails_title)
        3 -> stringResource(R.string.questionnaire_financialBackground_title)
        4 -> stringResource(R.string.questionnaire_experience_title)
        5 -> stringResource(R.string.questionnaire_knowledge_title, 1)
        6 -> stringResource(R.string.questionnaire_knowledge_title, 2)
        7 -> stringResource(R.string.questionnaire_knowledge_title, 3)
        8 -> stringResource(R.string.questionnaire_education_title)
        9 -> stringResource(R.string.questionnaire_ralvoVoExperience_title)
        else -> null
    }

    // Steps 5 to 7 share a single knowledge description without an argument, while each other step
    // from 1 to 9 has its own.
    val description: String? = when (progress?.step) {
        1 -> stringResource(R.string.questionnaire_personalInformation_description)
        2 -> stringResource(R.string.questionnaire_investmentDetails_description)
        3 -> stringResource(R.string.questionnaire_financialBackground_description)
        4 -> stringResource(R.string.questionnaire_experience_description)
        5, 6, 7 -> stringResource(R.string.questionnaire_knowledge_description)
        8 -> stringResource(R.string.questionnaire_education_description)
        9 -> stringResource(R.string.questionnaire_ralvoVoExperience_description)
        else -> null
    }

    // spacedBy adds the 8dp gap only between emitted children. With one text there is no gap, and
    // with neither text the column is empty.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // let skips the Text entirely when the title is null, so no blank line takes up space.
        title?.let {
            Text(
                text = it,
                style = AppColors.typography().title,
                color = AppColors.colors().textPrimary,
            )
        }
        // The description is handled the same way, and it is drawn only for steps that matched
        // above.
        description?.let {
            Text(
                text = it,
                style = AppColors.typography().bodySmall,
                color = AppColors.colors().textTertiary,
            )
        }
    }
}
