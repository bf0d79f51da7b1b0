/*
 * Shows a full-screen picker that lists the options of a Selector field, lets the user filter them
 * by text and reports the tapped option's id to the caller. Two pieces of local state drive the
 * screen: the search text, which narrows the list, and a flag that switches the top bar between a
 * title bar and a search bar. Both live above the animated top bar, so they survive the switch
 * between bar modes and are reset only by explicit clicks. The list scrolls to the currently
 * selected option on first show and marks it with a checkmark.
 */
package com.garmetor.common.feature.form.ui.component.dropdown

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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.component.textfield.SearchField
import com.garmetor.uikit.theme.AppTheme

/**
 * Selecting an option only calls onSelectOption with its id. It neither clears the search nor
 * calls onBack, so the caller decides whether the screen closes. onBack is the window's back
 * handler and the close button's action.
 */
@Composable
fun SearchableFullScreenSelector(
    field: Selector,
    onSelectOption: (Selector.Option.Id) -> Unit,
    onBack: () -> Unit,
) {
    FullscreenWindow(onBack) {
        // The insets paddings come before background, so the background fills only the area inside
        // them. imePadding comes after it, so content shrinks above the keyboard while the
        // background stays behind it.
        Column(
            modifier = Modifier
                .cutoutPadding()
                .systemBarsPadding()
                .navigationBarPaddings()
                .background(AppTheme.colors.surfaceBackground)
                .imePadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This is held here rather than inside the search bar so the text is not lost when
            // AnimatedContent swaps bars. It is cleared by hand on back and close.
            val searchText = remember { mutableStateOf(TextFieldValue()) }
            val isSearching = remember { mutableStateOf(false) }
            // Recomputed whenever the option list or the search text changes. contains is
            // case-sensitive here, so "Red" does not match "red". An empty search text matches
            // every option, which gives the full list.
            val filteredOptions = remember(field.values, searchText.value) {
                field.values.filter {
                    it.description.contains(searchText.value.text)
                }
            }

            // Animates between the two bars whenever the flag flips. The lambda's isSearchingValue
            // is used rather than the live state so the outgoing bar keeps rendering its own mode
            // during the transition.
            AnimatedContent(
                targetState = isSearching.value,
                label = "top bar search field animation"
            ) { isSearchingValue ->
                if (isSearchingValue) {
                    // In search mode, back leaves search mode and clears the text, which restores
                    // the full list. The close icon clears only the text and keeps the user in
                    // search mode.
                    TopAppBar(
                        title = {
                            val requester = remember { FocusRequester() }
                            LaunchedEffect(Unit) {
                                // Runs once each time the search bar enters composition, so the
                                // field takes focus as soon as search mode opens.
                                requester.requestFocus()
                            }
                            SearchField(
                                modifier = Modifier.focusRequester(requester),
                                value = searchText.value,
                                onValueChange = { text -> searchText.value = text },
                                placeholder = stringResource(id = R.string.search),
                                onSearch = { },
                            )
                        },
                        navigationIcon = {
                            TopAppBar.BackAction(
                                onClick = {
                                    isSearching.value = false
                                    searchText.value = TextFieldValue()
                                }
                            )
                        },
                        actions = {
                            TopAppBar.CloseAction(
                                modifier = Modifier.padding(end = 6.dp),
                                onClick = { searchText.value = TextFieldValue() },
                            )
                        },
                    )
                } else {
                    // In the default bar, close leaves the screen through onBack, and the search
                    // icon only flips the flag that swaps in the search bar.
                    TopAppBar(
                        title = stringResource(id = R.string.unknownSelect_title),
                        navigationIcon = {
                            TopAppBar.CloseAction(
                                modifier = Modifier.padding(start = 6.dp),
                                onClick = onBack,
                            )
                        },
                        actions = {
                            TopAppBar.IconAction(
                                modifier = Modifier.padding(end = 6.dp),
                                contentDescription = "search icon",
                                icon = com.garmetor.uikit.R.drawable.ic_search_24,
                                onClick = { isSearching.value = true },
                                contentColor = AppTheme.colors.contentPrimary,
                            )
                        }
                    )
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
                state = rememberLazyListState(
                    remember {
                        // The remember has no keys, so this runs once, on first composition, when
                        // the search text is still empty and filteredOptions is the full list. If
                        // the third option holds field.value, the list opens at index 2. If no
                        // option matches, indexOfFirst gives -1, which is coerced to 0.
                        filteredOptions.indexOfFirst { it.id == field.value }.coerceAtLeast(0)
                    }
                )
            ) {
                val baseShape = RoundedCornerShape(16.dp)
                // Items are keyed by option.id, and Compose's lazy lists reject duplicate keys, so
                // ids within field.values must be unique.
                itemsIndexed(
                    items = filteredOptions,
                    contentType = { _, _ -> null },
                    key = { _, option -> option.id },
                ) { index, option ->
                    // Only the outer corners of the first and last items are rounded
                    val shape = remember(filteredOptions.size, index) {
                        // With three options, index 0 gets rounded top corners only, index 1 is a
                        // plain rectangle and index 2 gets rounded bottom corners only, so
                        // together the rows read as one rounded card. A single option keeps all
                        // four corners rounded.
                        when {
                            filteredOptions.size == 1 -> baseShape
                            index == 0 -> baseShape.copy(
                                bottomEnd = CornerSize(0),
                                bottomStart = CornerSize(0),
                            )
                            index == filteredOptions.lastIndex -> baseShape.copy(
                                topStart = CornerSize(0),
                                topEnd = CornerSize(0),
                            )
                            else -> RectangleShape
                        }
                    }
                    val color = AppTheme.colors.surfaceLayer1
                    // The surface both paints the row and handles its click. The top divider is
                    // turned off for index 0, so lines appear only between rows and never above
                    // the first one.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .surface(
                                color = color,
                                shape = shape,
                            ) {
                                onSelectOption(option.id)
                            }
                            .dividerTop(
                                color = AppTheme.colors.borderRegular,
                                enabled = index != 0,
                            )
                            .padding(
                                horizontal = 16.dp,
                                vertical = 12.dp,
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text(
                            text = option.description,
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body1,
                            textAlign = TextAlign.Start,
                        )
                        WSpacer()
                        // The checkmark is placed by id comparison against field.value, so it
                        // follows the selection even while filtering. If no option's id equals
                        // field.value, no row shows it.
                        if (option.id == field.value) {
                            Icon(
                                modifier = Modifier,
                                painter = painterResource(com.garmetor.uikit.R.drawable.ic_checkmark_20),
                                contentDescription = "checkmark icon",
                                tint = AppTheme.colors.contentPrimary,
                            )
                        }
                    }
                }
            }
        }
    }
}
