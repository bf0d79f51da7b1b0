/*
 * Shows a modal bottom sheet where the user switches chart properties on and off, grouped by
 * category, and then saves the result. The incoming list seeds a remembered list of toggled keys.
 * Each switch row adds its key to that state or removes it. The save button maps the original list
 * to copies whose isToggled matches the state, passes them to onSave and then calls onDismiss. The
 * reset text only calls onApplied and does not change the local state itself.
 */
package com.garmetor.jaldalia.feature.chart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartProperty
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.Switch
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * The back press, the back arrow and dismissing the sheet all call onDismiss without saving, so
 * unsaved toggles are dropped; only the primary button commits them.
 */
@Composable
fun ChartPropertiesBottomSheet(
    list: List<ChartProperty>,
    onSave: (List<ChartProperty>) -> Unit,
    onApplied: () -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        OnBackPressedHandler(onBack = onDismiss)
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.navigationBarsPadding(),
        ) {
            TopAppBar(
                title = { settingsTitle() },
                navigationIcon = { TopAppBar.BackAction(onClick = onDismiss) },
                actions = {
                    Text(
                        text = stringResource(R.string.reset),
                        color = AppTheme.colors.contentAccent,
                        style = AppTheme.typography.subhead1,
                        modifier = Modifier
                            .clickable(onClick = onApplied)
                            .padding(end = 16.dp)
                    )
                }
            )

            // The state holds keys rather than properties. Because it is remembered with list as
            // the key, a caller passing a list that is not equal to the previous one (for example
            // after a reset) rebuilds the selection and discards pending toggles.
            val state = remember(list) { mutableStateOf(list.filter { it.isToggled }.map { it.key }) }

            // The weight lets the list take the remaining height, so the save button stays pinned
            // below it.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                addCategorizedItems(list, state)
            }

            // onSave receives every property of list in its original order, with only isToggled
            // rewritten.
            PrimaryButton(
                onClick = {
                    onSave(list.map { it.copy(isToggled = it.key in state.value) })
                    onDismiss.invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                content = { saveButtonLabel() },
            )
        }
    }
}

@Composable
private fun settingsTitle() {
    Text(
        text = stringResource(R.string.chart_properties),
        style = AppTheme.typography.headline2
    )
}

/**
 * groupBy keeps first-appearance order. For categories A, B, A this gives header A with both A
 * items, then header B. Property keys become LazyColumn item keys, so they must be unique across
 * the whole list.
 */
private fun LazyListScope.addCategorizedItems(
    list: List<ChartProperty>,
    state: MutableState<List<ChartProperty.Key>>,
) {
    list.groupBy { it.category }.forEach { (category, properties) ->
        stickyHeader { categoryHeader(category) }
        itemsIndexed(
            items = properties,
            key = { _, property -> property.key },
        ) { index, property ->
            // Only the outer corners of a category group are rounded
            val shape = remember(index, properties.size) {
                val roundedShape = RoundedCornerShape(16.dp)
                // For a group of three, index 0 keeps only its top corners, index 2 keeps only its
                // bottom corners and index 1 is square. A group of one keeps all four corners.
                when {
                    properties.size == 1 -> roundedShape
                    index == 0 -> roundedShape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))
                    index == properties.lastIndex -> roundedShape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                    else -> RectangleShape
                }
            }
            // Reading state.value here makes the row recompose whenever the selection changes.
            val isToggled = property.key in state.value

            // The callback flips membership: it removes the key if present, otherwise it adds it.
            // The shaped surface draws this row's part of the group card. The top divider is
            // skipped on index 0 so that no line sits above the card's rounded top.
            ChartPropertySwitch(
                text = property.name.resolveRef(),
                checked = isToggled,
                onCheckedChange = {
                    state.value = if (property.key in state.value) state.value - property.key else state.value + property.key
                },
                modifier = Modifier
                    .animateItem()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .surface(color = AppTheme.colors.surfaceLayer1, shape = shape)
                    .dividerTop(AppTheme.colors.borderRegular, enabled = index != 0)
            )
        }
    }
}

/**
 * The opaque screen-colored background hides rows scrolling underneath while the header is stuck.
 */
@Composable
private fun categoryHeader(category: ChartProperty.Category) {
    Text(
        text = category.title.resolveRef(),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.subhead2,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceBackground)
            .padding(horizontal = 32.dp, vertical = 8.dp)
    )
}

/**
 * The row click and the switch both call the same callback, so a tap anywhere on the row flips the
 * property.
 */
@Composable
private fun ChartPropertySwitch(
    text: String,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onCheckedChange
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // The weight pushes the switch to the end and gives the label the rest of the width.
        Text(
            text = text,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            modifier = Modifier.weight(1f),
        )
        Switch(
            checked = checked,
            onClick = onCheckedChange,
        )
    }
}
