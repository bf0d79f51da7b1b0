/*
 * Draws a form's top app bar with the current step out of the total as its title, and a step line
 * under it when progress is known. With null progress the title is empty and no step line is
 * drawn; start and end slots go to the bar's navigation icon and actions.
 */
package com.garmetor.common.feature.form.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.FormProgress
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.StepLine
import com.garmetor.uikit.component.TopAppBar

@Composable
fun FormProgressTopAppBar(
    progress: FormProgress?,
    modifier: Modifier = Modifier,
    start: @Composable (() -> Unit)? = null,
    end: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = if (progress == null) {
                ""
            } else {
                // The translated numbered title is filled with step then maxStep, so step 2 of 5
                // passes (2, 5).
                stringResource(R.string.numberedTitle, progress.step, progress.maxStep)
            },
            navigationIcon = start,
            actions = { end?.invoke() },
        )
        if (progress != null) {
            // The line is sized by maxStep with step marked active, so progress 2 of 5 gives five
            // segments with two active.
            StepLine(
                count = progress.maxStep,
                activeCount = progress.step,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 7.dp)
                    .fillMaxWidth(),
            )
        }
    }
}
