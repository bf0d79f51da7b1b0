/*
 * Picks the bottom-bar sections for a target app, using every entry of that app's section enum.
 */
package com.garmetor.common.feature.bottombar

import com.garmetor.common.domain.entity.target.TargetApp

fun bottomBarSections(target: TargetApp): List<BottomBarSection> = when (target) {
    TargetApp.Cabinet -> CabinetBottomBarSection.entries
    TargetApp.Affiliate -> AffiliateBottomBarSection.entries
}
