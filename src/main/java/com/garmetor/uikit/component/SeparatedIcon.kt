/*
 * Draws an icon badge: a sized, shaped background box that shows one remote image, two overlapping
 * remote images, or a placeholder when the icon is null, with optional overlay content on top.
 * Images load through Coil's SubcomposeAsyncImage in StatefulImage. SeparatedIconSize supplies
 * every dimension and the background shape, through boxSize, shape, iconSize and pairIconSize.
 */
package com.garmetor.uikit.component

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * Иконка из одной или двух отдельных частей.
 */
@Immutable
sealed interface SeparatedIcon {

    /**
     * Одна иконка без разделения
     *
     * @property url адрес иконки
     */
    @Immutable
    data class Single(val url: UrlPath) : SeparatedIcon

    /**
     * Иконка, которая состоит из двух.
     *
     * @property first адрес первой иконки
     * @property second адрес второй иконки
     */
    @Immutable
    data class Pair(val first: UrlPath, val second: UrlPath) : SeparatedIcon
}

@Composable
public fun ImagePlaceholder(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_placeholder_bulk_24),
        contentDescription = "instrument icon placeholder",
        modifier = modifier,
        tint = AppTheme.colors.contentAccent
    )
}

@Composable
public fun SeparatedIcon(
    icon: SeparatedIcon?,
    size: SeparatedIconSize,
    modifier: Modifier = Modifier,
    content: (@Composable BoxScope.() -> Unit)? = null,
    color: Color = AppTheme.colors.surfaceLayer2
) {
    Box(
        modifier = modifier
            .size(size.boxSize)
            .background(color, size.shape),
        contentAlignment = Alignment.Center
    ) {
        // A single image uses Fit within iconSize, while each image of a pair uses Crop to fill
        // its smaller circle.
        when (icon) {
            is SeparatedIcon.Single -> StatefulImage(
                url = icon.url,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(size.iconSize)
                    .clip(CircleShape)
            )

            is SeparatedIcon.Pair -> {
                // The two images shift by a sixth of iconSize toward opposite corners. For
                // example, an iconSize of 24dp gives a 4dp offset: the second image moves up and
                // right, the first down and left.
                val offset = size.iconSize / 6
                // The second image is composed first, so it is drawn underneath the first.
                StatefulImage(
                    url = icon.second,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .offset(x = offset, y = -offset)
                        .size(size.pairIconSize)
                        .clip(CircleShape)
                )
                StatefulImage(
                    url = icon.first,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .offset(x = -offset, y = offset)
                        .drawWithContent {
                            // Background-colored ring that separates the front icon from the back one
                            val radius = 1.5.dp.toPx() + this.size.minDimension / 2
                            drawCircle(color, radius)
                            drawContent()
                        }
                        .size(size.pairIconSize)
                        .clip(CircleShape)
                )
            }

            // A null icon falls back to the tinted placeholder at the single-icon size.
            null -> ImagePlaceholder(modifier = Modifier.size(size.iconSize))
        }
        // Overlay content is composed last inside the Box, so it draws above the images and is
        // centered like them.
        content?.invoke(this)
    }
}

@Composable
public fun StatefulImage(
    url: UrlPath,
    contentScale: ContentScale,
    modifier: Modifier = Modifier
) {
    // The content lambda renders whatever painter Coil resolves for url.value.
    SubcomposeAsyncImage(
        model = url.value,
        contentDescription = "instrument icon",
        modifier = modifier,
        contentScale = contentScale,
        content = { SubcomposeAsyncImageContent() }
    )
}
