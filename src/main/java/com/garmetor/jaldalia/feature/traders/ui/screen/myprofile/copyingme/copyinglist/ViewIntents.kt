/*
 * Declares the named intents that the copying list view can send. Each property is a factory
 * created through intent() with a string key. Factory0 intents carry no payload, while Factory1
 * intents carry a typed value: a tab, user id, copying id or partner client id.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist

import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.domain.entity.HistoryCopier
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    /**
     * Its key is "requestNextPage", which differs from the property name.
     */
    val requestNextCopiersHistoryPage: UiIntentFactory0 = intent("requestNextPage")
    val changeTab: UiIntentFactory1<ReferralProgramTabs> = intent<ReferralProgramTabs>("changeTab")
    val openCopierDetails: UiIntentFactory1<UserId> = intent<UserId>("openCopierDetails")
    val closeCopierDetails: UiIntentFactory0 = intent("closeCopierDetails")
    val changeCopyingStatus: UiIntentFactory0 = intent("changeCopyingStatus")
    val openCopyingFromHistory: UiIntentFactory1<HistoryCopier.CopyingId> = intent<HistoryCopier.CopyingId>("openCopyingFromHistory")
    val openPartnerDetails: UiIntentFactory1<Partner.ClientId> = intent<Partner.ClientId>("openPartnerDetails")
}
