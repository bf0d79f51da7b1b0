/*
 * Renders an avatar box. It shows a remote image when the URL value is non-empty, otherwise the
 * text or a placeholder icon, all inside a thin border and the configured shape. The size enum
 * picks a default AvatarConfiguration, and the caller may transform it through
 * configurationProvider before it drives dimensions, shape and text style. An optional badge
 * lambda runs last in the outer Box with that same configuration. The Dot, StatusIcon and
 * StatusImage helpers take a BoxScope so they can be called from such a lambda, placing markers at
 * the bottom-end corner.
 */
package com.garmetor.uikit.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * Each helper takes the BoxScope explicitly and enters it with with(scope), because align is only
 * reachable as a BoxScope extension.
 */
object Avatar {
    @Composable
    fun Dot(
        scope: BoxScope,
        backgroundColor: Color,
        borderColor: Color,
    ) {
        with(scope) {
            // The 8dp fill sits inside 4dp padding, giving 16dp bounds whose outer 4dp ring is the
            // border colour; offset pushes it 4dp right and 2dp down past the corner.
            Spacer(
                modifier = Modifier
                    .offset(x = 4.dp, y = 2.dp)
                    .border(4.dp, borderColor, CircleShape)
                    .padding(4.dp)
                    .background(backgroundColor, CircleShape)
                    .size(8.dp)
                    .align(Alignment.BottomEnd),
            )
        }
    }

    @Composable
    fun StatusIcon(
        scope: BoxScope,
        @DrawableRes iconRes: Int,
        contentDescription: String?,
        tint: Color,
        backgroundColor: Color,
        configuration: AvatarConfiguration,
    ) {
        with(scope) {
            // Sizes and offset come from the configuration, so the badge scales with AvatarSize;
            // for example, XXL gives a 36dp circle holding a 24dp icon, shifted 8dp out of the
            // corner.
            Box(
                modifier = Modifier
                    .offset(
                        y = configuration.statusIconOffset,
                        x = configuration.statusIconOffset,
                    )
                    .align(Alignment.BottomEnd)
                    .size(configuration.statusIconBackgroundSize)
                    .background(
                        backgroundColor,
                        CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(configuration.statusIconSize),
                    tint = tint,
                )
            }
        }
    }

    @Composable
    fun StatusImage(
        scope: BoxScope,
        @DrawableRes iconRes: Int,
        contentDescription: String?,
    ) {
        with(scope) {
            // Unlike StatusIcon, this uses a fixed 16dp size and offset regardless of
            // configuration, and draws the painter untinted.
            Image(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.BottomEnd)
                    .offset(x = 4.dp, y = 4.dp),
            )
        }
    }
}

@Composable
fun Avatar(
    url: UrlPath?,
    text: String?,
    size: AvatarSize,
    modifier: Modifier = Modifier,
    badge: @Composable (BoxScope.(AvatarConfiguration) -> Unit)? = null,
    configurationProvider: AvatarConfiguration.() -> AvatarConfiguration =
        remember<AvatarConfiguration.() -> AvatarConfiguration> { { this } },
) {
    // The size defaults are rebuilt on each recomposition and then passed through the provider as
    // receiver; for example, { copy(shape = CircleShape) } keeps M's 36dp but makes it round.
    val configuration by rememberUpdatedState(defaultAvatarConfiguration(size).configurationProvider())

    // Because of the 1dp padding, the surface layer starts inside the 1dp border, so the content
    // area is size minus 2dp, e.g. 34dp for M.
    val avatarModifier = Modifier
        .size(configuration.size)
        .border(width = 1.dp, color = AppTheme.colors.borderRegular, shape = configuration.shape)
        .padding(1.dp)
        .surface(color = AppTheme.colors.surfaceLayer3, shape = configuration.shape)

    // The caller's modifier goes on the outer box, so badge children are aligned against the
    // avatar's bounds rather than the inner content area.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        when {
            // Only a non-null, non-empty value is loaded; a null UrlPath or an empty value falls
            // through to the text or the placeholder.
            !url?.value.isNullOrEmpty() -> {
                AsyncImage(
                    model = url?.value.orEmpty(),
                    contentDescription = "avatar image",
                    modifier = avatarModifier,
                    contentScale = ContentScale.Crop,
                )
            }
            else -> {
                Box(
                    modifier = avatarModifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // Whitespace-only text is treated like no text and shows the placeholder.
                    if (!text.isNullOrBlank()) {
                        // textStyle is a composable lambda, so it is invoked here, inside
                        // composition, where it can read theme typography.
                        val textStyle by rememberUpdatedState(configuration.textStyle())
                        Text(
                            text = text,
                            color = AppTheme.colors.contentQuaternary,
                            style = textStyle,
                        )
                    } else {
                        Icon(
                            painter = painterResource(R.drawable.ic_avatar_placeholder_80),
                            contentDescription = "avatar placeholder",
                            modifier = Modifier.size(configuration.placeholderIconSize),
                            tint = AppTheme.colors.contentQuaternary,
                        )
                    }
                }
            }
        }

        // The badge is invoked after the content so it draws on top. It gets the configuration so
        // it can use statusIconSize and statusIconOffset.
        badge?.invoke(this, configuration)
    }
}

/**
 * Every branch sets placeholderIconSize to 0.8 × size (24 → 19.2, 36 → 28.8, 40 → 32, 64 → 51.2,
 * 92 → 73.6). Only S is a circle; the rest are rounded squares whose corner radius grows with
 * size.
 */
@Composable
private fun defaultAvatarConfiguration(size: AvatarSize): AvatarConfiguration = when (size) {
    AvatarSize.S -> AvatarConfiguration(
        size = 24.dp,
        shape = CircleShape,
        textStyle = { AppTheme.typography.caption3 },
        placeholderIconSize = 19.2.dp,
        statusIconBackgroundSize = 16.dp,
        statusIconSize = 16.dp,
        statusIconOffset = 4.dp,
    )
    AvatarSize.M -> AvatarConfiguration(
        size = 36.dp,
        shape = RoundedCornerShape(12.dp),
        textStyle = { AppTheme.typography.subhead2 },
        placeholderIconSize = 28.8.dp,
        statusIconBackgroundSize = 16.dp,
        statusIconSize = 16.dp,
        statusIconOffset = 4.dp,
    )
    AvatarSize.L -> AvatarConfiguration(
        size = 40.dp,
        shape = RoundedCornerShape(12.dp),
        textStyle = { AppTheme.typography.subhead2 },
        placeholderIconSize = 32.dp,
        statusIconBackgroundSize = 16.dp,
        statusIconSize = 16.dp,
        statusIconOffset = 4.dp,
    )
    // XL is where the status badge grows: a 32dp background around a 24dp icon, still offset 4dp.
    AvatarSize.XL -> AvatarConfiguration(
        size = 64.dp,
        shape = RoundedCornerShape(16.dp),
        textStyle = { AppTheme.typography.headline5 },
        placeholderIconSize = 51.2.dp,
        statusIconBackgroundSize = 32.dp,
        statusIconSize = 24.dp,
        statusIconOffset = 4.dp,
    )
    // XXL alone uses an 8dp status offset and a 36dp status background.
    AvatarSize.XXL -> AvatarConfiguration(
        size = 92.dp,
        shape = RoundedCornerShape(24.dp),
        textStyle = { AppTheme.typography.headline1 },
        placeholderIconSize = 73.6.dp,
        statusIconBackgroundSize = 36.dp,
        statusIconSize = 24.dp,
        statusIconOffset = 8.dp,
    )
}
