/*
 * Holds two fixed button-content lambdas, each showing one localized label from the translations
 * module: the send-again action and the support action.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.questionnaire.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R.string as Strings
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

object ComposableSingletonsCompletedQuestionnaireContentKt {
	/**
	 * Runs with ButtonScope as receiver, so it plugs into button content slots.
	 */
	internal val lambda1: @Composable ButtonScope.() -> Unit = {
		Text(stringResource(Strings.applicationInfo_action_sendAgain))
	}

	internal val lambda2: @Composable ButtonScope.() -> Unit = {
		Text(stringResource(Strings.applicationInfo_action_support))
	}
}
