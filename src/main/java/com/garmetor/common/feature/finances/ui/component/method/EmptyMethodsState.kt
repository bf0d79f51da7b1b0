/*
 * Shows a full-screen empty state for when there are no methods, with a generic title, a
 * methods-specific subtitle and 16dp padding around it.
 */
package com.garmetor.common.feature.finances.ui.component.method

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.EmptyState

@Composable
fun EmptyMethodsState(modifier: Modifier = Modifier) {
    EmptyState(
        title = stringResource(R.string.empty),
        text = stringResource(R.string.finances_emptyMethods_subtitle),
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
    )
}
