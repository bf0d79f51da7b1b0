/*
 * Declares the two intents the contests list screen sends to its view model.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.list

import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
  val navigateBack: UiIntentFactory0 = intent("navigateBack")
  /**
   * Carries the tapped contest, which the view model passes on unchanged.
   */
  val openContestDetails: UiIntentFactory1<Contest> = intent<Contest>("openContestDetails")
}
