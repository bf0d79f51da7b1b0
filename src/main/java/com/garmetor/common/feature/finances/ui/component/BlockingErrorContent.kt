/*
 * Shows a full-screen blocking error as ViewEvent content, with a top bar holding a back action,
 * an image that follows the theme, a title, an optional description and a tech-support button.
 * Each way out (the window's dismiss request, the back action and the support button) first runs
 * the caller's callback and then calls hostScope.dismissEventPresentation. So the caller always
 * reacts before the presentation is dismissed. The caller's modifier goes only on the outer
 * column, and the inner content column builds its own.
 */
package com.garmetor.common.feature.finances.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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

import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.uikit.R
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

/**
 * The title is a string resource id, resolved with stringResource when the content is drawn, while
 * the description is plain text and may be null.
 */
internal class BlockingErrorContent(
    private val onNavigateBack: () -> Unit,
    private val modifier: Modifier,
    private val title: Int,
    private val description: String?,
    private val onSupportClick: () -> Unit,
) : ViewEvent.Content {

    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        // A dismiss request on the window is handled like pressing back, so onNavigateBack runs
        // and then the presentation is dismissed.
        FullscreenWindow(
            onDismissRequest = {
                onNavigateBack()
                hostScope.dismissEventPresentation()
            }
        ) {
            // System bar padding comes before background in the chain, so the background colour
            // covers only the area inside the system bar insets.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = modifier
                    .systemBarsPadding()
                    .background(color = AppTheme.colors.surfaceBackground)
                    .fillMaxSize()
            ) {
                // The empty title leaves the bar showing only its back action.
                TopAppBar(
                    title = "",
                    navigationIcon = {
                        TopAppBar.BackAction(
                            onClick = {
                                onNavigateBack()
                                hostScope.dismissEventPresentation()
                            }
                        )
                    },
                )
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                ) {
                    WSpacer()
                    // The image switches between light and dark drawables based on
                    // AppTheme.colors.isLight, and it has no accessibility description.
                    Image(
                        painter = if (AppTheme.colors.isLight) {
                            painterResource(R.drawable.img_lego_light_1024)
                        } else {
                            painterResource(R.drawable.img_lego_dark_1024)
                        },
                        contentDescription = null
                    )
                    VSpacer(32.dp)
                    Text(
                        text = stringResource(title),
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = AppTheme.colors.contentPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headline5,
                    )
                    VSpacer(16.dp)
                    // A null description still produces an empty Text, so the 16 dp gap above it
                    // stays in place.
                    Text(
                        text = description ?: "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = AppTheme.colors.contentTertiary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body2,
                    )
                    WSpacer()
                    // The support button runs onSupportClick and then dismisses the presentation,
                    // and onNavigateBack is never called on this path.
                    PrimaryButton(
                        onClick = {
                            onSupportClick()
                            hostScope.dismissEventPresentation()
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                        content = {
                            Text(
                                text = stringResource(TranslationsR.string.techSupport),
                                color = AppTheme.colors.contentOnAccent,
                                style = AppTheme.typography.subhead1,
                            )
                        },
                    )
                    // Leaves a 16 dp gap under the button at the bottom of the content column.
                    VSpacer(16.dp)
                }
            }
        }
    }
}
