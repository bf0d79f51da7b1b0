/*
 * Shows a full-screen confirmation after a contest participation request succeeds. The screen has
 * an illustration, a title, a message carrying the contest start time, and two buttons. The host
 * presents it as a view event through the Content method. Every way out (the continue button, the
 * account-details button, or a dismiss request from the window) first runs its caller-supplied
 * callback and then asks the host scope to dismiss the event. Because of this, the callbacks run
 * while the event is still presented.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.uikit.R
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDateTime
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope
import com.garmetor.core.translations.R as TranslationsR

/**
 * The constructor values are fixed for the event's lifetime. The passed modifier is applied only
 * to the outer column, and ahead of the padding and background set here. contestStart is used only
 * as the formatted argument of the success message.
 */
internal class SuccessfulConfirmationEvent(
    private val onContinueClick: () -> Unit,
    private val modifier: Modifier,
    private val contestStart: LocalDateTime,
    private val onOpenAccountDetails: () -> Unit,
) : ViewEvent.Content {

    /**
     * Composes the whole screen inside FullscreenWindow. The host scope passed in is the only
     * handle used to close the event, so every action lambda captures it.
     */
    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        // Keying remember on the callback and the host scope keeps one lambda instance across
        // recompositions and rebuilds it only when either one changes. The callback runs before
        // the dismiss, so it still sees the event on screen.
        val onContinueClickAndClose =
            remember(onContinueClick, hostScope) {
                {
                    onContinueClick()
                    hostScope.dismissEventPresentation()
                }
            }

        // A window dismiss request is handled exactly like the continue button. Backing out
        // therefore also fires onContinueClick instead of closing silently.
        FullscreenWindow(onDismissRequest = onContinueClickAndClose) {
            // Modifier order matters here. The system bar padding comes first, so the background
            // is drawn only inside the bar insets. The IME padding comes after the background, so
            // the background stays under the keyboard inset while the content shrinks above it.
            Column(
                modifier =
                    modifier
                        .systemBarsPadding()
                        .background(AppTheme.colors.surfaceBackground)
                        .imePadding()
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    WSpacer()

                    // The illustration follows the theme's isLight flag. A theme change recomposes
                    // this and swaps the painter.
                    val selectImage =
                        if (AppTheme.colors.isLight) {
                            painterResource(R.drawable.img_lightning_light_1024)
                        } else {
                            painterResource(R.drawable.img_lightning_dark_1024)
                        }

                    Image(painter = selectImage, contentDescription = "lightning image")

                    VSpacer(32.dp)

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text =
                            stringResource(
                                TranslationsR.string.participationRequest_success_title,
                            ),
                        style = AppTheme.typography.headline5,
                        color = AppTheme.colors.contentPrimary,
                        textAlign = TextAlign.Center,
                    )

                    VSpacer(16.dp)

                    // The message resource takes one format argument: the contest start formatted
                    // with UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME through formatWithTimeZone.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text =
                            stringResource(
                                TranslationsR.string.contests_banner_success_message,
                                contestStart.formatWithTimeZone(
                                    formatter = UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME,
                                ),
                            ),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.contentTertiary,
                        textAlign = TextAlign.Center,
                    )

                    WSpacer()

                    // This does the same work as onContinueClickAndClose under the same keys, but
                    // as its own remembered instance for the primary button.
                    val onContinueClickAndCloseStart =
                        remember(onContinueClick, hostScope) {
                            {
                                onContinueClick()
                                hostScope.dismissEventPresentation()
                            }
                        }
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onContinueClickAndCloseStart,
                        content = { renderContinueButton() },
                    )

                    VSpacer(8.dp)

                    // The secondary action opens account details instead of continuing. It still
                    // dismisses the event afterwards, so the screen never stays on top of the
                    // account details.
                    val onContinueClickAndCloseOpen =
                        remember(onOpenAccountDetails, hostScope) {
                            {
                                onOpenAccountDetails()
                                hostScope.dismissEventPresentation()
                            }
                        }
                    SecondaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onContinueClickAndCloseOpen,
                        content = { renderOpenAccountDetailLabel() },
                    )

                    VSpacer(16.dp)
                }
            }
        }
    }
}
