package com.garmetor.uikit.component.textfield

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.garmetor.uikit.component.PlaceholderIcon

// Preview content: empty, filled, disabled and error states of the text field.
internal val textFieldPreview: @Composable (ColumnScope) -> Unit = { _: ColumnScope ->
    TextField(
        value = "",
        onValueChange = {},
        label = "Label",
        placeholder = "Placeholder",
        supportingText = "Helper text",
        counter = 2000,
        leadingIcon = { PlaceholderIcon() },
        trailingIcon = { PlaceholderIcon() },
    )
    TextField(
        value = "Filled text",
        onValueChange = {},
        label = "Label",
        placeholder = "Placeholder",
        supportingText = "Helper text",
        counter = 2000,
        leadingIcon = { PlaceholderIcon() },
        trailingIcon = { PlaceholderIcon() },
    )
    TextField(
        value = "Disabled text",
        onValueChange = {},
        enabled = false,
        label = "Label",
        placeholder = "Placeholder",
        supportingText = "Helper text",
        counter = 2000,
        leadingIcon = { PlaceholderIcon() },
        trailingIcon = { PlaceholderIcon() },
    )
    TextField(
        value = "Filled text with error",
        onValueChange = {},
        label = "Label",
        supportingText = "Helper text",
        counter = 2000,
        leadingIcon = { PlaceholderIcon() },
        trailingIcon = { PlaceholderIcon() },
        isError = true,
    )
}
