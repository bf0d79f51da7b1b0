/*
 * Provides a composable title as a caption, reading the translations module's select string in the
 * secondary content color, padded 24 dp at the sides and 16 dp on top.
 */
package com.garmetor.uikit.component.datepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.theme.AppTheme

object ComposableSingletonsDatePicker {
  /**
   * Kept as a val on an object, so every caller reuses one lambda instance; no bottom padding is
   * set.
   */
  internal val title: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.select),
        modifier = Modifier.padding(
            start = 24.dp,
            top = 16.dp,
            end = 24.dp,
        ),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.caption1,
    )
  }
}
