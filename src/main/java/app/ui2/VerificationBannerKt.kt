/*
 * Renders a tappable card for a verification status, and provides helpers that return changed
 * copies of an AuthorizedFlowState backstack. In the card, the status alone picks the badge tint,
 * icon, icon tint, title and description, and decides whether a forward chevron is shown. The
 * backstack helpers never change the receiver: each builds a new list and returns a copied state.
 */
package app.ui2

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

import app.finance.model.VerificationStatus
import app.flow5.AuthorizedFlowState
import app.flow5.FlowState
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography

/**
 * The whole card calls onForwardClick for every status, including those without a chevron. Each
 * when over status is used as a value with no else branch, so adding a status will not compile
 * until every branch list here is extended.
 */
@Composable
fun VerificationBanner(
    status: VerificationStatus,
    modifier: Modifier = Modifier,
    onForwardClick: () -> Unit
) {
    // The outer 16 dp padding comes before the background, so it acts as a margin outside the
    // rounded tappable area. The later padding is spacing inside it.
    Row(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .themeBgInteractive(
                tint = LocalThemeColors.current.surface,
                shape = RoundedCornerShape(20.dp),
                onClick = onForwardClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge is pinned to the top of the row. Its background uses the status colour at 20%
        // alpha behind the coloured icon.
        Icon(
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.Top)
                .themeBgInteractive(
                    tint = when (status) {
                        VerificationStatus.NotVerified -> LocalThemeColors.current.negative
                        VerificationStatus.Verified -> LocalThemeColors.current.positive
                        VerificationStatus.Verifying -> LocalThemeColors.current.pending
                        VerificationStatus.Rejected -> LocalThemeColors.current.negative
                    }.copy(alpha = 0.2f),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(8.dp),
            painter = painterResource(
                id = when (status) {
                    VerificationStatus.NotVerified -> com.litefinance.cabinet.R.drawable.ic_warning_solid_12
                    VerificationStatus.Verified -> com.litefinance.cabinet.R.drawable.ic_checklist_circle_solid_16
                    VerificationStatus.Verifying -> com.litefinance.cabinet.R.drawable.ic_clock_circle_solid_12
                    VerificationStatus.Rejected -> com.litefinance.cabinet.R.drawable.ic_close_circle_solid_12
                }
            ),
            contentDescription = null,
            tint = when (status) {
                VerificationStatus.NotVerified -> LocalThemeColors.current.negativeIcon
                VerificationStatus.Verified -> LocalThemeColors.current.positiveIcon
                VerificationStatus.Verifying -> LocalThemeColors.current.pendingIcon
                VerificationStatus.Rejected -> LocalThemeColors.current.negativeIcon
            }
        )
        // weight(1f) gives the text column all the width left over, which pushes the chevron to
        // the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(
                    id = when (status) {
                        VerificationStatus.NotVerified -> com.litefinance.cabinet.R.string.walletDetail_banner_cardUnverified_title
                        VerificationStatus.Verified -> com.litefinance.cabinet.R.string.walletDetail_banner_cardVerified_title
                        VerificationStatus.Verifying -> com.litefinance.cabinet.R.string.walletDetail_banner_cardOnVerification_title
                        VerificationStatus.Rejected -> com.litefinance.cabinet.R.string.walletDetail_banner_cardRejected_title
                    }
                ),
                style = LocalThemeTypography.current.titleSmall,
                color = LocalThemeColors.current.textPrimary
            )
            Text(
                text = stringResource(
                    id = when (status) {
                        VerificationStatus.NotVerified -> com.litefinance.cabinet.R.string.walletDetail_banner_cardUnverified_description
                        VerificationStatus.Verified -> com.litefinance.cabinet.R.string.walletDetail_banner_cardVerified_title
                        VerificationStatus.Verifying -> com.litefinance.cabinet.R.string.walletDetail_banner_cardOnVerification_description
                        VerificationStatus.Rejected -> com.litefinance.cabinet.R.string.walletDetail_banner_cardUnverified_description
                    }
                ),
                style = LocalThemeTypography.current.caption,
                color = LocalThemeColors.current.textSecondary
            )
        }
        // The chevron appears only for NotVerified and Rejected.
        if (status == VerificationStatus.NotVerified || status == VerificationStatus.Rejected) Icon(
            painter = painterResource(id = com.litefinance.cabinet.R.drawable.ic_chevron_forward_24),
            contentDescription = "icon forward",
            tint = LocalThemeColors.current.textSecondary
        )
    }

}

/**
 * Removes the first backstack entry; an empty backstack stays empty.
 */
fun AuthorizedFlowState.drop(): AuthorizedFlowState =
    copy(backstack = backstack.drop(1))

/**
 * Appends flow at the end of the backstack.
 */
fun AuthorizedFlowState.plus(
    flow: FlowState
): AuthorizedFlowState = copy(backstack = backstack + flow)

/**
 * Discards the whole backstack and keeps only flow.
 */
fun AuthorizedFlowState.replaceSingle(
    flow: FlowState,
): AuthorizedFlowState = copy(backstack = listOf(flow))
