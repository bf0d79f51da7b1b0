/*
 * Shows the heading for a multi-step questionnaire by turning the current form step into a
 * localized title and description, stacked in a column. Both strings come from the same step
 * number. Steps outside 1 to 9, or a null progress, produce no text. Steps 5 to 7 share one
 * description, but each gets its own numbered title.
 */
package com.garmetor.common.feature.profile.ui.screen.questionnaire.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.domain.entity.FormProgress
import com.garmetor.core.translations.R
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun QuestionnaireHeader(
    progress: FormProgress?,
    modifier: Modifier = Modifier,
) {
    // When progress is null, progress?.step is null, which matches no branch and falls through to
    // else.
    val title = when (progress?.step) {
        1 -> stringResource(R.string.questionnaire_personalInformation_title)
        2 -> stringResource(R.string.questionnaire_investmentDetails_title)
        3 -> stringResource(R.string.questionnaire_financialBackground_title)
        4 -> stringResource(R.string.questionnaire_experience_title)
        // The knowledge title takes a format argument, which is the step minus four: step 5 shows
        // 1, step 6 shows 2 and step 7 shows 3.
        5 -> stringResource(R.string.questionnaire_knowledge_title, 1)
        6 -> stringResource(R.string.questionnaire_knowledge_title, 2)
        7 -> stringResource(R.string.questionnaire_knowledge_title, 3)
        8 -> stringResource(R.string.questionnaire_education_title)
        9 -> stringResource(R.string.questionnaire_ralvoVoExperience_title)
        else -> null
    }
    val description = when (progress?.step) {
        1 -> stringResource(R.string.questionnaire_personalInformation_description)
        2 -> stringResource(R.string.questionnaire_investmentDetails_description)
        3 -> stringResource(R.string.questionnaire_financialBackground_description)
        4 -> stringResource(R.string.questionnaire_experience_description)
        // All three knowledge steps reuse one description, unlike their titles.
        5, 6, 7 -> stringResource(R.string.questionnaire_knowledge_description)
        8 -> stringResource(R.string.questionnaire_education_description)
        9 -> stringResource(R.string.questionnaire_ralvoVoExperience_description)
        else -> null
    }

    // spacedBy puts 8dp only between adjacent children, so a lone title or description gets no
    // extra gap.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each Text is emitted only when its string resolved, so an unknown step leaves the column
        // empty.
        if (title != null) {
            Text(
                text = title,
                style = AppTheme.typography.headline5,
                color = AppTheme.colors.contentPrimary
            )
        }
        if (description != null) {
            Text(
                text = description,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentTertiary
            )
        }
    }
}
