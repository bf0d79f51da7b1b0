package com.garmetor.common.feature.finances.ui.transaction.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

// Button content for cancelling the operation
internal val cancelOperationButtonContent: @Composable ButtonScope.() -> Unit = {
    Text(stringResource(R.string.cancelOperation))
}

// Button content for repeating the operation
internal val repeatOperationButtonContent: @Composable ButtonScope.() -> Unit = {
    Text(stringResource(R.string.repeatOperation))
}
