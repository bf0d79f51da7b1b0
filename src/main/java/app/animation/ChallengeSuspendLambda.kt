/*
 * Runs one of eight suspend tasks chosen by the integer kind that each constructor sets, reading
 * its inputs back from the stored userId, state and source by casting them to the types that
 * branch expects. The tasks are: sending mapped form parameters through a session's api, feeding a
 * flow into a timed collector, fetching a string as Success or Failure, counting seconds down to
 * zero, collecting a flow through a FilteredCollector, building the current week, month and year
 * challenges, and two animations. Only kinds 2, 5 and the else branch read the receiver passed to
 * invoke.
 */
package app.animation

import androidx.compose.animation.core.animateTo
import app.auth5.ChangeEmailResult
import app.chat2.FilteredCollector
import app.competition.AnniversaryChallengeCurrent
import app.competition.Challenge
import api.ContestRepository
import app.competition.mapping.ChallengeMapper
import app.auth.remote.SessionConfig2
import app.deposit.ProfitLossMapper
import app.enummap.FormMapper
import app.flow.TimedCollector
import app.form3.Form
import app.traders.TradersViewModel
import app.util3.ParserUtils
import app.work.Failure
import app.work.Success
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChallengeSuspendLambda private constructor(
    private val kind: Int,
    private val userId: Long,
    private val state: Any?,
    private val source: Any,
) {
    constructor(userId: Long, session: SessionConfig2, form: Form) : this(1, userId, session, form)

    /**
     * The caller supplies the kind here and at the other overload with swapped arguments, so a
     * kind that does not match the source's type makes the cast in invoke throw
     * ClassCastException.
     */
    constructor(userId: Long, source: Any, kind: Int) : this(kind, userId, null, source)

    constructor(userId: Long, upstream: Flow<*>) : this(5, userId, null, upstream)

    constructor(holder: a1.m1_2, userId: Long, node: a1.p1_2) : this(0, userId, holder, node)

    /**
     * userId is unused by kind 4, so it is fixed at 0, and a null seconds value makes invoke
     * return at once.
     */
    constructor(seconds: Long?, timer: c2.f1_2) : this(4, 0L, seconds, timer)

    constructor(source: Any, userId: Long, kind: Int) : this(kind, userId, null, source)

    suspend operator fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val node = source as a1.p1_2
                val holder = state as a1.m1_2
                holder.a.animateTo(k4.l(userId), node.p)
                Unit
            }

            1 -> {
                val chartPreviewState = source as Form
                val profileEventStore = state as SessionConfig2
                val api = profileEventStore.api
                val params = FormMapper.toParams(chartPreviewState)
                // The parameters are sent before the result is built, so if send throws, no
                // ChangeEmailResult is returned.
                api.send(params)
                ChangeEmailResult(userId)
            }

            2 -> {
                val scope = receiver as ib0.v_2
                val latest = Ref.ObjectRef<Any?>()
                val deadline = Ref.LongRef()
                // Current monotonic reading moved forward by the interval.
                deadline.element = kotlin.time.c_2.b(ab0.f_2.a(), kotlin.time.a_2.o(userId), ab0.b_2.NANOSECONDS)
                val upstream = source as ProfitLossMapper
                // latest and deadline are passed as Ref holders, so the collector keeps working
                // with the same objects across emissions, and the deadline starts one interval
                // after collection begins.
                upstream.collect(TimedCollector(latest, deadline, scope, userId))
                Unit
            }

            3 -> {
                val visibleRange = source as TradersViewModel
                // Every Throwable is caught, so the caller gets a Failure value instead of an
                // exception.
                val result = try {
                    val repository = visibleRange.repository
                    Success(repository.fetchString(userId))
                } catch (e: Throwable) {
                    Failure(e)
                }
                if (result is Failure) {
                    val error = result.error
                    // A cancellation is thrown again instead of being returned as a Failure, so
                    // the coroutine still stops when it is cancelled.
                    if (error is CancellationException) throw error
                }
                result
            }

            4 -> {
                val onEndChart = source as c2.f1_2
                // A negative count is clamped to 0, so h(0) is called once and the loop is
                // skipped; a start of 3 calls h with 3, 2, 1 and 0, with three one-second waits in
                // between.
                var l: Long = state as Long? ?: return Unit
                if (l < 0L) l = 0L
                onEndChart.h(l)
                // Counts down to zero, one step per second.
                while (l > 0L) {
                    delay(1000L)
                    l--
                    onEndChart.h(l)
                }
                Unit
            }

            5 -> {
                val flow = receiver as FlowCollector<Any?>
                val filtered = source as Flow<Any?>
                // The downstream receiver is wrapped together with userId, so collecting the
                // upstream flow is what drives the receiver.
                val filteredFlow = FilteredCollector(flow, userId, 8)
                filtered.collect(filteredFlow)
                Unit
            }

            6 -> {
                val flow = source as ContestRepository
                val challengeState = flow.challengeState
                val response = flow.api.getCurrentChallenge()
                val value = response.current
                val prizes = response.prizes
                // Ranks are 1-based positions in each list.
                val week = value.weekUsers.mapIndexed { index, user -> ChallengeMapper.toParticipant(user, index + 1) }
                val ratings = value.ratings
                val month = value.monthUsers.mapIndexed { index, user -> ChallengeMapper.toParticipant(user, index + 1) }
                val year = value.yearUsers.mapIndexed { index, user -> ChallengeMapper.toParticipant(user, index + 1) }
                val weekRatings = ratings.week
                val yearRatings = ratings.year
                val monthRatings = ratings.month
                // A missing points entry becomes 0. The user's own position comes from the rating
                // whose id equals userId as text, then from the user's rank in the week list, and
                // is null if neither has it.
                val weekChallenge = Challenge(
                    value.weekPeriod.start,
                    value.weekPeriod.end,
                    value.weekCount,
                    value.weekPoints?.first?.value ?: 0,
                    value.weekPoints?.second?.value ?: 0,
                    value.weekPoints?.third?.value ?: 0,
                    week,
                    weekRatings?.map { user -> ChallengeMapper.toParticipant(user, user.position!!) },
                    ratings.week?.firstOrNull { it.id == userId.toString() }?.position
                        ?: week.firstOrNull { it.userId == userId }?.position,
                    prizes.week.map { dto -> ParserUtils.parse(dto) },
                    value.weekLevel,
                )
                val monthChallenge = Challenge(
                    value.monthPeriod.start,
                    value.monthPeriod.end,
                    value.monthCount,
                    value.monthPoints?.first?.value ?: 0,
                    value.monthPoints?.second?.value ?: 0,
                    value.monthPoints?.third?.value ?: 0,
                    month,
                    monthRatings?.map { user -> ChallengeMapper.toParticipant(user, user.position!!) },
                    monthRatings?.firstOrNull { it.id == userId.toString() }?.position
                        ?: month.firstOrNull { it.userId == userId }?.position,
                    prizes.month.map { dto -> ParserUtils.parse(dto) },
                    value.monthLevel,
                )
                val yearChallenge = Challenge(
                    value.yearPeriod.start,
                    value.yearPeriod.end,
                    value.yearCount,
                    value.yearPoints?.first?.value ?: 0,
                    value.yearPoints?.second?.value ?: 0,
                    value.yearPoints?.third?.value ?: 0,
                    year,
                    yearRatings?.map { user -> ChallengeMapper.toParticipant(user, user.position!!) },
                    yearRatings?.firstOrNull { it.id == userId.toString() }?.position
                        ?: year.firstOrNull { it.userId == userId }?.position,
                    prizes.year.map { dto -> ParserUtils.parse(dto) },
                    1,
                )
                val current = AnniversaryChallengeCurrent(weekChallenge, monthChallenge, yearChallenge)
                // The new value is stored only after all three challenges are built, so a failure
                // part-way leaves the previous value in place.
                challengeState.value = current
                Unit
            }

            else -> {
                val scope = receiver as bc0.d_2
                val previous = Ref.LongRef()
                // previous starts at 0 to match the start value of the animation, so the first
                // step measures from zero.
                previous.element = 0L
                val animationState = b1.m_2(b1.u1_2.f, u2.a_2(0L))
                val target = u2.a_2(userId)
                val spec = source as b1.t0_2
                // The animation runs from a start value built from 0 toward a target built from
                // userId.
                animationState.animateTo(target, spec, block = vm.a_2(16, scope, previous))
                Unit
            }
        }
    }
}
