package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TabRowBadge
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * The whole partner copiers list of the copying list screen: the referrals and partners tabs with
 * their count badges and a pager of full lists (the copying-me block shows only the first three).
 * The selected tab comes from the caller; a tab tap goes through changeTab.
 */
@Composable
internal fun PartnerCopiersList(
    changeTab: (ReferralProgramTabs) -> Unit,
    currentReferralTab: ReferralProgramTabs,
    partnerCopiers: Copiers.Partners,
    onOpenCopierDetails: (UserId) -> Unit,
    onOpenPartnerDetails: (Partner.ClientId) -> Unit,
    modifier: Modifier = Modifier,
) {
    val pagerState = rememberPagerState(
        initialPage = ReferralProgramTabs.entries.indexOf(currentReferralTab),
        pageCount = { ReferralProgramTabs.entries.size }
    )
    LaunchedEffect(currentReferralTab) {
        pagerState.animateScrollToPage(ReferralProgramTabs.entries.indexOf(currentReferralTab))
    }
    LaunchedEffect(pagerState.settledPage) {
        val settledTab = ReferralProgramTabs.entries[pagerState.settledPage]
        if (settledTab != currentReferralTab) changeTab(settledTab)
    }

    Column(modifier = modifier) {
        TabRow(
            tabs = ReferralProgramTabs.entries,
            isSelected = { item -> item == currentReferralTab },
            tabTitle = { item -> resolveRef(item.title) },
            onTabClick = { item -> changeTab(item) },
            badge = { item ->
                TabRowBadge.Count(
                    value = when (item) {
                        ReferralProgramTabs.Referrals -> partnerCopiers.referralsTotalCount ?: 0
                        ReferralProgramTabs.Partners -> partnerCopiers.partnerTotalCount ?: 0
                    }
                )
            }
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            pageSpacing = 16.dp,
            verticalAlignment = Alignment.Top
        ) { page ->
            val tab = ReferralProgramTabs.entries[page]
            val isEmpty = when (tab) {
                ReferralProgramTabs.Referrals -> partnerCopiers.referrals.isEmpty()
                ReferralProgramTabs.Partners -> partnerCopiers.partners.isEmpty()
            }
            if (isEmpty) {
                EmptyListContent(
                    type = CopiersType.Partners,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    tabs = tab
                )
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                ) {
                    when (tab) {
                        ReferralProgramTabs.Referrals -> itemsIndexed(partnerCopiers.referrals) { index, item ->
                            CopierCard(
                                avatarUrl = item.avatarUrl,
                                avatarText = item.avatarName,
                                traderName = item.name,
                                copierName = item.startCopyingTrading.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
                                money = item.commission,
                                isPaused = item.copyingPaused,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onOpenCopierDetails(item.id) }
                                    .dividerTop(color = AppTheme.colors.borderRegular, enabled = index != 0),
                            )
                        }

                        ReferralProgramTabs.Partners -> itemsIndexed(partnerCopiers.partners) { index, item ->
                            PartnerCard(
                                avatarId = item.avatarUrl,
                                avatarLink = item.avatarName,
                                partnerName = item.userName,
                                subscribersPeriod = item.investorsCount,
                                level = item.commissionFormat,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onOpenPartnerDetails(item.clientUid) }
                                    .dividerTop(color = AppTheme.colors.borderRegular, enabled = index != 0),
                            )
                        }
                    }
                }
            }
        }
    }
}
