// CombinedContext is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dashboard

import app.animation.SpecialEffectsUtil
import app.auth.pincode.PinInputStep
import app.camera2.PaymentScreens
import app.corner.CornerSizeDefaults
import app.error.presentation.ErrorStateMapper
import app.flow6.DrawableResources
import app.menu.MenuMarker
import app.screen3.Icon2
import app.ui.compose2.DefaultAction
import app.ui.compose2.EmptyAction
import app.ui.compose2.ErrorState
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import glance.GlanceUtils
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Acts as one two-argument function whose behaviour is fixed by selector: each invoke call casts
 * its untyped arguments to the types that branch expects and returns the result. Selectors 0 to 6
 * and 20 to 24 return updated copies of a dashboard or pin-code view state, 7 to 17 forward to
 * GlanceUtils.describeChanges, 18 and 19 are fold steps over coroutine context elements, and 25
 * onward emit icons through the composer passed as param1. A wrong argument type for the chosen
 * selector throws at the cast, since no branch checks the type first.
 */
class StateUpdater( val selector : Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?): Any {
        when (selector) {
            0 -> {
                // Turns the Throwable in param2 into the title from ErrorStateMapper and stores it
                // as the next-page error state, so param2 must be a non-null Throwable here.
                return (param1 as ViewState)
                    .copy(historyNextPageLoadState = ErrorState(message = ErrorStateMapper.getErrorTitle(param2 as Throwable)))
            }
            1 -> {
                return (param1 as ViewState)
                    .copy(portfolioLoadState = param2 as MenuMarker)
            }
            2 -> {
                return (param1 as ViewState)
                    .copy(stopCopyingInProgress = param2 as Boolean)
            }
            3 -> {
                var viewState = param1 as ViewState
                // Only a true param2 resets the next-page state to DefaultAction; on false the
                // input comes back unchanged, e.g. (s, false) returns s itself rather than a copy.
                if (param2 as Boolean) viewState = viewState
                    .copy(historyNextPageLoadState = DefaultAction)
                return viewState
            }
            4 -> {
                // param2 is ignored here, and the next-page state is always set to EmptyAction.
                return (param1 as ViewState)
                    .copy(historyNextPageLoadState = EmptyAction)
            }
            5 -> {
                return (param1 as ViewState)
                    .copy(traderLoadState = param2 as MenuMarker)
            }
            6 -> {
                // Identity branch: param2 is ignored and the same instance is returned, not a
                // copy.
                return param1 as ViewState
            }

            7 -> {
                // Branches 7 to 17 differ only in the integer constant and string resource they
                // pass; param1 is given both as composer and as the fourth argument, and param2 is
                // ignored. Several resources repeat with a different integer each time, e.g.
                // stopLoss in 7 and 9, date in 8 and 14, takeProfit in 13 and 17.
                return GlanceUtils.describeChanges(param1 as c2.n_2, -133970212, com.litefinance.cabinet.R.string.stopLoss, param1, false)
            }
            8 -> {
                return GlanceUtils.describeChanges(param1 as c2.n_2, 997703310, com.litefinance.cabinet.R.string.date, param1, false)
            }
            9 -> {
                return GlanceUtils.describeChanges(param1 as c2.n_2, -529885102, com.litefinance.cabinet.R.string.stopLoss, param1, false)
            }
            10 -> {
                return GlanceUtils.describeChanges(param1 as c2.n_2, 1174031567, com.litefinance.cabinet.R.string.entryPoint, param1, false)
            }
            11 -> {
                return GlanceUtils.describeChanges(param1 as c2.n_2, 1350359824, com.litefinance.cabinet.R.string.currentPoint, param1, false)
            }
            12 -> {
                return GlanceUtils.describeChanges(param1 as c2.n_2, 1526688081, com.litefinance.cabinet.R.string.traderDetails_myPortfolio_copyingVolume, param1, false)
            }
            13 -> {
                return GlanceUtils.describeChanges(param1 as c2.n_2, -706213359, com.litefinance.cabinet.R.string.takeProfit, param1, false)
            }
            14 -> {
                return GlanceUtils.describeChanges(param1 as c2.n_2, -1017295848, com.litefinance.cabinet.R.string.date, param1, false)
            }
            15 -> {
                return GlanceUtils.describeChanges(param1 as c2.n_2, -369068391, com.litefinance.cabinet.R.string.entryPoint, param1, false)
            }
            16 -> {
                return GlanceUtils.describeChanges(param1 as c2.n_2, 279159066, com.litefinance.cabinet.R.string.currentPoint, param1, false)
            }
            17 -> {
                return GlanceUtils.describeChanges(param1 as c2.n_2, -782197669, com.litefinance.cabinet.R.string.takeProfit, param1, false)
            }

            18 -> {
                val acc = param1 as String
                val element = param2 as CoroutineContext.Element
                // Joins element strings with a comma and a space, using the empty accumulator to
                // mark the first element, so folding A then B from an empty start gives "A" and
                // then "A, B".
                return if (acc.isEmpty()) element.toString() else acc + ", " + element
            }
            19 -> {
                // Adds the element to the context, keeping the continuation interceptor last
                val context = param1 as CoroutineContext
                val element = param2 as CoroutineContext.Element
                var folded: CoroutineContext = element
                // Removing the element's key first means a same-key element already present is
                // replaced, not duplicated; if nothing else remains, the element alone is the
                // result.
                val left = context.minusKey(element.key)
                val empty = EmptyCoroutineContext
                if (left !== empty) {
                    val interceptorKey = ContinuationInterceptor.Key
                    val interceptor = left.get(interceptorKey)
                    // Without an interceptor the element is simply appended to the right of what
                    // remains.
                    if (interceptor == null) {
                        folded = CombinedContext(left, element)
                    } else {
                        // With an interceptor, it is taken out and re-added as the rightmost part:
                        // for context (A, I) plus B, newLeft is A and the result is ((A, B), I).
                        val newLeft = left.minusKey(interceptorKey)
                        if (newLeft === empty) {
                            folded = CombinedContext(folded, interceptor)
                        } else {
                            folded = CombinedContext(CombinedContext(newLeft, element), interceptor)
                        }
                    }
                }
                return folded
            }

            20 -> {
                // The cast allows null but !! then throws for a null state, so every pin-code
                // branch needs a non-null param1. This one clears the entered code and raises the
                // mismatch flag while leaving firstCode as it was.
                return (param1 as app.auth.pincode.ViewState?)!!
                    .copy(currentCode = "", showCodeMismatchError = true)
            }
            21 -> {
                // Branches 21 and 24 perform the same update: param2 becomes the progress bar
                // flag.
                return (param1 as app.auth.pincode.ViewState?)!!
                    .copy(showProgressBar = param2 as Boolean)
            }
            22 -> {
                // Returns to first entry with an empty code but keeps firstCode; branch 23 does
                // the same and also clears firstCode.
                return (param1 as app.auth.pincode.ViewState?)!!
                    .copy(currentCode = "", inputStage = PinInputStep.NewFirstInput)
            }
            23 -> {
                return (param1 as app.auth.pincode.ViewState?)!!
                    .copy(
                        currentCode = "",
                        firstCode = null,
                        inputStage = PinInputStep.NewFirstInput
                    )
            }
            24 -> {
                return (param1 as app.auth.pincode.ViewState?)!!.copy(showProgressBar = param2 as Boolean)
            }

            25 -> {
                // Composer branches read param2 as an Int; the T check gets its low bit and
                // whether its low two bits differ from 2, e.g. changed = 2 gives (0, false) and
                // changed = 3 gives (1, true).
                val composer = param1 as c2.n_2
                val changed = param2 as Int

                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Scan icon with a content description, the theme scan tint and no modifier
                    // argument.
                    Icon2.icon(
                        DrawableResources.painterResource(com.litefinance.cabinet.R.drawable.ic_scan_24, 0, composer),
                        "scan card",
                        null,
                        (composer.k(ThemeTextStyles.localTextStyle) as ThemeColors).scanIconTint,
                        composer,
                        48,
                        4
                    )
                } else {
                    // When the check fails, only composer.W() runs and no icon call is made.
                    composer.W()
                }

                return Unit
            }

