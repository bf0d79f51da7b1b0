package com.garmetor.uikit.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * A standard support icon button (headset icon) used for support/help actions.
 *
 * Uses the [R.drawable.ic_headset_24] icon and accepts an optional
 * [contentDescription] for accessibility.
 *
 * @param onClick Called when the button is clicked.
 * @param modifier Optional [Modifier] for layout adjustments.
 * @param contentDescription Accessibility description of the button.
 * @param tint Icon tint color, default is [AppTheme.colors.contentAccent].
 * @param enabled Whether the button is enabled. Disabled buttons are non-interactive and semantically disabled.
 */
@Composable
fun SupportAction(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = AppTheme.colors.contentAccent,
    enabled: Boolean = true,
) {
    // The 44.dp size is chained after the caller's modifier, so the caller's own constraints are
    // applied first. When enabled is false, clicks never reach onClick.
    IconButton(onClick, modifier.size(44.dp), enabled = enabled) {
        // A null contentDescription leaves the icon unlabeled for accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_headset_24),
            contentDescription = contentDescription,
            tint = tint,
        )
    }
}
