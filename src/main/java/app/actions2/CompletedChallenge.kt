/*
 * Wraps one completed challenge's data as a ChallengeItem, with value-based equality.
 */
package app.actions2

import challenge.CompletedChallengeData

data class CompletedChallenge(val challenge: CompletedChallengeData): ChallengeItem
