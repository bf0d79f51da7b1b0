/*
 * Renders a full-screen account picker: a top bar with a title resolved from a TextRef and a close
 * action, then a lazy list of options drawn as one grouped card. AccountSelector lays out the
 * column and hands the list body to accountListContent, which adds a 16dp spacer above and below
 * the rows and one clickable row per option. Tapping a row reports that option's id through
 * onAccountSelect, and the close action calls onClose. The selector holds no state of its own, so
 * the caller owns the list and decides what each callback does.
 */
package com.garmetor.common.feature.finances.ui.component.transfer.accountselection

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.R
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.resources.TextRef

@Composable
internal fun AccountSelector(
    ref: TextRef,
    @StringRes itemLabelStrRes: Int,
    list: List<Selector.Option>,
    onAccountSelect: (Selector.Option.Id) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = resolveRef(ref),
            modifier =
                Modifier.padding(
                    start = 4.dp,
                    top = 10.dp,
                    end = 0.dp,
                    bottom = 10.dp,
                ),
            actions = { topBarCloseAction(onClose) },
        )
        // The 16dp horizontal padding insets the whole card group from the screen edges, and
        // fillParentMaxWidth in each row then fills only the width left inside it.
        LazyColumn(
            modifier =
                Modifier.padding(
                    horizontal = 16.dp,
                ),
        ) {
            accountListContent(
                list = list,
                onAccountSelect = onAccountSelect,
                itemLabelStrRes = itemLabelStrRes,
            )
        }
    }
}

/**
 * Wraps TopAppBar.CloseAction so it can be passed as the top bar's actions slot, forwarding
 * onClose unchanged.
 */
@Composable
private fun topBarCloseAction(onClose: () -> Unit) {
    TopAppBar.CloseAction(onClose)
}

/**
 * The key ignores the index and uses only the option's id value, so a row keeps its remembered
 * state when options are reordered. Lazy list keys must be unique, so two options with the same id
 * value would make the list throw.
 */
private fun accountKey(index: Int, item: Selector.Option): Any {
    return item.id.value
}

private fun LazyListScope.accountListContent(
    list: List<Selector.Option>,
    onAccountSelect: (Selector.Option.Id) -> Unit,
    @StringRes itemLabelStrRes: Int,
) {
    item {
        Spacer(modifier = Modifier.height(16.dp))
    }

    // One base shape is built per content build, and the first and last rows derive their shapes
    // from it by copying.
    val shape = RoundedCornerShape(16.dp)

    // The contentType lambda returns null for every row, so all rows share a single content type.
    items(
        count = list.size,
        key = { accountKey(it, list[it]) },
        contentType = {
            list[it]
            null
        },
    ) { index ->

        // Only the outer corners of the group are rounded
        val itemShape: Shape = remember(index, list.size) {
            // The shape is remembered per index and list size, so it is recomputed when the list
            // grows or shrinks. With three options, index 0 gets rounded top corners, index 1 gets
            // a plain rectangle, and index 2 gets rounded bottom corners. A single option gets all
            // four corners rounded.
            when {
                list.size == 1 -> shape
                index == 0 -> shape.copy(
                    bottomEnd = CornerSize(0),
                    bottomStart = CornerSize(0),
                )
                index == list.lastIndex -> shape.copy(
                    topStart = CornerSize(0),
                    topEnd = CornerSize(0),
                )
                else -> RectangleShape
            }
        }
        // The onClick lambda below captures this item, so a tap reports the id of the row that was
        // drawn.
        val item = list[index]

        // The modifier order matters: surface applies the fill, clip and click before the padding,
        // so the whole padded row is the click target. The top divider is off for index 0, so
        // three rows get two separator lines.
        Row(
            modifier = Modifier
                .fillParentMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = itemShape,
                    onClick = { onAccountSelect(item.id) },
                )
                .dividerTop(
                    color = AppTheme.colors.borderRegular,
                    enabled = remember(index) { index != 0 },
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        shape = RoundedCornerShape(12.dp),
                        color = AppTheme.colors.surfaceLayer2,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_wallet_bulk_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    tint = AppTheme.colors.contentAccent,
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The caption is the string resource followed by a space and the id value, so a
                // label of "Account" with id 1234 reads "Account 1234".
                Text(
                    text = stringResource(itemLabelStrRes) + " ${item.id.value}",
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1,
                )
                Text(
                    text = item.description,
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1,
                )
            }
            // The chevron is decorative only, so it has no content description.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_forward_24),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = AppTheme.colors.contentTertiary,
            )
        }
    }

    // This bottom spacer matches the top one, leaving 16dp below the last row when the list is
    // scrolled to its end.
    item {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
