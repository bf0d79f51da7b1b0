/*
 * Builds the Jetpack Compose screens of a swap-free account application: choosing a reason,
 * accepting terms and submitting, viewing a sent application's status, and a verification message.
 * The screens keep no state of their own. They read fields of ContentViewState and pass every
 * click to a callback on ApplicationIntents, so a change appears only once the caller supplies a
 * new state and recomposes. The ProgramType chosen on the reason screen is what later picks the
 * application screen's title, and the status screen reuses ApplicationInfoCell to show the sent
 * date and the YesNoUnknown status. Several functions emit a top bar plus sibling content with no
 * wrapping container, so their stacking depends on the layout the caller puts them in.
 */
package app.auth.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.unit.dp

import app.agreement.ApplicationIntents
import app.agreement.ContentViewState
import app.agreement.ProgramType
import app.agreement.YesNoUnknown
import app.ui.components.AppCheckbox
import app.ui.components.AppDivider
import app.ui.components.AppRadioButton
import app.ui.components.AppTextButton
import app.ui.components.BackButton
import app.ui.components.FillSpacer
import app.ui.components.InfoMessage
import app.ui.components.NavigationTopBar
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.components.TitleTopBar
import app.ui.components.VerticalSpacer
import app.ui.design.AppTheme
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

import com.litefinance.cabinet.R

/**
 * Account application screen with the terms of use acceptance.
 *
 * The submit button is enabled only after the terms checkbox is checked.
 *
 * @param state Current UI state
 * @param intents Action callbacks
 */
@Composable
fun AccountApplicationContent(state: ContentViewState, intents: ApplicationIntents) {
    // Determine if applying for Islamic account
    val isIslamicSelected = state.selectedReason == ProgramType.Islamic

    // Determine title based on selected program type
    val title = stringResource(
        if (isIslamicSelected) R.string.islamicAccountApplication else R.string.swapFreeAccountApplication,
    )

    // App Bar
    TitleTopBar(
        title = title,
        navigationIcon = { BackButton(onClick = intents.back) },
    )

    // This spacer is emitted beside the top bar rather than inside the Column, so where it lands
    // depends on the parent layout the caller provides.
    VerticalSpacer(16.dp)

    // Main Content
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration switches on LocalAppColors.current.isLight: a light palette gets the
        // light drawable, any other gets the dark one. A null contentDescription keeps it out of
        // accessibility reading as decoration.
        Image(
            painter = painterResource(
                if (LocalAppColors.current.isLight) {
                    R.drawable.img_terms_light_1120
                } else {
                    R.drawable.img_terms_dark_1120
                },
            ),
            contentDescription = null,
        )

        VerticalSpacer(16.dp)

        // This heading uses the islamicAccount_title string whichever program type is selected;
        // only the top bar title changes with isIslamicSelected.
        Text(
            text = stringResource(R.string.islamicAccount_title),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.text,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.titleStyle,
        )

        VerticalSpacer(12.dp)

        // Opening the terms is handed to intents.goToTermsOfUse; acceptance itself is recorded
        // only through the checkbox row below.
        AppTextButton(onClick = intents.goToTermsOfUse) {
            Text(text = stringResource(R.string.termsOfUse))
        }

        FillSpacer()

        // Both the whole row and the checkbox call toggleTermsAccepted, so tapping the label flips
        // the same flag. The checked value comes only from state.isTermsAccepted, so a tap shows
        // no change until the caller provides an updated state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = intents.toggleTermsAccepted),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppCheckbox(
                checked = state.isTermsAccepted,
                onClick = intents.toggleTermsAccepted,
            )

            Text(
                text = stringResource(R.string.islamicAccount_terms_title),
                modifier = Modifier.padding(start = 12.dp),
                color = LocalAppColors.current.text,
                style = LocalAppTypography.current.bodyStyle,
            )
        }

        VerticalSpacer(24.dp)

        // Enabled once the terms are accepted
        PrimaryButton(
            onClick = intents.submitAccountApplication,
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isTermsAccepted,
        ) {
            Text(text = stringResource(R.string.submitApplication))
        }

        VerticalSpacer(16.dp)
    }
}

