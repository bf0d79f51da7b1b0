/*
 * Shows a centred, tertiary-coloured message when a copiers list is empty, choosing the text from
 * the list type. Now and History each map to one fixed string, while Partners also looks at the
 * tabs argument.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs
import com.garmetor.uikit.theme.AppTheme

@Composable
fun EmptyListContent(
    type: CopiersType,
    modifier: Modifier = Modifier,
    tabs: ReferralProgramTabs? = ReferralProgramTabs.Referrals,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // This when is an expression with no else branch, so it must cover every CopiersType
        // value, and a new type will not compile until it gets a string here.
        Text(text = stringResource(when (type) {
            CopiersType.Now -> R.string.traders_copyingMeTab_copiersList_empty
            CopiersType.History -> R.string.traders_copyingMeTab_historyList_empty
            // Only the Referrals tab, which is also the default, gives the referral-from-partner
            // text. A null or any other tab falls through to the partner-list text.
            CopiersType.Partners -> if (tabs == ReferralProgramTabs.Referrals)
                R.string.traders_copyingMeTab_referralFromPartnerList_empty
            else R.string.traders_copyingMeTab_partnerList_empty
        }),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
            textAlign = TextAlign.Center)
    }
}
