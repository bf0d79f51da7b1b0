/*
 * Renders an editable text field in which words starting with $, # or @ appear in the accent
 * color. A styled AnnotatedString is drawn underneath, and a placeholder appears when the text is
 * empty. A BasicTextField with transparent text sits on top to take input, so only its cursor
 * shows. Edits longer than maxLength are cut to that length before onChange.
 */
package app.ui.highlight

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeTextStyles

/**
 * Matches a $, # or @ followed by one or more non-whitespace characters, so a token runs to the
 * next whitespace and trailing punctuation, as in "#tag,", is highlighted too.
 */
val tokenRegex = Regex("(\\$|#|@)[^\\s]+")

@Composable
fun renderTokens(
    token: TextFieldValue,
    onChange: (TextFieldValue) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    maxLength: Int = 4000
) {
    val highlightColor = ThemeTextStyles.localTextStyle.current.accent
    val defaultColor = ThemeTextStyles.localTextStyle.current.textPrimary

    // Rebuilt only when the text or either color changes, not when the cursor or selection moves,
    // even though those also change the TextFieldValue.
    val annotatedString = remember(token.text, highlightColor, defaultColor) {
        val text = token.text
        if (text.isEmpty()) {
            AnnotatedString("")
        } else {
            buildAnnotatedString {
                var lastEnd = 0

                // Matches arrive in order without overlapping, so lastEnd only grows. For "hi @bob
                // x" the parts are "hi " in the default color, "@bob" highlighted and " x" in the
                // default color.
                tokenRegex.findAll(text).forEach { matchResult ->
                    // Append text before match
                    if (matchResult.range.first > lastEnd) {
                        withStyle(style = SpanStyle(color = defaultColor)) {
                            append(text.substring(lastEnd, matchResult.range.first))
                        }
                    }

                    // Append matched token with highlight color
                    withStyle(style = SpanStyle(color = highlightColor)) {
                        append(matchResult.value)
                    }

                    // range.last is inclusive, so adding 1 gives the index just after the token.
                    lastEnd = matchResult.range.last + 1
                }

                // Append remaining text
                if (lastEnd < text.length) {
                    withStyle(style = SpanStyle(color = defaultColor)) {
                        append(text.substring(lastEnd))
                    }
                }
            }
        }
    }

    // The drawn text and the transparent field share this style, so both lay out identically and
    // the cursor lines up with the visible characters.
    val textStyle = app.ui.theme.FontFamilies.typography.current.body

    androidx.compose.foundation.layout.Box(modifier = modifier.fillMaxWidth()) {
        app.screen3.Text(
            text = annotatedString,
            modifier = Modifier.fillMaxWidth(),
            style = textStyle
        )

        if (token.text.isEmpty()) {
            app.screen3.Text(
                text = placeholder,
                modifier = Modifier.fillMaxWidth(),
                color = app.ui.theme.ThemeTextStyles.localTextStyle.current.textHint,
                style = app.ui.theme.FontFamilies.typography.current.body
            )
        }

        // Transparent text field over the highlighted text; only its cursor stays visible
        BasicTextField(
            value = token,
            onValueChange = { onChange(if (it.text.length > maxLength) it.copy(text = it.text.take(maxLength)) else it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = textStyle.copy(color = Color.Transparent),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            cursorBrush = SolidColor(highlightColor)
        )
    }
}
