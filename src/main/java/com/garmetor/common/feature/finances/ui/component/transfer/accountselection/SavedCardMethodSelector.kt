/*
 * Shows a full-screen picker of saved card methods below a top bar whose close button calls
 * onClose. The methods form one visually joined card whose rows each show a name and a commission.
 * Tapping a row passes its CardMethod to onMethodSelect, and the row equal to selectedValue shows
 * a checkmark. The selection is not held here, so the checkmark moves only when the caller
 * recomposes with a new selectedValue.
 */
package com.garmetor.common.feature.finances.ui.component.transfer.accountselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.domain.entity.CardMethod
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.R
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.resources.TextRef

/**
 * selectedValue is matched against list items with ==, so CardMethod's equals decides which row,
 * if any, gets the checkmark; a value absent from methodList marks no row.
 */
@Composable
internal fun SavedCardMethodSelector(
    title: TextRef,
    methodList: List<CardMethod>,
    selectedValue: CardMethod,
    onMethodSelect: (CardMethod) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = title.resolveRef(),
            modifier = Modifier.padding(start = 4.dp, top = 10.dp, bottom = 10.dp),
            navigationIcon = { TopAppBar.CloseAction(onClose) },
        )
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // The leading and trailing spacers are list items, so they scroll with the rows
            // instead of staying fixed at the edges.
            item {
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Base 16dp shape that each row's cornerShape is copied from, zeroing the corners that
            // touch a neighbouring row.
            val shape = RoundedCornerShape(16.dp)
            itemsIndexed(methodList) { i, item ->
                // Only the outer corners of the whole group are rounded
                val cornerShape = remember(i, methodList.size) {
                    // The single-item case must come first because index 0 is then also lastIndex.
                    // With three methods, row 0 rounds only its top, row 1 is square and row 2
                    // rounds only its bottom. An empty list renders just the two spacers.
                    when {
                        methodList.size == 1 -> shape
                        i == 0 -> shape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                        i == methodList.lastIndex -> shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                        else -> RectangleShape
                    }
                }
                // Every row except the first draws a divider on its top edge, so lines appear
                // between rows but not above the group.
                val applyDivider = remember(i) { i != 0 }

                // surface and dividerTop come before padding, so the background, click area and
                // divider span the padded row, not just its content.
                Row(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .surface(
                            color = AppTheme.colors.surfaceLayer1,
                            shape = cornerShape,
                            onClick = { onMethodSelect(item) },
                        )
                        .dividerTop(AppTheme.colors.borderRegular, applyDivider)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the text column take the leftover width, pushing the
                    // checkmark to the row's end.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = item.name,
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.caption1,
                        )
                        Text(
                            text = item.commission,
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body1,
                        )
                    }
                    // The checkmark has a null contentDescription, so accessibility services do
                    // not announce the selected state.
                    if (selectedValue == item) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_checkmark_20),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            tint = AppTheme.colors.contentTertiary,
                        )
                    }
                }
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
