/*
 * Supplies the inner content for three action rows: copy link, save and share. Each row shows a
 * localized label on the left and a matching 24dp icon on the right, both tinted with the theme's
 * primary content color. The helpers are RowScope extensions, so they can only be called inside an
 * enclosing Row. Each one nests its own full-width Row to lay out the label and the icon.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun RowScope.copyLinkRowContent() {
    // SpaceBetween with fillMaxWidth pushes the icon to the far end of the row, whatever the
    // label's length.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // End padding keeps at least 12dp between a long label and the icon.
        Text(
            modifier = Modifier.padding(end = 12.dp),
            text = stringResource(R.string.copy_link),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
        Icon(
            painter = painterResource(UikitR.drawable.ic_link_24),
            contentDescription = "link icon",
            tint = AppTheme.colors.contentPrimary,
        )
    }
}

/**
 * Same layout as the copy-link row, with the save label and the download icon.
 */
@Composable
private fun RowScope.saveRowContent() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.padding(end = 12.dp),
            text = stringResource(R.string.save),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
        Icon(
            painter = painterResource(UikitR.drawable.ic_download_24),
            contentDescription = "download icon",
            tint = AppTheme.colors.contentPrimary,
        )
    }
}

/**
 * Same layout again, with the share label and the share icon.
 */
@Composable
private fun RowScope.shareRowContent() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.padding(end = 12.dp),
            text = stringResource(R.string.share),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
        Icon(
            painter = painterResource(UikitR.drawable.ic_share_24),
            contentDescription = "share icon",
            tint = AppTheme.colors.contentPrimary,
        )
    }
}
