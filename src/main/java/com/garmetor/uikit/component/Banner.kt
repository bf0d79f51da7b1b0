/*
 * Draws a rounded banner card whose every color comes from a BannerStyle, with an optional leading
 * icon, a title, an HTML description, a content slot under the text, a trailing close button or
 * forward chevron, and an image hanging off the bottom end corner. The two button overloads each
 * build a content slot, with one button or with a primary and secondary pair, and pass it to the
 * full overload. All colors are looked up on AppTheme.colors during composition by private
 * per-style extension functions. The card is filled by surface and then overdrawn with a faint
 * radial glow from its top start corner.
 */
package com.garmetor.uikit.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

/**
 * Baseline Banner
 *
 * @param title Title content
 * @param description Description content with support for html
 * @param modifier Optional [Modifier] for this banner
 * @param style [BannerStyle] for this banner
 * @param painter Positioned in the bottom end corner [Painter]
 * @param onClick triggered upon click on the button
 */
@Composable
fun Banner(
    title: String,
    description: String,
    style: BannerStyle,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    painter: Painter? = null,
) {
    // Only the defaults apply for the card itself: onClick and onClose stay null, so the card has
    // no click handler, no chevron and no close button, and the button in the slot is the only
    // action.
    Banner(
        modifier = modifier,
        title = title,
        description = description,
        style = style,
        iconRes = iconRes,
        painter = painter,
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // fillMaxWidth(0.4f) gives the single button 40% of the row width, so on a 300dp
                // row it is 120dp wide.
                Button(
                    appearance = ButtonAppearance.Primary,
                    size = ButtonSize.Small,
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(0.4f),
                    shape = RoundedCornerShape(12.dp),
                    colors = { primaryButtonColors(style) },
                    content = { primaryButtonText(style, buttonText, this) },
                )
            }
        },
    )
}

/**
 * Same as the single-button overload, but the slot holds bannerActionRow, so the primary and
 * secondary actions share the width.
 */
@Composable
fun Banner(
    title: String,
    description: String,
    style: BannerStyle,
    buttonText: String,
    onClick: () -> Unit,
    secondaryText: String,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    painter: Painter? = null,
) {
    Banner(
        modifier = modifier,
        title = title,
        description = description,
        style = style,
        iconRes = iconRes,
        painter = painter,
        content = {
            bannerActionRow(
                onClick = onClick,
                onSecondaryClick = onSecondaryClick,
                style = style,
                primaryText = buttonText,
                secondaryText = secondaryText,
            )
        },
    )
}

/**
 * Only PrimaryAccent gets the accent surface. The other four styles share surfaceLayer1 and differ
 * only in icon, glow and button colors.
 */
@ReadOnlyComposable
@Composable
private fun BannerStyle.backgroundColor(): Color = when (this) {
    BannerStyle.PrimaryAccent -> AppTheme.colors.surfaceLayerAccent
    BannerStyle.Accent -> AppTheme.colors.surfaceLayer1
    BannerStyle.Positive -> AppTheme.colors.surfaceLayer1
    BannerStyle.Warning -> AppTheme.colors.surfaceLayer1
    BannerStyle.Negative -> AppTheme.colors.surfaceLayer1
}

/**
 * PrimaryAccent needs contentOnAccent to stay readable on its accent surface; the other styles use
 * tertiary text on the neutral layer.
 */
@ReadOnlyComposable
@Composable
private fun BannerStyle.descriptionColor(): Color = when (this) {
    BannerStyle.PrimaryAccent -> AppTheme.colors.contentOnAccent
    BannerStyle.Accent -> AppTheme.colors.contentTertiary
    BannerStyle.Positive -> AppTheme.colors.contentTertiary
    BannerStyle.Warning -> AppTheme.colors.contentTertiary
    BannerStyle.Negative -> AppTheme.colors.contentTertiary
}

/**
 * Also tints the close icon in closeIconContent, so the chevron and the close button always match.
 */
