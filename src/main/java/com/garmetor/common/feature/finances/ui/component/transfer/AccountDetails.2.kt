package com.garmetor.common.feature.finances.ui.component.transfer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.ui.R as FinancesR
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.TextWithIcon
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The LazyItemScope receiver is never used in the body; it only limits these helpers to being
 * called inside a lazy list item.
 */
@Composable
internal fun LazyItemScope.requisitesTitle() {
    val accountRequisitesTitle = stringResource(R.string.accountRequisites_title)
    Text(
        text = accountRequisitesTitle,
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.headline5,
    )
}

@Composable
internal fun LazyItemScope.accountDetailsGap() {
    VSpacer(8.dp)
}

@Composable
internal fun LazyItemScope.requisitesDescription() {
    val accountRequisitesDescription = stringResource(R.string.accountRequisites_description)
    Text(
        text = accountRequisitesDescription,
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.body2,
    )
}

/**
 * Despite the name, this draws no line; it is only a 24dp vertical gap.
 */
@Composable
internal fun LazyItemScope.accountDetailsDivider() {
    VSpacer(24.dp)
}

@Composable
internal fun LazyItemScope.accountDetailsSpacer() {
    VSpacer(16.dp)
}

/**
 * The text comes from the shared translations module, while the share icon comes from this
 * feature's own resources.
 */
@Composable
internal fun ButtonScope.saveRequisitesContent() {
    TextWithIcon(
        stringResource(R.string.saveRequisites),
        FinancesR.drawable.ic_share_24,
    )
}

@Composable
internal fun LazyItemScope.accountDetailsPadding() {
    VSpacer(96.dp)
}
