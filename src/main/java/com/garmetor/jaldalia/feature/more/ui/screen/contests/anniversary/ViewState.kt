/*
 * Holds the immutable state of the anniversary contest screen: the contest, the tab list and the
 * selected tab, task and current-challenge data, previous rankings keyed by challenge type, and
 * separate load states for the whole screen and each section. Every field has a default, so a
 * fresh instance starts with nothing started and Tasks selected.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallenge
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallengeCurrent
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

@Immutable
data class ViewState(
    val contest: Contest.Anniversary? = null,
    val tabs: List<Tab> = Tab.entries,
    val currentTab: Tab = Tab.Tasks,
    val tasks: AnniversaryChallenge? = null,
    val challengeCurrent: AnniversaryChallengeCurrent? = null,
    val previousChallenges: Map<ChallengeType, ChallengePreviousRanking.Success> = emptyMap(),
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val tasksLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val challengesLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val completedChallengesLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val contestUrl: UrlPath? = null,
) {
    /**
     * The tabs field defaults to Tab.entries, so the order declared here is the order of that
     * default list.
     */
    enum class Tab(val title: TextRef) {
        Tasks(resRef(R.string.contests_anniversaryChallenge_tasks_tabItem)),
        Challenges(resRef(R.string.contests_anniversaryChallenge_challenges_tabItem)),
        Terms(resRef(R.string.contests_anniversaryChallenge_terms_tabItem)),
    }
}