@ReadOnlyComposable
@Composable
private fun BannerStyle.forwardIconColor(): Color = when (this) {
    BannerStyle.PrimaryAccent -> AppTheme.colors.contentOnAccent
    BannerStyle.Accent -> AppTheme.colors.contentTertiary
    BannerStyle.Positive -> AppTheme.colors.contentTertiary
    BannerStyle.Warning -> AppTheme.colors.contentTertiary
    BannerStyle.Negative -> AppTheme.colors.contentTertiary
}

@ReadOnlyComposable
@Composable
private fun BannerStyle.iconColor(): Color = when (this) {
    BannerStyle.PrimaryAccent -> AppTheme.colors.contentOnAccent
    BannerStyle.Accent -> AppTheme.colors.contentAccent
    BannerStyle.Positive -> AppTheme.colors.contentPositive
    BannerStyle.Warning -> AppTheme.colors.contentWarning
    BannerStyle.Negative -> AppTheme.colors.contentNegative
}

/**
 * Feeds the radial glow in buildGradientBackground at 5% alpha, so this only tints the top start
 * corner. PrimaryAccent and Accent share contentAccent.
 */
@ReadOnlyComposable
@Composable
private fun BannerStyle.lightColor(): Color = when (this) {
    BannerStyle.PrimaryAccent -> AppTheme.colors.contentAccent
    BannerStyle.Accent -> AppTheme.colors.contentAccent
    BannerStyle.Positive -> AppTheme.colors.contentPositive
    BannerStyle.Warning -> AppTheme.colors.contentWarning
    BannerStyle.Negative -> AppTheme.colors.contentNegative
}

/**
 * Pale layer drawn behind the leading icon.
 */
@ReadOnlyComposable
@Composable
private fun BannerStyle.placeholderIconColor(): Color {
    val base = when (this) {
        BannerStyle.PrimaryAccent -> AppTheme.colors.surfaceLayerAccentPale
        BannerStyle.Accent -> AppTheme.colors.surfaceLayerAccentPale
        BannerStyle.Positive -> AppTheme.colors.surfaceLayerPositivePale
        BannerStyle.Warning -> AppTheme.colors.surfaceLayerWarningPale
        BannerStyle.Negative -> AppTheme.colors.surfaceLayerNegativePale
    }
    // 20% opacity
    return base.copy(alpha = 0.2f)
}

/**
 * PrimaryAccent inverts the usual scheme: an onAccent button with accent text, see
 * primaryButtonTextColor, so the button stands out on the accent card.
 */
@ReadOnlyComposable
@Composable
private fun BannerStyle.primaryButtonBackgroundColor(): Color = when (this) {
    BannerStyle.PrimaryAccent -> AppTheme.colors.contentOnAccent
    BannerStyle.Accent -> AppTheme.colors.surfaceLayerAccent
    BannerStyle.Positive -> AppTheme.colors.surfaceLayerPositive
    BannerStyle.Warning -> AppTheme.colors.surfaceLayerWarning
    BannerStyle.Negative -> AppTheme.colors.surfaceLayerNegative
}

@ReadOnlyComposable
@Composable
private fun BannerStyle.primaryButtonTextColor(): Color = when (this) {
    BannerStyle.PrimaryAccent -> AppTheme.colors.contentAccent
    BannerStyle.Accent -> AppTheme.colors.contentOnAccent
    BannerStyle.Positive -> AppTheme.colors.contentOnAccent
    BannerStyle.Warning -> AppTheme.colors.contentOnAccent
    BannerStyle.Negative -> AppTheme.colors.contentOnAccent
}

/**
 * Identical for every style; only the label color in secondaryButtonTextColor changes.
 */
