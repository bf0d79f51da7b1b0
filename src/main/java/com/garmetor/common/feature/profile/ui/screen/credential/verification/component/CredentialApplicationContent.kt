/*
 * Renders the first verification stage. It shows a headline naming the credential kind and a
 * disabled one-line field with the credential, whose plus sign is adjusted for right-to-left
 * layouts. When allowed, it also shows a confirm button with an explanatory caption. Both private
 * helpers map the credential type to string resources through exhaustive when expressions, so
 * adding a CredentialVerificationType forces both to be updated. The composable keeps no state:
 * the caller supplies the value, the visibility flag and the click callback.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.verification.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.core.ui.formatter.adjustPlusInRtl
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.theme.AppTheme

/**
 * Supplies the confirm label as the content of a ButtonScope button.
 */
@Composable
internal fun ButtonScope.renderConfirmButton() = Text(stringResource(R.string.confirm))

@Composable
fun CredentialApplicationContent(
    value: String,
    showButton: Boolean,
    type: CredentialVerificationType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(16.dp)
    ) {
        Text(
            text = stringResource(getHeaderRes(type)),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )

        VSpacer(24.dp)

        // Read-only display of the credential being verified
        TextField(
            value = value.adjustPlusInRtl(),
            onValueChange = {},
            enabled = false,
            label = stringResource(getHeaderRes(type)),
            maxLines = 1,
        )

        WSpacer()

        // When showButton is false, the button and its caption are both omitted, leaving only the
        // trailing 16 dp spacer after the field.
        if (showButton) {
            PrimaryButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.confirm))
            }

            VSpacer(8.dp)

            Text(
                text = stringResource(getVerifyDescriptionRes(type)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AppTheme.colors.contentSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption1,
            )
        }

        VSpacer(16.dp)
    }
}

/**
 * The header resource also serves as the text field label, so the headline and the label read the
 * same; for example, both show the email string for Email.
 */
@StringRes
private fun getHeaderRes(type: CredentialVerificationType): Int =
    when(type) {
        CredentialVerificationType.Email -> R.string.email
        CredentialVerificationType.PhoneNumber -> R.string.phone
    }

/**
 * Chooses the caption text under the confirm button, which is shown only when showButton is true.
 */
@StringRes
private fun getVerifyDescriptionRes(type: CredentialVerificationType): Int =
    when(type) {
        CredentialVerificationType.Email -> R.string.email_verification_description
        CredentialVerificationType.PhoneNumber -> R.string.phone_verification_description
    }
