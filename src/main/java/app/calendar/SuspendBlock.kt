/*
 * Runs one of thirteen suspend actions, picked by kind, against a target that each branch casts to
 * its own expected type. The flag that gates most branches is either the one given to the
 * constructor or the invocation argument, depending on kind. The branches poll in endless loops,
 * run an endless rotation animation, load remote data into state flows, wait on a promotion flow
 * before showing a reminder, copy a text selection to the clipboard, or emit an event. The class
 * keeps no mutable state of its own; every write goes to flows or objects owned by the target.
 */
package app.calendar

import account.model.Card2
import account.model.VerificationInfo
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import app.common.ScreenSpec
import app.coroutines.UserRepository
import app.feature.ConfigQueryContinuation
import app.feature.screen.AccessibilityCompat
import app.finance.history.WithdrawalApi
import app.finance.mapper.WithdrawalResponseMapper
import app.flow5.Attachment
import app.flow9.PreferenceStore
import app.layout3.SettingsSnapshot
import app.lookup.SuspendLookup
import app.pin.PinPresenter
import app.profile.FormViewModel
import app.screens2.HomeComponent
import app.text3.TextRange
import trading.TradingTimeCalculator
import app.trading.data.OnePairDelayedStart
import app.trading.data.OnePairWorker
import app.widget.quotes.QuotesPollLauncher
import app.widget.quotes.QuotesWidgetUpdater
import app.ui.LogFileReader
import app.ui2.ClipPayloads
import app.util3.EventTextUtils
import app.util3.StatusMapper
import app.util3.TextRangeUtils
import app.withdrawal.PaymentType
import app.withdrawal.TransactionIconType
import app.withdrawal.WithdrawalMethods
import selrelin.SelreLinUpdater
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * One suspend function object serving several blocks: kind picks the branch and the type that
 * target is cast to. Any kind outside 0 to 12 falls into the last branch, so target must then be a
 * SelreLinUpdater.
 */
