/*
 * Renders a list of edit requests as one rounded card with one row per request. Each row shows the
 * field name above its value. When an old value is present, it is greyed out and followed by an
 * arrow icon, then the new value. ChangeInfo draws the card surface and the row separators, and
 * Request lays out a single row. The arrow is an inline text placeholder looked up by id, so the
 * "arrow" id used in the annotated string must match the key in inlineContent.
 */
package com.garmetor.jaldalia.feature.profile.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.theme.AppTheme

@Composable
fun ChangeInfo(
    items: List<EditRequestInfo>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every row gets the same borderTop modifier, but the first row's alpha is 0, so
        // separators appear only between rows. With three items, rows 1 and 2 draw a top line and
        // row 0 draws none.
        items.forEachIndexed { index, item ->
            Request(
                modifier = Modifier
                    .fillMaxWidth()
                    .borderTop(
                        borderWidth = 0.5.dp,
                        borderColor = AppTheme.colors.borderRegular,
                        borderAlpha = if (index > 0) 1f else 0f,
                        topCornerRadius = 16.dp,
                    ),
                item = item,
            )
        }
    }
}

/**
 * One request row: a small caption label, then the value line.
 */
@Composable
private fun Request(
    item: EditRequestInfo,
    modifier: Modifier = Modifier,
) {
    // Padding comes after the caller's modifier, so the full width and top border passed in by
    // ChangeInfo apply to the outer row. The 4.dp spacing separates the label from the value line.
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = item.name,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
        )
        // The value line reads "old ➝ new" when oldValue is non-null and only the new value
        // otherwise.
        Text(
            text = buildAnnotatedString {
                // Old value
                item.oldValue?.let { oldValue ->
                    append(oldValue)
                    // The grey span covers indices 0 until oldValue.length. This is correct only
                    // because the old value is the first thing appended. For an old value of
                    // "Anna", indices 0..4 turn grey, while the spaces, arrow and new value keep
                    // contentPrimary.
                    addStyle(
                        style = SpanStyle(
                            color = AppTheme.colors.contentQuaternary,
                        ),
                        start = 0,
                        end = oldValue.length,
                    )

                    // Spaces on both sides keep the arrow apart from the two values. The
                    // placeholder is 1.1em wide, 1em high and centred on the text line, and
                    // R.string.arrow supplies its alternate text.
                    append(' ')

                    // Arrow icon
                    appendInlineContent(
                        id = "arrow",
                        alternateText = stringResource(R.string.arrow),
                    )

                    append(' ')
                }

                // New value
                append(item.value)
            },
            color = AppTheme.colors.contentPrimary,
            inlineContent = mapOf(
                Pair(
                    "arrow",
                    InlineTextContent(
                        placeholder = Placeholder(
                            width = 1.1.em,
                            height = 1.em,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                        ),
                        children = {
                            Icon(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(top = 2.dp),
                                imageVector = Icons.Outlined.ArrowRight,
                                contentDescription = null,
                                tint = LocalTextStyle.current.color,
                            )
                        },
                    ),
                ),
            ),
            style = AppTheme.typography.body1,
        )
    }
}
