package com.garmetor.common.feature.profile.ui.screen.credential.verification.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * Both labels come from the shared translation resources and need a ButtonScope receiver.
 */
@Composable
internal fun ButtonScope.renderSendAgainButton() = Text(stringResource(R.string.applicationInfo_action_sendAgain))

@Composable
internal fun ButtonScope.renderSupportButton() = Text(stringResource(R.string.applicationInfo_action_support))