/**
 * Card with the application sent date and its status.
 *
 * @param sentDate Date the application was sent, hidden when null
 * @param status Application status
 * @param modifier Modifier of the card
 */
@Composable
fun ApplicationInfoCell(sentDate: String?, status: YesNoUnknown, modifier: Modifier) {
    // One rounded surface is painted behind both sections, so the sent-date block, divider and
    // status row read as a single card. The caller's modifier comes first in the chain, so any
    // padding it carries sits outside the background.
    Column(
        modifier = modifier.background(AppTheme.colors.surface, RoundedCornerShape(16.dp)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(R.string.applicationInfo_cell_sentDate),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.captionStyle,
            )

            // With a null sentDate only the caption is drawn, so the top section still appears but
            // has no value line under its label.
            if (sentDate != null) {
                Text(
                    text = sentDate,
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.bodyStyle,
                )
            }
        }

        // The divider is inset 16 dp to line up with the text and drawn 0.5 dp thick.
        AppDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width left after the trailing icon, which
            // keeps the icon at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = stringResource(R.string.status),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.captionStyle,
                )

                // Yes shows the approved text in the positive color and No shows the rejected text
                // in the negative color. Unknown draws nothing, leaving the status caption on its
                // own.
                when (status) {
                    YesNoUnknown.Yes -> {
                        Text(
                            text = stringResource(R.string.applicationApproved),
                            color = AppTheme.colors.positive,
                            style = AppTheme.typography.bodyStyle,
                        )
                    }
                    YesNoUnknown.No -> {
                        Text(
                            text = stringResource(R.string.applicationRejected),
                            color = AppTheme.colors.negative,
                            style = AppTheme.typography.bodyStyle,
                        )
                    }
                    YesNoUnknown.Unknown -> {}
                }
            }

            // The trailing icon follows the same three cases: a checkmark for Yes, a warning for
            // No, and nothing for Unknown. An unknown status therefore yields a row with only the
            // caption.
            when (status) {
                YesNoUnknown.Yes -> {
                    Icon(
                        painter = painterResource(R.drawable.ic_checkmark_24),
                        contentDescription = "confirmed",
                        tint = AppTheme.colors.positive,
                    )
                }
                YesNoUnknown.No -> {
                    Icon(
                        painter = painterResource(R.drawable.ic_warning_error_24_bulk),
                        contentDescription = "unconfirmed",
                        tint = AppTheme.colors.negative,
                    )
                }
                YesNoUnknown.Unknown -> {}
            }
        }
    }
}

/**
 * Application status screen.
 *
 * Shows the application details (sent date and status). When the
 * application was rejected, two action buttons are shown below them.
 *
 * @param state Current UI state
 * @param intents Action callbacks
 */
@Composable
fun SwapFreeApplicationContent(state: ContentViewState, intents: ApplicationIntents) {
    // This top bar carries only the back button; the screen title is drawn as ordinary text in the
    // column below.
    NavigationTopBar(navigationIcon = { BackButton(onClick = intents.back) })

    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.swapFreeAccountApplication),
            color = LocalAppColors.current.text,
            style = LocalAppTypography.current.titleStyle,
        )

        VerticalSpacer(24.dp)

        // Application details
        val deliveryInfo = state.deliveryInformation

        // The delivery fields go straight into the shared card, so a null sentDate or an Unknown
        // status produces the partial card described in ApplicationInfoCell.
        ApplicationInfoCell(
            sentDate = deliveryInfo.sentDate,
            status = deliveryInfo.status,
            modifier = Modifier.fillMaxWidth(),
        )

        // Only a No status adds the two follow-up actions; Yes and Unknown show the card alone.
        // For example, status No renders the card, a 24 dp gap, the resend button, an 8 dp gap,
        // and then the support button.
        if (state.deliveryInformation.status == YesNoUnknown.No) {
            // Rejected application
            VerticalSpacer(24.dp)

            PrimaryButton(
                onClick = intents.resendApplication,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.resendApplication))
            }

            VerticalSpacer(8.dp)

            SecondaryButton(
                onClick = intents.contactSupport,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.contactSupport))
            }
        }
    }
}

