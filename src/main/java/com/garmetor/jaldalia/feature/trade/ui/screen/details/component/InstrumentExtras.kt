package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.jaldalia.feature.trade.ui.screen.details.ViewState
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The Extra tab of the instrument screen: one card per entry, its title over its description.
 */
@Composable
internal fun InstrumentExtras(extras: List<ViewState.InstrumentExtrasEntry>, modifier: Modifier = Modifier) {
    Column(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        VSpacer(8.dp)
        extras.forEach { entry ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(entry.title.resolveRef(), color = AppTheme.colors.contentPrimary, style = AppTheme.typography.subhead2)
                VSpacer(4.dp)
                Text(entry.description.resolveRef(), color = AppTheme.colors.contentSecondary, style = AppTheme.typography.body2)
            }
        }
    }
}
