/*
 * Picks one argument-less task by kind and runs it on the owner's billing object or contest
 * repository. Kinds 14 and above, and negative kinds, return the repository's result; all other
 * kinds return Unit. Several kinds read one value from a flow with first or firstOrNull and then
 * decide whether to request the next page. Because of this, they act on a single snapshot of that
 * flow. Kind 13 passes a SyncCoroutine of kind 12 to collectWhenLinkedChecked as its block.
 */
package app.tasks2

import api.ContestRepository
import app.account3.AccountCoroutines
import app.competition.ParticipantsParams
import app.animation.ChallengeSuspendLambda
import app.coroutine2.MultiStateContinuation
import app.tasks.SuspendBlock
import cache.model.CacheMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

// Runs one of the argument-less tasks; kind selects which one.
class SyncCoroutine(
  private val owner: BaseOption,
  private val kind: Int,
) {
  suspend fun run(): Any? {
      // Starts as Unit, so kinds that only start work return Unit rather than null. Only kind 14
      // and the fallback branch overwrite it.
      var result: Any? = Unit
      when (kind) {
          0 -> {
              val billing = owner.appBilling
              billing.fetchAppUrls()
          }
          1 -> {
              val repository = owner.repository as ContestRepository
              // withContext suspends this call until the block has finished on Dispatchers.IO.
              withContext(Dispatchers.IO, MultiStateContinuation(repository, null, 19))
          }
          2 -> {
              val billing = owner.appBilling
              val flow = billing.userFlow()
              val user = flow.firstOrNull()
              // If the user flow completes with no value, or its first value is null, nothing is
              // loaded and Unit is returned.
              if (user !== null) {
                  val uid = user.uid
                  val repository = owner.repository as ContestRepository
                  val block = ChallengeSuspendLambda(repository, uid, null, 6)
                  withContext(Dispatchers.IO, block)
              }
          }
          3 -> {
              val repository = owner.repository as ContestRepository
              repository.loadContestDetails()
          }
          4 -> {
              val repository = owner.repository as ContestRepository
              repository.loadBringFriendRewards()
          }
          5 -> {
              val repository = owner.repository as ContestRepository
              repository.loadNewYearContests()
          }
          6 -> {
              val repository = owner.repository as ContestRepository
              val state = repository.contestFlow
              val details = state.firstOrNull()
              if (details !== null) {
                  val pagination = details.pagination
                  if (pagination !== null) {
                      val pageCount = pagination.pageCount
                      val currentPage = pagination.currentPage
                      // For example, with currentPage 2 and pageCount 5, page 3 is loaded and the
                      // cache is skipped. At currentPage 5 nothing is requested. Missing details
                      // or a missing pagination value also request nothing.
                      if (currentPage < pageCount) {
                          val cacheMode = CacheMode.SkipCache
                          repository.loadContestPage(currentPage + 1, cacheMode)
                      }
                  }
              }
          }
          7 -> {
              val repository = owner.repository as ContestRepository
              repository.loadNextContest()
          }
          8 -> {
              // The toggle picks which participants list is paged further.
              val toggleState = owner.toggleState
              val isToggled = toggleState.value.isToggled
              val participantsFlow = if (!isToggled) {
                  owner.participantsFlow
              } else {
                  owner.toggledParticipantsFlow
              }
              // Unlike the firstOrNull calls in the other kinds, first() throws
              // NoSuchElementException if the flow completes without emitting a value.
              val page = participantsFlow.first()
              val ratingPagination = page.ratingPagination
              val currentPage = ratingPagination.currentPage
              val pageCount = ratingPagination.pageCount
              // This is the same last-page check as kind 6: at page 4 of 4, no request is made.
              if (currentPage < pageCount) {
                  val repository = owner.repository as ContestRepository
                  // The toggle value that chose the flow is reused here, so the next page is
                  // requested for the same list even if the toggle changed while first() suspended.
                  val paginationParams = ParticipantsParams(currentPage + 1, isToggled)
                  repository.navigateContest(paginationParams)
              }
          }
          9 -> {
              val repository = owner.repository as ContestRepository
              repository.loadPreviousContest()
          }
          10 -> {
              val repository = owner.repository as ContestRepository
              repository.loadSocials()
          }
          11 -> {
              val billing = owner.appBilling
              billing.syncUserProperties(false)
              // syncUserProperties(false) is called first. After that, collectWhenLinked receives
              // a SuspendBlock of kind 11 built on the same owner.
              AccountCoroutines.collectWhenLinked(billing, SuspendBlock(owner, null, 11))
          }
          12 -> {
              val billing = owner.appBilling
              billing.refreshVerification(false)
          }
          13 -> {
              val billing = owner.appBilling
              val block = SyncCoroutine(owner, 12)
              AccountCoroutines.collectWhenLinkedChecked(billing, block)
          }
          14 -> {
              val repository = owner.repository as ContestRepository
              // Only this kind and the fallback branch return the repository's value instead of
              // Unit.
              result = repository.loadAccountInfo()
          }
          else -> {
              val repository = owner.repository as ContestRepository
              // Any kind above 14 or below 0 falls through to this load of partner links.
              result = repository.loadPartnerLinks()
          }
      }
      return result
  }
}
