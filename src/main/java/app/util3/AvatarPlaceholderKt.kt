/*
 * Draws an avatar tile with a small circular camera button over its bottom-right corner, and gates
 * a platform check on the SDK level. The tile shows a placeholder icon, which a remote image
 * covers when a URL is given. The button is the only element handed onClick and enabled, and its
 * colours come from LocalThemeColors like the tile's.
 */
package app.util3

import android.content.Context
import android.os.Build
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.image.RemoteImage
import app.modifier.clickableBackground
import app.ui.theme.LocalThemeColors
import com.litefinance.cabinet.R

@Composable
fun AvatarContent(avatarUrl: String?, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
    // The caller's modifier sizes this box; the tile fills it and the button is pinned to one
    // corner inside it.
    Box(modifier) {
        Box(
            Modifier.matchParentSize()
                .clickableBackground(
                    LocalThemeColors.current.secondaryBackground,
                    RoundedCornerShape(24.dp)
                )
                .border(
                    1.dp,
                    LocalThemeColors.current.border,
                    RoundedCornerShape(24.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Drawn first, so the remote image later in the same Box paints over it; with a null
            // URL only this icon shows.
            Icon(
                painterResource(R.drawable.ic_image_placeholder_40),
                "avatar placeholder",
                Modifier.size(36.8.dp),
                tint = LocalThemeColors.current.placeholderTint
            )
            if (avatarUrl != null) {
                // matchParentSize lets the image cover the tile without changing the box's
                // measured size.
                RemoteImage(avatarUrl, "avatar image", Modifier.matchParentSize())
            }
        }
        // Declared after the tile so it draws on top; padding comes before size, so the 36dp
        // circle sits 4dp in from the corner.
        Box(
            Modifier.padding(horizontal = 4.dp, vertical = 4.dp)
                .align(Alignment.BottomEnd)
                .size(36.dp)
                .clickableBackground(
                    LocalThemeColors.current.primaryBackground,
                    CircleShape,
                    enabled = enabled,
                    onClick = onClick
                )
                .border(
                    1.dp,
                    LocalThemeColors.current.border,
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(R.drawable.ic_camera_24),
                "camera icon",
                Modifier.size(24.dp),
                tint = LocalThemeColors.current.iconTint
            )
        }
    }
}

fun checkPlatformSupport(context: Context): Boolean {
    // On API 24 and above the result comes from j5.l.a; on older releases the function returns
    // true without any check.
    return if (Build.VERSION.SDK_INT >= 24) {
        j5.l.a(context)
    } else {
        true
    }
}
