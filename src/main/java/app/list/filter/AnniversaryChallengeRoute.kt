/*
 * ChatLoadState value carrying a ChallengeData; toString prints it as AnniversaryChallenge.
 */
package app.list.filter

import challenge.ChallengeData

data class AnniversaryChallengeRoute(val challenge: ChallengeData): ChatLoadState {
    override fun toString(): String = "AnniversaryChallenge(challenge=$challenge)"
}