@ReadOnlyComposable
@Composable
private fun BannerStyle.secondaryButtonBackgroundColor(): Color = when (this) {
    BannerStyle.PrimaryAccent -> AppTheme.colors.surfaceLayerTranslucent
    BannerStyle.Accent -> AppTheme.colors.surfaceLayerTranslucent
    BannerStyle.Positive -> AppTheme.colors.surfaceLayerTranslucent
    BannerStyle.Warning -> AppTheme.colors.surfaceLayerTranslucent
    BannerStyle.Negative -> AppTheme.colors.surfaceLayerTranslucent
}

@ReadOnlyComposable
@Composable
private fun BannerStyle.secondaryButtonTextColor(): Color = when (this) {
    BannerStyle.PrimaryAccent -> AppTheme.colors.contentOnAccent
    BannerStyle.Accent -> AppTheme.colors.contentSecondary
    BannerStyle.Positive -> AppTheme.colors.contentSecondary
    BannerStyle.Warning -> AppTheme.colors.contentSecondary
    BannerStyle.Negative -> AppTheme.colors.contentSecondary
}

@ReadOnlyComposable
@Composable
private fun BannerStyle.titleColor(): Color = when (this) {
    BannerStyle.PrimaryAccent -> AppTheme.colors.contentOnAccent
    BannerStyle.Accent -> AppTheme.colors.contentPrimary
    BannerStyle.Positive -> AppTheme.colors.contentPrimary
    BannerStyle.Warning -> AppTheme.colors.contentPrimary
    BannerStyle.Negative -> AppTheme.colors.contentPrimary
}

/**
 * Starts from the Primary defaults and replaces only containerColor; all other fields keep what
 * ButtonDefaults returns.
 */
@Composable
private fun primaryButtonColors(style: BannerStyle): ButtonColors =
    ButtonDefaults
        .buttonColors(appearance = ButtonAppearance.Primary)
        .copy(containerColor = style.primaryButtonBackgroundColor())

/**
 * Builds the same colors as primaryButtonColors; bannerActionRow uses this one for the two-button
 * layout.
 */
@Composable
private fun primaryButtonColorsInRow(style: BannerStyle): ButtonColors =
    ButtonDefaults
        .buttonColors(appearance = ButtonAppearance.Primary)
        .copy(containerColor = style.primaryButtonBackgroundColor())

/**
 * Secondary defaults, with the container swapped for the translucent layer from
 * secondaryButtonBackgroundColor.
 */
@Composable
private fun secondaryButtonColors(style: BannerStyle): ButtonColors =
    ButtonDefaults
        .buttonColors(appearance = ButtonAppearance.Secondary)
        .copy(containerColor = style.secondaryButtonBackgroundColor())

/**
 * Sets no line limit or overflow, so a long label in the single 40%-wide button can wrap onto more
 * lines.
 */
@Composable
private fun primaryButtonText(style: BannerStyle, text: String, scope: ButtonScope) {
    Text(text = text, color = style.primaryButtonTextColor(), style = AppTheme.typography.subhead2)
}

/**
 * Limited to one line with an ellipsis, because in bannerActionRow each button gets only half of
 * the row.
 */
