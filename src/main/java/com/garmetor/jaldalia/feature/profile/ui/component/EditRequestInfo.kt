/*
 * Renders edit requests as a rounded surface card with one row per entry. Each row shows the entry
 * name as a caption, then its value. When old values are requested and present, the old value
 * comes first in a muted colour, followed by an arrow icon embedded inline in the text. The icon
 * is placed through an annotated-string placeholder whose id must match the inline content map
 * key.
 */
package com.garmetor.jaldalia.feature.profile.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * With an empty list, only the empty rounded surface is drawn.
 */
@Composable
fun EditRequestInfo(
    list: List<EditRequestInfo>,
    showOldValue: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only rows after the first get a top divider, so three entries give two dividers.
        list.forEachIndexed { index, info ->
            Request(
                info = info,
                showOldValue = showOldValue,
                modifier = Modifier
                    .fillMaxWidth()
                    .dividerTop(
                        color = AppTheme.colors.borderRegular,
                        condition = index > 0,
                    ),
            )
        }
    }
}

@Composable
private fun Request(
    info: EditRequestInfo,
    showOldValue: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = info.name,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
        )
        // Both values are read here because remember's lambda is not composable and cannot read
        // composition locals or resources.
        val arrowColor = AppTheme.colors.contentQuaternary
        val arrowText = stringResource(R.string.arrow)
        // The builder is rebuilt only when the request info, flag, arrow colour or arrow text changes.
        val text = remember(info, showOldValue, arrowColor, arrowText) {
            // For example, oldValue "Smith" and value "Jones" give "Smith", a space, the arrow,
            // another space, then "Jones". With a null old value, the result is just "Jones".
            AnnotatedString.Builder().apply {
                val oldValue = info.oldValue
                if (showOldValue && oldValue != null) {
                    append(oldValue)
                    // The builder is fresh, so the old value starts at offset 0 and only its
                    // characters take the muted colour.
                    addStyle(
                        style = SpanStyle(color = arrowColor),
                        start = 0,
                        end = oldValue.length,
                    )
                    append(' ')
                    // The id must equal the "arrow" key in inlineContent below, or the placeholder
                    // has no icon. alternateText stands in for the icon in accessibility text.
                    appendInlineContent(id = "arrow", alternateText = arrowText)
                    append(' ')
                }
                // The new value is always appended, unstyled here, so it takes the Text's
                // contentPrimary colour.
                append(info.value)
            }
        }.toAnnotatedString()
        // The placeholder reserves a 1.1em by 1em box centred on the text line, so the icon scales
        // with the body1 font size.
        Text(
            text = text,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            inlineContent = mapOf(
                "arrow" to InlineTextContent(
                    placeholder = Placeholder(
                        width = 1.1.em,
                        height = 1.em,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                    ),
                    children = {
                        Icon(
                            painter = painterResource(id = com.garmetor.uikit.R.drawable.ic_arrow_right_20),
                            contentDescription = null,
                            tint = AppTheme.colors.contentSecondary,
                        )
                    },
                ),
            )
        )
    }
}
