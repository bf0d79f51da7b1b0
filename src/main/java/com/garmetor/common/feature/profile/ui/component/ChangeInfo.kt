/*
 * Renders a rounded card that lists edit requests. ChangeInfo stacks one row per request with a
 * divider above every row but the first. Request draws each row as a caption with the field name,
 * then a line with the old value in a dimmer colour, an arrow icon and the new value. The arrow is
 * inline text content, so the id passed to appendInlineContent must match a key in the map given
 * to Text.
 */
package com.garmetor.common.feature.profile.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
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
    list: List<EditRequestInfo>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With three requests, rows 1 and 2 draw the 0.5dp line at full alpha and row 0 draws it
        // at zero alpha.
        list.forEachIndexed { index, info ->
            Request(
                data = info,
                modifier = Modifier
                    .fillMaxWidth()
                    .borderTop(
                        0.5.dp,
                        AppTheme.colors.borderRegular,
                        // the first item has no visible top divider
                        if (index > 0) 1f else 0f,
                        16.dp,
                    ),
            )
        }
    }
}

@Composable
private fun Request(
    data: EditRequestInfo,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = data.name,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
        )
        // If this id differs from the map key, Text finds no content for the placeholder and the
        // arrow is not drawn.
        val inlineArrowId = "arrow"
        // The size is in em, so the arrow scales with the body1 font size; it is a little wider
        // than it is tall.
        val inlineContent: Map<String, InlineTextContent> = mapOf(
            inlineArrowId to InlineTextContent(
                Placeholder(
                    width = 1.1.em,
                    height = 1.em,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                // The icon has no content description; the alternate text passed to
                // appendInlineContent stands in for it within the text.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null
                )
            }
        )
        val textString = buildAnnotatedString {
            // If there is no old value, the line shows only the new value, with no arrow and no
            // dim part.
            data.oldValue?.let { oldValue ->
                append(oldValue)
                // The range 0 to oldValue.length covers only the old value, because it is the
                // first text appended to an empty builder.
                addStyle(
                    SpanStyle(color = AppTheme.colors.contentQuaternary),
                    0, oldValue.length
                )
                // The spaces keep the arrow apart from the old and new values.
                append(' ')
                appendInlineContent(inlineArrowId, stringResource(R.string.arrow))
                append(' ')
            }
            append(data.value)
        }
        // contentPrimary applies to every span that has no colour of its own, so it colours the
        // new value and the spaces.
        Text(
            text = textString,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            inlineContent = inlineContent,
        )
    }
}
