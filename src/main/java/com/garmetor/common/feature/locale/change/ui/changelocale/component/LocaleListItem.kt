/*
 * Renders one row of a locale picker, showing the locale's name in its own language above a
 * secondary name, with a trailing checkmark when selected. It is stateless: the caller passes the
 * item and whether it is selected, and the row only draws them.
 */
package com.garmetor.common.feature.locale.change.ui.changelocale.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.locale.change.ui.changelocale.entity.AppLocaleUM
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Composable
fun LocaleListItem(
    item: AppLocaleUM,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // background comes before padding in the chain, so the surface color also fills the padded
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceLayer1)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all width left after the fixed 24dp trailing slot,
        // keeping that slot flush right.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // This primary line shows nameInLocale, with body1 styling, above the caption-styled
            // name.
            Text(
                text = item.nameInLocale.resolveRef(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )

            Text(
                text = item.name.resolveRef(),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }
        // The icon and the empty Box share a 24dp size, so the text width is the same whether or
        // not the row is selected.
        if (selected) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.ic_checkmark_24),
                contentDescription = "checkmark icon",
                tint = AppTheme.colors.contentAccent,
            )
        } else {
            // Placeholder keeps the row layout stable when the item is not selected
            Box(
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
