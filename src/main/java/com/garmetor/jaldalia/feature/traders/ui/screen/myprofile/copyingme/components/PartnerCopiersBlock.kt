/*
 * Renders a card listing referrals and partners: a header with a learn-more button, a two-tab row
 * with count badges, and a horizontal pager whose pages show up to three rows each, or an empty
 * placeholder. The selected tab is hoisted, and tabs drives both the tab highlight and, through an
 * animated scroll, the pager page. Tab taps and swipes that come to rest are reported back through
 * onTabSelected. The tab row and pager share the order of ReferralProgramTabs.entries, which maps
 * each tab to its page index. Row taps pass the item's id to onReferralClick or onPartnerClick.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileInfoCard
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TabRowBadge
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * Card with a partners header and a learn-more action, a tab row with per-tab count badges, and a
 * pager previewing referrals or partners. The selected tab comes from the caller. Taps on tabs
 * and swipes that settle on another page go through onTabSelected, and this block never changes
 * the tab itself.
 */
@Composable
internal fun PartnerCopiersBlock(
    onActionClick: () -> Unit,
    onTabSelected: (ReferralProgramTabs) -> Unit,
    tabs: ReferralProgramTabs,
    partners: Copiers.Partners,
    onPartnerClick: (clientId: Partner.ClientId) -> Unit,
    onReferralClick: (userId: UserId) -> Unit
) {
    // The pager starts on the current tab's page so the first frame matches the tab row. pageCount
    // is the number of entries; the badge when below covers Referrals and Partners with no else
    // branch, so that is two pages.
    val pagerState = rememberPagerState(
        initialPage = ReferralProgramTabs.entries.indexOf(tabs),
        pageCount = { ReferralProgramTabs.entries.size }
    )
    // Keyed on tabs, so it reruns only when the selected tab changes, whether from a tap in the
    // tab row or from the caller, and animates the pager to that tab's page.
    LaunchedEffect(tabs) { pagerState.animateScrollToPage(ReferralProgramTabs.entries.indexOf(tabs)) }
    // A swipe that settles on another page selects its tab, so the tab row follows the pager.
    LaunchedEffect(pagerState.settledPage) {
        // settledPage changes only once a scroll comes to rest, so pages passed mid-swipe report
        // nothing. The index always fits entries because pageCount is entries.size.
        val settledTab = ReferralProgramTabs.entries[pagerState.settledPage]
        // The comparison stops a feedback loop. After a tap, tabs already equals the page the
        // animation settles on, and on first composition settledPage is the initial page, so
        // neither case calls back. Example: tabs is Referrals and the user swipes to the Partners
        // page. settledTab becomes Partners, which differs, so onTabSelected(Partners) is called.
        if (settledTab != tabs) onTabSelected(settledTab)
    }

    // ProfileInfoCard takes the header and body as separate slots, and the whole card fills the
    // available width.
    ProfileInfoCard(
        title = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Matching 16dp spacers here and after the button inset the header from both card
                // edges.
                HSpacer(16.dp)

                // weight(1f) gives the title whatever width the button and spacers leave. A long
                // title is cut to one line with an ellipsis rather than pushing the button out.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    text = stringResource(R.string.myQuateVel_copyingMeTab_partners),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.subhead1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The learn-more button only forwards the tap to onActionClick, and the block
                // keeps no state for it.
                TextButton(
                    onClick = onActionClick,
                    size = ButtonSize.Small
                ) {
                    Text(text = stringResource(R.string.myQuateVel_copyingMeTab_partnersLearnMore))
                }

                HSpacer(16.dp)
            }
        },
        content = {
            TabRow(
                tabs = ReferralProgramTabs.entries,
                isSelected = { item -> item == tabs },
                tabTitle = { item -> resolveRef(item.title) },
                onTabClick = { item -> onTabSelected(item) },
                badge = { item ->
                    val count = when (item) {
                        // Badges show the total counts carried by partners, not the list sizes, so
                        // a badge can read 12 while its page previews three rows. A null total
                        // shows as 0.
                        ReferralProgramTabs.Referrals -> partners.referralsTotalCount ?: 0
                        ReferralProgramTabs.Partners -> partners.partnerTotalCount ?: 0
                    }
                    TabRowBadge.Count(value = count)
                }
            )
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                pageSpacing = 16.dp,
                verticalAlignment = Alignment.Top
            ) { page ->
                when (ReferralProgramTabs.entries[page]) {
                    ReferralProgramTabs.Referrals -> {
                        // An empty referrals list shows a 256dp-tall placeholder instead of rows,
                        // so the page keeps a fixed height when there is nothing to list.
                        if (partners.referrals.isEmpty()) {
                            EmptyListContent(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .height(256.dp),
                                type = CopiersType.Partners,
                                tabs = ReferralProgramTabs.Referrals
                            )
                        } else {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Only the first three referrals are previewed: with five, items 0
                                // to 2 are drawn; with two, both are. rememberUpdatedState
                                // refreshes the delegate with each recomposition's list.
                                val referrals: List<Copier.Referral> by rememberUpdatedState(partners.referrals.take(3))
                                // Each row fills the width and reports the referral's id on tap.
                                // It draws a top border on every row except index 0, so borders
                                // appear only between rows.
                                referrals
                                    .forEachIndexed { index, item ->
                                        val modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable { onReferralClick(item.id) }
                                            .dividerTop(
                                                color = AppTheme.colors.borderRegular,
                                                enabled = index != 0
                                            )
                                        // The date copying started is formatted as day, month and
                                        // year before it reaches the card.
                                        CopierCard(
                                            modifier = modifier,
                                            avatarUrl = item.avatarUrl,
                                            avatarText = item.avatarName,
                                            traderName = item.name,
                                            copierName =
                                                item.startCopyingTrading.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
                                            money = item.commission,
                                            isPaused = item.copyingPaused
                                        )
                                    }
                            }
                        }
                    }

                    ReferralProgramTabs.Partners -> {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // An empty partners list gets the same 256dp placeholder, here tied to
                            // the Partners tab.
                            if (partners.partners.isEmpty()) {
                                EmptyListContent(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                        .height(256.dp),
                                    type = CopiersType.Partners,
                                    tabs = ReferralProgramTabs.Partners
                                )
                            } else {
                                // This is the same three-item preview as the referrals page. Taps
                                // report the partner's clientUid through onPartnerClick, and every
                                // row after the first draws a top border.
                                val partnerItems: List<Partner> by rememberUpdatedState(partners.partners.take(3))
                                partnerItems
                                    .forEachIndexed { index, item ->
                                        val modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable { onPartnerClick(item.clientUid) }
                                            .dividerTop(
                                                color = AppTheme.colors.borderRegular,
                                                enabled = index != 0
                                            )
                                        // Each row hands the partner's name, investor count and
                                        // formatted commission to PartnerCard.
                                        PartnerCard(
                                            modifier = modifier,
                                            avatarId = item.avatarUrl,
                                            avatarLink = item.avatarName,
                                            partnerName = item.userName,
                                            subscribersPeriod = item.investorsCount,
                                            level = item.commissionFormat
                                        )
                                    }
                            }
                        }
                    }
                }
            }
        },
        modifier = Modifier.fillMaxWidth()
    )
}
