/*
 * A generic single-choice field that shows the selected item's text in a FieldDecoration with a
 * chevron and opens a menu of all items when tapped. DropdownField owns the only piece of state,
 * the expanded flag, and passes it to the private Dropdown. Dropdown lists the items, puts a
 * checkmark on the one equal to selected, and reports picks and dismissals back through callbacks.
 * The caller must feed the new value back as selected for the displayed text and checkmark to
 * change.
 */
package com.garmetor.uikit.component.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.R
import com.garmetor.uikit.component.DropdownMenu
import com.garmetor.uikit.component.DropdownMenuItem
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.resources.TextRef

/**
 * Renders the menu body: one row per item in list order, with no layout of its own for the closed
 * state beyond what DropdownMenu does with expanded.
 */
@Composable
private fun <T> Dropdown(
    expanded: Boolean,
    items: List<T>,
    selected: T,
    itemText: (T) -> TextRef,
    onSelect: (T) -> Unit,
    onDismiss: () -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            items.forEachIndexed { idx, item ->
                key(item) {
                    DropdownMenuItem(
                        onClick = { onSelect(item) },
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) gives the label all width left over after the checkmark,
                            // so the icon sits at the row's end.
                            Text(
                                text = itemText(item).resolveRef(),
                                modifier = Modifier.weight(1f),
                                color = AppTheme.colors.contentPrimary,
                                textAlign = TextAlign.Start,
                                style = AppTheme.typography.body1,
                            )
                            // Checkmark marks the currently selected option
                            if (item == selected) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_checkmark_20),
                                    contentDescription = "option icon",
                                    tint = AppTheme.colors.contentPrimary,
                                )
                            }
                        }
                    }
                }
                // Dividers go only between rows; for example, 3 items give 2 dividers, and an
                // empty list draws nothing.
                if (idx != items.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * Public entry point. The menu opens and closes on its own, but the shown value comes only from
 * selected.
 */
@Composable
fun <T> DropdownField(
    items: List<T>,
    selected: T,
    itemText: (T) -> TextRef,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on selected, so a new selection creates a fresh state that starts closed.
    var expanded by remember(selected) { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        FieldDecoration(
            {
                Text(
                    text = itemText(selected).resolveRef(),
                    color = AppTheme.colors.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body1,
                )
                // The menu is composed inside the decoration's content slot, next to the selected
                // text.
                Dropdown(
                    expanded = expanded,
                    items = items,
                    selected = selected,
                    itemText = itemText,
                    onSelect = {
                        onSelect(it)
                        expanded = !expanded
                    },
                    onDismiss = { expanded = !expanded },
                )
            },
            modifier = Modifier
                .clickable {
                    // Every open and close flips the flag rather than setting it. Pick and dismiss
                    // assume the menu is currently open, so each flip closes it.
                    expanded = !expanded
                },
            trailing = {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down_20),
                    contentDescription = null,
                    tint = AppTheme.colors.contentPrimary,
                )
            },
        )
    }
}
