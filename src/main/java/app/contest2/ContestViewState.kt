/*
 * Holds the full state of a contest screen. This covers load states for the content, the details
 * and the next page, plus the contest and its info. It also holds the participant list with
 * current and previous pagination, a refresh flag, and the user's current and past ratings.
 * Equality covers all fourteen properties, while hashCode and toString also include a constant
 * slot for showParticipantDetail.
 */
package app.contest2

import app.competition.BestOfTheBest
import app.competition.ContestInfo
import app.competition.MyRating
import app.competition.Range2
import app.menu.MenuMarker
import app.ui.compose2.ComposeComponentsKt

data class ContestViewState(
    val contentLoadState: MenuMarker,
    val contestDetailsLoadState: MenuMarker,
    val nextPageLoadingState: ComposeComponentsKt,
    val contest: BestOfTheBest?,
    val contentState: ContestPage,
    val contestInfo: ContestInfo?,
    val participants: List<MyRatingDetailsV2>,
    val pagination: Range2?,
    val previousPagination: Range2?,
    val refreshing: Boolean,
    val myRating: MyRating?,
    val participatesFollowingCompetition: Boolean?,
    val previousRating: List<MyRating>,
    val myPreviousRating: MyRating?,
) {
    /**
     * Properties are compared in declaration order and the method returns false at the first
     * mismatch. List properties are compared element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContestViewState) return false
        if (contentLoadState != other.contentLoadState) return false
        if (contestDetailsLoadState != other.contestDetailsLoadState) return false
        if (nextPageLoadingState != other.nextPageLoadingState) return false
        if (contest != other.contest) return false
        if (contentState != other.contentState) return false
        if (contestInfo != other.contestInfo) return false
        if (participants != other.participants) return false
        if (pagination != other.pagination) return false
        if (previousPagination != other.previousPagination) return false
        if (refreshing != other.refreshing) return false
        if (myRating != other.myRating) return false
        if (participatesFollowingCompetition != other.participatesFollowingCompetition) return false
        if (previousRating != other.previousRating) return false
        if (myPreviousRating != other.myPreviousRating) return false
        return true
    }

    /**
     * A null field adds 0 to the hash, so null and an object whose hash is 0 collide, but equals
     * still tells them apart.
     */
    override fun hashCode(): Int {
        var result = contentLoadState.hashCode()
        result = 31 * result + contestDetailsLoadState.hashCode()
        result = 31 * result + nextPageLoadingState.hashCode()
        result = 31 * result + (contest?.hashCode() ?: 0)
        result = 31 * result + contentState.hashCode()
        result = 31 * result + (contestInfo?.hashCode() ?: 0)
        result = 31 * result + participants.hashCode()
        result = 31 * result + (pagination?.hashCode() ?: 0)
        result = 31 * result + (previousPagination?.hashCode() ?: 0)
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + refreshing.hashCode()
        // showParticipantDetail, which is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + (myRating?.hashCode() ?: 0)
        result = 31 * result + (participatesFollowingCompetition?.hashCode() ?: 0)
        result = 31 * result + previousRating.hashCode()
        result = 31 * result + (myPreviousRating?.hashCode() ?: 0)
        return result
    }

    /**
     * The output prints showParticipantDetail=false between refreshing and myRating, matching the
     * position of that slot in hashCode.
     */
    override fun toString(): String {
        return "ViewState(contentLoadState=$contentLoadState, contestDetailsLoadState=$contestDetailsLoadState, nextPageLoadingState=$nextPageLoadingState, contest=$contest, contentState=$contentState, contestInfo=$contestInfo, participants=$participants, pagination=$pagination, previousPagination=$previousPagination, refreshing=$refreshing, showParticipantDetail=false, myRating=$myRating, participatesFollowingCompetition=$participatesFollowingCompetition, previousRating=$previousRating, myPreviousRating=$myPreviousRating)"
    }
}
