/*
 * Builds a single-line search input row and a tappable button styled like that input, using
 * Compose. The overload with back and clear buttons fills in the leading and trailing slots, then
 * passes everything to the general overload. That overload lays out a Row whose text field takes
 * the width left over by the slots, and decorateTextField draws the field's background, bottom
 * border and placeholder. The caller owns the text: value flows in, edits leave through
 * onValueChange, and the keyboard's search key calls onSearch. Colors are derived from the theme
 * by rememberSearchTextFieldColors and are rebuilt only when a theme color they read changes.
 */
package com.garmetor.common.feature.chats.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.borderBottom
import com.garmetor.uikit.theme.AppTheme

/**
 * Shared by the input row and the button, so both are at least 64dp tall.
 */
private val DefaultContentMinHeight = 64.dp

/**
 * Fixes a back button at the start, a clear button at the end and 2dp gaps between the three
 * slots.
 */
@Composable
fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSearch: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable () -> String? = { defaultSearchLabel() },
) {
    // This resolves to the general overload, because onBack is absent and the arrangement and icon
    // slots are passed.
    SearchTextField(
        value = value,
        onValueChange = onValueChange,
        onSearch = onSearch,
        modifier = modifier,
        label = label,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        leadingIcon = { backButton(onBack) },
        trailingIcon = { clearButton(value, onValueChange) },
    )
}

@Composable
private fun backButton(onBack: () -> Unit) {
    SearchTextField.BackAction(
        onBack,
        Modifier.padding(start = 6.dp),
    )
}

@Composable
private fun clearButton(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // When the text is empty the alpha animates to 0, so the button fades out but keeps its layout
    // space and still takes taps; clearText then ignores those taps.
    val alpha by animateFloatAsState(
        targetValue = if (value.text.isEmpty()) 0f else 1f,
        label = "clear button alpha transition",
    )
    SearchTextField.ClearAction(
        onClick = { clearText(value, onValueChange) },
        Modifier
            .alpha(alpha)
            .padding(end = 6.dp),
    )
}

private fun clearText(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    if (value.text.isNotEmpty()) {
        // A fresh TextFieldValue empties the text and also resets the selection to offset 0.
        onValueChange(TextFieldValue())
    }
}

/**
 * The caller must feed each onValueChange result back in as value, or typed text will not appear.
 */
@Composable
fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable () -> String? = { rowSearchLabel() },
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier.heightIn(min = DefaultContentMinHeight),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val colors = rememberSearchTextFieldColors()

        // Icons in the leading and trailing slots that read LocalContentColor pick up
        // colors.contentColor without needing their own color argument.
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
            searchFieldRowContent(
                leadingIcon = leadingIcon,
                scope = this,
                colors = colors,
                onSearch = onSearch,
                value = value,
                onValueChange = onValueChange,
                trailingIcon = trailingIcon,
                label = label,
            )
        }
    }
}

/**
 * RowScope is passed explicitly because Modifier.weight exists only inside that scope.
 */
@Composable
private fun searchFieldRowContent(
    leadingIcon: (@Composable () -> Unit)?,
    scope: RowScope,
    colors: SearchTextFieldColors,
    onSearch: () -> Unit,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    trailingIcon: (@Composable () -> Unit)?,
    label: @Composable () -> String?,
) {
    // The slots are emitted in order leading, field, trailing, which places them left to right in
    // the Row.
    leadingIcon?.invoke()
    // weight(1f) lets the field fill whatever width the icons leave. With singleLine, Enter does
    // not insert a newline, and ImeAction.Search shows a search key that runs onSearchAction.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = scope.run { Modifier.weight(1f) },
        textStyle = AppTheme.typography.body1.copy(
            color = colors.textColor,
        ),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(
            onSearch = { onSearchAction(onSearch, this) },
        ),
        singleLine = true,
        cursorBrush = SolidColor(colors.cursorColor),
        decorationBox = { innerTextField ->
            decorateTextField(colors, label, value, innerTextField)
        },
    )
    trailingIcon?.invoke()
}

/**
 * Background, 1dp bottom border and 4dp vertical padding wrap both the placeholder and the
 * editable text, which are stacked at CenterStart so the placeholder sits where typed text begins.
 */
@Composable
private fun decorateTextField(
    colors: SearchTextFieldColors,
    label: @Composable () -> String?,
    value: TextFieldValue,
    innerTextField: @Composable (() -> Unit),
) {
    Box(
        modifier = Modifier
            .background(colors.backgroundColor)
            .borderBottom(1.dp, colors.borderColor)
            .padding(vertical = 4.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // label() runs on every recomposition, and a null result means no placeholder is shown. A
        // delegated property cannot be smart-cast, which is why the read below uses !! after the
        // null check.
        val placeholder by rememberUpdatedState(label())
        // The placeholder shows only while the field is empty; typing "a" hides it.
        if (placeholder != null && value.text.isEmpty()) {
            Text(
                text = placeholder!!,
                color = colors.placeholderColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1,
            )
        }
        // BasicTextField requires its decoration box to call innerTextField exactly once. It comes
        // after the placeholder, so it draws on top of it.
        innerTextField()
    }
}

/**
 * Looks like the input, with the same minimum height, bottom border, placeholder color and body1
 * style, but accepts no typing; a tap anywhere in the box calls onClick.
 */
@Composable
fun SearchTextFieldButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable () -> String = { buttonSearchLabel() },
) {
    val colors = rememberSearchTextFieldColors()
    Box(
        modifier = modifier
            .heightIn(min = DefaultContentMinHeight)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.CenterStart,
    ) {
        val text by rememberUpdatedState(label())
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .borderBottom(1.dp, colors.borderColor)
                .padding(vertical = 4.dp),
            color = colors.placeholderColor,
            style = AppTheme.typography.body1,
        )
    }
}

/**
 * These only read a string resource through composition locals, which is why they can be marked
 * ReadOnlyComposable.
 */
@Composable
@ReadOnlyComposable
private fun defaultSearchLabel() = stringResource(R.string.search)

@Composable
@ReadOnlyComposable
private fun rowSearchLabel() = stringResource(R.string.search)

@Composable
@ReadOnlyComposable
private fun buttonSearchLabel() = stringResource(R.string.search)

/**
 * Adapts the KeyboardActionScope receiver lambda that KeyboardActions expects into the caller's
 * plain callback.
 */
private fun onSearchAction(
    onSearch: () -> Unit,
    @Suppress("UNUSED_PARAMETER")
    scope: KeyboardActionScope,
) {
    onSearch()
}

@Composable
private fun rememberSearchTextFieldColors(): SearchTextFieldColors {
    val colors = AppTheme.colors
    // Rebuilt whenever one of the theme colors it reads changes. The arguments are positional, so
    // their order must match the parameter order of SearchTextFieldColors.
    return remember(
        colors.contentPrimary,
        colors.contentAccent,
        colors.borderRegular,
        colors.contentTertiary,
    ) {
        // Color.Transparent is constant, so it is not a remember key, and contentPrimary appears
        // twice as an argument but only once as a key.
        SearchTextFieldColors(
            colors.contentPrimary,
            colors.contentAccent,
            colors.borderRegular,
            Color.Transparent,
            colors.contentTertiary,
            colors.contentPrimary,
        )
    }
}
