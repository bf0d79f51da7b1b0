/*
 * Shows locale search results as either a "no results" placeholder or a clickable list of locales
 * in which the current one is marked. SearchContent chooses between the two, and LocaleList draws
 * the rows as one visual group whose corner shape and top divider depend on each row's index.
 * Clicks flow out through onLocaleClick with the tapped locale, and this code keeps no selection
 * state of its own.
 */
package com.garmetor.common.feature.locale.change.ui.changelocale.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.locale.change.ui.changelocale.entity.AppLocaleUM
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun EmptyContent(
    modifier: Modifier = Modifier
) {
    // Stacks the icon and message with 32.dp gaps, centred horizontally and inset 16.dp from each
    // side.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WSpacer()
        Icon(
            painter = painterResource(id = R.drawable.ic_search_56),
            contentDescription = "search icon",
            tint = AppTheme.colors.contentQuaternary
        )
        Text(
            text = stringResource(TranslationsR.string.no_results),
            style = AppTheme.typography.subhead2,
            color = AppTheme.colors.contentTertiary
        )
        WSpacer()
    }
}

@Composable
private fun LocaleList(
    currentLocale: AppLocaleUM?,
    locales: List<AppLocaleUM>,
    onLocaleClick: (AppLocaleUM) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Every row shape is either this shape, a copy of it with two corners squared off, or
        // RectangleShape.
        val cornerShape = RoundedCornerShape(16.dp)
        items(locales.size) { index ->
            val locale = locales[index]
            // Only the outer corners of the group are rounded
            val shape = remember(index, locales.size) {
                // For three locales, index 0 gets rounded top corners, index 1 gets RectangleShape
                // and index 2 gets rounded bottom corners.
                when {
                    // This case must be tested first, because a lone item is both index 0 and
                    // lastIndex and would otherwise lose its bottom or top rounding.
                    locales.size == 1 -> cornerShape
                    index == 0 -> cornerShape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))
                    index == locales.lastIndex -> cornerShape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                    else -> RectangleShape
                }
            }
            // A row is marked as current only when it equals currentLocale, so a null
            // currentLocale marks no row.
            LocaleListItem(locale, currentLocale == locale,
                Modifier
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = shape,
                        onClick = { onLocaleClick(locale) }
                    )
                    .borderTop(
                        strokeWidth = 1.dp,
                        color = AppTheme.colors.borderRegular,
                        // The first item has no divider above it
                        alpha = remember(index) {
                            // The divider is still drawn on the first row, but with zero alpha it
                            // cannot be seen.
                            if (index == 0) 0f else 1f
                        },
                        startIndent = 16.dp
                    )
            )
        }
    }
}

@Composable
fun SearchContent(
    currentLocale: AppLocaleUM?,
    locales: List<AppLocaleUM>,
    value: TextFieldValue,
    onLocaleClick: (AppLocaleUM) -> Unit,
    modifier: Modifier = Modifier
) {
    // imePadding keeps the results above the on-screen keyboard while the user types.
    Column(
        modifier = modifier.imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder appears only for a non-empty query that matched nothing. An empty query
        // with an empty list falls through to LocaleList, which then shows no rows.
        if (value.text.isNotEmpty() && locales.isEmpty()) {
            EmptyContent(
                modifier = Modifier.fillMaxSize()
            )
        } else {
            LocaleList(
                currentLocale = currentLocale,
                locales = locales,
                onLocaleClick = onLocaleClick,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
