package com.garmetor.common.feature.signals.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.common.feature.signals.ui.mapper.text
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.theme.AppTheme

/**
 * One signal row: the instrument icon (marked when it is a favourite), its title and the
 * recommendation, and the two recommendation bars at the end.
 */
@Composable
fun SignalLayout(signal: Signal, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SeparatedIcon(
            icon = signal.icon.toUiModel(),
            size = SeparatedIconSize.M,
            content = ComposableSingletonsSignalLayoutKt.favoriteStatusIconContent.takeIf { signal.isFavorite },
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(text = signal.title, color = AppTheme.colors.contentPrimary, style = AppTheme.typography.body1)
            Text(
                text = signal.recommendation.text.resolveRef(),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }
        TrailingSignal(recommendation = signal.recommendation)
    }
}
