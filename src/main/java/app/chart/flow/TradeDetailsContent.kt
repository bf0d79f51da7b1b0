/*
 * Renders one of four unrelated pieces of UI through a single QuadFunction. caseIndex 0 draws a
 * trade tab (an editable position, a pending order or read-only details), 1 draws a documents
 * step, 2 draws one page of a chats pager, and any other value draws the trailing actions of an
 * input field. The five constructor values are untyped, and each case casts them to the types it
 * expects, so a mismatched combination fails with ClassCastException only when invoke runs.
 * Per-call data arrives through invoke: value selects the tab, step or page, composerArg is the
 * composer, and flags feeds the change checks in the last two cases. Several branches reuse a
 * lambda or callback object read back through composer.O(), rebuild it only when a tracked input
 * changed or the read value is the c2.j_2.a sentinel, and hand the new one to o0.
 */
package app.chart.flow

import app.attachment.UploadDocumentsScreen
import app.cabinet.account.AccountAvailability
import app.cabinet.account.AccountAvailable
import app.cabinet.account.AccountRestricted
import app.cabinet.account.ApplicationInfoDetails
import app.cabinet.application.ApplicationInfoScreen
import app.cabinet.application.DocumentsIntents
import app.cabinet.application.DocumentsState
import app.cabinet.application.DocumentsStep
import app.cabinet.application.DocumentsViewModel
import app.chart.model.Position
import app.chartui.TrailingStopCallbacks
import app.details.FormScreens
import app.form3.InputField
import app.function.QuadFunction
import app.rooms2.ChatsState
import app.rooms2.RoomsIntents
import app.rooms2.tabs.ChatsTab
import app.trading.ui.TradeComponents
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import com.litefinance.cabinet.R

/**
 * Composable content shared by several screens; [caseIndex] selects which content is rendered.
 */
class TradeDetailsContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val caseIndex: Int
) : QuadFunction<Any?, Any?, Any?, Any?, Unit> {
    /**
     * receiver is not read in any case. value is cast per case to Attachment, DocumentsStep or
     * Int, and flags is read only in case 2 and in the default case.
     */
    override fun invoke(receiver: Any?, value: Any?, composerArg: Any?, flags: Any?) {
        when (this.caseIndex) {
            // Expects first to fifth as Position, ViewState, TradeInputs, c1.v1_2 and
            // PositionViewModel, in that order.
            0 -> {
                val trade = first as Position
                val viewState = second as ViewState
                val inputs = third as TradeInputs
                val keyboard = fourth as c1.v1_2
                val viewModel = fifth as PositionViewModel
                val tab = value as Attachment
                val composer = composerArg as c2.n_2
                // Tab ordinal 0 shows the editable position or order, ordinal 1 shows the
                // read-only details blocks, and any higher ordinal reaches the throw below.
                val ordinal = tab.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // The thrown object is whatever b8.u_2.o returns for this key; the same
                        // pattern guards every unexpected enum ordinal or sealed subtype in this
                        // class.
                        throw b8.u_2.o(-172572242, composer, false)
                    }
                    // Every d0 in this class is matched by a q call before its branch ends. Here
                    // the match is the q(false) after TradeDetails, which keeps the calls balanced
                    // whichever branch runs.
                    composer.d0(-1053194552)
                    val modifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, o2.m_2.a),
                        1.0f
                    )
                    // The details list comes straight from ViewState, so the tab shows whatever
                    // blocks the state was built with, including an empty list.
                    TradeComponents.TradeDetails(viewState.details, modifier, composer, 48)
                    composer.q(false)
                } else {
                    composer.d0(-1054732958)
                    // Opened positions get PositionDetails, pending orders get OrderCard, and any
                    // other Position subtype throws.
                    if (trade is Position.Opened) {
                        composer.d0(-172569895)
                        val tradeCost = viewState.tradeCost
                        val openingPrice = viewState.openingPrice
                        val amountPercent = viewState.amountPercent
                        val volumeState = viewState.volumeState
                        val volumeInput = inputs.volumeInput
                        val takeProfitInput = viewModel.takeProfitInput
                        val stopLossInput = viewModel.stopLossInput
                        val trailingStopState = viewState.trailingStopState
                        // The TrailingStopCallbacks object depends only on inputs. It is rebuilt
                        // when g(inputs) reports a change or when O() returns the sentinel;
                        // otherwise the object read back is reused, so PositionDetails receives
                        // the same instance across calls.
                        val inputsChanged = composer.g(inputs)
                        var callbacks = composer.O()
                        if (inputsChanged || callbacks === c2.j_2.a) {
                            val trailingStopInput = inputs.trailingStopInput
                            val trailingStopSwitch = inputs.trailingStopSwitch
                            // The constructor takes the switch first and the input second.
                            callbacks = TrailingStopCallbacks(trailingStopSwitch, trailingStopInput)
                            composer.o0(callbacks)
                        }
                        // Prices, cost and volume state come from viewState, the volume input
                        // comes from inputs, and take-profit and stop-loss come from the view
                        // model. The sixth argument is fixed at false for opened positions.
                        TradeComponents.PositionDetails(
                            tradeCost,
                            openingPrice,
                            amountPercent,
                            volumeState,
                            volumeInput,
                            false,
                            keyboard,
                            takeProfitInput,
                            stopLossInput,
                            trailingStopState,
                            callbacks as TrailingStopCallbacks,
                            composer,
                            196608,
                            0
                        )
                        // Closes the d0 opened for the Opened branch; the q(false) further down
                        // closes the outer tab-0 group.
                        composer.q(false)
                    } else {
                        // The negative check smart-casts trade to PendingOrder for the rest of the
                        // branch.
                        if (trade !is Position.PendingOrder) {
                            throw b8.u_2.o(-172570976, composer, false)
                        }
                        composer.d0(-1054030839)
                        val tradeCost = viewState.tradeCost
                        val volumeState = viewState.volumeState
                        val volumeInput = inputs.volumeInput
                        val amountPercent = viewState.amountPercent
                        val instrument = viewState.instrument
                        // With a null instrument both limits are null and the digit count falls
                        // back to 5. In that case ViewState sets priceWithinLimits to false, so
                        // OrderCard gets null limits together with a failed limit flag.
                        val maxPrice = instrument?.maxPrice
                        val minPrice = instrument?.minPrice
                        // The limit and balance flags passed here are computed in ViewState, not
                        // here.
                        TradeComponents.OrderCard(
                            tradeCost,
                            viewState.openingPrice,
                            instrument?.digits ?: 5,
                            amountPercent,
                            maxPrice,
                            minPrice,
                            volumeState,
                            volumeInput,
                            inputs.priceInput,
                            viewState.tradeCostExceedsBalance,
                            viewState.priceWithinLimits,
                            keyboard,
                            viewModel.takeProfitInput,
                            viewModel.stopLossInput,
                            composer,
                            0
                        )
                        composer.q(false)
                    }
                    // Closes the d0 that opened tab 0, after whichever inner branch ran has closed
                    // its own group.
                    composer.q(false)
                }
            }
            // Expects AccountAvailability, ApplicationInfoDetails, DocumentsIntents,
            // DocumentsState and DocumentsViewModel, with value as the DocumentsStep.
            1 -> {
                val availability = first as AccountAvailability
                val details = second as ApplicationInfoDetails
                val intents = third as DocumentsIntents
                val documentsState = fourth as DocumentsState
                val viewModel = fifth as DocumentsViewModel
                val step = value as DocumentsStep
                val composer = composerArg as c2.n_2
                // Step ordinal 0 depends on account availability, 1 shows the documents form, 2
                // shows the upload screen, and anything else throws.
                val ordinal = step.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw b8.u_2.o(-1461521825, composer, false)
                        }
                        composer.d0(-1461505655)
                        // Receives the view model's uploadState and a content lambda built by
                        // k2.c_2.e around a20.m_2(23, details), so the application details reach
                        // the upload screen only through that lambda.
                        UploadDocumentsScreen.UploadDocumentsContent(
                            viewModel.uploadState,
                            null,
                            null,
                            k2.c_2.e(1792200657, true, a20.m_2(23, details), composer),
                            composer,
                            3072,
                            6
                        )
                        composer.q(false)
                    } else {
                        composer.d0(-1461511628)
                        // The same renderAnimatedForm call, with the same arguments, is used for a
                        // restricted account on step 0, so both paths show documentsState.form
                        // driven by the view model.
                        FormScreens.renderAnimatedForm(
                            documentsState.form,
                            viewModel,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            0,
                            60
                        )
                        composer.q(false)
                    }
                } else {
                    composer.d0(1937480795)
                    // An available account shows the application info content, a restricted one
                    // falls through to the documents form, and any other AccountAvailability
                    // subtype throws.
                    if (availability is AccountAvailable) {
                        composer.d0(-1461519862)
                        ApplicationInfoScreen.Content(details, availability, intents, composer, 0)
                        composer.q(false)
                    } else {
                        if (availability !is AccountRestricted) {
                            throw b8.u_2.o(-1461521273, composer, false)
                        }
                        composer.d0(-1461517350)
                        FormScreens.renderAnimatedForm(
                            documentsState.form,
                            viewModel,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            0,
                            60
                        )
                        composer.q(false)
                    }
                    // Closes the outer step-0 group opened by d0(1937480795) after the inner
                    // branch has closed its own.
                    composer.q(false)
                }
            }
            // Expects ChatsState, n1.d_2, gb0.b0_2, RoomsIntents and c2.z0_2, with value as the
            // page index and flags as an Int.
            2 -> {
                val chats = first as ChatsState
                val pagerState = second as n1.d_2
                val scope = third as gb0.b0_2
                val intents = fourth as RoomsIntents
                val refreshing = fifth as c2.z0_2
                val page = value as Int
                val composer = composerArg as c2.n_2
                val changedFlags = flags as Int
                // ChatsTab.entries is in declaration order, so an entry's ordinal equals its
                // index. For example, page 1 resolves to the entry with ordinal 1 and therefore to
                // secondTabItems. A page outside the entries throws IndexOutOfBoundsException.
                val tab = ChatsTab.entries[page]
                val items = when (tab.ordinal) {
                    0 -> chats.firstTabItems
                    1 -> chats.secondTabItems
                    2 -> chats.thirdTabItems
                    else -> throw NoWhenBranchMatchedException()
                }
                // The content lambda captures and change-checks the result of c2.b_2.A rather than
                // the raw list.
                val updatedItems = c2.b_2.A(items, composer)
                val listState = k1.h0_2.a(0, composer, 0, 3)
                // The current refreshing flag is passed to c2.b_2.f along with the effect object,
                // so a change in either is visible to that call.
                val isRefreshing = refreshing.value as Boolean
                // Kotlin's infix or on Boolean evaluates both sides, so the g, i and e checks on
                // pagerState, scope and listState run on every call. Only the page test inside the
                // parentheses short-circuits through && and ||.
                val effectChanged = composer.g(pagerState) or
                    (((changedFlags and 0x70) xor 0x30) > 32 && composer.e(page) || (changedFlags and 0x30) == 32) or
                    composer.i(scope) or
                    composer.g(listState)
                var effect = composer.O()
                val empty = c2.j_2.a
                if (effectChanged || effect === empty) {
                    // The effect object captures the pager state, page, scope, the refreshing
                    // holder itself (not just its current value) and the list state.
                    val launch = androidx.lifecycle.t0_2(pagerState, page, scope, refreshing, listState, null)
                    composer.o0(launch)
                    effect = launch
                }
                c2.b_2.f(composer, isRefreshing, effect as Function2<*, *, *>)
                val modifier = androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0f)
                // The list content is rebuilt when the items, the tab ordinal or the intents
                // change; it does not depend on the refreshing flag.
                val contentChanged = composer.g(updatedItems) or composer.e(tab.ordinal) or composer.i(intents)
                var content = composer.O()
                if (contentChanged || content === empty) {
                    content = aw.h0_2(19, updatedItems, tab, intents)
                    composer.o0(content)
                }
                // Only the modifier, the list state and the content lambda are supplied; the
                // remaining parameters are passed as null or false.
                zc.s8_2.a(
                    modifier,
                    listState,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    null,
                    content as Function1<*, *>,
                    composer,
                    6,
                    508
                )
            }
            else -> {
                // Expects InputField, a value-change function, gb0.b0_2, o3.h1_2 and an optional
                // trailing click handler.
                val field = first as InputField
                val onValueChange = second as Function1<*, *>
                val scope = third as gb0.b0_2
                val clipboard = fourth as o3.h1_2
                val onTrailingClick = fifth as Function0<*>?
                val composer = composerArg as c2.n_2
                val changedFlags = flags as Int
                // All drawing happens only when composer.T accepts the flags; otherwise
                // composer.W() is called and nothing is emitted.
                if (composer.T(changedFlags and 1, (changedFlags and 0x81) != 128)) {
                    val verticalAlignment = o2.c_2.k
                    val rowPolicy = i1.h1_2.a(i1.j_2.a, verticalAlignment, composer, 48)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val modifierCompanion = o2.m_2.a
                    val materialized = o2.a_2.c(composer, modifierCompanion)
                    val nodeFactory = n3.j_2.b
                    // Node setup follows a fixed order: h0, then l(nodeFactory) when composer.O is
                    // true or r0 otherwise, then the measure policy, the locals, the key hash and
                    // the modifier. The button row below repeats the same order, and each row is
                    // closed by q(true).
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = n3.j_2.f
                    c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = n3.j_2.e
                    c2.b_2.B(composer, locals, setLocals)
                    val setKeyHash = n3.j_2.g
                    // The key-hash setter runs only when composer.O is true or the value read back
                    // differs from the current key hash.
                    if (composer.O || composer.O() != keyHash) {
                        a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, materialized, setModifier)
                    // Text that is blank after trimming whitespace, such as "   ", gets the paste
                    // button; any other text gets the clear icon.
                    val blank = field.text.isBlank()
                    val empty = c2.j_2.a
                    if (!blank) {
                        composer.d0(-612947743)
                        val changed = composer.g(onValueChange)
                        var onClear = composer.O()
                        if (changed || onClear === empty) {
                            // The clear action captures only onValueChange, so it is rebuilt only
                            // when that function changes or no value was stored yet.
                            onClear = d60.x_2(24, onValueChange)
                            composer.o0(onClear)
                        }
                        z1.q3_2.d(onClear as Function0<*>, null, false, null, tm.a_2.a, composer, 196608, 30)
                        composer.q(false)
                    } else {
                        composer.d0(-612604697)
                        // The paste action depends on the scope, the clipboard and onValueChange,
                        // and is rebuilt if any of the three changes.
                        val changed = composer.i(scope) or composer.i(clipboard) or composer.g(onValueChange)
                        var onPaste = composer.O()
                        if (changed || onPaste === empty) {
                            onPaste = dj.h_2(11, scope, clipboard, onValueChange)
                            composer.o0(onPaste)
                        }
                        // The paste action is attached to the modifier of the whole icon-and-label
                        // row, not to the icon or label individually.
                        val buttonModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.a_2.d(
                                modifierCompanion,
                                false,
                                null,
                                null,
                                onPaste as Function0<*>,
                                7
                            ),
                            4,
                            6
                        )
                        // The inner row gets its own policy built from i1.j_2.g(8) but reuses the
                        // outer row's node factory and setters.
                        val buttonPolicy = i1.h1_2.a(i1.j_2.g(8), verticalAlignment, composer, 54)
                        val buttonKeyHash = composer.P
                        val buttonLocals = composer.m()
                        val buttonMaterialized = o2.a_2.c(composer, buttonModifier)
                        composer.h0()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, buttonPolicy, setMeasurePolicy)
                        c2.b_2.B(composer, buttonLocals, setLocals)
                        if (composer.O || composer.O() != buttonKeyHash) {
                            a1.a_2.w(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                        }
                        c2.b_2.B(composer, buttonMaterialized, setModifier)
                        val iconModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 24)
                        // The icon and the label both take their tint from the theme's accent
                        // colour, and the label uses the theme's label typography.
                        val painter = pp.f_2.a(R.drawable.ic_copy_24, 0, composer)
                        val colorsLocal = LocalThemeColors
                        z1.z1_2.a(
                            painter,
                            null,
                            iconModifier,
                            (composer.k(colorsLocal) as ThemeColors).accent,
                            composer,
                            432,
                            0
                        )
                        z1.a6_2.b(
                            v20.a_2.c(R.string.insert, composer),
                            null,
                            (composer.k(colorsLocal) as ThemeColors).accent,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (composer.k(LocalThemeTypography) as ThemeTypography).label,
                            composer,
                            0,
                            0,
                            65530
                        )
                        // q(true) closes the inner button row, and the following q(false) closes
                        // the d0 opened for the blank-text branch.
                        composer.q(true)
                        composer.q(false)
                    }
                    // When there is no trailing handler, a d0 with a different key is still
                    // opened, so the single q(false) after this if closes either branch.
                    if (onTrailingClick != null) {
                        composer.d0(-611493254)
                        z1.q3_2.d(onTrailingClick, null, false, null, tm.a_2.b, composer, 196608, 30)
                    } else {
                        composer.d0(-615508560)
                    }
                    composer.q(false)
                    // Closes the outer row whose node was set up before the blank-text check.
                    composer.q(true)
                } else {
                    // Reached only when composer.T rejects the flags.
                    composer.W()
                }
            }
        }
    }
}
