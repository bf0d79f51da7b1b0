package com.garmetor.common.feature.profile.ui.screen.questionnaire.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * These give only the label text; the click action comes from the ButtonScope button that hosts
 * them.
 */
@Composable
internal fun ButtonScope.supportButtonContent() {
    Text(stringResource(R.string.applicationInfo_action_support))
}

@Composable
internal fun ButtonScope.sendAgainButtonContent() {
    Text(stringResource(R.string.applicationInfo_action_sendAgain))
}
