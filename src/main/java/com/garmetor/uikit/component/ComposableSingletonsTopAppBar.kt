/*
 * Defines fixed composable lambdas for previewing TopAppBar: topAppBarPreviewContent stacks three
 * bars (both slots, navigation only, actions only), each followed by a divider and built from the
 * action lambdas here, and every action receives an empty lambda.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val textButtonAction: @Composable (() -> Unit) = @Composable {
    TextButton(onClick = {}, content = buttonLabel)

}

internal val backAction: @Composable (() -> Unit) = @Composable {
    TopAppBar.BackAction({})

}

internal val leadingBackAction: @Composable (() -> Unit) = @Composable {
    TopAppBar.BackAction({})

}

internal val closeAction: @Composable (() -> Unit) = @Composable {
    TopAppBar.CloseAction({})

}

internal val topAppBarPreviewContent: @Composable (ColumnScope.() -> Unit) = @Composable {
    TopAppBar("Screen title", subtitle = "Subtitle", navigationIcon = backAction, actions = { textButtonAction() })

    HorizontalDivider()

    TopAppBar("Only leading", subtitle = "Subtitle", navigationIcon = leadingBackAction)

    HorizontalDivider()

    TopAppBar("Only trailing", subtitle = "Subtitle", actions = { closeAction() })

    HorizontalDivider()

}

/**
 * textButtonAction reads this only when its own body runs during composition, so declaring it
 * later in the file still leaves it initialized by then.
 */
internal val buttonLabel: @Composable (ButtonScope.() -> Unit) = @Composable {
    Text("Label")

}

// Slot content that renders nothing.
internal val emptyContent: @Composable (() -> Unit) = @Composable {
}