class SuspendBlock(
    private val kind: Int,
    private val flag: Boolean,
    private val target: Any?,
) : suspend (Any?) -> Unit {

    /**
     * The input is read only for kinds 0, 2, 5, 7, 9, 10 and the fallback branch; for those it
     * must be a non-null Boolean, or the cast throws before any branch runs.
     */
    override suspend fun invoke(input: Any?) {
        // Some blocks receive their flag as the argument, the others run in a scope with a captured flag.
        val flag = when (kind) {
            // Kinds 8 and 12 use the flag as data rather than as a gate: it is passed on or
            // emitted whether it is true or false.
            1, 3, 4, 6, 8, 11, 12 -> this.flag
            else -> input as Boolean
        }
        when (kind) {

            // Refreshes repeatedly while enabled.
            0 -> {
                val sync = target as EconomicCalendarSync
                if (flag) {
                    // The loop has no exit, so the coroutine stays suspended here until it is
                    // cancelled, which the cancellable delay notices between refreshes.
                    do {
                        sync.refresh(false)
                        delay(EconomicCalendarSync.TIMEOUT_DURATION)
                    } while (true)
                }
            }

            // Endless full-turn rotation starting at the current angle.
            1 -> {
                val reader = target as LogFileReader
                if (flag) {
                    // With a current rotation of 90, each cycle goes from 90 to 450 in 800 ms at
                    // constant speed and, because infiniteRepeatable restarts by default, jumps
                    // back to 90. The animate call never returns normally.
                    val rotFrom = reader.currentRotation() + 0.0f
                    val rotTo = 360.0f + reader.currentRotation()
                    val inner = tween<Float>(durationMillis = 800, delayMillis = 0, easing = LinearEasing)
                    val repeatable = infiniteRepeatable(inner)
                    animate(rotFrom, rotTo, animationSpec = repeatable) { value, _ -> reader.updateRotation(value) }
                }
            }

            2 -> {
                val worker = target as OnePairWorker
                if (flag) {
                    // A false flag does nothing here; nothing is undone or cleared.
                    worker.fetchLimiter.use(OnePairDelayedStart(worker, null, 1))
                }
            }

            // Loads verification data when forced or not loaded yet.
            3 -> {
                val repo = target as UserRepository
                val current = repo.userState
                // A null state counts as not loaded, so the first call fetches even when the flag
                // is false.
                if (flag || current.value == null) {
                    // The request is made once; only the state update below is retried.
                    val response = repo.verificationApi.getVerification()
                    while (true) {
                        val previous = current.value
                        val model = response.model
                        // Card ids become strings, and the swap-free value is true only when
                        // isSwapFree is true and the status string is exactly "no".
                        val mapped = VerificationInfo(
                            model.emailConfirmed,
                            StatusMapper.map(model.emailStatus),
                            StatusMapper.map(model.phoneStatus),
                            model.identityConfirmed,
                            StatusMapper.map(model.identityStatus),
                            model.addressConfirmed,
                            StatusMapper.map(model.addressStatus),
                            model.selfieConfirmed,
                            StatusMapper.map(model.selfieStatus),
                            model.cardsConfirmed,
                            model.depositAllowed,
                            model.withdrawalAllowed,
                            model.cards.map { card ->
                                Card2(card.id.toString(), card.number, card.status)
                            },
                            model.isSwapFree && model.swapFreeStatus == "no",
                            model.swapFreeEndDate,
                            model.swapFreeAboutLink,
                        )
                        // compareAndSet fails if another writer changed the state after previous
                        // was read; the loop then reads again and retries with a freshly mapped
                        // value.
                        if (current.compareAndSet(previous, mapped)) {
                            break
                        }
                    }
                }
            }

            // Loads withdrawal methods when forced or not loaded yet.
            4 -> {
                val screen = target as ScreenSpec
                val state = screen.state as MutableStateFlow<Any?>
                if (flag || state.value == null) {
                    val api = screen.api as WithdrawalApi
                    val response = api.getGroupedWithdrawalList()
                    // Missing favourites or types become empty lists. A type's icon is the first
                    // TransactionIconType whose key equals the type, or null when none matches.
                    val newMethods = WithdrawalMethods(
                        favourites = response.favorite.orEmpty().let { favs ->
                            favs.map { WithdrawalResponseMapper.mapMethodResponse(it) }
                        },
                        types = (response.types ?: emptyList()).map { typeResponse ->
                            PaymentType(
                                typeId = typeResponse.type,
                                typeName = typeResponse.name,
                                icon = TransactionIconType.all.find { it.key == typeResponse.type },
                                methods = (typeResponse.methods ?: emptyList()).map { br ->
                                    WithdrawalResponseMapper.mapMethodResponse(br)
                                },
                            )
                        },
                    )
                    // Unlike kind 3, this write replaces the value directly without a
                    // compare-and-set.
                    state.value = newMethods
                }
            }

            5 -> {
                val widget = target as QuotesWidgetUpdater
                if (flag) {
                    widget.quotesFetcher.use(QuotesPollLauncher(widget, null, 1))
                }
            }

            // Runs the callback after a short delay.
            6 -> {
                val load = target as () -> Unit
                if (flag) {
                    // If the coroutine is cancelled during the 200 ms wait, the callback is never
                    // run.
                    delay(200L)
                    load()
                }
            }

            // Waits for the promotion flow before showing the reminder.
            7 -> {
                val attachment = target as Attachment
                val visibility = attachment.reminderMediator
                if (flag) {
                    // first suspends until the flow emits an element the given predicate object
                    // accepts. If the flow completes without one, it throws and show is never
                    // reached.
                    attachment.promotionModel.flow.first(ConfigQueryContinuation(2, null, 22))
                    visibility.show()
                } else {
                    // A false flag marks the reminder handled right away, without waiting on the
                    // flow.
                    visibility.setHandled()
                }
            }

            8 -> {
                val prefs = target as PreferenceStore
                // This branch runs for both flag values; the flag goes into the edit block instead
                // of deciding whether the edit happens.
                prefs.editPreferences(TradingTimeCalculator(1, flag, null))
            }

            // Waits for the promotion flow before showing the reminder.
            9 -> {
                val deps = (target as HomeComponent).deps
                if (flag) {
                    // The mediator is fetched from deps only after the wait, in whichever branch
                    // runs.
                    deps.promotionModel().flow.first(SuspendLookup(2, null, 13))
                    deps.googleAuthReminderMediator().show()
                } else {
                    deps.googleAuthReminderMediator().setHandled()
                }
            }

            10 -> {
                if (flag) {
                    val repo = (target as FormViewModel).dependencies
                    // Nothing is loaded when the flag is false.
                    repo.loadAltAuthStatus()
                }
            }

            // Copies the selection to the clipboard and optionally collapses it.
            11 -> {
                val state = target as SettingsSnapshot
                // A collapsed (empty) selection makes the whole branch a no-op, even when the flag
                // is true.
                if (!TextRange.isCollapsed(state.currentInput().selection)) {
                    // With no clipboard the copy is skipped, but the selection is still collapsed
                    // below when the flag is true.
                    state.clipboard?.showClip(EventTextUtils.toClipData(ClipPayloads.from(state.currentInput())))
                    if (flag) {
                        val caret = TextRange.caret(state.currentInput().selection)
                        // The text is kept and only the selection changes: both ends of the new
                        // range sit at the caret, so a selection from 3 to 7 becomes a zero-length
                        // range at the caret position.
                        state.onChange.invoke(
                            SettingsSnapshot.create(
                                state.currentInput().text,
                                TextRangeUtils.packTextRange(caret, caret),
                            ),
                        )
                        // The state is reset only after onChange has received the collapsed input.
                        state.setState(AccessibilityCompat.None)
                    }
                }
            }

            12 -> {
                val store = target as PinPresenter
                // Both true and false are emitted, so subscribers receive every invocation.
                store.events.emit(flag)
            }

            // Refreshes repeatedly while enabled.
            else -> {
                // Every kind not listed above lands here, including negative values and values
                // from 13 up.
                val updater = target as SelreLinUpdater
                if (flag) {
                    do {
                        // The first update runs at once; REFRESH_INTERVAL is waited only between
                        // updates.
                        updater.update(false)
                        delay(SelreLinUpdater.REFRESH_INTERVAL)
                    } while (true)
                }
            }
        }
    }
}
