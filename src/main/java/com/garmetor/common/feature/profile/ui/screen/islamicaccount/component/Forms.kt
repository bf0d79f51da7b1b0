/*
 * Draws the two bodies of the islamic account application screen, along with their button labels
 * and a status card. UnknownForm is the form shown before sending: an illustration, a link to the
 * terms, a confirmation checkbox and a send button. SubmittedForm shows the sent date and decision
 * through ApplicationStatus, and adds resend and support buttons after a rejection. Both forms
 * only read ViewState and pass taps to ViewIntents lambdas, so any state change happens wherever
 * those intents are handled. The ButtonScope extensions supply the content placed inside
 * PrimaryButton, SecondaryButton and TextButton.
 */
package com.garmetor.common.feature.profile.ui.screen.islamicaccount.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.IconPosition
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextWithIcon
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.ViewIntents
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.ViewState
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R.drawable
import com.garmetor.uikit.component.Checkbox
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer

/**
 * Label for the submit button in UnknownForm.
 */
@Composable
fun ButtonScope.sendButton() = Text(
    text = stringResource(id = R.string.send)
)

/**
 * Label for the primary button SubmittedForm shows after a rejection.
 */
@Composable
fun ButtonScope.sendAgainButton() = Text(
    text = stringResource(id = R.string.applicationInfo_action_sendAgain)
)

@Composable
fun ButtonScope.supportButton() = Text(
    text = stringResource(id = R.string.applicationInfo_action_support)
)

/**
 * Puts a trailing arrow icon after the text, signalling that the tap leaves the screen to open the
 * conditions.
 */
@Composable
fun ButtonScope.openTermsButton() = TextWithIcon(
    text = stringResource(id = R.string.islamicAccount_button_openTerms),
    icon = com.garmetor.uikit.R.drawable.ic_arrow_narrow_up_forward_24,
    iconPosition = IconPosition.Trailing,
    textStyle = AppTheme.typography.subhead1
)

/**
 * Card with two rows split by a divider: the sent date, then the decision. A null sentDate leaves
 * only its caption. Yes maps to approved text in the positive color with a checkmark. No maps to
 * rejected text in the negative color with a warning icon. Unknown leaves only the status caption.
 */
@Composable
fun ApplicationStatus(sentDate: String?, status: ViewState.Information.Status, modifier: Modifier = Modifier) {
    // The outer column draws the rounded 16dp background without padding. Each inner section pads
    // itself, so the divider can be inset on the left and still reach the right edge.
    Column(modifier = modifier.surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(size = 16.dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
            Text(text = stringResource(R.string.applicationInfo_cell_sentDate), style = AppTheme.typography.caption1, color = AppTheme.colors.contentSecondary)
            sentDate?.let {
                Text(text = it, style = AppTheme.typography.body1, color = AppTheme.colors.contentPrimary)
            }
        }
        // Only the start is inset, so the line aligns with the text and runs to the card's right
        // edge.
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all width left after the icon, keeping the icon at
            // the trailing edge.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                Text(text = stringResource(R.string.status), style = AppTheme.typography.caption1, color = AppTheme.colors.contentSecondary)
                when (status) {
                    ViewState.Information.Status.Yes -> Text(text = stringResource(R.string.applicationApproved), style = AppTheme.typography.body1, color = AppTheme.colors.contentPositive)
                    ViewState.Information.Status.No -> Text(text = stringResource(R.string.applicationRejected), style = AppTheme.typography.body1, color = AppTheme.colors.contentNegative)
                    ViewState.Information.Status.Unknown -> Unit
                }
            }
            // A second when over the same status picks the icon. A new Status value needs handling
            // here and in the text branch above.
            when (status) {
                ViewState.Information.Status.Yes -> Icon(painter = painterResource(drawable.ic_checkmark_24), contentDescription = "confirmed", tint = AppTheme.colors.contentPositive)
                ViewState.Information.Status.No -> Icon(painter = painterResource(drawable.ic_warning_error_24_bulk), contentDescription = "unconfirmed", tint = AppTheme.colors.contentNegative)
                ViewState.Information.Status.Unknown -> Unit
            }
        }
    }
}

