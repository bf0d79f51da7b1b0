/*
 * Renders the top of a credential-change screen: a headline and a subtitle chosen for an email or
 * phone credential, then a divider. The credential type picks both strings through two private
 * mappers. The load state and form delegate go unchanged to FormState, which receives these three
 * elements as its trailing content block.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.verification.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.ui.FormDelegate
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.ui.screen.username.component.SurfaceDivider
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Keeps no state of its own, so the same type always yields the same two strings.
 */
@Composable
fun CredentialChangingContent(
    type: CredentialVerificationType,
    state: ContentLoadState,
    delegate: FormDelegate,
    modifier: Modifier = Modifier,
) {
    FormState(
        state = state,
        delegate = delegate,
        modifier = modifier,
        values = PaddingValues(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(getHeaderRes(type)),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )

        VSpacer(8.dp)

        Text(
            text = stringResource(getDescriptionRes(type)),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )

        SurfaceDivider()
    }
}

/**
 * There is no else branch, so a new CredentialVerificationType value stops compilation here and in
 * getHeaderRes until it is mapped.
 */
@StringRes
private fun getDescriptionRes(type: CredentialVerificationType): Int =
    when(type) {
        CredentialVerificationType.Email -> R.string.editEmail_subtitle
        CredentialVerificationType.PhoneNumber -> R.string.editPhone_subtitle
    }

/**
 * Works in step with getDescriptionRes: for Email the pair is editEmail and editEmail_subtitle.
 */
@StringRes
private fun getHeaderRes(type: CredentialVerificationType): Int =
    when(type) {
        CredentialVerificationType.Email -> R.string.editEmail
        CredentialVerificationType.PhoneNumber -> R.string.editPhone
    }