/**
 * Reason selection screen.
 *
 * Lets the user choose between the Islamic and the loyalty reason
 * with radio buttons.
 *
 * @param state Current UI state with the selected reason
 * @param intents Action callbacks
 */
@Composable
fun SwapFreeReasonContent(state: ContentViewState, intents: ApplicationIntents) {
    NavigationTopBar(navigationIcon = { BackButton(onClick = intents.back) })

    VerticalSpacer(16.dp)

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(16.dp)

        // Unlike the application screen, this title stays fixed and does not follow the selected
        // reason.
        Text(
            text = stringResource(R.string.swapFreeAccountApplication),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.text,
            style = AppTheme.typography.titleStyle,
        )

        VerticalSpacer(8.dp)

        Text(
            text = stringResource(R.string.swapFree_reason_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.text,
            style = AppTheme.typography.subtitleStyle,
        )

        VerticalSpacer(24.dp)

        // Both options sit on one rounded surface, separated by a divider inset to match the row
        // padding.
        Column(
            modifier = Modifier.background(AppTheme.colors.surface, RoundedCornerShape(16.dp)),
        ) {
            // Islamic account option
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { intents.selectReason(ProgramType.Islamic) })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // The row and its radio button both call selectReason with Islamic, so a tap
                // anywhere on the row selects it. selected is true only when state.selectedReason
                // equals Islamic, so if the state holds neither option, both buttons appear
                // unselected.
                AppRadioButton(
                    selected = state.selectedReason == ProgramType.Islamic,
                    onClick = { intents.selectReason(ProgramType.Islamic) },
                )

                Text(
                    text = stringResource(R.string.swapFree_reason_islamic),
                    modifier = Modifier.padding(start = 12.dp),
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.bodyStyle,
                )
            }

            AppDivider(modifier = Modifier.padding(start = 16.dp))

            // Loyalty option
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { intents.selectReason(ProgramType.Loyalty) })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // This mirrors the Islamic row for Loyalty. Because each button compares against a
                // single value, at most one of the two can show as selected.
                AppRadioButton(
                    selected = state.selectedReason == ProgramType.Loyalty,
                    onClick = { intents.selectReason(ProgramType.Loyalty) },
                )

                Text(
                    text = stringResource(R.string.swapFree_reason_loyalty),
                    modifier = Modifier.padding(start = 12.dp),
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.bodyStyle,
                )
            }
        }

        VerticalSpacer(16.dp)

        FillSpacer()

        // Continue button
        PrimaryButton(
            onClick = intents.continueWithReason,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The button's callback is intents.continueWithReason, and no enabled flag is passed
            // here, so nothing on this screen ties the button to state.selectedReason.
            Text(text = stringResource(R.string.next))
        }

        VerticalSpacer(16.dp)
    }
}

/**
 * Verification screen with a title and a message.
 *
 * @param intents Action callbacks
 */
@Composable
fun VerificationContent(intents: ApplicationIntents) {
    NavigationTopBar(navigationIcon = { BackButton(onClick = intents.back) })

    // InfoMessage receives the same light or dark illustration as the application screen, chosen
    // by LocalAppColors.current.isLight, along with the verification title and message strings.
    // The back button in the top bar is the only action on this screen.
    InfoMessage(
        image = {
            Image(
                painter = painterResource(
                    if (LocalAppColors.current.isLight) {
                        R.drawable.img_terms_light_1120
                    } else {
                        R.drawable.img_terms_dark_1120
                    },
                ),
                contentDescription = null,
            )
        },
        title = stringResource(R.string.swapFree_verification_title),
        message = stringResource(R.string.swapFree_verification_message),
    )
}
