/*
 * Builds a one-off full-screen view event that shows the terms and conditions for a verification
 * type. termsAndConditions returns an anonymous ViewEvent.Content, and the MVI host renders it by
 * calling Content with its ViewEventHostScope. The window's dismiss request and the top bar's back
 * action both close the event through the scope's dismissEventPresentation. The window holds a
 * fixed header with the back action and a type-specific title, and the hint sits below it.
 */
package com.garmetor.common.feature.profile.ui.screen.verification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.ui.component.Hint
import com.garmetor.common.feature.profile.domain.entity.VerificationType
import com.garmetor.common.feature.profile.ui.screen.verification.mappers.screenTitleRes
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

/**
 * The type is used only to pick the title, and the hint supplies all body text, so both must be
 * known when the event is created.
 */
internal fun termsAndConditions(
    type: VerificationType,
    hint: FormField.Hint,
): ViewEvent = object : ViewEvent.Content {

    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        // Keyed on hostScope so the same dismiss reference survives recomposition and is rebuilt only
        // when the host scope changes.
        val onDismiss = remember(hostScope) { hostScope::dismissEventPresentation }

        // A dismiss request from the window, such as a system back press, ends the event through
        // the same callback as the back action.
        FullscreenWindow(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .navigationBarPaddings()
                    .background(AppTheme.colors.surfaceBackground)
                    .imePadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The navigation icon lambda remembers its own reference with the same hostScope
                // key, so the back button dismisses exactly as the window does.
                TopAppBar(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    navigationIcon = {
                        val onBack = remember(hostScope) { hostScope::dismissEventPresentation }

                        TopAppBar.BackAction(onClick = onBack)
                    },
                )

                // The title string comes from the screenTitleRes mapping on the verification type,
                // so each type can show its own heading.
                Text(
                    text = stringResource(id = type.screenTitleRes),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.headline5,
                )

                // Only the hint scrolls, so the top bar and title stay in place when the terms are
                // longer than the screen.
                Hint(
                    hint = hint,
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                )
            }
        }
    }
}
