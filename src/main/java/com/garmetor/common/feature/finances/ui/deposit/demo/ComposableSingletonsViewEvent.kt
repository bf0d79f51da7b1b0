/*
 * Holds the repeat-operation and done button labels as reusable composable lambdas, so view event
 * buttons can pass them as content.
 */
package com.garmetor.common.feature.finances.ui.deposit.demo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

internal object ComposableSingletonsViewEventKt {
  val repeatOperationButtonText: @Composable ButtonScope.() -> Unit = {
    Text(stringResource(R.string.repeatOperation))
  }

  val doneButtonText: @Composable ButtonScope.() -> Unit = {
    Text(stringResource(R.string.done))
  }
}
