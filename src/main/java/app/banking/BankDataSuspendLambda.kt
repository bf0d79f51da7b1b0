/*
 * Twenty-seven suspend lambda bodies live in one class. Cases 0–11 edit a MutablePreferences by
 * setting flags, incrementing or zeroing counters, or removing entries. Cases 12–24 read a value
 * from a Form, CheckoutState or PickerState, case 25 resolves the active screen's root component
 * from a ChildStack, and any other index reads the filter from a CalendarFilterState. A caller
 * builds a template with a caseIndex and passes it on. invoke then calls create to get a fresh
 * instance holding the argument as receiver and runs invokeSuspend immediately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.banking

import androidx.datastore.preferences.core.MutablePreferences
import app.attachment.PickerState
import app.calendar.filter.CalendarFilterState
import app.form3.Form
import app.navigation9.ScreenComponent
import app.payment3.CheckoutState
import app.nav.stack.ChildStack
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several suspend lambdas share this class; caseIndex selects which body runs.
class BankDataSuspendLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create; invokeSuspend casts it to the type its caseIndex expects, so a receiver
     * of the wrong type throws ClassCastException.
     */
    var receiver: Any? = null

    /**
     * Builds a new instance rather than mutating this one, so the template can be reused;
     * caseIndex carries over and the caller's continuation becomes the completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): BankDataSuspendLambda {
        @Suppress("UNCHECKED_CAST")
        val lambda = BankDataSuspendLambda(2, completion as Continuation<Any?>, caseIndex)
        lambda.receiver = value
        return lambda
    }

    /**
     * p2 is the continuation; no body suspends, so invokeSuspend returns the final value directly
     * instead of a suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = create(p1, p2 as Continuation<*>).invokeSuspend(Result.success(Unit))

    /**
     * Every branch calls throwOnFailure before touching the receiver, so a failed resume result
     * propagates as an exception.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it[PrefKeys.completed] = true; return Unit }
            1 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it[PrefKeys.enabled] = true; return Unit }
            // A missing counter counts as 0, so the first call stores 1 and a stored 4 becomes 5.
            2 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it[PrefKeys.launchCount] = (it[PrefKeys.launchCount] as Int? ?: 0) + 1; return Unit }
            // Same increment rule as the launch counter, applied to attemptCount.
            3 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it[PrefKeys.attemptCount] = (it[PrefKeys.attemptCount] as Int? ?: 0) + 1; return Unit }
            // Zeroes launchCount; BankRepository.runBankLookup uses this case.
            4 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it[PrefKeys.launchCount] = 0; return Unit }
            5 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it.remove(PrefKeys.cachedEntry); return Unit }
            6 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it.remove(PrefKeys.pendingEntry); return Unit }
            7 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it[PrefKeys.storedCount] = 0; return Unit }
            8 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it[PrefKeys.timestampSeconds] = 0L; return Unit }
            9 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it[PrefKeys.instantSeconds] = 0L; return Unit }
            10 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it[PrefKeys.savedCount] = 0; return Unit }
            11 -> { val it = receiver as MutablePreferences; result.throwOnFailure(); it[PrefKeys.attemptCount] = 0; return Unit }
            // Returns the value of the first visible field labelled "bank_id", or null when no
            // field has that label.
            12 -> { val it = receiver as Form; result.throwOnFailure(); return it.visibleFields.firstOrNull { it2 -> it2.getLabel() == "bank_id" }?.getValue() }
            13 -> { val it = receiver as CheckoutState; result.throwOnFailure(); return it.banks }
            14 -> { val it = receiver as CheckoutState; result.throwOnFailure(); return it.agent }
            15 -> { val it = receiver as CheckoutState; result.throwOnFailure(); return it.destinationMethod }
            16 -> { val it = receiver as CheckoutState; result.throwOnFailure(); return it.cryptoNetworkParentMethod }
            17 -> { val it = receiver as CheckoutState; result.throwOnFailure(); return it.cryptoNetworks }
            18 -> { val it = receiver as CheckoutState; result.throwOnFailure(); return it.destinationMethod }
            19 -> { val it = receiver as CheckoutState; result.throwOnFailure(); return it.destinationOrigin }
            20 -> { val it = receiver as CheckoutState; result.throwOnFailure(); return it.methodAvailability }
            21 -> { val it = receiver as CheckoutState; result.throwOnFailure(); return it.savedCardMethod }
            22 -> { val it = receiver as CheckoutState; result.throwOnFailure(); return it.banners }
            23 -> { val it = receiver as CheckoutState; result.throwOnFailure(); return it.info }
            // True when at least one file has been picked.
            24 -> { val it = receiver as PickerState; result.throwOnFailure(); return it.files.isNotEmpty() }
            // The safe cast yields null, rather than throwing, when the active child is not a
            // ScreenComponent.
            25 -> { val it = receiver as ChildStack<*, *>; result.throwOnFailure(); return (it.active.instance as? ScreenComponent)?.getRootComponent() }
            else -> { val it = receiver as CalendarFilterState; result.throwOnFailure(); return it.calendarFilter }
        }
    }
}
