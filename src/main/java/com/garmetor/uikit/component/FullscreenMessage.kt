/*
 * Lays out a full-screen message: a caller-supplied visual, a title and a message centered above
 * an optional column of buttons at the bottom. The two button overloads only build that button
 * column, stretching each button to full width, and pass it as the buttons lambda of the base
 * overload. Title and Message apply theme text styles, and the previews render the one-button and
 * two-button forms around a green placeholder box.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.theme.AppTheme

@Composable
fun FullscreenMessage(
    content: @Composable () -> Unit,
    title: String,
    message: String,
    onPrimaryClick: () -> Unit,
    primaryLabel: @Composable ButtonScope.() -> Unit,
    onSecondaryClick: () -> Unit,
    secondaryLabel: @Composable ButtonScope.() -> Unit,
    modifier: Modifier = Modifier,
    showSecondary: Boolean = true
) = FullscreenMessage(content, title, message, modifier) {
    PrimaryButton(onPrimaryClick, Modifier.fillMaxWidth(), content = primaryLabel)
    // When showSecondary is false, neither the 8.dp gap nor the secondary button is emitted, so
    // the result matches the one-button overload.
    if (showSecondary) {
        VSpacer(8.dp)
        SecondaryButton(onSecondaryClick, Modifier.fillMaxWidth(), content = secondaryLabel)
    }
}

@Composable
fun FullscreenMessage(
    content: @Composable () -> Unit,
    title: String,
    message: String,
    onPrimaryClick: () -> Unit,
    primaryLabel: @Composable ButtonScope.() -> Unit,
    modifier: Modifier = Modifier
) = FullscreenMessage(content, title, message, modifier) {
    PrimaryButton(onPrimaryClick, Modifier.fillMaxWidth(), content = primaryLabel)
}

@Composable
fun FullscreenMessage(
    content: @Composable () -> Unit,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    buttons: (@Composable ColumnScope.() -> Unit)? = null
) = Column(
    modifier = modifier.padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // With weight(1F) this column takes the height left after the buttons are measured, so the
    // content block is centered in that space and the buttons end up below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1F),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
        VSpacer(32.dp)
        Title(text = title)
        VSpacer(32.dp)
        Message(text = message)
    }
    // Invoking with this gives the buttons the outer ColumnScope, so they follow the weighted
    // column; a null buttons leaves the weighted column alone.
    buttons?.invoke(this)
}

@Preview
@Composable
private fun FullscreenMessagePreview() = PreviewColumn(contentPadding = PaddingValues()) {
    // Only onPrimaryClick and primaryLabel are given, so this resolves to the one-button overload.
    FullscreenMessage(
        content = { Box(modifier = Modifier.size(100.dp).background(Color.Green)) },
        title = "Title",
        message = "Message",
        onPrimaryClick = {},
        primaryLabel = { Text("Primary") }
    )
}

@Preview
@Composable
private fun FullscreenMessageWithSecondaryButtonPreview() = AppTheme(false) {
    // Supplying onSecondaryClick and secondaryLabel selects the two-button overload, and
    // showSecondary defaults to true, so both buttons render.
    FullscreenMessage(
        content = { Box(modifier = Modifier.size(100.dp).background(Color.Green)) },
        title = "Title",
        message = "Message",
        onPrimaryClick = {},
        primaryLabel = { Text("Primary") },
        onSecondaryClick = {},
        secondaryLabel = { Text("Secondary") }
    )
}

@Composable
private fun Message(
    text: String
) = Text(
    text = text,
    color = AppTheme.colors.contentPrimary,
    textAlign = TextAlign.Center,
    style = AppTheme.typography.body2
)

/**
 * Shares color and center alignment with Message and differs only in using headline5 instead of
 * body2.
 */
@Composable
private fun Title(
    text: String
) = Text(
    text = text,
    color = AppTheme.colors.contentPrimary,
    textAlign = TextAlign.Center,
    style = AppTheme.typography.headline5
)
