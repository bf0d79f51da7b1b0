/*
 * Shows the outcome of a submitted credential verification as a top-aligned column. It stacks the
 * status view, then an optional block of edit-request details, then a pair of action buttons for a
 * rejected request. The caller owns the actions and passes them in as onPrimaryClick and
 * onSecondaryClick. This composable only places the buttons and forwards the clicks. Fixed VSpacer
 * gaps separate the sections.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.verification.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.ui.component.ChangeInfo
import com.garmetor.jaldalia.feature.profile.ui.component.VerificationStatus
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer

@Composable
internal fun CredentialStatusContent(
    applied: Verification.Status.Applied,
    info: EditRequestInfo?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VSpacer(24.dp)

        VerificationStatus(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            status = applied,
        )

        val infos = remember(info) {
            if (info != null) listOf(info)
            else emptyList()
        }

        if (infos.isNotEmpty()) {
            VSpacer(24.dp)

            ChangeInfo(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                infos = infos,
            )
        }

        // Only the Rejected subtype of Applied gets action buttons. For any other applied status
        // the column ends after the status and details.
        if (applied is Verification.Status.Rejected) {
            VSpacer(24.dp)

            // The primary button asks to resubmit and calls onPrimaryClick. The secondary button
            // below calls onSecondaryClick.
            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                onClick = onPrimaryClick,
            ) {
                Text(text = stringResource(id = R.string.resubmit_verification))
            }

            VSpacer(8.dp)

            SecondaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                onClick = onSecondaryClick,
            ) {
                Text(text = stringResource(id = R.string.editPhone))
            }
        }

        // This bottom spacer is always added, whether or not the buttons are shown.
        VSpacer(16.dp)
    }
}
