/*
 * Renders HTML strings as Compose text by converting them with HtmlCompat to a Spanned and then to
 * an AnnotatedString, where bold, italic, underline, strikethrough and link spans become
 * SpanStyles. HtmlText shows one block of text. HtmlTextWithImages first splits the string at img
 * tags into alternating text and image elements, then draws them in a column inside a selection
 * container. In both, link taps are resolved by hand: the last TextLayoutResult captured from
 * onTextLayout turns the release position into a character offset, which is matched against the
 * URLSpans of the same Spanned the text was built from. A tap before the first layout finds no
 * result and is ignored.
 */
package com.garmetor.uikit.component

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.webkit.URLUtil
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import com.garmetor.uikit.theme.AppTheme
import timber.log.Timber

/**
 * Group 1 captures the quoted src value, and groups 2 and 3 capture optional numeric width and
 * height attributes that follow it. A tag without a quoted src does not match and is left to
 * HtmlCompat along with the surrounding text.
 */
const val SYMBOLS_FOR_DETECT_HTML_IMG =
    "<img[^>]+src=[\"']([^\"']+)[\"'][^>]*?(?:width=[\"']?(\\d+)[\"']?)?[^>]*?(?:height=[\"']?(\\d+)[\"']?)?\\s*/?>"

/**
 * A wrapper around [Text] composable with an input parameter as HTML sequence as string which will
 * be parsed to [Spanned] sequence and interpreted as as per supported tags
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body1,
    color: Color = AppTheme.colors.contentPrimary,
    linkColor: Color = AppTheme.colors.contentAccent,
    underlineLinks: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Visible,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    selectable: Boolean = false,
    clickableLinks: Boolean = true,
) {
    // Read during composition because the pointer handler below is a suspend block, not a
    // composable, and cannot read composition locals itself.
    val uriHandler = LocalUriHandler.current

    // Parsed once per distinct text. The same Spanned instance feeds both the displayed
    // AnnotatedString and the URLSpan lookup, so character offsets from the layout line up with
    // span offsets.
    val spanned =
        remember(text) { HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY) }

    // Holds the latest layout of the rendered text, written from onTextLayout and read when a tap
    // ends. It stays null until the first layout pass.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    val modifierClickable = if (clickableLinks) {
        // Keyed on text so the gesture coroutine restarts with the freshly remembered spanned when
        // the input changes. Without the key, the handler would keep looking up links in the old
        // Spanned.
        Modifier.pointerInput(key1 = text) {
            awaitEachGesture {
                awaitFirstDown()
                // Null when the gesture is cancelled, for example when another handler consumes
                // the pointer or it leaves the bounds; in that case no link opens.
                val up = waitForUpOrCancellation()
                val upPosition = up?.position
                val currentLayoutResult = layoutResult
                if (up != null && upPosition != null && currentLayoutResult != null) {
                    val offset =
                        currentLayoutResult.getOffsetForPosition(upPosition)
                    // Both span ends are compared inclusively, so a tap on the character just
                    // after a link still counts. A link covering offsets 4 to 9 (end exclusive)
                    // matches offsets 4 through 9. When links overlap, the first span returned by
                    // getSpans wins.
                    val urlSpan = spanned
                        .getSpans(0, spanned.length, URLSpan::class.java)
                        .find { urlSpan ->
                            offset <= spanned.getSpanEnd(urlSpan) &&
                                spanned.getSpanStart(urlSpan) <= offset
                        }
                    val urlLink = urlSpan?.url
                    // Only well-formed URLs are opened, and only then is the up event consumed, so
                    // taps on plain text or malformed hrefs remain available to other handlers
                    // such as selection.
                    if (urlLink != null && URLUtil.isValidUrl(urlLink)) {
                        up.consume()
                        uriHandler.openUri(urlLink)
                    }
                }
            }
        }
    } else {
        Modifier
    }

    // The conversion depends only on the Spanned and the link styling, so changes to color, style
    // or alignment do not redo it.
    val content = remember(spanned, linkColor, underlineLinks) {
        spanned.toAnnotatedString(linkColor = linkColor, underscoreLinks = underlineLinks)
    }

    // In selectable mode the caller's modifier goes to the SelectionContainer and the inner text
    // gets only the tap handler. Otherwise both are chained on the text itself.
    if (selectable) {
        SelectionContainer(modifier = modifier) {
            HtmlTextInternal(
                string = content,
                modifier = Modifier.then(modifierClickable),
                style = style,
                color = color,
                maxLines = maxLines,
                textAlign = textAlign,
                overflow = overflow,
                onTextLayout = {
                    layoutResult = it
                    onTextLayout(it)
                },
            )
        }
    } else {
        HtmlTextInternal(
            string = content,
            modifier = modifier.then(modifierClickable),
            style = style,
            color = color,
            maxLines = maxLines,
            textAlign = textAlign,
            overflow = overflow,
            onTextLayout = {
                layoutResult = it
                onTextLayout(it)
            },
        )
    }
}

/**
 * Renders the already converted [AnnotatedString] with a [Text] composable
 */