@Composable
private fun primaryButtonEllipsisText(style: BannerStyle, text: String, scope: ButtonScope) {
    Text(
        text = text,
        color = style.primaryButtonTextColor(),
        style = AppTheme.typography.subhead2,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Uses body2 and the secondary text color, where the primary label uses subhead2, and likewise
 * ellipsizes after one line.
 */
@Composable
private fun secondaryButtonEllipsisText(style: BannerStyle, text: String, scope: ButtonScope) {
    Text(
        text = text,
        color = style.secondaryButtonTextColor(),
        style = AppTheme.typography.body2,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * The ColumnScope receiver lets it be called from the banner's content slot. Both buttons have
 * weight 1f, so the width left after the 16dp end padding and the 8dp gap is split evenly: on a
 * 300dp row each button gets (300 − 16 − 8) / 2 = 138dp.
 */
@Composable
private fun ColumnScope.bannerActionRow(
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    style: BannerStyle,
    primaryText: String,
    secondaryText: String,
) {
    // The banner's text Column has no end padding of its own, so this keeps the buttons off the
    // card's right edge.
    Row(modifier = Modifier.padding(end = 16.dp)) {
        Button(
            appearance = ButtonAppearance.Primary,
            size = ButtonSize.Small,
            onClick = onClick,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(12.dp),
            colors = { primaryButtonColorsInRow(style) },
            content = { primaryButtonEllipsisText(style, primaryText, this) },
        )
        HSpacer(8.dp)
        Button(
            appearance = ButtonAppearance.Secondary,
            size = ButtonSize.Small,
            onClick = onSecondaryClick,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(12.dp),
            colors = { secondaryButtonColors(style) },
            content = { secondaryButtonEllipsisText(style, secondaryText, this) },
        )
    }
}

/**
 * Tinted with forwardIconColor, the same color as the chevron, so the trailing icon looks the same
 * whichever branch is shown.
 */
@Composable
private fun closeIconContent(style: BannerStyle) {
    Icon(
        painter = painterResource(R.drawable.ic_banner_close_24),
        contentDescription = null,
        tint = style.forwardIconColor(),
    )
}

/**
 * The radial gradient is centered at the card's top start corner. It fades from lightColor at 5%
 * alpha to backgroundColor at the rim, and the default clamp mode keeps backgroundColor beyond it.
 * The 110dp radius is converted with the cache scope's density; at density 2 it becomes 220px.
 * drawWithCache rebuilds the brush only when that cache is invalidated, not on every frame.
 */
private fun buildGradientBackground(
    lightColor: Color,
    backgroundColor: Color,
    scope: CacheDrawScope,
): DrawResult {
    val brush = Brush.radialGradient(
        colors = listOf(
            lightColor.copy(alpha = 0.05f),
            backgroundColor,
        ),
        center = Offset.Zero,
        radius = with(scope) { 110.dp.toPx() },
    )
    // onDrawBehind draws before the Row's children, so the glow sits under the icon and text.
    return scope.onDrawBehind { drawGradientBackground(brush, this) }
}

/**
 * drawRect with no size covers the whole DrawScope, meaning the full bounds of the card Row.
 */
private fun drawGradientBackground(brush: Brush, scope: DrawScope) {
    scope.drawRect(brush)
}

/**
 * Baseline Banner
 *
 * @param title Title content
 * @param description Description content with support for html
 * @param modifier Optional [Modifier] for this banner
 * @param style [BannerStyle] for this banner
 * @param clickable If true, banner reacts to clicks and shows a forward icon
 * @param showCloseButton Whether to show default close button
 * @param painter Positioned in the bottom end corner [Painter]
 * @param onClick triggered upon click on the banner
 * @param onClose triggered upon click on close button
 * @param content Content under description
 */
@Suppress("LongParameterList")
@Composable
fun Banner(
    title: String,
    description: String?,
    style: BannerStyle,
    modifier: Modifier = Modifier,
    clickable: Boolean = true,
    showCloseButton: Boolean = true,
    @DrawableRes iconRes: Int? = null,
    painter: Painter? = null,
    onClick: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // Both colors are read here in composition because the drawWithCache block is not composable
    // and cannot read AppTheme; the lambda captures them instead.
    val lightColor = style.lightColor()

    val backgroundColor = style.backgroundColor()

    // The Box lets the painter image overlap the card's bottom end, while the inner Row alone
    // defines the card's shape and click area.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // With clickable false, the surface gets no handler even if onClick is set. With no
        // description, children are centered vertically, because the title alone sets the height.
        Row(
            modifier = Modifier
                .surface(
                    color = style.backgroundColor(),
                    shape = RoundedCornerShape(16.dp),
                    onClick = if (clickable) onClick else null,
                )
                .drawWithCache {
                    buildGradientBackground(
                        lightColor = lightColor,
                        backgroundColor = backgroundColor,
                        scope = this,
                    )
                },
            verticalAlignment = if (description != null) Alignment.Top else Alignment.CenterVertically,
        ) {
            // The leading inset is fixed at 16dp; the trailing inset comes from the title's end
            // padding or from the spacers after the trailing icon.
            HSpacer(16.dp)

            // Without iconRes the title starts right after the 16dp inset.
            if (iconRes != null) {
                // The 12dp vertical padding matches the text Column's padding, which lines the
                // icon box top up with the title. The box is 24dp plus 8dp on each side, so 40dp
                // square.
                Box(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .surface(
                            color = style.placeholderIconColor(),
                            shape = RoundedCornerShape(16.dp),
                        )
                        .padding(8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = style.iconColor(),
                    )
                }

                HSpacer(12.dp)
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the text all the width left after the trailing icon, so long
                // text wraps or ellipsizes instead of pushing the icon off the card.
                Column(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .weight(1f),
                ) {
                    // Limited to two lines. The 12dp end padding applies when the banner has an
                    // active click handler, which, when no close button replaces it, combines with
                    // the chevron's own 12dp spacer.
                    Text(
                        text = title,
                        modifier = Modifier.padding(
                            end = if (onClick != null && clickable) 12.dp else 16.dp,
                        ),
                        color = style.titleColor(),
                        style = AppTheme.typography.subhead1,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    // A null description drops both the HtmlText and its 4dp gap; this matches the
                    // vertical centering chosen for the card Row.
                    if (description != null) {
                        VSpacer(4.dp)
                        HtmlText(
                            text = description,
                            modifier = Modifier.padding(
                                end = if (onClick != null && clickable) 12.dp else 16.dp,
                            ),
                            style = AppTheme.typography.caption1,
                            color = style.descriptionColor(),
                            textAlign = TextAlign.Start,
                        )
                    }

                    // A slot gets 12dp above it. With no slot but a painter, 36dp is reserved
                    // below the text, leaving room for the image that overlaps the bottom end.
                    if (content != null) {
                        VSpacer(12.dp)
                        content()
                    } else if (painter != null) {
                        VSpacer(36.dp)
                    }
                }

                // The close button wins over the chevron: if onClose is shown and the card is also
                // clickable, only the close button appears, while the card still reacts to clicks.
                if (onClose != null && showCloseButton) {
                    IconButton(
                        modifier = Modifier.align(Alignment.Top),
                        onClick = onClose,
                        content = { closeIconContent(style) },
                    )
                    HSpacer(4.dp)
                } else if (onClick != null && clickable) {
                    // The 12dp here plus 16dp after the icon put the chevron 16dp from the card's
                    // end edge.
                    HSpacer(12.dp)
                    Icon(
                        modifier = Modifier.padding(vertical = 12.dp),
                        painter = painterResource(R.drawable.ic_chevron_forward_24),
                        contentDescription = null,
                        tint = style.forwardIconColor(),
                    )
                    HSpacer(16.dp)
                }
            }
        }

        // Drawn after the card, so it sits on top. requiredSize keeps it at 92dp even if the Box
        // is smaller, and the 12dp offset pushes it past the bottom end corner, outside the card.
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .requiredSize(92.dp)
                    .offset(12.dp, 12.dp)
                    .align(Alignment.BottomEnd),
            )
        }
    }
}

/**
 * Renders under the system theme. Defaults leave the banner clickable with onClick set and no
 * onClose, so the forward chevron shows, and the painter with no slot triggers the 36dp bottom
 * gap.
 */
@ThemePreviews
@Composable
private fun BannerPreview() {
    AppTheme(isSystemInDarkTheme()) {
        Banner(
            modifier = Modifier.fillMaxWidth(),
            title = "Забрати автомобиль в день обращения",
            description = "Ромашка заранее отстанет, проверит онлайн и поможет вернуть авто",
            style = BannerStyle.Accent,
            onClick = { },
            painter = painterResource(R.drawable.man),
        )
    }
}
