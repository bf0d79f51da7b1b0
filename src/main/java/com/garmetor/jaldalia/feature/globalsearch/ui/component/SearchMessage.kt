/*
 * Shows a search icon above a message, with the group centred vertically and horizontally in all
 * of the space its parent gives it. The icon is tinted in the quaternary content colour and the
 * text in the tertiary one, so the message reads as muted.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.theme.AppTheme

@Composable
fun SearchMessage(message: String) {
    // fillMaxSize is hardcoded and there is no modifier parameter, so the component always claims
    // the full parent area and the parent cannot resize it.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services skip the icon and only the message
        // text is announced.
        Icon(
            painter = painterResource(id = com.garmetor.uikit.R.drawable.ic_search_56),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = AppTheme.colors.contentQuaternary
        )
        Spacer(Modifier.height(32.dp))
        Text(
            text = message,
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}
