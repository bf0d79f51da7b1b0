/*
 * Builds one three-argument function object whose behaviour is chosen by caseIndex. Cases 0
 * through 5 cast the first argument to a screen state and return an updated copy built from the
 * second argument. Case 6 and the fallback instead write into the mutable target and return Unit.
 * The third argument is never read, and arguments of the wrong type make the casts throw
 * ClassCastException.
 */
package app.ralvovo

import androidx.compose.ui.geometry.Offset
import app.chat3.MessageId
import app.chat5.ChatViewState
import app.copier.CopierTab
import app.copier.CopierViewState
import app.copier2.HistoryState
import app.ralvovo.model.DatePeriod
import app.screen3.PositionAnimator
import app.screen3.ScreenOffsets
import app.ui2.StatusFilters
import cache.model.UserId
import com.litefinance.cabinet.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * caseIndex picks the branch; target is read only by case 6 and the fallback, so the other cases
 * may leave it null.
 */
class UpdateStateLambda(
    private val caseIndex: Int,
    private val target: Any? = null,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
        0 -> {
            val s = p1 as ViewState
            val copierUserId = p2 as UserId

            val referral = s.copiers
                ?.copiers
                ?.referrals
                ?.firstOrNull { it.userId == copierUserId }

            // A referral with no partnerId, or no matching referral, leaves selectedPartner null
            // while showCopierDetails is still set true.
            val partnerId = referral?.partnerId
            val partner = s.copiers
                ?.copiers
                ?.partners
                ?.firstOrNull { partnerId != null && partnerId == it.clientUid }

            s.copy(
                showCopierDetails = true,
                selectedPartner = partner,
            )
        }

        1 -> {
            val s = p1 as app.otp.ViewState
            val duration = p2 as Duration

            // Truncate to whole seconds before splitting into hours, minutes and seconds.
            val countdown = duration.inWholeSeconds.seconds.toComponents { hours, minutes, seconds, _ ->
                "${hours.toString().padStart(2, '0')}:" +
                        "${minutes.toString().padStart(2, '0')}:" +
                        seconds.toString().padStart(2, '0')
            }

            // Resend becomes enabled once the duration is zero or negative; for example, 3725.4 s
            // formats as 01:02:05, and the message is built even when resend is enabled.
            s.copy(
                resendEnabled = !duration.isPositive(),
                resendDisabledMessage = StatusFilters.filterOf(
                    R.string.otp_sendAgain_countdown_formatted,
                    countdown,
                ),
            )
        }

        2 -> {
            val s = p1 as CopierViewState
            val copierUserId = p2 as UserId

            val partnersData = s.copiers

            val matchedReferralByCopier = partnersData
                ?.referrals
                ?.firstOrNull { it.userId == copierUserId }

            // Only the Month period keeps the matched referral, and both tabs resolve it the same
            // way; All and Week give null, so the partner stays null but the details flag is still
            // set.
            val referral = when (s.period) {
                DatePeriod.All ->
                    null

                DatePeriod.Month -> when (s.tab) {
                    CopierTab.Investors,
                    CopierTab.Traders -> matchedReferralByCopier
                }

                DatePeriod.Week ->
                    null
            }

            val partner = partnersData
                ?.partners
                ?.firstOrNull { referral != null && referral.partnerId == it.clientUid }

            s.copy(
                showPartnerDetails = true,
                selectedPartner = partner,
            )
        }

        3 -> {
            val s = p1 as ChatViewState
            val messageId = p2 as MessageId

            s.copy(expandedMenuMessageId = messageId)
        }

        4 -> {
            val s = p1 as HistoryState
            val userId = p2 as UserId

            // When no referral has this userId, the state is returned unchanged, so details are
            // not shown.
            s.referrals
                .firstOrNull { it.userId == userId }
                ?.let {
                    s.copy(
                        selectedItem = it,
                        showDetails = true,
                    )
                } ?: s
        }

        5 -> {
            val s = p1 as app.compose4.ViewState
            val userId = p2 as UserId

            s.copy(selectedUserId = userId)
        }

        6 -> {
            val offsets = target as ScreenOffsets
            val offset = p2 as Offset

            // Mutates the shared offsets in place rather than producing a new state.
            offsets.offsetX = offset.x
            offsets.offsetY = offset.y
            Unit
        }

        else -> {
            // Any caseIndex other than 0 to 6, including negative values, lands here.
            val animator = target as PositionAnimator
            val translation = p2 as Offset
            val x = translation.x

            // Reversed tracks measure from the far end: a trackWidth size of 300 with x 50 gives
            // 250, and a thumb size of 40 then stores 210.
            val rawPosition = if (animator.isReversed) {
                animator.trackWidth.size() - x
            } else {
                x
            }

            val finalPosition = rawPosition - animator.thumbWidth.size()
            animator.position.set(finalPosition)
            Unit
        }
    }
}
