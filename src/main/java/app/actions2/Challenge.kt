/*
 * Wraps one challenge's data as a ChallengeItem, equal by value as a data class.
 */
package app.actions2

import challenge.ChallengeData

data class Challenge(val challenge: ChallengeData): ChallengeItem
