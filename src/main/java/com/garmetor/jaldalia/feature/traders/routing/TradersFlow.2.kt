package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import com.garmetor.jaldalia.feature.traders.ui.navigation.ToAllStatisticsNavigateFrom
import com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics.AllStatisticsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.MyQuateVelScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.ProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails.PartnerDetailsScreen

/**
 * Opens the caller's trader profile, using the primary account unless another is passed, and
 * returns only after the follow-up chosen there has finished.
 */
public suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.myQuateVelScreenFlow(
  account: QuateVelAccount = QuateVelAccount.Primary,
): Unit {
  // Suspends until the profile screen reports which destination the user picked.
  val profileResult = push<ProfileResult>(node = { MyQuateVelScreen(account) },
      animation = NodeAnimation.Horizontal)

  // Exactly one follow-up runs per result, and the profile screen is not pushed again afterwards.
  when (profileResult) {
    is ProfileResult.Copying -> copyingListScreenFlow(profileResult.type)
    is ProfileResult.Settings -> settingsScreenFlow(navigateFromProfile = true)
    is ProfileResult.PartnerDetails -> push<Unit>(node = {
        PartnerDetailsScreen(profileResult.partner, profileResult.referrals)
        }, animation = NodeAnimation.Horizontal)
    is ProfileResult.Statistics -> push<Unit>(node = {
        AllStatisticsScreen(profileResult.tab, ToAllStatisticsNavigateFrom.MyProfile)
        }, animation = NodeAnimation.Horizontal)
  }
}