            26 -> {
                // Rounded box with a background holding the wallet icon
                val composer = param1 as c2.n_2
                val changed = param2 as Int

                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val modifier = o2.m_2.a
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.l(modifier, 44),
                        4
                    )
                    val colorsLocal = ThemeTextStyles.localTextStyle
                    // The same colorsLocal lookup supplies both the walletBackground fill here and
                    // the walletIconTint below; corners come from
                    // CornerSizeDefaults.allCorners(12).
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        paddedModifier,
                        (composer.k(colorsLocal) as ThemeColors).walletBackground,
                        CornerSizeDefaults.allCorners(12)
                    )
                    // Layout inputs are gathered before composer.h0(), and each later B call
                    // passes one of them together with a matching n3.j_2 member.
                    val measurePolicy = i1.p_2.d(o2.c_2.e, false)
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = o2.a_2.c(composer, backgroundModifier)
                    val nodeFactory = n3.j_2.b
                    composer.h0()
                    // composer.O chooses between the nodeFactory path and composer.r0();
                    // nodeFactory is used only on the first path.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    // setupElement runs when composer.O is true or composer.O() returns a value
                    // other than compoundKeyHash; otherwise the step is skipped.
                    if (composer.O || composer.O() != compoundKeyHash) {
                        SpecialEffectsUtil.setupElement(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, materializedModifier, n3.j_2.d)
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(modifier, 24)
                    // The icon is called after the setup steps and before composer.q(true), so it
                    // comes inside that sequence; moving it out would change the emitted order.
                    Icon2.icon(
                        DrawableResources.painterResource(com.litefinance.cabinet.R.drawable.ic_wallet_bulk_24, 0, composer),
                        null,
                        iconModifier,
                        (composer.k(colorsLocal) as ThemeColors).walletIconTint,
                        composer,
                        432,
                        0
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }

            27 -> {
                val composer = param1 as c2.n_2
                val changed = param2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    Icon2.icon(
                        DrawableResources.painterResource(com.litefinance.cabinet.R.drawable.ic_arrow_down_circle_16, 0, composer),
                        null,
                        null,
                        (composer.k(ThemeTextStyles.localTextStyle) as ThemeColors).arrowIconTint,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.W()
                }

                return Unit
            }

            28 -> {
                val composer = param1 as c2.n_2
                val changed = param2 as Int

                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Same body as branch 27: the arrow icon with the theme arrow tint.
                    Icon2.icon(
                        DrawableResources.painterResource(com.litefinance.cabinet.R.drawable.ic_arrow_down_circle_16, 0, composer),
                        null,
                        null,
                        (composer.k(ThemeTextStyles.localTextStyle) as ThemeColors).arrowIconTint,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.W()
                }

                return Unit
            }

            else -> {
                // Any selector not matched above, including negatives and values over 28, lands
                // here and draws PaymentScreens.WalletIcon.
                val composer = param1 as c2.n_2
                val changed = param2 as Int

                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    PaymentScreens.WalletIcon(null, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
