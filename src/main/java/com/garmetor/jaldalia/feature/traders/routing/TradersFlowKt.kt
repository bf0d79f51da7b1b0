package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist.CopyingListResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist.CopyingListScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails.PartnerDetailsScreen

// Shows the copying list; picking a partner opens the partner details screen.
private suspend fun ScreenFlowScope.copyingListScreenFlow(type: CopiersType): Unit =
    when (val copyingListResult = push<CopyingListResult>({ CopyingListScreen(type) }, NodeAnimation.Horizontal)) {
        is CopyingListResult.PartnerDetails -> push<Unit>(
            { PartnerDetailsScreen(copyingListResult.partner, copyingListResult.referrals) },
            NodeAnimation.Horizontal
        )
    }
