/*
 * Compose UI for an application flow, with two whole-screen forms and a shared status card.
 * UnknownForm collects a confirmation tick before submission. SubmittedForm shows the sent
 * application through ApplicationStatus and, after a rejection, offers follow-up actions. All
 * three composables only read ViewState and pass user actions straight to ViewIntents callbacks,
 * keeping no local state. The checkbox, the button enablement and the status display therefore
 * change only when the caller supplies a new state.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.islamicaccount.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.profile.ui.R as ProfileResources
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.ViewIntents
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.ViewState
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.Checkbox
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Emits the app bar and the content Column as two top-level siblings with no container of its own,
 * so the enclosing layout of the caller decides how they stack and whether the content scrolls.
 */
@Composable
internal fun UnknownForm(
    state: ViewState,
    intents: ViewIntents,
) {
    TopAppBar(
        title = stringResource(R.string.islamicAccountApplication),
        navigationIcon = {
            TopAppBar.BackAction(intents.navigateBack)
        },
    )

    VSpacer(16.dp)

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(ProfileResources.drawable.img_mobile_document_281x280),
            contentDescription = null,
        )

        VSpacer(16.dp)

        Text(
            text = stringResource(R.string.islamicAccount_title),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.headline5,
            color = AppTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
        )

        VSpacer(12.dp)

        // Opening the conditions is independent of the checkbox below; nothing here requires the
        // user to open them before confirming.
        TextButton(intents.openConditions) {
            Text(text = stringResource(R.string.islamicAccount_subtitle_attachment))
        }

        WSpacer()

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The checkbox is fully controlled: it shows state.conditionsConfirmed and only
            // reports taps to intents.confirmConditions, so it stays unticked unless that intent
            // leads to a new state with the flag set.
            Checkbox(
                checked = state.conditionsConfirmed,
                onCheckedChange = intents.confirmConditions,
            )
            Text(
                text = stringResource(R.string.islamicAccount_terms_title),
                style = AppTheme.typography.body1,
                modifier = Modifier.padding(start = 12.dp),
                color = AppTheme.colors.contentPrimary,
            )
        }

        VSpacer(24.dp)

        // Submission is gated by the same flag the checkbox displays; with conditionsConfirmed
        // false the button is disabled and submitApplication cannot fire.
        PrimaryButton(
            onAction = intents.submitApplication,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = state.conditionsConfirmed,
        ) {
            Text(text = stringResource(R.string.general_submit_btn))
        }

        VSpacer(16.dp)
    }
}

/**
 * Like UnknownForm, it emits the app bar and the Column as siblings for the caller's layout. It
 * reads the date and status from state.islamicAccountStatus, and that object must be present
 * whenever this form is shown.
 */
@Composable
internal fun SubmittedForm(
    state: ViewState,
    intents: ViewIntents,
) {
    TopAppBar(
        navigationIcon = {
            TopAppBar.BackAction(intents.navigateBack)
        }
    )

    // Padding comes before fillMaxWidth, so the 16dp inset sits outside the filled width and the
    // content spans the available width minus 32dp.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.islamicAccountApplication),
            style = AppTheme.typography.headline5,
            color = AppTheme.colors.contentPrimary,
        )

        VSpacer(24.dp)

        ApplicationStatus(
            sentDate = state.islamicAccountStatus.sentDate,
            status = state.islamicAccountStatus.status,
            modifier = Modifier
                .fillMaxWidth()
        )

        VSpacer(24.dp)

        // Clickable card leading to the service conditions
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                    onClick = intents.openConditions,
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label only the width left after the trailing icon. A long
            // translation is cut to one ellipsized line instead of pushing the arrow off the card.
            Text(
                text = stringResource(R.string.applicationInfo_cell_serviceConditions),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Icon(
                painter = painterResource(UiKitResources.drawable.ic_arrow_narrow_up_forward_24),
                contentDescription = "Forward to",
                tint = AppTheme.colors.contentTertiary,
            )
        }

        // The resend and contact-support buttons appear only for a rejected application; Yes and
        // Unknown show the status card and the conditions card with no further actions.
        if (state.islamicAccountStatus.status == ViewState.Information.Status.No) {
            VSpacer(24.dp)

            PrimaryButton(
                onAction = intents.resend,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.general_resend_btn))
            }
            VSpacer(8.dp)
            SecondaryButton(
                onAction = intents.contactSupport,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.general_contactSupport_button))
            }
        }

    }
}

/**
 * Draws a rounded card with two sections separated by a divider: the sent date and the status. A
 * null sentDate still shows the date caption but leaves its value out. Status Unknown shows the
 * status caption with no value and no trailing icon.
 */
@Composable
internal fun ApplicationStatus(
    sentDate: String?,
    status: ViewState.Information.Status,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so a width such as fillMaxWidth from SubmittedForm is set
    // before the surface background and shape are drawn.
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.applicationInfo_cell_sentDate),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
            )
            sentDate?.let {
                Text(
                    text = it,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary
                )
            }
        }

        // The divider is inset 16dp from the start only, so it runs to the card's end edge.
        HorizontalDivider(
            thickness = 0.5.dp,
            modifier = Modifier.padding(start = 16.dp),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted column takes the width left after the icon, and the spacedBy(12.dp) on
            // the Row separates the two.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.status),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                )
                // Picks the status text and colour: approved in the positive colour, rejected in
                // the negative colour, and nothing for Unknown. The when at the icon must list the
                // same cases, so adding a Status value means editing both.
                when (status) {
                    ViewState.Information.Status.Yes -> Text(
                        text = stringResource(R.string.applicationApproved),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPositive
                    )

                    ViewState.Information.Status.No -> Text(
                        text = stringResource(R.string.applicationRejected),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentNegative
                    )

                    ViewState.Information.Status.Unknown -> Unit
                }
            }
            // Chooses the trailing icon with the same three cases as the text: a checkmark for Yes
            // and a warning for No. Unknown emits nothing, and the weighted column then fills the
            // whole row.
            when (status) {
                ViewState.Information.Status.Yes -> Icon(
                    painter = painterResource(UiKitResources.drawable.ic_checkmark_24),
                    contentDescription = "confirmed",
                    tint = AppTheme.colors.contentPositive,
                )

                ViewState.Information.Status.No -> Icon(
                    painter = painterResource(UiKitResources.drawable.ic_warning_error_24_bulk),
                    contentDescription = "unconfirmed",
                    tint = AppTheme.colors.contentNegative,
                )

                ViewState.Information.Status.Unknown -> Unit
            }
        }
    }
}
