/*
 * Shows an email or phone credential read-only, with a confirm button and caption only when the
 * credential can be acted on. The verification type picks the header and caption strings through
 * two private lookups. Clicks go straight to the caller's onClick, and the composable keeps no
 * state of its own.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.verification.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.formatter.adjustPlusInRtl
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.theme.AppTheme

@Composable
fun CredentialApplicationContent(
    value: String,
    isActionable: Boolean,
    verificationType: CredentialVerificationType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header and the text field's placeholder both come from getHeaderRes, so they always
        // show the same label.
        Text(
            stringResource(getHeaderRes(verificationType)),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )
        VSpacer(24.dp)
        // With enabled set to false, the field cannot be edited, and the value is passed through
        // adjustPlusInRtl before it is displayed.
        TextField(
            value = adjustPlusInRtl(value),
            // The field only displays the credential, input is ignored
            onValueChange = {},
            enabled = false,
            placeholder = stringResource(getHeaderRes(verificationType)),
            maxLines = 1,
        )
        WSpacer()

        // When isActionable is false, only the header and the field are shown, so onClick can
        // never be triggered.
        if (isActionable) {
            PrimaryButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.confirm)) }
            VSpacer(8.dp)
            Text(
                stringResource(getVerifyDescriptionRes(verificationType)),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = AppTheme.colors.contentSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption1,
            )
        }
    }
}

/**
 * The when has no else branch, so it must cover every CredentialVerificationType. Adding a new
 * type stops this from compiling until that type is given a string.
 */
@StringRes
private fun getHeaderRes(verificationType: CredentialVerificationType) =
    when (verificationType) {
        CredentialVerificationType.Email -> R.string.email
        CredentialVerificationType.PhoneNumber -> R.string.phone
    }

/**
 * Picks the caption that sits under the confirm button. For example, PhoneNumber gives
 * phone_verification_description. Like getHeaderRes, this when must cover every type.
 */
@StringRes
private fun getVerifyDescriptionRes(verificationType: CredentialVerificationType) =
    when (verificationType) {
        CredentialVerificationType.Email -> R.string.email_verification_description
        CredentialVerificationType.PhoneNumber -> R.string.phone_verification_description
    }
