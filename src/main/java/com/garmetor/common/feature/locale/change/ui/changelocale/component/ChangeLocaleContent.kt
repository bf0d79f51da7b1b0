/*
 * Renders the language picker as a column holding one lazy list: a "like system settings" row
 * first, then one row per entry of the given locale list, visually joined into a single rounded
 * card. The caller owns the current selection. This code only compares each row against it and
 * reports taps through the two callbacks. Row shapes and divider visibility depend on each row's
 * index and the list size, so list order decides which rows get rounded corners and dividers.
 */
package com.garmetor.common.feature.locale.change.ui.changelocale.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.locale.change.ui.changelocale.entity.AppLocaleUM
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.R as DesignR

@Composable
fun ChangeLocaleContent(
    list: List<AppLocaleUM>,
    currentLocale: AppLocaleUM?,
    onLocaleClick: (AppLocaleUM) -> Unit,
    onSystemLocaleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 8.dp),
        ) {
            // The system row stays outside the grouped card and has its own fully rounded shape. A
            // null currentLocale leaves it unchecked.
            item {
                SystemLocaleItem(
                    isSystemLocale = currentLocale?.isSystemLocale ?: false,
                    onClick = onSystemLocaleClick,
                )
            }
            // Every grouped row derives its shape from this 16dp shape, so changing the radius
            // here changes the whole card's corners.
            val baseShape = RoundedCornerShape(16.dp)
            items(
                count = list.size,
            ) { i ->
                val itemLocale = list[i]

                // Only the outer corners of the group are rounded
                val itemShape = remember(i, list.size) {
                    // Keyed on i and list.size so shapes are recomputed when the list length
                    // changes. For three locales, row 0 keeps only its top corners, row 1 becomes
                    // a rectangle and row 2 keeps only its bottom corners. A single locale keeps
                    // all four corners. Adding a fourth row turns the old last row into a
                    // rectangle.
                    when {
                        list.size == 1 -> baseShape
                        i == 0 -> baseShape.copy(
                            bottomEnd = CornerSize(0),
                            bottomStart = CornerSize(0),
                        )
                        i == list.lastIndex -> baseShape.copy(
                            topStart = CornerSize(0),
                            topEnd = CornerSize(0),
                        )
                        else -> RectangleShape
                    }
                }

                // The divider starts 16dp in from the row's start edge. Its alpha is 0 on row 0,
                // so the card's top edge shows no line while every later row is separated from the
                // one above.
                val modifier = Modifier
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = itemShape,
                        onClick = { onLocaleClick(itemLocale) },
                    )
                    .borderTop(
                        strokeWidth = 1.dp,
                        color = AppTheme.colors.borderRegular,
                        // No divider above the first item
                        alpha = remember(i) { if (i == 0) 0f else 1f },
                        startIndent = 16.dp,
                    )

                // A row is marked selected by == against currentLocale. When currentLocale is null
                // or matches no entry, no locale row is selected.
                LocaleListItem(
                    item = itemLocale,
                    selected = currentLocale == itemLocale,
                    modifier = modifier,
                )
            }
        }
    }
}

/**
 * Shows the system-settings option with a trailing checkmark when isSystemLocale is true, and
 * calls onClick when the row is tapped.
 */
@Composable
private fun SystemLocaleItem(
    isSystemLocale: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.settings_language_likeSystemSettings),
            modifier = Modifier
                .weight(1f),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
        if (isSystemLocale) {
            Icon(
                painter = painterResource(DesignR.drawable.ic_checkmark_24),
                contentDescription = "checkmark icon",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentAccent,
            )
        } else {
            // An empty 24dp box takes the checkmark's place, so the text keeps the same width
            // whether or not the row is checked.
            Box(modifier = Modifier.size(24.dp))
        }
    }
}
