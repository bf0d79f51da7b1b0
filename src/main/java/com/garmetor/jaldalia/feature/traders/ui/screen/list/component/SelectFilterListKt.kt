/*
 * Shows a full-screen picker for one select filter: a top bar that switches between a titled bar
 * and a search field, above a lazy list of the filter's items narrowed by the search text.
 * SelectFilterList wraps the private screen in a FullscreenWindow and passes the same onClose to
 * both. The search text and the open flag are remembered state inside the screen, and the visible
 * list is recomputed from them. Tapping a row hands its item to onSelect, and the row whose code
 * equals the current selection's code gets a checkmark.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.traders.domain.entity.Filter
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.textfield.SearchField
import com.garmetor.uikit.theme.AppTheme

/**
 * Public entry point; it only forwards its callbacks, so what happens after a row is picked
 * depends entirely on the caller's onSelect and onClose.
 */
@Composable
fun SelectFilterList(
    select: Filter.Select,
    onClose: () -> Unit,
    onSelect: (Filter.Select.Item) -> Unit,
) {
    FullscreenWindow(onClose) {
        SelectFilterListScreen(select, onSelect, onClose)
    }
}

/**
 * Owns all search state. Nothing here closes the window after a selection; that is left to
 * onSelect.
 */
@Composable
private fun SelectFilterListScreen(
    select: Filter.Select,
    onSelect: (Filter.Select.Item) -> Unit,
    onClose: () -> Unit,
) {
    // Keeps a TextFieldValue rather than a String so the field's selection survives recomposition;
    // every reset assigns a new empty TextFieldValue.
    val searchQuery = remember { mutableStateOf(TextFieldValue()) }
    val searchOpen = remember { mutableStateOf(false) }
    // Recomputed whenever the item list or the query changes. String.contains is case-sensitive by
    // default, so the query "ab" keeps "xabc" but drops "Abc".
    val items = remember(select.items, searchQuery.value) {
        select.items.filter { it.label.contains(searchQuery.value.text) }
    }
    Column(
        modifier = Modifier
            .navigationBarPaddings()
            .background(AppTheme.colors.surfaceBackground)
            .imePadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The target state is the search flag. Each branch builds its own TopAppBar, so toggling
        // the flag animates from one bar to the other.
        AnimatedContent(searchOpen.value, label = "top bar search field animation") {
            if (it) {
                // The LaunchedEffect runs each time this branch enters composition and focuses the
                // field on every open. Back both closes search and clears the query, restoring the
                // full list. The trailing close action only clears the text and keeps search open.
                TopAppBar(
                    title = {
                        val focusRequester = remember { FocusRequester() }
                        LaunchedEffect(Unit) { focusRequester.requestFocus() }
                        SearchField(
                            searchQuery.value,
                            { searchQuery.value = it },
                            {},
                            modifier = Modifier.focusRequester(focusRequester),
                            placeholder = stringResource(R.string.search)
                        )
                    },
                    navigationIcon = {
                        val searchClose = {
                            searchOpen.value = false
                            searchQuery.value = TextFieldValue()
                        }
                        TopAppBar.BackAction(searchClose)
                    },
                    actions = {
                        TopAppBar.CloseAction(
                            { searchQuery.value = TextFieldValue() },
                            modifier = Modifier.padding(end = 6.dp),
                            contentDescription = "clear field icon"
                        )
                    },
                )
            } else {
                // In the default bar, close leaves the picker through onClose, and the search icon
                // only flips the flag that the animation above reacts to.
                TopAppBar(
                    title = stringResource(R.string.unknownSelect_title),
                    navigationIcon = {
                        TopAppBar.CloseAction(onClose, modifier = Modifier.padding(start = 6.dp))
                    },
                    actions = {
                        TopAppBar.IconAction(
                            icon = com.garmetor.uikit.R.drawable.ic_search_24,
                            contentDescription = "search icon",
                            onClick = { searchOpen.value = true },
                            modifier = Modifier.padding(end = 6.dp),
                            contentColor = AppTheme.colors.contentPrimary
                        )
                    }
                )
            }
        }
        // Uses remember with no keys, so this is computed once from the first composition's list,
        // before any query is typed. indexOfFirst gives -1 when nothing matches, and the coercion
        // turns that into 0. If the selected code sits at position 3, the list opens scrolled to
        // item 3.
        val selectedItemIndex = remember { items.indexOfFirst { it.code == select.selected.code }.coerceAtLeast(0) }
        // The index only sets the first visible item when the state is created; later changes to
        // it have no effect.
        val state = rememberLazyListState(selectedItemIndex)
        LazyColumn(Modifier.fillMaxWidth(), state, contentPadding = PaddingValues(16.dp)) {
            // Rows are keyed by item code, and LazyColumn requires keys to be unique, so two items
            // with the same code would conflict.
            val itemKey: (Int, Filter.Select.Item) -> Any = { _, item -> item.code }
            val shape = RoundedCornerShape(16.dp)
            items(
                items.size,
                key = { itemKey(it, items[it]) },
                contentType = {
                    items[it]
                    null
                }
            ) { index ->
                val item = items[index]
                // Only the outer corners of the first and last rows are rounded
                val customShape = remember(index, items.size) {
                    // With 3 items, row 0 gets only its top corners rounded, row 2 only its bottom
                    // corners, and row 1 is a plain rectangle. A single item keeps all four
                    // corners.
                    when {
                        items.size == 1 -> shape
                        index == 0 -> shape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                        index == items.lastIndex -> shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                        else -> RectangleShape
                    }
                }
                // The click handler is attached through surface together with the row's shape. The
                // top divider is skipped on row 0, so lines appear only between rows.
                Row(
                    Modifier.fillMaxWidth()
                        .surface(AppTheme.colors.surfaceLayer1, customShape) { onSelect(item) }
                        .dividerTop(AppTheme.colors.borderRegular, enabled = index != 0)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        item.label,
                        color = AppTheme.colors.contentPrimary,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.body1
                    )
                    WSpacer()
                    // Compares codes, not item instances, so the checkmark still matches after the
                    // list is filtered or rebuilt.
                    if (rememberUpdatedState(item.code == select.selected.code).value) {
                        Icon(
                            painterResource(com.garmetor.uikit.R.drawable.ic_checkmark_20),
                            "checkmark icon",
                            tint = AppTheme.colors.contentPrimary
                        )
                    }
                }
            }
        }
    }
}
