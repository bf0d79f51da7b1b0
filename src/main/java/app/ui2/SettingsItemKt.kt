/*
 * Draws a settings row: a one-line title, an optional subtitle and a trailing chevron, dimmed and
 * not clickable when disabled. The caller's modifier comes first, so its size and position apply
 * outside the row's own width, alpha, click and padding. A separate extension tints an Android
 * Drawable through DrawableCompat.
 */
package app.ui2

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.DrawableCompat
import com.litefinance.cabinet.R
import spacing.FixedSpacer
import spacing.PaddedSpacer
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography

@Composable
fun SettingsItem(
    title: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    subtitle: String?
) {
    // Disabled items are dimmed and ignore clicks.
    val clickable = if (enabled) {
        // The caller's modifier comes first; padding is added after clickable at the Row, so the
        // click area includes the padding.
        modifier.fillMaxWidth().withAlpha(1.0f).clickable(onClick = onClick)
    } else {
        modifier.fillMaxWidth().withAlpha(0.4f)
    }
    Row(
        modifier = clickable.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the text column whatever width the spacer and chevron leave, so a long
        // title ellipsizes instead of pushing the chevron out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = ThemeColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTypography.current.title
            )
            // A null, empty or blank subtitle adds neither the spacer nor the text; the subtitle
            // has no line limit and may wrap.
            if (!subtitle.isNullOrBlank()) {
                FixedSpacer(4.dp)
                Text(
                    text = subtitle,
                    color = ThemeColors.current.textSecondary,
                    style = ThemeTypography.current.caption
                )
            }
        }
        PaddedSpacer(12.dp)
        // The chevron has no content description and does not react to clicks itself; the whole
        // row does.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            tint = ThemeColors.current.iconTint
        )
    }
}

/**
 * Tints this drawable with the given color.
 */
fun Drawable.tint(@ColorInt color: Int) {
    // The color is a packed ARGB int, and the tint is set on this drawable instance.
    DrawableCompat.setTint(this, color)
}
