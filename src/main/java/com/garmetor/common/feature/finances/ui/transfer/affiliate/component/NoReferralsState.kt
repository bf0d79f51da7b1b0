/*
 * Renders the shared EmptyState component with the localized empty-referrals title and subtitle,
 * filling the space it is given.
 */
package com.garmetor.common.feature.finances.ui.transfer.affiliate.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.EmptyState

@Composable
fun NoReferralsState(modifier: Modifier = Modifier) {
    // fillMaxSize is chained onto the caller's modifier, so modifiers passed in are kept and the
    // full-size fill is added after them.
    EmptyState(
        title = stringResource(R.string.payment_emptyState_emptyReferrals_title),
        text = stringResource(R.string.payment_emptyState_emptyReferrals_subtitle),
        modifier = modifier.fillMaxSize(),
    )
}
