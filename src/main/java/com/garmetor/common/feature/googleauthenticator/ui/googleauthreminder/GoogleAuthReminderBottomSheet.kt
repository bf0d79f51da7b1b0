/*
 * Shows a bottom sheet that prompts the user to secure their account with Google Authenticator,
 * driven entirely by a mediator's observable state. The stateful composable collects that state
 * and renders the sheet only while it is Visible. It forwards dismissal and the continue action
 * back to the mediator. The content composable is stateless and takes both callbacks, so the
 * preview can render it with no mediator at all.
 */
package com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity.GoogleAuthenticationNotificationBottomSheetMediator
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.launch
import com.garmetor.uikit.R as UiR

@Composable
fun GoogleAuthenticationNotificationBottomSheet(mediator: GoogleAuthenticationNotificationBottomSheetMediator) {

    // The scope is remembered here, outside the Visible branch, so it stays alive after the sheet
    // content leaves composition and a running continue action is not cancelled when the sheet
    // hides.
    val coroutineScope = rememberCoroutineScope()
    val sheetState by mediator.state.collectAsState()
    // Any state other than Visible composes nothing, so hiding the sheet is done only by changing
    // the mediator's state.
    if (sheetState is GoogleAuthenticationNotificationBottomSheetMediator.State.Visible) {
        GoogleAuthenticationNotificationBottomSheetContent(
            onDismiss = {
                mediator.hide()
            },
            onContinue = {
                coroutineScope.launch {
                    // The launch returns at once, so the hide call below runs before this suspend
                    // action finishes and the sheet closes without waiting for it.
                    mediator.actionContinue()
                }
                mediator.hide()
            },
        )
    }
}

@Composable
fun GoogleAuthenticationNotificationBottomSheetContent(
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
) {
    // Both a swipe-down and an outside tap arrive through onDismissRequest, and the caller handles
    // them with the same callback it would use for any dismissal.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
    ) {
        // The vertical scroll keeps the button reachable when the sheet is shorter than its
        // content, for example on small screens.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .verticalScroll(
                    state = rememberScrollState(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The drawable follows the theme's isLight flag rather than the system setting. The
            // aspect ratio of 1 keeps the image square, and ContentScale.Fit scales the picture to
            // fit inside it without cropping.
            Image(
                painter = painterResource(
                    id = if (AppTheme.colors.isLight) {
                        UiR.drawable.img_google_auth_light_1080
                    } else {
                        UiR.drawable.img_google_auth_dark_1080
                    },
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                    )
                    .fillMaxWidth()
                    .sizeIn(
                        maxWidth = MAX_IMAGE_SIZE,
                        maxHeight = MAX_IMAGE_SIZE,
                    )
                    .aspectRatio(1f),
                contentScale = ContentScale.Fit,
            )

            VSpacer(24.dp)

            Text(
                text = stringResource(R.string.account_security_with_google_authenticator),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5,
            )

            VSpacer(8.dp)

            Text(
                text = stringResource(R.string.to_increase_the_security),
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.body2,
            )

            VSpacer(24.dp)
            PrimaryButton(
                onClick = onContinue,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(R.string.proceed),
                    textAlign = TextAlign.Center,
                )
            }

            VSpacer(16.dp)
        }
    }
}

@ThemePreviews
@Composable
private fun GoogleAuthenticationNotificationBottomSheetPreview() {
    // The theme takes the system dark-mode flag, so each ThemePreviews variant shows the matching
    // light or dark drawable.
    AppTheme(
        darkTheme = isSystemInDarkTheme()
    ) {
        GoogleAuthenticationNotificationBottomSheetContent(
            onDismiss = {},
            onContinue = {},
        )
    }
}

/**
 * This is the upper bound passed to sizeIn for both the image's width and height.
 */
private val MAX_IMAGE_SIZE = 280.dp
