package com.garmetor.common.feature.profile.ui.screen.settings.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.resources.TextRef

/**
 * The header of a settings category; an empty title shows nothing.
 */
@Composable
fun SettingsCategoryTitle(title: TextRef, modifier: Modifier = Modifier) {
    val text = resolveRef(title)
    if (text.isEmpty()) return
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 8.dp),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.subhead2,
    )
}

/**
 * The note under a settings category; an empty description shows nothing.
 */
@Composable
fun SettingsCategoryDescription(description: TextRef, modifier: Modifier = Modifier) {
    val text = resolveRef(description)
    if (text.isEmpty()) return
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 8.dp),
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.caption1,
    )
}

/**
 * A setting that is on or off: its title, an optional description and a switch. The whole row is
 * clickable.
 */
@Composable
fun SwitchSettings(
    title: String,
    description: String,
    isToggled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = AppTheme.colors.contentPrimary, style = AppTheme.typography.body1)
            if (description.isNotEmpty()) {
                Text(text = description, color = AppTheme.colors.contentTertiary, style = AppTheme.typography.caption1)
            }
        }
        Switch(checked = isToggled, onClick = onClick)
    }
}
