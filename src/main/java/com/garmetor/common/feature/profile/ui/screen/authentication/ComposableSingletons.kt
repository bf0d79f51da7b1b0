/*
 * Draws the two-factor authentication settings screen from a ViewState and sends every user action
 * out through the callbacks in ViewIntents, so the screen holds no state of its own. The content
 * below the top bar is shown only once authStatus is present. It holds three switches for Google,
 * SMS and email, then a caption. A radio list of financial alternative methods follows when any
 * exist. A loading overlay is drawn last when showLoadingOverlay is set.
 */
package com.garmetor.common.feature.profile.ui.screen.authentication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.CircularLoaderWithOverlay
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
fun renderAuthenticationScreen(state: ViewState, intents: ViewIntents) {
    // The system back press and the toolbar back arrow both call navigateBack, so both leave the
    // screen in the same way.
    OnBackPressedHandler(onBack = intents.navigateBack)

    Column(
        Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        Arrangement.Top,
        Alignment.Start,
    ) {
        TopAppBar(
            title = stringResource(R.string.authentication),
            navigationIcon = {
                TopAppBar.BackAction(onClick = intents.navigateBack)
            },
        )

        VSpacer(height = 16.dp)

        // The block below is passed as content to LceContent together with contentLoadState. Even
        // when that content is drawn, nothing in it appears until authStatus is non-null.
        LceContent(
            state = state.contentLoadState,
        ) {
            // A null authStatus skips everything inside this block, including the caption and the
            // financial section, so financial methods cannot show without an auth status.
            state.authStatus?.let { authStatus ->
                Column(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .surface(
                            color = AppTheme.colors.surfaceLayer1,
                            shape = RoundedCornerShape(16.dp),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each switch shows one Boolean of authStatus and reports a tap only through
                    // its own intent, without the new value, so flipping the setting is up to the
                    // intent. The first row has no top divider and the next two do, which leaves
                    // separator lines only between rows.
                    SwitchAuthenticationItem(
                        icon = com.garmetor.uikit.R.drawable.ic_google_24,
                        contentDescription = "google icon",
                        title = stringResource(R.string.googleAuthenticator),
                        checked = authStatus.google,
                        onClick = intents.toggleGoogle,
                    )
                    SwitchAuthenticationItem(
                        modifier = Modifier.dividerTop(color = AppTheme.colors.borderRegular, enabled = true),
                        icon = com.garmetor.uikit.R.drawable.ic_chat_24,
                        contentDescription = "sms icon",
                        title = stringResource(R.string.otp_twoFactor_sms),
                        checked = authStatus.sms,
                        onClick = intents.toggleSms,
                    )
                    SwitchAuthenticationItem(
                        modifier = Modifier.dividerTop(color = AppTheme.colors.borderRegular, enabled = true),
                        icon = com.garmetor.uikit.R.drawable.ic_mail_24,
                        contentDescription = "email icon",
                        title = stringResource(R.string.otp_twoFactor_email),
                        checked = authStatus.email,
                        onClick = intents.toggleEmail,
                    )
                }

                VSpacer(height = 8.dp)
                Text(
                    text = stringResource(R.string.twoFactorAuth_main_description),
                    modifier = Modifier.padding(horizontal = 32.dp),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1,
                )

                // The section needs a non-null financialAltAuth with at least one method. An empty
                // list hides both the heading and the card.
                state.financialAltAuth?.let { financialAltAuth ->
                    if (financialAltAuth.methods.isNotEmpty()) {
                        VSpacer(height = 24.dp)
                        Text(
                            text = financialAltAuth.title,
                            modifier = Modifier.padding(horizontal = 32.dp),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.subhead2,
                        )
                        VSpacer(height = 8.dp)
                        Column(
                            Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .surface(
                                    color = AppTheme.colors.surfaceLayer1,
                                    shape = RoundedCornerShape(16.dp),
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The divider is skipped for index 0 only. With three methods, rows 1
                            // and 2 get a top line and row 0 does not. A row is checked when its
                            // id equals selectedMethod, so at most one row is checked when ids are
                            // unique, and none is checked if selectedMethod matches no id. A tap
                            // sends that row's id to selectTransitionsAltAuth.
                            financialAltAuth.methods.forEachIndexed { index, method ->
                                RadioAuthenticationItem(
                                    modifier = Modifier.dividerTop(
                                        color = AppTheme.colors.borderRegular,
                                        enabled = index != 0,
                                    ),
                                    text = method.name,
                                    checked = financialAltAuth.selectedMethod == method.id,
                                    onClick = {
                                        intents.selectTransitionsAltAuth(method.id)
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }

        VSpacer(height = 16.dp)
    }

    // Drawn after the column so that it covers the whole screen
    if (state.showLoadingOverlay) {
        CircularLoaderWithOverlay(Modifier.fillMaxSize())
    }
}
