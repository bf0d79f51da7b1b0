/*
 * Renders instrument icons from lists of remote image urls, trying the urls of each list in turn
 * until one loads. drawIconList keeps a remembered index into its list and advances it after each
 * failed load. It stores the index that worked in the shared iconSizeCache, so a later composition
 * with an equal list starts at that url. drawInstrumentContent and drawInstrumentBlock choose a
 * layout for each marker kind: for a pair they draw firstUrls and secondUrls as two overlapping
 * circles, switch to combinedUrls once either list runs out, and show two placeholders if that
 * list runs out as well.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.instruments.InstrumentIcon
import app.ui.image.RemoteImage
import app.ui.theme.ThemeTextStyles
import app.ui.theme.TypographyLocals
import com.litefinance.cabinet.R
import java.util.concurrent.ConcurrentHashMap

// Index of the icon url that last loaded for a given list of sources.
val iconSizeCache = ConcurrentHashMap<List<InstrumentIcon>, Int>()

/**
 * Tinted with secondaryContent; drawn wherever a list has no url left, and for a null marker in
 * the block view.
 */
@Composable
fun drawPlaceholderIcon(modifier: Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_placeholder_bulk_24),
        contentDescription = "instrument icon placeholder",
        modifier = modifier,
        tint = ThemeTextStyles.localTextStyle.current.secondaryContent,
    )
}

@Composable
fun drawInstrumentContent(
    marker: Marker?,
    spacing: ActionCallback,
    modifier: Modifier = Modifier,
    colorA: Color = ThemeTextStyles.localTextStyle.current.iconBackground,
    colorB: Color = ThemeTextStyles.localTextStyle.current.surface,
) {
    // A null marker shows the "others" caption here instead of any icon.
    if (marker != null) {
        val iconSize = spacing.iconSize
        val pairIconSize = spacing.pairIconSize
        // Shift for each circle of a pair; with iconSize 24.dp it is 6.dp, so the circles sit at
        // -6.dp and +6.dp, and the same 6.dp of start padding is added to the container only for
        // pairs.
        val offset = iconSize / 4
        val isPair = marker is FallbackUrlPair
        Box(
            modifier = modifier.size(spacing.containerSize).padding(start = if (isPair) offset else 0.dp),
            contentAlignment = Alignment.Center,
        ) {
            when (marker) {
                is FallbackUrlPair -> {
                    val firstModifier = Modifier.offset(-offset, 0.dp).size(pairIconSize).clip(CircleShape)
                    // The second circle is composed after the first, so its colorB disc covers the
                    // first icon where the two overlap.
                    val secondModifier = Modifier.offset(offset, 0.dp)
                        .drawBehind { drawCircle(colorB) }
                        .size(pairIconSize)
                        .clip(CircleShape)
                    // Both flags are keyed on the marker, so a new marker starts again from the
                    // separate pair images.
                    val pairFailed = remember(marker) { mutableStateOf(false) }
                    val combinedFailed = remember(marker) { mutableStateOf(false) }
                    // A failure in either list sets pairFailed and drops both halves in favour of
                    // the combined image.
                    if (!pairFailed.value) {
                        drawIconList(marker.firstUrls, ContentScale.Fit, firstModifier, { pairFailed.value = true })
                        drawIconList(marker.secondUrls, ContentScale.Fit, secondModifier, { pairFailed.value = true })
                    } else if (combinedFailed.value) {
                        drawPlaceholderIcon(firstModifier)
                        drawPlaceholderIcon(secondModifier)
                    } else {
                        drawIconList(
                            marker.combinedUrls,
                            ContentScale.FillHeight,
                            Modifier.size(pairIconSize).drawBehind { drawCircle(colorA) }.clip(CircleShape),
                            { combinedFailed.value = true },
                        )
                    }
                }
                is SingleUrlSource -> {
                    // Single sources are drawn at pairIconSize on a colorA disc.
                    drawIconList(
                        marker.urls,
                        ContentScale.FillHeight,
                        Modifier.size(pairIconSize).drawBehind { drawCircle(colorA) }.clip(CircleShape),
                    )
                }
            }
        }
    } else {
        Text(
            stringResource(R.string.others),
            color = ThemeTextStyles.localTextStyle.current.secondaryContent,
            style = TypographyLocals.localTypography.current.caption,
        )
    }
}

