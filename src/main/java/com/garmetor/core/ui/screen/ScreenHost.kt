/*
 * Lays out a full-screen column with a weighted content area above a bottom bar, painted behind
 * with the colour taken from the SystemBarsController. That colour is drawn before the status-bar
 * and cutout padding, so it fills those areas. backgroundColor fills the rest, including the
 * keyboard and navigation-bar inset at the bottom.
 */
package com.garmetor.core.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.cutoutPadding

@Composable
fun ScreenHost(
    backgroundColor: Color,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // Union takes the larger value on each side: with a 48dp navigation bar and a 300dp keyboard,
    // the bottom padding is 300dp, and consuming it stops children from padding again.
    val systemBarsAwareInsets = WindowInsets.ime.union(WindowInsets.navigationBars)

    // Transparent until the flow first emits.
    val systemBarColor by LocalSystemBarsController.current.color.collectAsState(
        SystemBarsColor.Single(Color.Transparent)
    )

    Column(
        modifier = Modifier
            .then(
                when (systemBarColor) {
                    is SystemBarsColor.Single -> {
                        // A delegated property cannot be smart cast, hence the explicit casts.
                        Modifier.background((systemBarColor as SystemBarsColor.Single).color)
                    }
                    is SystemBarsColor.Double -> {
                        Modifier.background((systemBarColor as SystemBarsColor.Double).main)
                            .borderTop(
                                strokeWidth = 6.dp,
                                color = (systemBarColor as SystemBarsColor.Double).additional,
                            )
                    }
                }
            )
            .statusBarsPadding()
            .cutoutPadding()
            .background(backgroundColor)
            .fillMaxSize()
            .windowInsetsPadding(systemBarsAwareInsets)
            .consumeWindowInsets(systemBarsAwareInsets),
    ) {
        // Weighted, so it is measured after bottomBar and takes all the remaining height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            content()
        }

        bottomBar()
    }
}
