/*
 * Read-only state pairing a challenge with its load marker and ranking list. Its toString labels
 * it ViewState.
 */
package chart

import app.menu.MenuMarker
import oz.AnniversaryChallenge

data class ChallengeViewState(
    val challenge: AnniversaryChallenge,
    val loadState: MenuMarker,
    val rankings: List<Any?>
) {
    override fun toString(): String =
        "ViewState(challenge=" + challenge + ", loadState=" + loadState + ", rankings=" + rankings + ")"
}
