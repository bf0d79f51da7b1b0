/*
 * Applies one filtering or mapping behaviour to each value of a flow, chosen by a fixed branch
 * number given at construction. Filter branches pass a value on only when its type or content
 * matches. Map branches cast the value and forward a derived value. Each branch emits at most one
 * value per call or returns without emitting, and a casting branch throws ClassCastException when
 * upstream sends another type.
 */
package app.flow.transform

import app.account5.Account2
import app.actions.ActionF
import app.competition.SocialNetwork2
import app.competition.Subscription
import app.core.VisibilityState
import app.coroutines2.ContentState
import app.coroutines2.WalletForm
import app.errors.exceptionOf
import app.feedback2.BottomSheetContent
import app.market3.TextEventU
import app.menu.FeedbackAction
import app.menu.MoreMenuItem
import app.menu.NewYearContestMenuItem
import app.menu.RegistrationMenuItem
import app.menu.SyncLocaleMenuItem
import app.outcome.isSuccess
import app.permission.CameraKind
import app.permission.PermissionResult
import app.result.Failure
import app.result.Result
import app.result.Success
import app.state.ActionBase
import app.quatevel.QuateVelEvent
import app.ui2.EntryGrouper
import app.ui2.toTriState
import app.widget.config.BelvaRaWidgetUserConfig
import com.garmetor.common.websocket.data.entity.ChatRoomNetworkModel
import com.garmetor.core.domain.entity.DomainEntity
import kotlinx.coroutines.flow.FlowCollector
import trader.request.QuateVelRequested
import work.constraints.ConstraintsNotMet

/** Filters or maps each value according to [branch] and forwards the result to [downstream]. */
class EventMappingCollector(@JvmField val downstream: FlowCollector<Any?>, @JvmField val branch: Int) : FlowCollector<Any?> {
    /**
     * The branch number never changes after construction, and no state is kept between calls, so
     * every element of a flow gets the same treatment.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> if (value is ApplicationModule) downstream.emit(value)
            1 -> if (value is BottomSheetContent) downstream.emit(value)
            2 -> if (value is Failure) downstream.emit(value)
            3 -> {
                val f = value as Failure
                // A Failure for which exceptionOf gives null ends the flow with
                // IllegalStateException instead of emitting null.
                val ex = exceptionOf(f) ?: throw IllegalStateException("internal error: null result")
                downstream.emit(ex)
            }
            4 -> if (value is Success) downstream.emit(value)
            5 -> {
                val s = value as Success
                // A Success that isSuccess rejects raises NoWhenBranchMatchedException, and a null
                // payload raises IllegalStateException, so downstream only receives non-null
                // values here.
                if (!isSuccess(s)) throw NoWhenBranchMatchedException()
                val res = s.value ?: throw IllegalStateException("internal error: null result")
                downstream.emit(res)
            }
            6 -> {
                val p = value as Result
                downstream.emit(p)
            }
            7 -> {
                val l = value as List<*>
                // The whole list is replaced by one grouped value, so downstream gets one emission
                // per list, not per entry.
                downstream.emit(EntryGrouper.groupByFormattedDate(l))
            }
            8 -> {
                val b = value as Boolean
                downstream.emit(toTriState(b))
            }
            9 -> {
                val list = value as List<ChatRoomNetworkModel>
                // This emits true only if some room has notifications on and a positive new count.
                // Rooms (on, 0) and (off, 3) give false, and an empty list gives false.
                val any = list.any { it.notifyEnabled && it.newCount > 0 }
                downstream.emit(any)
            }
            10 -> {
                val s = value as Subscription
                downstream.emit(s.type)
            }
            11 -> {
                val sn = value as SocialNetwork2
                downstream.emit(sn.key)
            }
            12 -> {
                val cs = value as ContentState
                // A content state other than WalletForm, or a WalletForm whose formState is null,
                // is dropped rather than emitted as null.
                val wf = cs as? WalletForm ?: return
                wf.formState?.let { downstream.emit(it) }
            }
            13 -> {
                val l = value as List<PermissionResult>
                // Only the first camera result is forwarded, and a list without one emits nothing.
                val r = l.firstOrNull { it.permission == CameraKind.Camera } ?: return
                downstream.emit(r)
            }
            14 -> {
                val cfg = value as BelvaRaWidgetUserConfig
                downstream.emit(cfg.symbol)
            }
            15 -> {
                val a = value as TextEventU
                downstream.emit(a.text)
            }
            16 -> {
                val s = value as String?
                val nn = s?.takeUnless { it.isBlank() }
                downstream.emit(nn)
            }
            17 -> if (value is ConstraintsNotMet) downstream.emit(value)
            18 -> if (value is DomainEntity) downstream.emit(value)
            19 -> {
                val p = value as Pair<*, *>
                val a = p.first as Account2
                val b = p.second as Account2
                // The pair passes only when the account ids differ, so ids 5 and 7 pass while 5
                // and 5 are dropped.
                if (a.id != b.id) downstream.emit(p)
            }
            20 -> {
                if (value !is RegistrationMenuItem) return
                downstream.emit(value)
            }
            21 -> {
                if (value !is SyncLocaleMenuItem) return
                downstream.emit(value)
            }
            22 -> {
                if (value !is MoreMenuItem) return
                downstream.emit(value)
            }
            23 -> {
                if (value !is NewYearContestMenuItem) return
                downstream.emit(value)
            }
            24 -> {
                if (value !is FeedbackAction) return
                downstream.emit(value)
            }
            25 -> {
                val a = value as VisibilityState
                // Every visibility state except Handled is dropped.
                if (a != VisibilityState.Handled) return
                downstream.emit(a)
            }
            26 -> if (value is ActionBase) downstream.emit(value)
            27 -> {
                if (value !is QuateVelRequested) return
                downstream.emit(value)
            }
            28 -> {
                if (value !is ActionF) return
                downstream.emit(value)
            }
            else -> {
                // Any branch number outside 0 to 28, negatives included, falls here and filters
                // for QuateVelEvent.
                if (value !is QuateVelEvent) return
                downstream.emit(value)
            }
        }
    }
}
