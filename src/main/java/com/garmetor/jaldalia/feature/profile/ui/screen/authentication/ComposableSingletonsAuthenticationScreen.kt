/*
 * Draws the two-factor authentication settings screen from a ViewState and sends every user action
 * through ViewIntents. The system back gesture and the toolbar back button both fire navigateBack.
 * The body goes through LceContent keyed on contentLoadState. Once it is ready and authStatus is
 * present, a card shows three toggle rows for Google, SMS and email. Each row's checked state
 * comes from authStatus, and each row fires its matching toggle intent. A full-screen loader is
 * drawn over everything while showLoadingOverlay is true.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authentication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R.string as Strings
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.CircularLoaderWithOverlay
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Reads everything it shows from its two parameters and remembers nothing itself, so each new
 * ViewState alone decides what is drawn.
 */
internal val lambda1: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
      OnBackPressedHandler(onBack = intents.navigateBack)
      Column(
          modifier = Modifier
            .fillMaxSize()
            .cutoutPadding()
            .systemBarPaddings(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
      ) {
        TopAppBar(
            title = stringResource(Strings.authentication),
            navigationIcon = @Composable {
              TopAppBar.BackAction(onClick = intents.navigateBack)
            },
        )
        VSpacer(16.dp)
        // Only the ready slot is given here; what appears for any other value of contentLoadState
        // is decided inside LceContent.
        LceContent(
            state = state.contentLoadState,
            ready = @Composable {
              // Even when content is ready, nothing is drawn while authStatus is null, and that
              // includes the description text below the card.
              if (state.authStatus != null) {
                Column(
                    modifier = Modifier
                      .padding(horizontal = 16.dp)
                      .surface(
                          color = AppTheme.colors.surfaceLayer1,
                          shape = RoundedCornerShape(size = 16.dp),
                      ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                  // The first row has no top border, so no divider line sits on the card's rounded
                  // top edge.
                  AuthenticationItem(
                      iconRes = UiKitResources.drawable.ic_google_24,
                      contentDescription = "google icon",
                      title = stringResource(Strings.googleAuthenticator),
                      isChecked = state.authStatus.google,
                      toggleAuthentication = intents.toggleGoogle,
                  )
                  // The second and third rows draw a thin top border that acts as a divider
                  // between rows inside the card.
                  AuthenticationItem(
                      iconRes = UiKitResources.drawable.ic_chat_24,
                      contentDescription = "sms icon",
                      title = stringResource(Strings.otp_twoFactor_sms),
                      isChecked = state.authStatus.sms,
                      toggleAuthentication = intents.toggleSms,
                      modifier = Modifier.borderTop(
                          strokeWidth = 0.5.dp,
                          color = AppTheme.colors.borderRegular,
                          endPadding = 16.dp,
                      ),
                  )
                  AuthenticationItem(
                      iconRes = UiKitResources.drawable.ic_mail_24,
                      contentDescription = "email icon",
                      title = stringResource(Strings.otp_twoFactor_email),
                      isChecked = state.authStatus.email,
                      toggleAuthentication = intents.toggleEmail,
                      modifier = Modifier.borderTop(
                          strokeWidth = 0.5.dp,
                          color = AppTheme.colors.borderRegular,
                          endPadding = 16.dp,
                      ),
                  )
                }
                VSpacer(8.dp)
                // Sits outside the card and is indented 32dp, which is 16dp deeper than the card's
                // own 16dp side padding, so it lines up with the card's inner area.
                Text(
                    text = stringResource(Strings.twoFactorAuth_main_description),
                    modifier = Modifier.padding(horizontal = 32.dp),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                )
              }
            },
        )
        VSpacer(16.dp)
      }
      if (state.showLoadingOverlay) {
        CircularLoaderWithOverlay(modifier = Modifier.fillMaxSize())
      }
    }
