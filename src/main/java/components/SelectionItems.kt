/*
 * Builds locale selection UI: a scrolling list of locale rows that reports taps, and a checkable
 * row with a fixed label. Neither holds selection state. Callers pass the current choice in,
 * receive taps through callbacks and recompose with the new value. An abstract renderer type
 * declares how list state is drawn into a holder and how item types resolve.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTextStyles

import com.litefinance.cabinet.R

import lists.ListHolder
import lists.SecondaryList

import app.locale2.AppLocaleUM

import localeui.LocaleItem

import modifiers.clickableBackground

import rendering.RenderState

@Composable
fun SelectionList(
    list: List<AppLocaleUM>,
    selected: AppLocaleUM,
    onSelect: (AppLocaleUM) -> Unit,
    onAction: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 8.dp),
        ) {
            // Items are generated by index, so an empty list renders nothing. Every entry equal to
            // selected is marked, so duplicates of the selected locale each show as selected.
            items(list.size) { index ->
                val locale = list[index]
                LocaleItem(
                    locale,
                    locale == selected,
                    Modifier.clickableBackground(
                        onClick = { onSelect(locale) },
                        color = LocalThemeColors.current.background,
                        shape = RoundedCornerShape(16.dp)
                    ),
                )
            }
        }
    }
}


@Composable
fun CheckableItem(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickableBackground(
                onClick = onClick,
                color = LocalThemeColors.current.background,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = 12.dp, horizontal = 16.dp)
    ) {
        Text(
            stringResource(R.string.settings_language_likeSystemSettings),
            color = LocalThemeColors.current.primary,
            style = LocalThemeTextStyles.current.tertiaryStyle,
            modifier = Modifier.weight(1f)
        )
        // When the row is unchecked, a Spacer of the icon's 24dp size keeps the row height and
        // label width unchanged, so toggling does not shift the text.
        if (checked) {
            Icon(
                painter = painterResource(R.drawable.ic_checkmark_24),
                contentDescription = "checkmark icon",
                tint = LocalThemeColors.current.accent,
                modifier = Modifier.size(24.dp)
            )
        } else {
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}

abstract class SelectionItemsRenderer {
    abstract fun render(state: RenderState, holder: ListHolder)

    abstract fun resolveItem(type: String): SecondaryList
}