@Composable
private fun HtmlTextInternal(
    string: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body1,
    color: Color = AppTheme.colors.contentPrimary,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Visible,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = string,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/**
 * Like HtmlText, but it shows each matched img tag as a loaded image between text blocks. Text
 * here is always selectable and links always clickable, and maxLines and overflow apply to each
 * text block separately rather than to the whole content.
 */
@Composable
fun HtmlTextWithImages(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body1,
    color: Color = AppTheme.colors.contentPrimary,
    linkColor: Color = AppTheme.colors.contentAccent,
    underlineLinks: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Visible,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    val uriHandler = LocalUriHandler.current
    // Recomputed on every recomposition, including the regex scan and every fromHtml call, because
    // the result is not remembered.
    val elements = extractTextAndImages(text)

    // Logs the whole element list under the Elements tag on each recomposition.
    Timber.tag("Elements").d(elements.toString())

    SelectionContainer(modifier = modifier) {
        Column {
            elements.forEach { element ->
                when (element) {
                    is HtmlElement.Text -> {
                        // remember inside the loop is tied to the element's position in the list,
                        // so each text block keeps its own layout result. A block's taps are
                        // therefore resolved against its own layout and its own Spanned.
                        var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
                        Text(
                            text = element.spanned.toAnnotatedString(
                                linkColor = linkColor,
                                underscoreLinks = underlineLinks,
                            ),
                            color = color,
                            textAlign = textAlign,
                            overflow = overflow,
                            maxLines = maxLines,
                            onTextLayout = {
                                layoutResult = it
                                onTextLayout(it)
                            },
                            style = style,
                            modifier = Modifier
                                .pointerInput(key1 = text) {
                                    // Same tap resolution as in HtmlText, but offsets index into
                                    // this element's Spanned, which starts at zero for each block.
                                    // The handler is keyed on the whole input string, not on the
                                    // element.
                                    awaitEachGesture {
                                        awaitFirstDown()
                                        val up = waitForUpOrCancellation()
                                        val upPosition = up?.position
                                        val currentLayoutResult = layoutResult
                                        if (up != null && upPosition != null && currentLayoutResult != null) {
                                            val offset =
                                                currentLayoutResult.getOffsetForPosition(upPosition)
                                            val urlSpan = element.spanned
                                                .getSpans(
                                                    0,
                                                    element.spanned.length,
                                                    URLSpan::class.java,
                                                )
                                                .find { urlSpan ->
                                                    offset <= element.spanned.getSpanEnd(urlSpan) &&
                                                        element.spanned.getSpanStart(urlSpan) <= offset
                                                }

                                            val urlLink = urlSpan?.url
                                            if (urlLink != null && URLUtil.isValidUrl(urlLink)) {
                                                up.consume()
                                                uriHandler.openUri(urlLink)
                                            }
                                        }
                                    }
                                },
                        )
                    }

                    is HtmlElement.Image -> {
                        // Fills the space the Column offers and stretches the bitmap with
                        // FillBounds, so the image's aspect ratio is not kept.
                        AsyncImage(
                            modifier = Modifier.fillMaxSize(),
                            model = element.url,
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Extracts text and images from an HTML string.
 *
 * @param text The HTML string containing text and images.
 * @return A list of HtmlElement objects, each representing a text or image element.
 */
private fun extractTextAndImages(text: String): List<HtmlElement> {
    // Every match adds a Text element for the slice before it, even an empty one, followed by an
    // Image; a final Text holds whatever follows the last match. For "a<img src='x.png'>b" the
    // result is Text("a"), Image("x.png"), Text("b"). Input with no img tags yields a single Text,
    // and empty input yields one empty Text.
    val elements = mutableListOf<HtmlElement>()
    val regex = Regex(SYMBOLS_FOR_DETECT_HTML_IMG)

    // Exclusive end of the previous match, so each slice starts right after the last consumed tag.
    // findAll returns non-overlapping matches in order, which keeps lastIndex no greater than the
    // next startIndex.
    var lastIndex = 0
    regex.findAll(text).forEach { matchResult ->
        val startIndex = matchResult.range.first
        // range.last is inclusive, hence the +1 to get an exclusive end usable by substring.
        val endIndex = matchResult.range.last + 1
        val imageUrl = matchResult.groupValues[1]
        // toIntOrNull turns a missing group or a number too large for Int into null instead of
        // throwing.
        val imageWidth = matchResult.groups[2]?.value?.toIntOrNull()
        val imageHeight = matchResult.groups[3]?.value?.toIntOrNull()

        val textBeforeImage = text.substring(lastIndex, startIndex)
        elements += HtmlElement.Text(
            HtmlCompat.fromHtml(
                textBeforeImage,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            ),
        )

        elements += HtmlElement.Image(imageUrl, imageWidth, imageHeight)

        lastIndex = endIndex
    }

    val textAfterImages = text.substring(lastIndex, text.length)
    elements += HtmlElement.Text(
        HtmlCompat.fromHtml(
            textAfterImages,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        ),
    )

    return elements
}

private fun Spanned.toAnnotatedString(linkColor: Color, underscoreLinks: Boolean) =
    buildAnnotatedString {
        // The plain characters are appended first so every span offset from the Spanned maps one
        // to one onto the builder. The span passes below then only add styles over that text.
        append(this@toAnnotatedString.toString())

        // Inside the builder lambda, length and this.length refer to the builder, which after the
        // append equals the Spanned's length. The coerceIn calls keep every offset within it.
        this@toAnnotatedString
            .getSpans(0, length, StyleSpan::class.java)
            .forEach { styleSpan ->
                val start = getSpanStart(styleSpan).coerceIn(0, this.length)
                val end = getSpanEnd(styleSpan).coerceIn(0, this.length)
                // Only bold, italic and bold-italic are mapped, and any other style value adds
                // nothing. Bold is rendered as FontWeight.Medium rather than FontWeight.Bold.
                when (styleSpan.style) {
                    Typeface.BOLD -> {
                        addStyle(
                            SpanStyle(fontWeight = FontWeight.Medium),
                            start,
                            end,
                        )
                    }

                    Typeface.BOLD_ITALIC -> {
                        addStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Medium,
                                fontStyle = FontStyle.Italic,
                            ),
                            start,
                            end,
                        )
                    }

                    Typeface.ITALIC -> {
                        addStyle(
                            SpanStyle(fontStyle = FontStyle.Italic),
                            start,
                            end,
                        )
                    }
                }
            }

        this@toAnnotatedString
            .getSpans(0, length, UnderlineSpan::class.java)
            .forEach { underlineSpan ->
                val start = getSpanStart(underlineSpan).coerceIn(0, this.length)
                val end = getSpanEnd(underlineSpan).coerceIn(0, this.length)
                addStyle(
                    SpanStyle(textDecoration = TextDecoration.Underline),
                    start,
                    end,
                )
            }

        this@toAnnotatedString
            .getSpans(0, length, StrikethroughSpan::class.java)
            .forEach { strikethroughSpan ->
                val start = getSpanStart(strikethroughSpan).coerceIn(0, this.length)
                val end = getSpanEnd(strikethroughSpan).coerceIn(0, this.length)
                addStyle(
                    SpanStyle(textDecoration = TextDecoration.LineThrough),
                    start,
                    end,
                )
            }

        // Links get the link color, plus an underline only when underscoreLinks is set. The URL
        // itself is not attached to the AnnotatedString; the callers resolve taps from the
        // Spanned.
        this@toAnnotatedString
            .getSpans(0, length, URLSpan::class.java)
            .forEach { urlSpan ->
                val start = getSpanStart(urlSpan).coerceIn(0, this.length)
                val end = getSpanEnd(urlSpan).coerceIn(0, this.length)
                addStyle(
                    SpanStyle(
                        color = linkColor,
                        textDecoration =
                        if (underscoreLinks) TextDecoration.Underline else null,
                    ),
                    start,
                    end,
                )
            }
    }