/**
 * Shown once an application exists. The heading sits in the body, and the top bar carries only a
 * back action.
 */
@Composable
fun SubmittedForm(state: ViewState, intents: ViewIntents) {
    TopAppBar(actions = {
            TopAppBar.BackAction(onClick = intents.navigateBack)
        })
    Column(modifier = Modifier.padding(16.dp).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = stringResource(R.string.islamicAccountApplication), style = AppTheme.typography.headline5, color = AppTheme.colors.contentPrimary)
        VSpacer(24.dp)
        // islamicAccountStatus must be set before this form is composed; if it is null, the !!
        // throws.
        ApplicationStatus(sentDate = state.islamicAccountStatus!!.sentDate, status = state.islamicAccountStatus!!.status, modifier = Modifier.fillMaxWidth())
        VSpacer(24.dp)
        // surface comes before padding, so its background and onClick cover the padded area and
        // the whole row opens the conditions.
        Row(modifier = Modifier.fillMaxWidth().surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(size = 16.dp), onClick = intents.openConditions).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // One line with an ellipsis plus weight(1f) keeps a long label from pushing the arrow
            // icon off the row.
            Text(text = stringResource(R.string.applicationInfo_cell_serviceConditions),
                modifier = Modifier.weight(1f).padding(end = 12.dp),
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1)
            Icon(painter = painterResource(drawable.ic_arrow_narrow_up_forward_24), contentDescription = "Forward to", tint = AppTheme.colors.contentTertiary)
        }
        // Only a rejection (No) adds resend and support actions; Yes and Unknown end after the
        // conditions row.
        if (state.islamicAccountStatus!!.status == ViewState.Information.Status.No) {
            VSpacer(24.dp)
            PrimaryButton(onClick = intents.resend, modifier = Modifier.fillMaxWidth()) { sendAgainButton() }
            VSpacer(8.dp)
            SecondaryButton(onClick = intents.contactSupport, modifier = Modifier.fillMaxWidth()) { supportButton() }
        }
    }
}

/**
 * Form for when no decision is known. The title is in the top bar, and back is the navigation
 * icon.
 */
@Composable
fun UnknownForm(state: ViewState, intents: ViewIntents) {
    TopAppBar(title = stringResource(R.string.islamicAccountApplication),
        navigationIcon = {
            TopAppBar.BackAction(onClick = intents.navigateBack)
        })
    VSpacer(16.dp)
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Picks the terms illustration by theme: the light image when isLight is true, otherwise
        // the dark one.
        val imageRes = when (AppTheme.colors.isLight) {
            true -> drawable.img_terms_light_1120
            else -> drawable.img_terms_dark_1120
        }
        Image(painter = painterResource(imageRes), contentDescription = null)
        VSpacer(16.dp)
        Text(text = stringResource(R.string.islamicAccount_title), modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.contentPrimary, textAlign = TextAlign.Center, style = AppTheme.typography.headline5)
        VSpacer(12.dp)
        TextButton(onClick = intents.openConditions) { openTermsButton() }
        WSpacer()
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The tick follows state.conditionsConfirmed only. A tap calls confirmConditions and
            // is not stored here.
            Checkbox(checked = state.conditionsConfirmed, onClick = intents.confirmConditions)
            Text(text = stringResource(R.string.islamicAccount_terms_title), modifier = Modifier.padding(start = 12.dp), color = AppTheme.colors.contentPrimary, style = AppTheme.typography.body1)
        }
        VSpacer(24.dp)
        // Disabled until conditionsConfirmed is true, so submitApplication cannot be called before
        // the terms are confirmed.
        PrimaryButton(onClick = intents.submitApplication, modifier = Modifier.fillMaxWidth(), enabled = state.conditionsConfirmed) { sendButton() }
        VSpacer(16.dp)
    }
}
