package com.garmetor.uikit.component.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

/**
 * One-line search input over a String; the keyboard shows a search key, which runs [onSearch].
 */
@Composable
fun SearchField(
    value: String,
    onValueChange: (String) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    containerColor: Color = AppTheme.colors.surfaceLayer2,
) = SearchFieldBox(value.isEmpty(), modifier, placeholder, containerColor) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        textStyle = AppTheme.typography.body1.copy(color = AppTheme.colors.contentPrimary),
        singleLine = true,
        cursorBrush = SolidColor(AppTheme.colors.contentAccent),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
    )
}

/** The same search input over a TextFieldValue, so the caller keeps the selection too. */
@Composable
fun SearchField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    containerColor: Color = AppTheme.colors.surfaceLayer2,
) = SearchFieldBox(value.text.isEmpty(), modifier, placeholder, containerColor) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        textStyle = AppTheme.typography.body1.copy(color = AppTheme.colors.contentPrimary),
        singleLine = true,
        cursorBrush = SolidColor(AppTheme.colors.contentAccent),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
    )
}

/** The rounded box both forms share; the placeholder shows under the text while it is empty. */
@Composable
private fun SearchFieldBox(
    isEmpty: Boolean,
    modifier: Modifier,
    placeholder: String?,
    containerColor: Color,
    field: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .heightIn(min = 40.dp)
            .background(containerColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        if (isEmpty && placeholder != null) {
            Text(
                text = placeholder,
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.body1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        field()
    }
}
