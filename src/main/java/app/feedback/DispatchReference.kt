/*
 * Routes one Function1 call to one of many unrelated targets, with the branch picked by kind,
 * which is fixed at construction. Each branch casts receiver and arg to the types it expects, so a
 * kind paired with the wrong receiver or argument fails with ClassCastException. Many branches
 * take a Continuation and return either a value or COROUTINE_SUSPENDED, which lets the calling
 * coroutine suspend. The rest handle touch, focus and key input, turn throwables into UI errors or
 * null, update state, or open a class-path resource. Kinds 0 to 28 each have their own branch, and
 * every other value, negatives included, reaches the last one.
 */
package app.feedback

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.jaldalia.feature.account.domain.entity.QuateVelInactiveError
import com.litefinance.cabinet.R
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import app.ui2.StatusFilters

/** Bound function reference; [kind] selects which referenced member is invoked. */
public class DispatchReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    public val kind: Int,
) : f80.o_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * Returns whatever the chosen branch yields: Unit for side-effect branches, a Boolean for
     * input handling, a nullable error, flow or stream, or the callee's own result or
     * COROUTINE_SUSPENDED for suspending calls.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val continuation = arg as Continuation<Any?>
            val executor = (receiver as app.banking.BankRepository).executor
            val result = (executor as requests.RequestExecutor).execute(bankdata.RequestLambda(2, null, 26), continuation)
            // Only COROUTINE_SUSPENDED is passed through, so that the caller suspends; any
            // finished value from execute is dropped and Unit is returned instead. Kind 1 below
            // follows the same rule.
            if (result !== COROUTINE_SUSPENDED) Unit else result
        }
        1 -> {
            val continuation = arg as Continuation<Any?>
            val executor = (receiver as app.banking.BankRepository).executor
            val result = (executor as requests.RequestExecutor).execute(bankdata.RequestLambda(2, null, 27), continuation)
            if (result !== COROUTINE_SUSPENDED) Unit else result
        }
        2 -> {
            val event = arg as MotionEvent
            val holder = receiver as app.ui.compose2.WebViewHolder
            val view = holder.webView
            // With no web view attached, the touch is reported as not handled.
            if (view == null) {
                false
            } else {
                val rect = Rect()
                // getGlobalVisibleRect fills rect in screen coordinates, which is why the event's
                // raw coordinates, not its view-local x and y, are tested against it.
                view.getGlobalVisibleRect(rect)
                // Because && short-circuits, onTouchEvent runs only for touches inside the visible
                // part. For a rect from 0,100 to 1080,900, a touch at raw y 50 returns false and
                // the view never receives it.
                val contained = rect.contains(event.rawX.toInt(), event.rawY.toInt()) &&
                    holder.webView?.onTouchEvent(event) == true
                contained
            }
        }
        3 -> {
            val entry = arg as app.state.ChatEntry
            (receiver as app.state.ChatListStore).handler.handle(entry)
            Unit
        }
        4 -> {
            val enabled = arg as Boolean
            val target = receiver as c1.f_2
            val set = target.B
            // A true argument only calls F0. False walks the elements of B when q is set, then
            // calls a() on B and G0 on the target, in that order.
            if (enabled) {
                target.F0()
            } else {
                if (target.q != null) {
                    // Walks the set's metadata words; a slot byte below 0x80 marks an occupied element.
                    val elements = set.c
                    val metadata = set.a
                    // The scan stops at metadata[size - 2], so the last metadata word is never
                    // read, and a metadata array shorter than two words skips the loop.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // The constant has 0x80 in every byte. The test equals it only when
                            // each byte has its high bit set and its lowest bit clear. Such a word
                            // has no byte below 0x80, so it holds no element and is skipped whole.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // This is 8 for every word before lastIndex and 7 at lastIndex.
                                // With lastIndex 3, i = 1 gives (-2).inv() = 1, shifted to 0, so
                                // 8; i = 3 gives (0).inv() = -1, shifted to 1, so 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        // Each metadata word covers eight elements, so word i,
                                        // byte j maps to element i * 8 + j; for example, word 2,
                                        // byte 3 maps to element 19.
                                        val item = elements[(i shl 3) + j] as g1.n_2
                                        gb0.e0_2.u(target.l0(), null, null, c1.c_2(target, item, null, 0), 3)
                                    }
                                    // Shifting right by 8 moves the next slot byte into the low
                                    // byte that the check above reads.
                                    slot = slot shr 8
                                }
                                // Only the word at lastIndex gives a count other than 8, so this
                                // ends the scan after that word. When that word is skipped whole,
                                // the lastIndex check below ends the scan instead.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                set.a()
                target.G0()
            }
            Unit
        }
        5 -> {
            val model = arg as trading.TradingModel
            val state = (receiver as app.cabinet.CabinetViewModel).state
            // update reapplies the lambda until its compare-and-set succeeds. The copy therefore
            // always starts from the latest state, and fields changed concurrently are kept.
            state.update { current ->
                current.copy(model = model)
            }
            Unit
        }
        6 -> {
            val error = arg as Throwable
            (receiver as gb0.m1_2).k(error)
            Unit
        }
        7 -> {
            val continuation = arg as Continuation<Any?>
            // Kinds 7 and 8 differ only in the last GuestSessionCoroutine argument, 1 or 4. The
            // result of gb0.e0_2.A, including COROUTINE_SUSPENDED, is returned unchanged.
            gb0.e0_2.A(Dispatchers.IO, app.auth.remote.GuestSessionCoroutine((receiver as app.auth.remote.SessionConfig2), null, 1), continuation)
        }
        8 -> {
            val continuation = arg as Continuation<Any?>
            gb0.e0_2.A(Dispatchers.IO, app.auth.remote.GuestSessionCoroutine((receiver as app.auth.remote.SessionConfig2), null, 4), continuation)
        }
        9 -> {
            val error = arg as Throwable
            val vm = receiver as app.ralvovo.CopyingViewModel
            (error as? QuateVelInactiveError)?.run {
                // The as? cast with ?.run makes every throwable other than QuateVelInactiveError
                // yield null, so only that error produces a UI error. Its primary action is a
                // CopyingAction bound to this view model.
                app.menu.UiError(
                    uiMessage = app.menu.UiMessage(
                        title = StatusFilters.text(R.string.myQuateVel_copyModeDisabled_title),
                        description = StatusFilters.text(R.string.myQuateVel_copyModeDisabled_message),
                        primaryAction = app.menu.GenericAction(
                            StatusFilters.text(R.string.myQuateVel_goToSettings),
                            copying.CopyingAction(vm, 1),
                        ),
                        authResult = app.menu.AuthResult.ProfileInactive,
                    ),
                )
            }
        }
        10 -> {
            val e = arg as x90.e_2
            (receiver as l90.n_2).K(e)
        }
        11 -> {
            val e = arg as x90.e_2
            (receiver as l90.n_2).L(e)
        }
        12 -> {
            val name = arg as String
            val loader = la0.d_2::class.java.classLoader
            // A null class loader sends the lookup to the system class loader's resources.
            if (loader == null) {
                ClassLoader.getSystemResourceAsStream(name)
            } else {
                val url: URL? = loader.getResource(name)
                // getResource returns null for a missing name, and the safe calls then return null
                // instead of a stream. Setting useCaches to false stops the protocol from using
                // caching for this connection.
                url?.openConnection()
                    ?.apply { useCaches = false }
                    ?.getInputStream()
            }
        }
        13 -> {
            val continuation = arg as Continuation<Any?>
            gb0.e0_2.A(Dispatchers.IO, app.signup.RegistrationCallContinuation((receiver as app.signup.SignupRepository), null, 0), continuation)
        }
        14 -> {
            val continuation = arg as Continuation<Any?>
            app.registration.RegistrationViewModel.start(receiver as app.registration.RegistrationViewModel, continuation)
        }
        15 -> {
            val e = arg as x90.e_2
            (receiver as ma0.i_2).A(e)
        }
        16 -> {
            val item = arg as pa0.f_2
            ma0.h_2(receiver as ma0.i_2, item)
        }
        17 -> {
            val continuation = arg as Continuation<Any?>
            (receiver as app.flow2.BringFriendViewModel).load(continuation)
        }
        18 -> {
            val profile = arg as quatevel.QuateVel
            with(receiver as app.copiers.TradersRepository) {
                val flow = dataSource.traders
                val state = filterState
                // The traders source and a FilteredTradersFlow over the current filterState and
                // the given profile are joined by FlowCombiner, and that object is the branch's
                // result.
                val source = traderlist.FilteredTradersFlow(state, profile, 0)
                val lambda = app.globalsearch.MapInvestmentsContinuation(3, null, 1)
                app.auth.remote.FlowCombiner(flow, source, lambda, 1)
            }
        }
        19 -> {
            val function = arg as Function0<*>
            val list = (receiver as o3.v_2).T0
            if (list.f(function) < 0) {
                list.a(function)
            }
            Unit
        }
        20 -> {
            val direction = (arg as t2.d_2).a
            with(receiver as o3.v_2) {
                when (direction) {
                    // Direction values 7 and 8 are reported as not handled, without any focus
                    // search.
                    7, 8 -> false
                    else -> {
                        // Any other value must convert through t2.f_2.D; a null from that call
                        // throws IllegalStateException.
                        val androidDirection = (t2.f_2.D(direction)
                            ?: throw IllegalStateException("Invalid focus direction")).toInt()
                        val focusedRect = x()
                        val bounds = if (focusedRect != null) v2.k0_2.x(focusedRect) else null
                        // When x() gives no bounds, the search starts from the currently focused
                        // descendant; otherwise it starts from the given rectangle.
                        val next = if (bounds == null) {
                            FocusFinder.getInstance().findNextFocus(
                                this@with,
                                findFocus(),
                                androidDirection,
                            )
                        } else {
                            FocusFinder.getInstance().findNextFocusFromRect(
                                this@with,
                                bounds,
                                androidDirection,
                            )
                        }
                        // When FocusFinder finds no next view, the branch returns false.
                        next?.run { t2.f_2.z(this, androidDirection, bounds) } ?: false
                    }
                }
            }
        }
        21 -> {
            val entry = arg as disposables.DisposableEntry
            (receiver as disposables.DisposableHolder).register(entry)
            Unit
        }
        22 -> {
            val item = arg as ra0.d_2
            (receiver as pa0.e_2).a(item)
        }
        23 -> {
            val keyEvent = (arg as f3.b_2).a
            val input = receiver as r1.n1_2
            val selectionState = input.f
            val editable = input.d
            val command = run {
                // Key-up events and ISO control characters, including code 0 for keys with no
                // character, build no text command.
                if (
                    keyEvent.action != KeyEvent.ACTION_DOWN ||
                    Character.isISOControl(
                        keyEvent.unicodeChar,
                    )
                ) {
                    null
                } else {
                    // Combines a pending dead key with the typed character.
                    val combiner = input.i
                    val unicodeChar = keyEvent.unicodeChar
                    // A set COMBINING_ACCENT bit marks a dead key. Its accent is stored in the
                    // combiner and no command is built, so the event falls through to the
                    // key-command branch below.
                    val characterToCombine: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        combiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        null
                    } else {
                        val deadChar = combiner.a
                        if (deadChar != null) {
                            combiner.a = null
                            // getDeadChar returns 0 when the pair has no combined form, and the
                            // typed character is then kept. A pending acute accent followed by e
                            // gives é, and followed by q gives q, with the accent dropped.
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            if (combined == 0) unicodeChar else combined
                        } else {
                            unicodeChar
                        }
                    }
                    // The value is turned into a string by code point, so characters above U+FFFF
                    // become a surrogate pair rather than being truncated.
                    characterToCombine?.let { StringBuilder().appendCodePoint(it).toString() }
                        ?.let { d4.a_2(it, 1) }
                }
            }
            if (command != null) {
                var z = false
                // Text is inserted only into an editable field; on a field that is not editable,
                // the event is reported as not handled.
                if (editable) {
                    input.a(java.util.Collections.singletonList(command))
                    selectionState.a = null
                    z = true
                }
                z
            } else if (f3.c_2.i(keyEvent) != 2) {
                false
            } else {
                val keyCommand = input.j.a(keyEvent)
                if (keyCommand == null) {
                    false
                } else if (keyCommand.a && !editable) {
                    false
                } else {
                    val flag = f80.e0_2(0)
                    // The flag starts as true and is passed into the action, which may change it;
                    // its final value is the return value.
                    flag.a = true
                    val action = a1.k_2(17, keyCommand, input, flag)
                    val value = input.c
                    val selection = v1.a1_2(value, input.g, input.a.d(), selectionState)
                    action.invoke(selection)
                    val range = selection.f
                    // The callback k is invoked only when y3.n0.a rejects the range against
                    // value.b, or when selection.g differs from value.a. Otherwise k is not
                    // called.
                    if (!y3.n0.a(range, value.b) || selection.g != value.a) {
                        input.k.invoke(d4.c0_2.b(value, selection.g, range, 4))
                    }
                    input.h?.let { it.e = true }
                    flag.a
                }
            }
        }
        24 -> {
            val error = arg as Throwable
            val friends = receiver as app.filter2.FriendsViewModel
            // Only an ApiError whose code exactly equals ACCESS_DENIED, a case-sensitive
            // comparison, becomes a UI error. Other codes and all other throwables give null.
            if (error is ApiError) {
                if (error.code == "ACCESS_DENIED") {
                    app.menu.UiError(
                        uiMessage = app.menu.UiMessage(
                            title = StatusFilters.text(R.string.error_accessDenied_title),
                            description = StatusFilters.text(R.string.error_accessDenied_message),
                            icon = app.menu.SupportMenuItem,
                            primaryAction = app.menu.GenericAction(
                                StatusFilters.text(R.string.close),
                                friendlist.FriendsAction(friends, 1),
                            ),
                            authResult = app.menu.AuthResult.AccessDenied,
                        ),
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
        25 -> {
            val continuation = arg as Continuation<Any?>
            (receiver as app.banners.ProfileRepositoryImpl).refresh(continuation)
        }
        26 -> {
            val continuation = arg as Continuation<Any?>
            (receiver as app.banners.ProfileRepositoryImpl).reload(continuation)
        }
        27 -> {
            val continuation = arg as Continuation<Any?>
            (receiver as app.banners.ProfileRepositoryImpl).fetch(continuation)
        }
        28 -> {
            val continuation = arg as Continuation<Any?>
            (receiver as app.banners.ProfileRepositoryImpl).sync(continuation)
        }
        else -> {
            // Every kind outside 0 to 28, such as 29 or -1, lands here and calls load.
            val continuation = arg as Continuation<Any?>
            (receiver as app.banners.ProfileRepositoryImpl).load(continuation)
        }
    }
}
