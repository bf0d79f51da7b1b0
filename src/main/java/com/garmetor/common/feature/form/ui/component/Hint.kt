/*
 * Shows a form field hint in secondary caption text, with start padding and end padding of 16dp. A
 * rule-set hint is shown as one string of its rules. A text hint is turned by rememberSpannedHint
 * into an annotated string whose ranges are bold, italic or both, and is reused until the hint
 * changes.
 */
package com.garmetor.common.feature.form.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.uikit.theme.AppTheme
import kotlin.ranges.coerceIn

@Composable
fun Hint(
    hint: FormField.Hint,
    modifier: Modifier = Modifier,
) {
    when (hint) {
        is FormField.Hint.RuleSet -> {
            // Rules are joined with a dash, so ["A", "B"] shows "A-B" and an empty rule list shows
            // an empty line.
            Text(
                text = hint.rules.joinToString(separator = "-"),
                modifier = modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }
        is FormField.Hint.Text -> {
            val text = rememberSpannedHint(hint)
            Text(
                text = text,
                modifier = modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }
    }
}

@Composable
private fun rememberSpannedHint(text: FormField.Hint.Text) = remember(text) {
    buildAnnotatedString {
        append(text.value)
        text.spans.forEach { styled ->
            val start = styled.start.coerceIn(0, text.value.length)
            val end = styled.end.coerceIn(0, text.value.length)
            addStyle(
                // Span style codes: 1 bold, 2 italic, 3 bold italic
                style = when (styled.span.style) {
                    1 -> SpanStyle(
                        fontWeight = FontWeight.Bold,
                    )

                    2 -> SpanStyle(
                        fontStyle = FontStyle.Italic,
                    )

                    // Code 3 sets both weight and style. Any other code adds an empty SpanStyle
                    // that changes nothing.
                    3 -> SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic,
                    )

                    else -> SpanStyle()
                },
                start = start,
                end = end,
            )
        }
    }
}
