/*
 * Shows a full-screen country picker for a Selector field and reports the id of the tapped option
 * through onSelectOption. Search text and whether search mode is on are held as local state, and
 * they drive both the top bar and a filtered copy of field.values. The lazy list renders that
 * filtered copy as one rounded card whose corners depend on each row's position. The current
 * selection is read only from field.value, so the checkmark moves only after the caller feeds a
 * new value back in. Flag icons are found by building a drawable name from each option id.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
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

@Composable
internal fun CountryFullScreenSelector(
    field: Selector,
    onSelectOption: (Selector.Option.Id) -> Unit,
    onBack: () -> Unit,
) {
    // Any dismiss request from the window, such as a system back, goes to onBack, the same exit as
    // the close button in the default top bar.
    FullscreenWindow(
        onDismissRequest = onBack,
        content = {
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .cutoutPadding()
                    .navigationBarPaddings()
                    .background(AppTheme.colors.surfaceBackground)
                    .imePadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both states are remembered inside the window content, so they keep their values
                // across recompositions of this screen but start fresh each time the selector is
                // opened.
                val searchText = remember { mutableStateOf(TextFieldValue()) }
                val isSearchActive = remember { mutableStateOf(false) }
                // The filter reruns only when the options or the query change. An empty query
                // keeps every option, because every string contains the empty string, and matching
                // is case-insensitive anywhere in the text, so "GER" keeps both "Germany" and
                // "Algeria".
                val options = remember(field.values, searchText.value) {
                    field.values.filter { option ->
                        option.description.contains(searchText.value.text, ignoreCase = true)
                    }
                }

                // Swaps between the search bar and the titled bar whenever isSearchActive flips,
                // animating the change.
                AnimatedContent(
                    targetState = isSearchActive.value,
                    label = "top bar search field animation",
                ) { searchActive ->
                    when (searchActive) {
                        // The back action both leaves search mode and clears the query, so the
                        // list returns to the full set of options. The close action only clears
                        // the text and stays in search mode.
                        true -> TopAppBar(
                            navigationIcon = {
                                TopAppBar.BackAction(
                                    onClick = {
                                        isSearchActive.value = false
                                        searchText.value = TextFieldValue()
                                    },
                                )
                            },
                            title = {
                                val focusRequester = remember { FocusRequester() }

                                LaunchedEffect(Unit) {
                                    // Keyed on Unit, so focus is requested once each time the
                                    // search bar enters composition, and the field is ready for
                                    // typing as soon as it appears.
                                    focusRequester.requestFocus()
                                }

                                SearchField(
                                    value = searchText.value,
                                    onValueChange = { content -> searchText.value = content },
                                    onSearch = {},
                                    modifier = Modifier.focusRequester(focusRequester),
                                    placeholder = stringResource(R.string.search),
                                )
                            },
                            actions = {
                                TopAppBar.CloseAction(
                                    onClick = { searchText.value = TextFieldValue() },
                                    modifier = Modifier.padding(end = 6.dp),
                                )
                            }
                        )

                        // Closing from this bar calls onBack without selecting anything, and the
                        // search icon is the only way into search mode.
                        false -> TopAppBar(
                            title = stringResource(R.string.unknownSelect_title),
                            navigationIcon = {
                                TopAppBar.CloseAction(
                                    onClick = onBack,
                                    modifier = Modifier.padding(start = 6.dp),
                                )
                            },
                            actions = {
                                TopAppBar.IconAction(
                                    icon = com.garmetor.uikit.R.drawable.ic_search_24,
                                    contentDescription = "search icon",
                                    onClick = { isSearchActive.value = true },
                                    modifier = Modifier.padding(end = 6.dp),
                                    contentColor = AppTheme.colors.contentPrimary,
                                )
                            }
                        )
                    }

                }


                // Remembered without keys, so this runs once, against the unfiltered list, because
                // the query starts empty. If no option matches field.value, indexOfFirst returns
                // -1 and it is clamped to 0, the top of the list.
                val initialIndex = remember {
                    options
                        .indexOfFirst { it.id == field.value }
                        .coerceAtLeast(0)
                }

                // The index is used only when the list state is first created, to open the list
                // scrolled to the current selection. Later filtering does not scroll the list.
                val lazyListState = rememberLazyListState(initialIndex)

                // Option ids are used as item keys, so they must be distinct within field.values,
                // because lazy list keys have to be unique.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = lazyListState,
                    contentPadding = PaddingValues(16.dp),
                ) {
                    // The base shape, with all four corners rounded, that the per-row shapes below
                    // are copied from.
                    val fullBg = RoundedCornerShape(16.dp)
                    items(
                        count = options.size,
                        key = { idx -> options[idx].id },
                    ) { idx ->
                        val option = options[idx]

                        // Rounded corners only on the outer edges of the list group
                        val bgShape = remember(idx, options.size) {
                            // The shape depends only on the row's position and the list size,
                            // which is why those two are the remember keys.
                            when {
                                // A single result is both first and last, so it keeps all four
                                // corners rounded.
                                options.size == 1 -> fullBg
                                // With three results, row 0 keeps only its top corners rounded.
                                idx == 0 -> fullBg.copy(
                                    bottomStart = CornerSize(0),
                                    bottomEnd = CornerSize(0),
                                )

                                // With three results, row 2 keeps only its bottom corners rounded,
                                // and row 1 falls through to the plain rectangle below.
                                idx == options.lastIndex -> fullBg.copy(
                                    topStart = CornerSize(0),
                                    topEnd = CornerSize(0),
                                )

                                else -> RectangleShape
                            }
                        }

                        // Tapping anywhere in the row reports the option id. Nothing local changes
                        // on tap, so the checkmark follows field.value. The top divider is off for
                        // row 0, so lines appear only between rows.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .surface(
                                    color = AppTheme.colors.surfaceLayer1,
                                    shape = bgShape,
                                    onClick = { onSelectOption(option.id) },
                                )
                                .dividerTop(AppTheme.colors.borderRegular, enabled = idx != 0)
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // An unspecified tint keeps the flag drawable's own colors instead of
                            // tinting it one color.
                            Icon(
                                painter = painterResource(mapCountryIcon(option.id)),
                                contentDescription = "option icon",
                                modifier = Modifier.size(24.dp),
                                tint = Color.Unspecified
                            )
                            Text(
                                text = option.description,
                                color = AppTheme.colors.contentPrimary,
                                textAlign = TextAlign.Start,
                                style = AppTheme.typography.body1,
                            )
                            WSpacer()
                            // The checkmark goes only on the row whose id equals field.value, and
                            // it is shown there even while search is filtering the list.
                            if (option.id == field.value) {
                                Icon(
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
    )
}

/**
 * The option's id is the country code: "DE" gives drawable circle_flag_de, and a code with no flag
 * gives circle_flag_unknown (the same lookup as the dashboard's mapCountryIcon).
 */
@Composable
private fun mapCountryIcon(id: Selector.Option.Id): Int {
    // The lookup needs a Context for its resources and package name, so it reads LocalContext,
    // which is why this helper must be composable.
    val context = LocalContext.current
    // getIdentifier looks up a resource by name at runtime and returns 0 when no drawable with
    // that name exists in the app's package.
    val drawableResId = context.resources.getIdentifier(
        "circle_flag_" + id.value.lowercase(),
        "drawable",
        context.packageName
    )
    // Any non-positive result means the lookup failed, so the shared unknown flag is used instead.
    return if (drawableResId > 0) drawableResId else com.garmetor.uikit.R.drawable.circle_flag_unknown
}
