/*
 * Describes and draws a list of labelled account details, each with an optional trailing action.
 * The AccountDetailsEntry data class holds an entry's title and description refs, an optional
 * callback and flags. The composable of the same name turns one entry into a row.
 * AccountDetailsEntryBlock stacks entries into what looks like one card, shaping each row by its
 * position and drawing dividers between rows. Entries are drawn in list order.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.runtime.Immutable
import ru.evlarex.resources.TextRef
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.R
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

@Immutable
data class AccountDetailsEntry(
    val title: TextRef,
    val description: TextRef,
    val callback: (() -> Unit)? = null,
    val copyable: Boolean = false,
    val masked: Boolean = false
)

/**
 * The column is not weighted. WSpacer sits between the text and the trailing control.
 */
@Composable
fun AccountDetailsEntry(
    entry: AccountDetailsEntry,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = 4.dp,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = entry.title.resolveRef(),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )

            Text(
                text = entry.description.resolveRef(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )
        }

        WSpacer()

        // copyable takes precedence over everything else. A copy icon appears even when callback
        // is null, and tapping it then does nothing. Otherwise a change button appears only if
        // there is a callback. An entry with neither shows no trailing control.
        if (entry.copyable) {
            CopyIcon(onClick = { entry.callback?.invoke() })
        } else {
            entry.callback?.let { onClick -> ChangeButton(onClick) }
        }
    }
}

@Composable
fun CopyIcon(onClick: () -> Unit) {
    // The content description is a fixed English string rather than a resource.
    Icon(
        painter = painterResource(R.drawable.ic_copy_24),
        contentDescription = "copy icon",
        modifier = Modifier
            .size(24.dp)
            .clickable(onClick = onClick),
        tint = AppTheme.colors.contentAccent
    )
}

@Composable
fun AccountDetailsEntryBlock(list: List<AccountDetailsEntry>) {
    val shape = RoundedCornerShape(16.dp)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEachIndexed { index, entry ->
            // Only the outer corners of the first and last entries are rounded, so the block reads as one card.
            val itemShape: Shape = remember(index, list.size) {
                // For example, with 3 entries, index 0 keeps only its top corners rounded, index 1
                // is a plain rectangle and index 2 keeps only its bottom corners. A single entry
                // keeps all four corners. The shape depends only on index and list.size, so those
                // are the remember keys.
                when {
                    list.size == 1 -> shape

                    index == 0 -> shape.copy(
                        bottomEnd = CornerSize(0),
                        bottomStart = CornerSize(0)
                    )

                    index == list.lastIndex -> shape.copy(
                        topStart = CornerSize(0),
                        topEnd = CornerSize(0)
                    )

                    else -> RectangleShape
                }
            }
            val modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = itemShape
            )

            // Padding goes after the surface modifier, so the background and shape cover the 16dp
            // by 12dp inset.
            AccountDetailsEntry(
                entry = entry,
                modifier = modifier.padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                )
            )

            // Dividers go only between entries, never after the last one. The background is set
            // before the 16dp start padding, so the inset gap shows the card colour instead of the
            // parent's.
            if (index != list.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier
                        .background(AppTheme.colors.surfaceLayer1)
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                )
            }
        }
    }
}

@Composable
fun ChangeButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        ChangeButtonContent()
    }
}

/**
 * Renders AccountDetailsContent on a gray background, once for each configuration that
 * ThemePreviews defines.
 */
@ThemePreviews
@Composable
private fun ContentPreview() {
    PreviewColumn(
        backgroundColor = Color.Gray,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(16.dp),
    ) {
        AccountDetailsContent()
    }
}
