/*
 * Builds the header of a credential edit screen inside the shared form wrapper. FormState receives
 * the load state and form delegate, and it renders this title, subtitle and divider block through
 * its content slot. The two private helpers pick the title and subtitle string resources from the
 * verification type, so an email or phone change shows matching wording.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.verification.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.ui.FormDelegate
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.jaldalia.feature.profile.ui.screen.username.component.SurfaceDivider
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun CredentialChangingContent(
    type: CredentialVerificationType,
    state: ContentLoadState,
    delegate: FormDelegate,
    modifier: Modifier = Modifier,
) {
    // The title and subtitle are the same for every form value. They change only with the type
    // passed into this composable.
    FormState(
        state = state,
        delegate = delegate,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        content = { form: Form ->
            Text(
                text = stringResource(id = getHeaderRes(type)),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5,
            )

            VSpacer(8.dp)

            Text(
                text = stringResource(id = getDescriptionRes(type)),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.body2,
            )

            SurfaceDivider()
        },
    )
}

@StringRes
private fun getDescriptionRes(type: CredentialVerificationType): Int {
    // The when has no else branch and returns a value, so it must cover every
    // CredentialVerificationType. A new type will not compile until it is given a subtitle string
    // here.
    return when (type) {
        CredentialVerificationType.Email -> R.string.editEmail_subtitle
        CredentialVerificationType.PhoneNumber -> R.string.editPhone_subtitle
    }
}

@StringRes
private fun getHeaderRes(type: CredentialVerificationType): Int {
    // This matches the subtitle mapping above, so both helpers need a new branch if a type is
    // added.
    return when (type) {
        CredentialVerificationType.Email -> R.string.editEmail
        CredentialVerificationType.PhoneNumber -> R.string.editPhone
    }
}
