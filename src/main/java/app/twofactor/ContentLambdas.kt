/*
 * Builds composable slot lambdas that switch between a loading placeholder and real content. Each
 * factory captures its arguments when called, so the returned lambda keeps showing that text and
 * loading flag; callers build a new lambda to show new state.
 */
package app.twofactor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalThemeColors
import app.theme.LocalThemeTypography
import app.ui.common.Loader
import app.ui.icon.AppIcon
import app.ui.image.ColorTint
import app.ui.image.ResourceImage
import app.ui.image.TokenColor
import app.ui.size.squareSize
import app.ui.tokens.IconColors
import app.ui.tokens.IconSizes
import com.garmetor.uikit.compose.shimmer
import com.litefinance.cabinet.R

internal fun secondaryValueContent(
    text: String?,
    loading: Boolean,
): @Composable () -> Unit = {
    if (loading) {
        // Loading takes precedence, so a non-null text stays hidden behind this 64x16 dp shimmer
        // until loading is false.
        Box(Modifier.size(64.dp, 16.dp).shimmer(true, RoundedCornerShape(8.dp)))
    } else if (text != null) {
        Text(
            text = text,
            color = LocalThemeColors.current.textSecondary,
            style = LocalThemeTypography.current.body.copy(textAlign = TextAlign.End),
        )
    }
}

internal fun tertiaryValueContent(
    text: String?,
    loading: Boolean,
): @Composable () -> Unit = {
    if (loading) {
        Box(Modifier.size(64.dp, 16.dp).shimmer(true, RoundedCornerShape(8.dp)))
    } else if (text != null) {
        // Same placeholder rules as the secondary slot, but with the tertiary color and no end
        // alignment.
        Text(
            text = text,
            color = LocalThemeColors.current.textTertiary,
            style = LocalThemeTypography.current.body,
        )
    }
}

internal fun refreshIconContent(
    contentDescription: String?,
    loading: Boolean,
): @Composable () -> Unit = {
    if (loading) {
        // While loading, the refresh icon is replaced by an accent loader of the same medium
        // square size.
        Loader(squareSize(IconSizes.Medium), IconColors.Accent)
    } else {
        AppIcon(
            ResourceImage(R.drawable.ic_refresher_24),
            contentDescription,
            squareSize(IconSizes.Medium),
            tint = ColorTint(TokenColor(IconColors.Default)),
        )
    }
}
