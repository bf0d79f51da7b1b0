/*
 * Lays out the copying-me profile section as a top-aligned column of three blocks: current
 * copiers, partner copiers with tabs, and copying history, separated by 16 dp gaps. It can also
 * show a bottom sheet with one copier's details. Beyond a scroll state and one remembered lambda,
 * it keeps no state of its own. The selected tab, the chosen copier and partner, and whether the
 * sheet is visible all arrive as parameters, and every user action leaves through a callback, so
 * the caller decides what changes and recomposes.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.HistoryCopier
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.ui.component.CopierDetails
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components.CopyingHistoryBlock
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components.CurrentCopiersBlock
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components.PartnerCopiersBlock
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.VSpacer

/**
 * The sheet needs both copier and showCopierSheet from the caller, while partner may be null on
 * its own, which leaves the sheet without a partner.
 */
@Composable
fun CopyingMeContent(
    onCurrentCopiersClick: () -> Unit,
    onHistoryHeaderClick: () -> Unit,
    onPartnersHeaderClick: () -> Unit,
    current: Copiers.Current,
    history: Copiers.History,
    tabs: ReferralProgramTabs,
    onTabSelected: (ReferralProgramTabs) -> Unit,
    partners: Copiers.Partners,
    showCopierSheet: Boolean,
    copier: Copier?,
    partner: Partner?,
    onDismissCopierSheet: () -> Unit,
    onCopierSheetAction: () -> Unit,
    onPartnerSelected: (Partner.ClientId) -> Unit,
    onHistoryCopierClick: (HistoryCopier.CopyingId) -> Unit,
    onReferralClick: (UserId) -> Unit,
    onCopierClick: (Copier) -> Unit,
    isCopierEditable: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same 16 dp gap sits above each block, so the spacing stays even down the column.
        VSpacer(16.dp)

        // A tap on a current copier hands the whole Copier out through onCopierClick, and the
        // caller may then pass it back as copier to open the sheet.
        CurrentCopiersBlock(
            copiers = current,
            onNavigateToCurrentCopiersClick = onCurrentCopiersClick,
            onCurrentCopierClick = onCopierClick,
        )

        VSpacer(16.dp)

        // The tab shown comes only from tabs, so a tap has no visible effect until the caller
        // updates tabs in response to onTabSelected.
        PartnerCopiersBlock(
            onActionClick = onPartnersHeaderClick,
            onTabSelected = onTabSelected,
            tabs = tabs,
            partners = partners,
            onPartnerClick = onPartnerSelected,
            onReferralClick = onReferralClick,
        )

        VSpacer(16.dp)

        // History rows report only a CopyingId, not a full copier, so they never open the sheet
        // here.
        CopyingHistoryBlock(
            onClose = onHistoryHeaderClick,
            history = history,
            onCopierClick = onHistoryCopierClick,
        )

        // Both checks must pass: with showCopierSheet true but copier null, nothing is drawn. The
        // null check also smart-casts copier, so the lambda below reads its fields directly.
        if (copier != null && showCopierSheet) {
            // The same onDismissCopierSheet is given to the sheet and to the details' onClick, so
            // both paths close through the caller.
            ModalBottomSheet(
                modifier = Modifier.fillMaxWidth(),
                onDismissRequest = onDismissCopierSheet,
                content = {
                    val scrollState = rememberScrollState()
                    CopierDetails(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            ),
                        title = copier.name.formatUsername(),
                        investorLabel = copier.startCopyingTrading
                            .format(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME),
                        days = copier.durationDays,
                        invested = copier.amountToCopy,
                        profit = copier.tradingResult,
                        balance = copier.commission,
                        isPaused = copier.copyingPaused,
                        description = copier.copyType,
                        isLoading = isCopierEditable,
                        onPartnerClick = remember(partner, onPartnerSelected) {
                            {
                                // The remember keys rebuild this lambda when partner or
                                // onPartnerSelected changes, so it never keeps a stale partner.
                                // When partner is null, the click does nothing.
                                partner?.let { onPartnerSelected(it.clientUid) }
                            }
                        },
                        onClick = onDismissCopierSheet,
                        onActionClick = onCopierSheetAction,
                        avatarUrl = copier.avatarUrl,
                        avatarName = copier.avatarName,
                        equity = copier.floatingAcc,
                        profitPercent = copier.profitSharing,
                        partner = partner,
                    )
                },
            )
        }
    }
}
