/*
 * Shows the finished-questionnaire screen: a heading, a card with the sent date and a "filled"
 * status with a check icon, an optional card with an extra message, then a resend button and a
 * back button. Only one flag in the state, resendAvailable, changes the layout: it hides or shows
 * the message card and enables or disables the resend button. Both clicks go straight to the
 * caller's callbacks. Two small ButtonScope extensions supply labels for support and send-again
 * buttons.
 */
package com.garmetor.common.feature.profile.ui.screen.questionnaire.component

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.ui.screen.questionnaire.ViewState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * The caller's modifier is used only on the outer column, which adds 16dp horizontal padding.
 * Every inner element starts from a fresh Modifier, so the caller cannot style them.
 */
@Composable
fun CompletedQuestionnaireContent(
    completed: ViewState.Stage.Completed,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        VSpacer(16.dp)
        Text(
            text = stringResource(id = R.string.mainSurvey),
            style = AppTheme.typography.headline5,
            color = AppTheme.colors.contentPrimary,
        )

        VSpacer(24.dp)

        // This card column has no fillMaxWidth of its own. It still spans the full width because
        // its child column and row both use fillMaxWidth.
        Column(
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
            verticalArrangement = Arrangement.Top,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 12.dp,
                        horizontal = 16.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.applicationInfo_cell_sentDate),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                )
                // applicationDate is shown exactly as the state gives it, with no formatting here.
                Text(
                    text = completed.applicationDate,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary,
                )
            }

            // The 16dp start inset lines the divider up with the 16dp horizontal padding of the
            // text above and below it.
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 12.dp,
                        horizontal = 16.dp,
                    ),
            ) {
                // weight(1f) gives this column all the row width the icon does not need, so the
                // icon stays at the end. The single-line ellipsis on both texts cuts long labels
                // short instead of pushing the icon out of view.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.status),
                        style = AppTheme.typography.caption1,
                        color = AppTheme.colors.contentSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // This status text is fixed and does not read from the state. The screen
                    // always reports the questionnaire as filled.
                    Text(
                        text = stringResource(R.string.questionnaire_status_filled),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPositive,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                Icon(
                    painter = painterResource(id = com.garmetor.uikit.R.drawable.ic_checkmark_24),
                    contentDescription = "checkmark icon",
                    tint = AppTheme.colors.contentPositive,
                )
            }

        }

        // This checks the same flag that enables the resend button below. For example, when
        // resendAvailable is false, this message card appears and the resend button is disabled
        // together.
        if (completed.resendAvailable.not()) {
            VSpacer(24.dp)
            // surface is applied before padding, so the background and rounded shape also cover
            // the 12dp by 16dp padding area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(
                        vertical = 12.dp,
                        horizontal = 16.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = stringResource(R.string.additionally),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                )
                // message is a reference that resolveRef turns into display text during
                // composition.
                Text(
                    text = completed.message.resolveRef(),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary,
                )
            }
        }

        VSpacer(24.dp)

        // The enabled state comes directly from resendAvailable. The label is the plain sendAgain
        // string, not the sendAgainButtonContent helper below.
        PrimaryButton(
            onClick = onPrimaryClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = completed.resendAvailable,
            content = { Text(text = stringResource(R.string.sendAgain)) },
        )

        VSpacer(8.dp)

        // The back button has no enabled condition, so it can always be clicked.
        SecondaryButton(
            onClick = onSecondaryClick,
            modifier = Modifier.fillMaxWidth(),
            content = { Text(text = stringResource(R.string.back)) },
        )
    }
}

/**
 * As a ButtonScope extension, this label can only be called inside a button's content lambda.
 */
@Composable
internal fun ButtonScope.supportButtonContent() {
    Text(stringResource(R.string.applicationInfo_action_support))
}

/**
 * Like the support label, this needs a ButtonScope receiver. It uses the applicationInfo
 * send-again string.
 */
@Composable
internal fun ButtonScope.sendAgainButtonContent() {
    Text(stringResource(R.string.applicationInfo_action_sendAgain))
}
