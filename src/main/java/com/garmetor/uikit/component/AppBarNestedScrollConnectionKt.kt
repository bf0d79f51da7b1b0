/*
 * Lays out a collapsing app bar above its content. The bar's measured height sizes a remembered
 * scroll connection. The bar and the content are both shifted by that connection's current offset
 * during layout, so scrolling inside the outer box slides them up together.
 */
@file:JvmName("AppBarNestedScrollConnectionKt")

package com.garmetor.uikit.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset

/**
 * Keying on the height creates a new connection whenever the height changes, which resets its
 * offset to 0.
 */
@Composable
fun rememberAppBarNestedScrollConnection(appBarHeight: Int): AppBarNestedScrollConnection =
    remember(appBarHeight) { AppBarNestedScrollConnection(appBarHeight) }

@Composable
fun AppBarCollapsableWithContent(
    modifier: Modifier = Modifier,
    appBarContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The height stays 0 until the first positioning pass reports the bar's real size. Until then
    // the clamp range is only 0, so the bar cannot collapse yet.
    var appBarHeight by remember { mutableIntStateOf(0) }
    val appBarConnection = rememberAppBarNestedScrollConnection(appBarHeight)

    Box(
        modifier = modifier
            .nestedScroll(connection = appBarConnection)
            .clip(RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .onGloballyPositioned { layoutCoordinates -> appBarHeight = layoutCoordinates.size.height }
                .offset { IntOffset(0, appBarConnection.appBarOffset) },
            contentAlignment = Alignment.TopStart
        ) { appBarContent() }

        // Content sits directly below the app bar and follows its collapse offset
        Box(
            modifier = Modifier.offset { IntOffset(0, appBarConnection.appBarOffset + appBarHeight) },
            contentAlignment = Alignment.TopStart
        ) { content() }
    }
}
