/*
 * Presents a selector's options in a modal bottom sheet and reports the one the user taps. A
 * titled column holds a rounded surface with one clickable row per option. Each row shows the
 * option's description and, when its id equals the selector's current value, a trailing checkmark.
 * Tapping a row only passes that option's id to onSelect. Updating the value, and so moving the
 * checkmark, is left to the caller, which must supply a new selector. Dismissal of the sheet is
 * routed through onDismiss.
 */
package com.garmetor.common.feature.form.ui.component.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * Holds no state of its own: which row is checked is read from selector on every recomposition, so
 * the sheet reflects whatever selector the caller passes next.
 */
@Composable
fun BottomSheetSelector(
    selector: Selector,
    onSelect: (Selector.Option.Id) -> Unit,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(
        onDismiss,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The title comes from the translations resources, so it is the same whichever
                // selector is shown.
                Text(
                    text = stringResource(R.string.unknownSelect_title),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.headline5
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .surface(
                            color = AppTheme.colors.surfaceLayer1,
                            shape = RoundedCornerShape(16.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Keyed on selector.values, so the remembered list is replaced whenever an
                    // unequal list arrives; it always holds the same list as selector.values
                    // itself.
                    val values = remember(selector.values) { selector.values }
                    // The index only controls the divider. With three options, the rows at index 1
                    // and 2 get a top divider, giving two separators and none above the first row.
                    // An empty list leaves an empty surface.
                    for ((index, option) in values.withIndex()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    onSelect(option.id)
                                }
                                .dividerTop(
                                    color = AppTheme.colors.borderRegular,
                                    enabled = index != 0
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = option.description,
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.body1,
                                textAlign = TextAlign.Start
                            )

                            WSpacer()

                            // If the value matches no option's id, no row is checked; if several
                            // options share that id, all of them are checked.
                            if (option.id == selector.value) {
                                Icon(
                                    painter = painterResource(
                                        id = com.garmetor.uikit.R.drawable.ic_checkmark_20
                                    ),
                                    contentDescription = "checkmark icon",
                                    tint = AppTheme.colors.contentPrimary
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}
