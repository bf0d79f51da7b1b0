package com.garmetor.jaldalia.feature.more.ui.screen.partners.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * One row of the partners card: the app's logo and name; a tap opens the app's store page.
 */
@Composable
internal fun LinkItem(
    @DrawableRes image: Int,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(image), contentDescription = null)
        HSpacer(12.dp)
        Text(
            text = title,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
    }
}
