/*
 * Lays out one socials row: a 24 dp icon, the given text in the primary colour and body1 style,
 * and a forward arrow tinted tertiary. The icon comes from the URL when one is given and from a
 * bundled placeholder otherwise. The caller's modifier goes on the Row, so any click handling or
 * outer padding must come through it, as the row adds none.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.socials.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.more.ui.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Item of Socials list.
 */
@Composable
internal fun SocialItem(
    iconUrl: UrlPath?,
    text: String,
    modifier: Modifier = Modifier
) {
    // spacedBy(12.dp) puts 12 dp between every child, the spacers included, so the icon starts 12
    // dp after the leading HSpacer.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        HSpacer(4.dp)
        // A null URL selects the bundled 24 dp image, and a non-null one is loaded by Coil from
        // its string value.
        if (iconUrl != null) {
            AsyncImage(
                modifier = Modifier.size(24.dp),
                model = iconUrl.value,
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
        } else {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.img_image_24),
                contentDescription = null
            )
        }
        Text(
            text = text,
            color = AppTheme.colors.contentPrimary,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body1,
        )
        WSpacer()
        // 12 dp of vertical padding around the 24 dp arrow gives it a 48 dp height, which sets the
        // row height whenever the text is shorter.
        Icon(
            modifier = Modifier.padding(vertical = 12.dp),
            painter = painterResource(com.garmetor.uikit.R.drawable.ic_arrow_narrow_up_forward_24),
            contentDescription = "Forward to",
            tint = AppTheme.colors.contentTertiary
        )
        HSpacer(4.dp)
    }
}
