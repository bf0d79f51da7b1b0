/*
 * Declares each user action of the profile screen as a named intent on a BaseViewIntents subclass,
 * grouped as top bar, statistics and copying. Intents created with a type argument carry a
 * payload, such as the chosen tab, closed trade, partner id, copier, user id or copying id. The
 * rest carry none. ViewEvent builders receive this object, so dialogs can fire intents such as
 * confirmResetStatistics directly.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.HistoryCopier
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.ProfileTab

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    // topBar
    val navigateBack = intent("navigateBack")
    /**
     * The name string passed here, copyLink, differs from the property name.
     */
    val shareLink = intent("copyLink")

    // statistics
    val expandChart = intent("expandChart")
    val changeData = intent("changeData")
    val requestNextPage = intent("requestNextPage")
    /**
     * These three tab intents carry different tab types, so the profile, referral program and
     * statistic tabs switch independently.
     */
    val changeTab = intent<ProfileTab>("changeTab")
    val changeReferralProgramTab = intent<ReferralProgramTabs>("changeReferralProgramTab")
    val changeStatisticTab = intent<StatisticTab>("changeStatisticTab")

    val openAllStatistic = intent("openAllStatistic")
    val openHistoryDetails = intent<ClosedTrade>("openHistoryDetails")
    val resetStatistics = intent("resetStatistics")
    /**
     * This is a separate intent from resetStatistics, and it is the one the zero-out confirmation
     * dialog sends on confirm.
     */
    val confirmResetStatistics = intent("confirmResetStatistics")

    // copying
    val openNowCopying = intent("openNowCopying")
    val openCopyingHistory = intent("openCopyingHistory")
    val openCopyingPartners = intent("openCopyingPartners")
    /**
     * Opening takes the partner's client id, while closing takes no payload.
     */
    val openPartnerDetails = intent<Partner.ClientId>("openPartnerDetails")
    val closePartnerDetails = intent("closePartnerDetails")
    val openCopierDetails = intent<Copier>("openCopierDetails")
    /**
     * Referral details are opened by UserId, whereas copier details take the whole Copier.
     */
    val openReferralDetails = intent<UserId>("openReferralDetails")
    val closeCopierDetails = intent("closeCopierDetails")
    val changeCopyingStatus = intent("changeCopyingStatus")
    /**
     * Opens a copying by the id of a history entry.
     */
    val openCopyingFromHistory = intent<HistoryCopier.CopyingId>("openCopyingFromHistory")
}
