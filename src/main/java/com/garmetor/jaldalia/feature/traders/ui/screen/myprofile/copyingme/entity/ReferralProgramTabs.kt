/*
 * Enumerates the two referral-program tabs, each paired with a title looked up from a string
 * resource by reference.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity

import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

enum class ReferralProgramTabs(
  val title: TextRef,
) {
  Referrals(title = resRef(R.string.referrals)),
  Partners(title = resRef(R.string.traders_copyingMeTab_partnerTab_title)),
}
