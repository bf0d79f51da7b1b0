/*
 * Shows a full-screen confirmation with a theme-dependent image, a title, a message that includes
 * the formatted contest start, and two buttons. The class implements ViewEvent.Content, and its
 * body runs inside ViewEventHostScope, so every exit path calls dismissEventPresentation from that
 * scope. Each path first invokes one of the constructor callbacks. Closing the window and pressing
 * the primary button share the same continue path, while the secondary button leads to account
 * details.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R.string as TranslationStrings
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import java.time.LocalDateTime
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

/**
 * The callbacks are only invoked from the exit handlers below, always before the presentation is
 * dismissed. The given modifier is applied only to the outer column, never to the inner padded
 * one.
 */
internal class SuccessfulConfirmationContent(
    private val onContinueClick: () -> Unit,
    private val modifier: Modifier,
    private val contestStart: LocalDateTime,
    private val onOpenAccountDetails: () -> Unit,
) : ViewEvent.Content {

    @Composable
    @Suppress("LongMethod")
    override fun ViewEventHostScope.Content() {
        // A dismiss request runs the same two steps as the primary button, so closing the window
        // is treated like pressing continue rather than silently discarding the screen.
        FullscreenWindow(
            onDismissRequest = {
                onContinueClick()
                dismissEventPresentation()
            }
        ) {
            // Modifier order matters here. Because systemBarsPadding comes before background, the
            // surface color is not drawn under the system bars. Because imePadding comes after it,
            // the keyboard inset area is still painted while the content is pushed above it.
            Column(
                modifier = modifier
                    .systemBarsPadding()
                    .background(AppTheme.colors.surfaceBackground)
                    .imePadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // All visible content sits in this column with 16.dp side margins and is centered
                // horizontally.
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    WSpacer()

                    // The image is chosen from the theme's isLight flag at composition time, so
                    // switching themes swaps between the light and dark drawable.
                    val painter = when {
                        AppTheme.colors.isLight -> painterResource(
                            UiKitResources.drawable.img_lightning_light_1024,
                        )

                        else -> painterResource(
                            UiKitResources.drawable.img_lightning_dark_1024,
                        )
                    }

                    Image(
                        painter = painter,
                        contentDescription = "lightning image",
                    )

                    VSpacer(32.dp)

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(TranslationStrings.participationRequest_success_title),
                        textAlign = TextAlign.Center,
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.headline5
                    )

                    VSpacer(16.dp)

                    // The message resource receives one argument: contestStart rendered with the
                    // day-month-year-time formatter through formatWithTimeZone. That resource
                    // therefore needs a matching placeholder.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(
                            TranslationStrings.contests_banner_success_message,
                            contestStart.formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME)
                        ),
                        textAlign = TextAlign.Center,
                        color = AppTheme.colors.contentTertiary,
                        style = AppTheme.typography.body2
                    )

                    WSpacer()

                    // The primary button notifies the caller through onContinueClick and then
                    // closes this presentation.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = {
                            Text(
                                text = stringResource(
                                    TranslationStrings.participationRequest_success_action_button
                                )
                            )
                        },
                        onClick = {
                            onContinueClick()
                            dismissEventPresentation()
                        }
                    )

                    VSpacer(8.dp)

                    // The secondary button calls onOpenAccountDetails instead of onContinueClick,
                    // so the continue callback is not fired on this path before the presentation
                    // closes.
                    SecondaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = {
                            Text(
                                text = stringResource(
                                    TranslationStrings.contests_contest_openAccountDetails
                                )
                            )
                        },
                        onClick = {
                            onOpenAccountDetails()
                            dismissEventPresentation()
                        }
                    )

                    // A fixed 16.dp gap keeps the last button off the bottom edge of the column.
                    VSpacer(16.dp)
                }
            }
        }
    }
}
