/*
 * Renders the information card of the risk acceptance screen on a rounded surface. An optional
 * sent-date block sits at the top, followed by a status row whose label, color and icon come from
 * the status mapper extensions. Only a Rejected status adds two full-width buttons below that row.
 * The caller's two lambdas are wired to those buttons, and the component keeps no state of its
 * own.
 */
package com.garmetor.common.feature.profile.ui.screen.riskacceptance.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.ViewState
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.mapper.contentColor
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.mapper.iconRes
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.mapper.textRes
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Stateless: it reads sentDate and status on each recomposition and only forwards clicks, so what
 * the actions actually do is decided by the caller.
 */
@Composable
internal fun InformationContent(
    sentDate: String?,
    status: ViewState.Content.Information.Status,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null sentDate omits the whole date block. An empty string still shows the label, with
        // a blank value line under it.
        sentDate?.let {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.applicationInfo_cell_sentDate),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                )
                Text(
                    text = it,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary,
                )
            }
        }

        // The top border is always applied, but its alpha is 1 only when the date block exists.
        // The divider therefore appears between the date and the status, and is invisible when the
        // status row comes first in the card, without changing any spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .borderTop(
                    strokeWidth = 1.dp,
                    color = AppTheme.colors.borderRegular,
                    alpha = if (sentDate != null) 1f else 0f,
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Blok statusu
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.status),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                )
                // textRes supplies a string resource id, and the same contentColor also tints the
                // icon below, so the text and the icon share one color for any status.
                Text(
                    text = stringResource(status.textRes),
                    style = AppTheme.typography.body1,
                    color = status.contentColor,
                )
            }

            // The weighted column takes up the remaining width, which keeps this 24 dp icon at the
            // end of the row.
            Icon(
                painter = painterResource(id = status.iconRes),
                contentDescription = "acceptance status icon",
                modifier = Modifier.size(24.dp),
                tint = status.contentColor,
            )
        }

        // For any status other than Rejected, the card ends after the status row with no buttons.
        if (status == ViewState.Content.Information.Status.Rejected) {
            VSpacer(24.dp)
            // primaryAction is bound to the retry button and secondaryAction to the
            // reset-application button, so swapping the lambdas at the call site swaps what the
            // buttons do.
            PrimaryButton(
                onClick = primaryAction,
                modifier = Modifier
                    .fillMaxWidth(),
            ) { Text(stringResource(R.string.knowledgeTest_button_retry)) }
            VSpacer(8.dp)
            // An 8 dp spacer separates the two buttons, while the 24 dp spacer above separates
            // them from the status row.
            SecondaryButton(
                onClick = secondaryAction,
                modifier = Modifier
                    .fillMaxWidth(),
            ) { Text(stringResource(R.string.applicationInfo_button_resetApplication)) }
        }
    }
}
