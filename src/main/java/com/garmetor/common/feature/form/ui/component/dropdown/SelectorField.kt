package com.garmetor.common.feature.form.ui.component.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.ui.component.FormFieldHint
import com.garmetor.uikit.component.textfield.FieldDecoration
import com.garmetor.uikit.theme.AppTheme

/**
 * Shows the selected option's description (empty while nothing is selected) under the label.
 * A tap opens the country selector for country-like fields and the bottom sheet for the others;
 * the clear icon, shown only while an option is selected, removes the selection.
 */
@Composable
internal fun SelectorField(
    field: Selector,
    onOptionSelected: (Selector.Option.Id) -> Unit,
    onOptionRemoved: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isExpanded = remember(field.value) { mutableStateOf(false) }
    val selected = (field.values + field.customValues).firstOrNull { it.id == field.value }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = field.label,
            modifier = Modifier.padding(start = 16.dp),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
        )
        FieldDecoration(
            content = {
                Text(
                    text = selected?.description.orEmpty(),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.subhead1,
                )
            },
            modifier = Modifier.clickable { isExpanded.value = true },
            hasError = field.hasError,
            trailing = if (selected != null) {
                { _ -> ClearOption(onOptionRemoved) }
            } else null,
        )
        FormFieldHint(state = field.externalValidation, hint = field.hint)
    }
    if (isExpanded.value) {
        val onSelect: (Selector.Option.Id) -> Unit = { id ->
            isExpanded.value = false
            onOptionSelected(id)
        }
        when (field.attribute) {
            FormField.Attribute.Country,
            FormField.Attribute.Nationality -> CountryFullScreenSelector(
                field = field,
                onSelectOption = onSelect,
                onBack = { isExpanded.value = false },
            )

            else -> BottomSheetSelector(
                selector = field,
                onSelect = onSelect,
                onDismiss = { isExpanded.value = false },
            )
        }
    }
}

@Composable
private fun ClearOption(onClick: () -> Unit) {
    Column(modifier = Modifier.clickable(onClick = onClick)) { clearOptionIcon() }
}
