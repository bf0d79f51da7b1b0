/*
 * Picks one ContestRepository call by kind, casting the owner's repository and the stored argument
 * to the types that call needs. Kind 0 updates the referral filter before loading rewards, so the
 * load runs after the new filter is set. Only kind 1 returns loaded content; every other kind
 * returns Unit.
 */
package app.tasks2

import api.ContestRepository
import app.competition.ReferralFilter
import cache.model.CacheMode

// Runs one of the repository tasks that take an argument; kind selects which one.
class FetchCoroutine(
  private val owner: BaseOption,
  private val kind: Int,
  private val argument: Any,
) {
  suspend fun run(): Any {
      when (kind) {
          0 -> {
              val repository = owner.repository as ContestRepository
              // If the argument's type does not match what this kind expects, the cast throws
              // ClassCastException before any repository call is made.
              repository.filterState.update(argument as ReferralFilter)
              repository.loadBringFriendRewards()
              return Unit
          }
          1 -> {
              val repository = owner.repository as ContestRepository
              val countryCode = argument as String
              val content = repository.loadAnniversarySocialNetwork(countryCode)
              return content
          }
          2 -> {
              val repository = owner.repository as ContestRepository
              val cacheMode = argument as CacheMode
              // The page is always 1; the argument only chooses the cache mode.
              repository.loadContestPage(1, cacheMode)
              return Unit
          }
          else -> {
              // Every kind other than 0, 1 and 2, including negative values, lands here and needs
              // a String argument.
              val repository = owner.repository as ContestRepository
              repository.loadAnniversaryStatus(argument as String)
              return Unit
          }
      }
  }
}
