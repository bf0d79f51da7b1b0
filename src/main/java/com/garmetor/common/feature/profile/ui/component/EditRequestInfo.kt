/*
 * Renders a list of profile edit entries as one rounded card with one row per entry.
 * EditRequestInfo lays the rows on a layer-1 surface and separates them with top dividers. Request
 * draws each entry's name as a caption and a value line below it. When showOldValue is true and
 * the entry has an old value, the line shows the old value in a muted color, an inline arrow icon,
 * then the new value. Otherwise only the new value is shown.
 */
package com.garmetor.common.feature.profile.ui.component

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
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.R as UikitR

/**
 * An empty list yields the rounded surface with no rows in it.
 */
@Composable
fun EditRequestInfo(
    list: List<EditRequestInfo>,
    showOldValue: Boolean,
    modifier: Modifier = Modifier,
) = Column(
    modifier =
        modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Index 0 gets no divider and each later row draws one on its top edge, so n entries give n-1
    // separators.
    list.forEachIndexed { index, info ->
        Request(
            info = info,
            showOldValue = showOldValue,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .dividerTop(AppTheme.colors.borderRegular, index > 0),
        )
    }
}

/**
 * Rows stack the caption and the value line with 4dp between them.
 */
@Composable
private fun Request(
    info: EditRequestInfo,
    showOldValue: Boolean,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.Start,
) {
    Text(
        text = info.name,
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.caption1,
    )

    // The color is read outside remember so it can be a key, and a theme change rebuilds the
    // string.
    val tertiaryColor = AppTheme.colors.contentQuaternary
    // Alternate text for the placeholder, used if no inline content matches its id.
    val arrowText = stringResource(R.string.arrow)
    // The "arrow" key must match the id given to appendInlineContent below, or the icon is not
    // drawn.
    val inlineContent = mapOf(
        "arrow" to InlineTextContent(
            placeholder = Placeholder(
                width = 1.1.em,
                height = 1.em,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
            ),
        ) {
            // The placeholder is sized in em, so the arrow's slot scales with the body1 font size.
            Icon(
                painter = painterResource(UikitR.drawable.ic_arrow_right_20),
                contentDescription = null,
                tint = AppTheme.colors.contentSecondary,
            )
        },
    )
    // Cached per info and display inputs, so the string is not rebuilt on every recomposition.
    val annotatedString = remember(info, showOldValue, tertiaryColor, arrowText) {
        buildAnnotatedString {
            // The prefix is added only when showOldValue is true and oldValue is non-null; e.g.
            // oldValue "5" and value "7" render as "5", arrow, "7".
            info.oldValue?.takeIf { showOldValue }
                ?.let { oldValue ->
                    append(oldValue)
                    // The range 0 to oldValue.length is valid because oldValue is the first text
                    // appended, so only it gets the muted color.
                    addStyle(SpanStyle(color = tertiaryColor), 0, oldValue.length)
                    // Spaces on both sides keep the arrow apart from the two values.
                    append(' ')
                    appendInlineContent("arrow", arrowText)
                    append(' ')
                }

            // The new value is always appended and keeps the primary color set on Text.
            append(info.value)
        }
    }
    // The inlineContent map must be passed here for the arrow placeholder to render.
    Text(
        text = annotatedString,
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
        inlineContent = inlineContent,
    )
}
