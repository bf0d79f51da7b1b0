/*
 * Draws a centred column with the running app's own launcher icon above a version string that the
 * caller passes in.
 */
package com.garmetor.common.feature.profile.ui.screen.about.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun AppInfo(
    version: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The PackageManager comes from the composition's context, and its packageName is passed to
    // getApplicationIcon, so the icon is always that of the package this UI runs in.
    val pm = context.packageManager
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Coil's painter takes the Drawable returned by getApplicationIcon, and the null content
        // description marks the icon as decorative for accessibility services.
        Image(
            rememberAsyncImagePainter(pm.getApplicationIcon(context.packageName)),
            null,
            modifier = Modifier.size(76.dp)
        )
        VSpacer(8.dp)
        // The version is shown exactly as passed, so the caller must add any prefix or other
        // formatting.
        Text(version, color = AppTheme.colors.contentSecondary, style = AppTheme.typography.body2)
    }
}
