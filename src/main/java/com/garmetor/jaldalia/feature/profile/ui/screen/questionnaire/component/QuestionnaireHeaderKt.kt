/*
 * Renders the heading of a questionnaire step: the step number in FormProgress selects a localized
 * title and description, and a column shows whichever of the two resolved. A null progress or a
 * step outside 1 to 9 yields neither, leaving an empty column.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.questionnaire.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.domain.entity.FormProgress
import com.garmetor.core.translations.R.string as Strings
import com.garmetor.uikit.theme.AppTheme

@Composable
fun QuestionnaireHeader(progress: FormProgress?, modifier: Modifier = Modifier) {
	// A null progress makes progress?.step null, which falls through to else like any unknown
	// step.
	val title =
		when (progress?.step) {
			1 ->
				stringResource(Strings.questionnaire_personalInformation_title)
			2 ->
				stringResource(Strings.questionnaire_investmentDetails_title)
			3 ->
				stringResource(Strings.questionnaire_financialBackground_title)
			4 ->
				stringResource(Strings.questionnaire_experience_title)
			// Steps 5, 6 and 7 share one format string and pass the part number as its argument,
			// so step 6 formats it with 2.
			5 ->
				stringResource(Strings.questionnaire_knowledge_title, 1)
			6 ->
				stringResource(Strings.questionnaire_knowledge_title, 2)
			7 ->
				stringResource(Strings.questionnaire_knowledge_title, 3)
			8 ->
				stringResource(Strings.questionnaire_education_title)
			9 ->
				stringResource(Strings.questionnaire_ralvoVoExperience_title)
			else -> null
		}

	val description =
		when (progress?.step) {
			1 ->
				stringResource(Strings.questionnaire_personalInformation_description)
			2 ->
				stringResource(Strings.questionnaire_investmentDetails_description)
			3 ->
				stringResource(Strings.questionnaire_financialBackground_description)
			4 ->
				stringResource(Strings.questionnaire_experience_description)
			// All three knowledge steps share one description, while their titles differ only by
			// part number.
			5,
			6,
			7 ->
				stringResource(Strings.questionnaire_knowledge_description)
			8 ->
				stringResource(Strings.questionnaire_education_description)
			9 ->
				stringResource(Strings.questionnaire_ralvoVoExperience_description)
			else -> null
		}

	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(8.dp),
		horizontalAlignment = Alignment.Start,
	) {
		// Each text is emitted only when resolved, so spacedBy adds no gap for a missing entry.
		if (title != null) {
			Text(
				text = title,
				color = AppTheme.colors.contentPrimary,
				style = AppTheme.typography.headline5,
			)
		}

		if (description != null) {
			Text(
				text = description,
				color = AppTheme.colors.contentTertiary,
				style = AppTheme.typography.body2,
			)
		}
	}
}
