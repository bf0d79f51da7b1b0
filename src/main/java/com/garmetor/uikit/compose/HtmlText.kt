/*
 * Renders an HTML string as selectable Compose text. HtmlText parses the markup with HtmlCompat in
 * legacy mode and converts the resulting Spanned into an AnnotatedString. The result is cached per
 * html value and shown in a Text inside a SelectionContainer. The conversion copies the plain
 * characters and then re-applies only bold and italic style spans, underlines and strikethroughs.
 * Any other span type, such as links, colours or sizes, is dropped.
 */
package com.garmetor.uikit.compose

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat
import com.garmetor.uikit.theme.AppTheme

@Composable
public fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body1,
    color: Color = AppTheme.colors.contentPrimary,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Visible,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Keyed only on html, so the parse and conversion rerun only when the markup changes and not
    // when style or colour changes.
    val annotatedString = remember(html) {
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            .toAnnotatedString()
    }

    SelectionContainer(modifier = modifier) {
        Text(
            text = annotatedString,
            style = style,
            color = color,
            maxLines = maxLines,
            overflow = overflow,
            onTextLayout = onTextLayout,
        )
    }
}

/**
 * Appends the spanned text first, so each span's start and end indices map directly onto the
 * builder's characters.
 */
private fun Spanned.toAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(toString())

    // Querying from 0 to length collects every span of each type, including ones that overlap or
    // nest.
    val styleSpans = getSpans(0, length, StyleSpan::class.java)
    val underlineSpans = getSpans(0, length, UnderlineSpan::class.java)
    val strikethroughSpans = getSpans(0, length, StrikethroughSpan::class.java)

    styleSpans.forEach { span ->
        val start = getSpanStart(span).coerceIn(0, builder.length)
        val end = getSpanEnd(span).coerceIn(0, builder.length)

        // Bold maps to FontWeight.Medium rather than Bold. Style values other than these three add
        // nothing.
        when (span.style) {
            Typeface.BOLD -> builder.addStyle(
                SpanStyle(fontWeight = FontWeight.Medium),
                start,
                end,
            )

            Typeface.ITALIC -> builder.addStyle(
                SpanStyle(fontStyle = FontStyle.Italic),
                start,
                end,
            )

            Typeface.BOLD_ITALIC -> builder.addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Medium,
                    fontStyle = FontStyle.Italic,
                ),
                start,
                end,
            )
        }
    }

    // Underline and strikethrough are each added as their own SpanStyle over the span's range.
    underlineSpans.forEach { span ->
        val start = getSpanStart(span).coerceIn(0, builder.length)
        val end = getSpanEnd(span).coerceIn(0, builder.length)
        builder.addStyle(
            SpanStyle(textDecoration = TextDecoration.Underline),
            start,
            end,
        )
    }

    strikethroughSpans.forEach { span ->
        val start = getSpanStart(span).coerceIn(0, builder.length)
        val end = getSpanEnd(span).coerceIn(0, builder.length)
        builder.addStyle(
            SpanStyle(textDecoration = TextDecoration.LineThrough),
            start,
            end,
        )
    }

    // Only the appended text and the styles added above end up in the result.
    return builder.toAnnotatedString()
}