@Composable
fun drawInstrumentBlock(
    marker: Marker?,
    spacing: ActionCallback,
    modifier: Modifier = Modifier,
    onClick: (@Composable BoxScope.() -> Unit)? = null,
    colorA: Color = ThemeTextStyles.localTextStyle.current.iconBackground,
) {
    val iconSize = spacing.iconSize
    val pairIconSize = spacing.pairIconSize
    // colorA fills the container in spacing.shape behind every case below.
    Box(
        modifier = modifier.size(spacing.containerSize).background(colorA, spacing.shape),
        contentAlignment = Alignment.Center,
    ) {
        when (marker) {
            is SingleUrlSource -> {
                drawIconList(marker.urls, ContentScale.FillHeight, Modifier.size(iconSize).clip(CircleShape))
            }
            is FallbackUrlPair -> {
                // Diagonal shift; with iconSize 24.dp it is 4.dp, moving the first circle left and
                // down and the second right and up.
                val offset = iconSize / 6
                val firstModifier = Modifier.offset(-offset, offset)
                    .drawBehind { drawCircle(colorA) }
                    .size(pairIconSize)
                    .clip(CircleShape)
                val secondModifier = Modifier.offset(offset, -offset).size(pairIconSize).clip(CircleShape)
                val pairFailed = remember(marker) { mutableStateOf(false) }
                val combinedFailed = remember(marker) { mutableStateOf(false) }
                if (!pairFailed.value) {
                    // The second icon is composed first here, so the first, with its colorA disc,
                    // lies on top where they overlap.
                    drawIconList(marker.secondUrls, ContentScale.Fit, secondModifier, { pairFailed.value = true })
                    drawIconList(marker.firstUrls, ContentScale.Fit, firstModifier, { pairFailed.value = true })
                } else if (combinedFailed.value) {
                    drawPlaceholderIcon(secondModifier)
                    drawPlaceholderIcon(firstModifier)
                } else {
                    drawIconList(
                        marker.combinedUrls,
                        ContentScale.FillHeight,
                        Modifier.size(iconSize).clip(CircleShape),
                        { combinedFailed.value = true },
                    )
                }
            }
            // A null marker gets a single placeholder at iconSize.
            null -> drawPlaceholderIcon(Modifier.size(iconSize))
        }
        // Composed last in the BoxScope, so this content is drawn over the icons.
        onClick?.invoke(this)
    }
}

@Composable
fun drawIconList(
    icons: List<InstrumentIcon>,
    alignment: ContentScale,
    mod: Modifier,
    function: () -> Unit = {},
) {
    // Keyed on the list, so a new list gets a fresh index that starts at its cached successful
    // index, or at 0; with three urls and a cached 1, the second url is tried first.
    val index = remember(icons) { mutableIntStateOf(iconSizeCache[icons] ?: 0) }
    val url = icons.getOrNull(index.intValue)?.url
    // getOrNull gives null once the index passes the end, as index 3 does in a three-url list, and
    // at once for an empty list; the LaunchedEffect below is keyed on the list, so the callback
    // fires once per list rather than on every recomposition.
    if (url == null) {
        // No url left to try: report the failure and show the placeholder.
        LaunchedEffect(icons) { function() }
        drawPlaceholderIcon(mod)
    } else {
        RemoteImage(
            url = url,
            contentDescription = "instrument icon",
            modifier = mod,
            contentScale = alignment,
        ) { failed ->
            if (failed) {
                // Keyed on the url, so each failing url advances the index once; the new index
                // selects the next url on recomposition.
                LaunchedEffect(url) { index.intValue++ }
            } else {
                // Remembers the working position so later lists equal to this one skip the urls
                // that failed.
                iconSizeCache[icons] = index.intValue
            }
        }
    }
}
