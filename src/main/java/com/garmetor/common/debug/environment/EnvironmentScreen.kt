package com.garmetor.common.debug.environment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.R
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun EnvironmentScreenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // background comes before the inset paddings so the surface color also fills behind the status
    // bar, cutout and navigation bar; only the content is pushed inward, then 16dp more on each
    // side.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surfaceBackground)
            .fillMaxSize()
            .statusBarsPadding()
            .cutoutPadding()
            .navigationBarPaddings()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // System back uses the same navigateBack as the top bar button, so both exits behave
        // alike.
        OnBackPressedHandler(intents.navigateBack)

        TopAppBar(
            leftContent = {
                TopAppBar.BackAction(onClick = intents.navigateBack)
            },
        )

        RadioSelectorList(
            title = "Select environment",
            selectedOption = state.current,
            allOptions = state.environments,
            onChangeOption = intents.changeEnvironment,
        )

        // Shown unconditionally, whatever environment is selected.
        Banner(
            title = "Manual app restart required!",
            message = "In order for changes to take effect, restart the app after changing environment",
            style = BannerStyle.Negative,
            iconRes = R.drawable.ic_warning_error_24,
        )
    }
}
