/*
 * Builds a one-off event that shows the terms and conditions hint for a verification type in a
 * full-screen window. The returned ViewEvent.Content draws a back bar, a title chosen by the type
 * and the hint. Both the window's dismiss request and the back action end the presentation through
 * the same dismissEventPresentation call.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.verification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.ui.component.Hint
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationType
import com.garmetor.jaldalia.feature.profile.ui.screen.verification.mappers.screenTitleRes
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

/**
 * Nothing is composed when this is called; type and hint are captured in the object and only drawn
 * once the event host calls Content in its scope.
 */
internal fun termsAndConditions(type: VerificationType, hint: FormField.Hint): ViewEvent {
    return object : ViewEvent.Content {
        @Composable
        override fun ViewEventHostScope.Content() {
            FullscreenWindow(onDismissRequest = ::dismissEventPresentation) {
                // Modifier order matters: cutout and system bar padding come before background, so
                // the surface colour stops at the bars, while imePadding comes after, so the
                // keyboard inset area is still painted.
                Column(
                    modifier = Modifier
                        .cutoutPadding()
                        .systemBarsPadding()
                        .background(AppTheme.colors.surfaceBackground)
                        .imePadding()
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    TopAppBar(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        navigationIcon = { TopAppBar.BackAction(onClick = ::dismissEventPresentation) },
                    )

                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(type.screenTitleRes),
                        style = AppTheme.typography.headline5,
                        color = AppTheme.colors.contentPrimary,
                    )

                    // Only the hint scrolls, so the back bar and title stay in place for long
                    // text; the Column keeps all three children 16 dp apart.
                    Hint(
                        hint = hint,
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                    )
                }
            }
        }
    }
}
