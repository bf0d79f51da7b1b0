/*
 * Renders the status stage of credential verification. It shows a status block for the applied
 * request and an optional change-info list built from a single EditRequestInfo. Only when the
 * status is Rejected does it add a send-again button and a contact-support button. Clicks are only
 * forwarded to the caller's two lambdas. The extension helpers label ButtonScope buttons with the
 * applicationInfo action strings, while the buttons here build their own text from other string
 * resources with subhead1 styling.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.verification.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.component.ChangeInfo
import com.garmetor.common.feature.profile.ui.component.VerificationStatus
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ButtonScope.renderSendAgainButton() = Text(stringResource(R.string.applicationInfo_action_sendAgain))

@Composable
internal fun ButtonScope.renderSupportButton() = Text(stringResource(R.string.applicationInfo_action_support))

@Composable
fun CredentialStatusContent(
    status: Verification.Status.Applied,
    info: EditRequestInfo?,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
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
            applied = status,
        )

        // The nullable info is wrapped in a list of zero or one element because ChangeInfo takes a
        // list, and remember keyed on info rebuilds it only when info changes. For example, a
        // non-null info yields a one-item list, and null yields an empty one.
        val infoList = remember(info) {
            if (info != null) {
                listOf(info)
            } else {
                listOf()
            }
        }
        // An empty list skips both the spacer and ChangeInfo, so no gap is left when there is no
        // edit request.
        if (infoList.isNotEmpty()) {
            VSpacer(24.dp)

            ChangeInfo(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                list = infoList,
            )
        }

        // Only a Rejected status offers actions: the primary button is labelled send again, and
        // the secondary one opens contact support. Every other status shows no buttons.
        when (status) {
            is Verification.Status.Rejected -> {
                VSpacer(24.dp)

                PrimaryButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    onClick = onPrimaryButtonClick,
                    content = {
                        Text(
                            text = stringResource(R.string.sendAgain_title),
                            style = AppTheme.typography.subhead1,
                        )
                    },
                )

                VSpacer(8.dp)

                SecondaryButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    onClick = onSecondaryButtonClick,
                    content = {
                        Text(
                            text = stringResource(R.string.verification_profile_contactSupport),
                            style = AppTheme.typography.subhead1,
                        )
                    },
                )
            }

            else -> {
                // do nothing
            }
        }
    }
}
