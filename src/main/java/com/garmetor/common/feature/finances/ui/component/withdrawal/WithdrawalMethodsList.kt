package com.garmetor.common.feature.finances.ui.component.withdrawal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R

/**
 * LazyItemScope receiver limits these helpers to lazy list item blocks. Each renders only a 24 dp
 * vertical gap.
 */
@Composable
private fun LazyItemScope.renderMethodOptionFirst(
) {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun LazyItemScope.renderMethodOption(
) {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun LazyItemScope.renderPopularTitle() {
    Title(
        stringResource(R.string.popular),
    )
}

@Composable
private fun LazyItemScope.renderWalletsTitle() {
    Title(
        stringResource(R.string.myWallets),
    )
}

/**
 * The height repeats the option helpers' 24 dp value, so changing one leaves the others as they
 * are.
 */
@Composable
private fun LazyItemScope.renderMethodGroup(
) {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun LazyItemScope.renderSelectMethodTitle() {
    Title(
        stringResource(id = R.string.selectFinancialMethod_withdrawal_group_all_title)
    )
}
