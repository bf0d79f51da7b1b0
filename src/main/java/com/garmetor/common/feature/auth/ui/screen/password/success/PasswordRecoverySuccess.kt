/*
 * Shows a fullscreen success message with a theme-matched image, a title, a message and one
 * primary button. Pressing the button hands a ScreenResult carrying Unit to the flow engine taken
 * from the composition local, so the surrounding flow decides the next step.
 */
package com.garmetor.common.feature.auth.ui.screen.password.success

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.launch
import ru.evlarex.mvi.ScreenResult
import com.garmetor.uikit.R as UiKitR

@Composable
fun PasswordRecoverySuccessScreen() {
    val engine = LocalFlowEngine.current
    // Clicks launch accept in this scope, which is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    FullscreenMessage(
        content = {
            Image(
                painter = if (AppTheme.colors.isLight) {
                    // Light themes get the light image, and every other theme gets the dark one.
                    painterResource(UiKitR.drawable.img_lightning_light_1024)
                } else {
                    painterResource(UiKitR.drawable.img_lightning_dark_1024)
                },
                contentDescription = "lightning image",
            )
        },
        title = stringResource(R.string.restorePasswordSuccess_title),
        message = stringResource(R.string.restorePasswordSuccess_message),
        onPrimaryClick = { scope.launch { engine.accept(ScreenResult(Unit)) } },
        primaryLabel = { Text(stringResource(R.string.login)) },
    )
}
