/*
 * Stacks a logo image above a line of secondary text, both centered in a full-width column;
 * callers supply only the text and an outer modifier.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.about.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.ui.R
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun AppInfo(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxWidth is appended, so the column always spans
    // the available width and the horizontal centering is measured against that width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the logo as decorative. The image is drawn through the
        // shared surface modifier with surfaceLayer1 color and a 16.dp rounded shape.
        Image(
            painter = painterResource(R.drawable.img_logo_60),
            contentDescription = null,
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
        )
        // Puts an 8.dp vertical gap between the logo and the caption.
        VSpacer(8.dp)

        Text(
            text = text,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.body2,
        )
    }
}
