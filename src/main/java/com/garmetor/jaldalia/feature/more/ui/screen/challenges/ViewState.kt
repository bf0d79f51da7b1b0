/*
 * Holds the whole state of the challenges screen: the contest and its URL, the selected tab,
 * tasks, the current challenge and the successful previous rankings keyed by challenge type. Each
 * section has its own load state besides the overall loadState, and the defaults describe a screen
 * where nothing has loaded yet.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.TranslationStrings
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.Challenge
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengeCurrent
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

/**
 * Compose treats instances as unchanging, so each new state should be a new instance, for example
 * made with copy().
 */
@Immutable
public data class ViewState(
    val contest: Contest? = null,
    val tabs: List<Tab> = Tab.entries,
    val currentTab: Tab = Tab.Tasks,
    val tasks: Challenge? = null,
    val challengeCurrent: ChallengeCurrent? = null,
    val previousChallenges: Map<ChallengeType, ChallengePreviousRanking.Success> = emptyMap(),
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val tasksLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val challengesLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val completedChallengesLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val contestUrl: UrlPath? = null
) {
    /**
     * Declaration order sets the default tab order, since tabs defaults to Tab.entries; each title
     * is a reference to a translated string.
     */
    public enum class Tab(public val title: TextRef) {
        Tasks(TranslationStrings.string.contests_anniversaryChallenge_tasks_tabItem.resRef()),
        Challenges(TranslationStrings.string.contests_anniversaryChallenge_challenges_tabItem.resRef()),
        Terms(TranslationStrings.string.contests_anniversaryChallenge_terms_tabItem.resRef()),
    }
}
