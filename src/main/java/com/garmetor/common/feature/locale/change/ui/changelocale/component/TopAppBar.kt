package com.garmetor.common.feature.locale.change.ui.changelocale.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.textfield.SearchField
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.TopAppBar as UikitTopAppBar

/**
 * The language screen's top bar: its title with a search action, or, while searching, the search
 * field with a clear action. The back button leaves the screen in both.
 */
@Composable
internal fun TopAppBar(
    searchQuery: TextFieldValue,
    isSearchActive: Boolean,
    onBackClick: () -> Unit,
    onCloseSearchClick: () -> Unit,
    onSearchBartypeSelect: () -> Unit,
    onSearchQueryChanged: (TextFieldValue) -> Unit,
) {
    AnimatedContent(targetState = isSearchActive, label = "locale top bar search animation") { searchActive ->
        if (searchActive) {
            UikitTopAppBar(
                title = {
                    val focusRequester = remember { FocusRequester() }
                    // The field takes focus each time the search opens.
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                    SearchField(
                        value = searchQuery,
                        onValueChange = onSearchQueryChanged,
                        onSearch = {},
                        modifier = Modifier.focusRequester(focusRequester),
                        placeholder = stringResource(R.string.search),
                    )
                },
                navigationIcon = { UikitTopAppBar.BackAction(onClick = onBackClick) },
                actions = { UikitTopAppBar.CloseAction(onClick = onCloseSearchClick) },
            )
        } else {
            UikitTopAppBar(
                title = stringResource(R.string.language),
                navigationIcon = { UikitTopAppBar.BackAction(onClick = onBackClick) },
                actions = {
                    UikitTopAppBar.IconAction(
                        icon = UikitR.drawable.ic_search_24,
                        contentDescription = "search icon",
                        onClick = onSearchBartypeSelect,
                    )
                },
            )
        }
    }
}
