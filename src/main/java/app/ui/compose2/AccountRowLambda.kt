/*
 * Renders one of five composable bodies chosen by variant: an action button from optional text
 * (0), a card for a UserSession with device name, last activity, IP address, geolocation and an
 * optional terminate button (1), a secondary action labelled from one of two interruptFlow login
 * strings (2 and 3), or, for every other value, a ViewState load-state body with up to three
 * overlays. first and second are untyped and are only cast inside invoke, so each variant needs
 * them to hold the types its branch expects. Every variant reads flag.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import app.account2.SequencedAction
import app.cabinet.application.DispatchLambda
import app.dashboard.PortfolioIntents
import app.dashboard.ViewState
import app.flow.transform.AccountModePresenter
import app.otp.OtpActionLambda
import app.profile2.TraderDetailsSections
import app.screens.DeviceSessionComponents
import app.screens.ScreenLambda
import app.session.model.UserSession
import app.trading.ui.TradeScreens
import app.ui2.ComposeBlocks
import app.ui2.Surface2
import app.ui2.UploadScreens
import app.util3.AppColors
import callbacks.ComposableContent
import com.litefinance.cabinet.R
import feedback.WidgetContentLambda
import nodes.KeyHashSetter
import res.StringResources

/**
 * Composable content shared by several screens; [variant] selects which body is rendered
 * and how [first], [second] and [flag] are interpreted.
 */
class AccountRowLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean) : ComposableContent {

    /**
     * Casts receiver, first and second to the types the chosen variant expects and renders its
     * content with composerArg, always returning Unit; a value of the wrong type makes the cast
     * throw ClassCastException. The suppression covers the casts of second to function types,
     * which at runtime check only that the value is a Function0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Variants 0 to 3 have their own branches; any other value, negative ones included, falls
        // to the ViewState body in else.
        when (variant) {
            0 -> {
                // Variant 0: first is the optional button text, second the click handler, and
                // receiver must be a FromAccountLambda.
                val text = first as String?
                val onClick = second as () -> Unit
                val actions = receiver as FromAccountLambda
                val composer = composerArg as c2.n_2
                var changed = changedArg as Int
                // When bits 1 and 2 of changed are both clear, sets 4 if composer.g(actions) is
                // true and 2 otherwise, so the receiver slot is always filled before the test
                // below.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(actions)) 4 else 2
                }
                // The second argument is false only when bit 0 is clear and bits 1 and 4 are both
                // set: changed = 18 gives 18 and 0x13 = 18, so it is false, while 20 gives 16 and
                // it is true. When composer.T returns false, composer.W runs instead of the
                // content.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // Null or empty text renders no action: only d0(722002445) runs, followed by
                    // the q(false) after the if.
                    if (text != null && text.length != 0) {
                        composer.d0(723882037)
                        // flag picks secondaryAction when true and primaryAction when false, each
                        // inside its own d0 call with a distinct key.
                        if (this.flag) {
                            composer.d0(723911797)
                            // Moves the receiver slot from bits 1–2 into bits 7–9: changed 4 gives
                            // 4 shl 6 = 256, and 256 and 0x380 = 256; changed 2 gives 128.
                            actions.secondaryAction(text, onClick, composer, changed shl 6 and 0x380)
                            composer.q(false)
                        } else {
                            composer.d0(724004797)
                            actions.primaryAction(text, onClick, composer, changed shl 6 and 0x380)
                            composer.q(false)
                        }
                    } else {
                        composer.d0(722002445)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
            }
            1 -> {
                // Variant 1: first is the UserSession and second the terminate handler; receiver
                // is only cast to i1.y_2 and not used further.
                val session = first as UserSession
                val onTerminate = second as () -> Unit
                receiver as i1.y_2
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                // Here changed is used as passed, with no receiver slot filled, and the mask 0x11
                // against 16 makes the argument false only when bit 0 is clear and bit 4 is set.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val horizontalPadding = 16f
                    val modifier = o2.m_2.a
                    // The same a_2.o / d_2.c chain with horizontalPadding 16 is repeated for the
                    // last-active text, the card and the terminate button, so a padding change has
                    // to be made in each copy.
                    val titleModifier = d_2.c(a_2.o(horizontalPadding, 0.0f, 2, modifier), 1.0f)
                    val deviceName = session.deviceName
                    val isCurrent = session.isCurrent
                    val lastActive = session.lastActive
                    val titleStyle = AppColors.typography(composer).title
                    z1.a6_2.b(deviceName, titleModifier, AppColors.colors(composer).textPrimary, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65016)
                    // Without lastActive, both the 8 spacer and the caption are left out and only
                    // d0(57461013) runs; the 24 spacer below then follows the title directly.
                    if (lastActive != null) {
                        composer.d0(59182505)
                        FixedSpacer(8f, null, composer, 6)
                        val lastActiveModifier = d_2.c(a_2.o(horizontalPadding, 0.0f, 2, modifier), 1.0f)
                        val lastActiveText = UploadScreens.resolveText(lastActive, composer)
                        val captionStyle = AppColors.typography(composer).caption
                        val color: Long
                        // The current session's last-active caption uses textAccent and any other
                        // session's uses textPrimary; each colour lookup sits inside its own d0
                        // key.
                        if (isCurrent) {
                            composer.d0(59435682)
                            color = AppColors.colors(composer).textAccent
                            composer.q(false)
                        } else {
                            composer.d0(59492257)
                            color = AppColors.colors(composer).textPrimary
                            composer.q(false)
                        }
                        z1.a6_2.b(lastActiveText, lastActiveModifier, color, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false, 0, 0, captionStyle, composer, 48, 0, 65016)
                    } else {
                        composer.d0(57461013)
                    }
                    composer.q(false)
                    val sectionSpacing = 24f
                    FixedSpacer(sectionSpacing, null, composer, 6)
                    // The card uses horizontalPadding (16) both for its side inset and as the
                    // argument to q1.e_2.a; its children are placed by columnPolicy, built from
                    // i1.j_2.c and o2.c_2.m.
                    val cardModifier = Surface2.withBackground(d_2.c(a_2.o(horizontalPadding, 0.0f, 2, modifier), 1.0f), AppColors.colors(composer).cardBackground, q1.e_2.a(horizontalPadding), false, null, 28)
                    val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = o2.a_2.c(composer, cardModifier)
                    val constructor = n3.j_2.b
                    // The card and both rows go through the same setup order: h0, then
                    // composer.l(constructor) when composer.O is true or composer.r0 otherwise,
                    // then the measure policy, the locals, the key hash when needed and finally
                    // the materialized modifier, each paired with its setter from n3.j_2.
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = n3.j_2.f
                    c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = n3.j_2.e
                    c2.b_2.B(composer, columnLocals, setLocals)
                    val setKeyHash = n3.j_2.g
                    // KeyHashSetter.update runs only when composer.O is true or composer.O()
                    // differs from columnKeyHash; otherwise the key hash step is skipped.
                    if (composer.O || composer.O() != columnKeyHash) {
                        KeyHashSetter.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, columnModifier, setModifier)
                    val fullWidth = d_2.c(modifier, 1.0f)
                    val verticalPadding = 12f
                    val ipRowModifier = a_2.n(fullWidth, horizontalPadding, verticalPadding)
                    val rowArrangement = i1.j_2.a
                    val rowAlignment = o2.c_2.j
                    val ipRowPolicy = i1.h1_2.a(rowArrangement, rowAlignment, composer, 0)
                    val ipRowKeyHash = composer.P
                    val ipRowLocals = composer.m()
                    val ipRowMaterialized = o2.a_2.c(composer, ipRowModifier)
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, ipRowPolicy, setMeasurePolicy)
                    c2.b_2.B(composer, ipRowLocals, setLocals)
                    if (composer.O || composer.O() != ipRowKeyHash) {
                        KeyHashSetter.update(ipRowKeyHash, composer, ipRowKeyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, ipRowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement with weight 1 and fill true lets the label take the row
                    // width the IP address text leaves; the ternary keeps the weight at or below
                    // Float.MAX_VALUE.
                    val ipLabelModifier = a_2.q(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 0.0f, 0.0f, verticalPadding, 0.0f, 11)
                    val ipLabel = StringResources.stringResource(R.string.ipAddress, composer)
                    val ipLabelStyle = AppColors.typography(composer).body
                    z1.a6_2.b(ipLabel, ipLabelModifier, AppColors.colors(composer).textPrimary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, ipLabelStyle, composer, 0, 3120, 55288)
                    val ipAddress = session.ipAddress
                    val ipAddressStyle = AppColors.typography(composer).body
                    z1.a6_2.b(ipAddress, null, AppColors.colors(composer).textSecondary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, ipAddressStyle, composer, 0, 3120, 55290)
                    // The three q(true) calls in this branch balance its three h0 calls: this one
                    // follows the IP row's texts, the next the geolocation row's, and the third
                    // comes after both rows.
                    composer.q(true)
                    // Unlike the IP row, the geolocation row's full-width modifier first goes
                    // through ComposeBlocks.applyGlowDefaults with the divider colour and
                    // horizontalPadding, then gets the same 16 and 12 padding.
                    val geoRowModifier = a_2.n(ComposeBlocks.applyGlowDefaults(d_2.c(modifier, 1.0f), 1, AppColors.colors(composer).divider, 0.0f, horizontalPadding, 4), horizontalPadding, verticalPadding)
                    val geoRowPolicy = i1.h1_2.a(rowArrangement, rowAlignment, composer, 0)
                    val geoRowKeyHash = composer.P
                    val geoRowLocals = composer.m()
                    val geoRowMaterialized = o2.a_2.c(composer, geoRowModifier)
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, geoRowPolicy, setMeasurePolicy)
                    c2.b_2.B(composer, geoRowLocals, setLocals)
                    if (composer.O || composer.O() != geoRowKeyHash) {
                        KeyHashSetter.update(geoRowKeyHash, composer, geoRowKeyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, geoRowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val geoLabelModifier = a_2.q(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 0.0f, 0.0f, verticalPadding, 0.0f, 11)
                    val geoLabel = StringResources.stringResource(R.string.geolocation, composer)
                    val geoLabelStyle = AppColors.typography(composer).body
                    z1.a6_2.b(geoLabel, geoLabelModifier, AppColors.colors(composer).textPrimary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, geoLabelStyle, composer, 0, 3120, 55288)
                    val geolocation = session.geolocation
                    val geolocationStyle = AppColors.typography(composer).body
                    z1.a6_2.b(geolocation, null, AppColors.colors(composer).textSecondary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, geolocationStyle, composer, 0, 3120, 55290)
                    composer.q(true)
                    composer.q(true)
                    // The terminate button appears only for sessions other than the current one,
                    // after another 24 spacer; its label is ScreenLambda(1) and flag is passed as
                    // SecondaryButton's third argument.
                    if (!isCurrent) {
                        composer.d0(61467267)
                        FixedSpacer(sectionSpacing, null, composer, 6)
                        val buttonModifier = d_2.c(a_2.o(horizontalPadding, 0.0f, 2, modifier), 1.0f)
                        val buttonLabel = ScreenLambda(1)
                        SecondaryButton(onTerminate, buttonModifier, this.flag, false, null, null, null, buttonLabel, DeviceSessionComponents.buttonContent, composer, 100663344, 120)
                    } else {
                        composer.d0(57461013)
                    }
                    composer.q(false)
                    // The trailing 24 spacer is emitted for every session, current or not.
                    FixedSpacer(sectionSpacing, null, composer, 6)
                } else {
                    composer.W()
                }
            }
            // Variant 2: first is an OtpActionLambda and second an AccountModePresenter, and the
            // click handler is built from both.
            2 -> {
                val otpAction = first as OtpActionLambda
                val presenter = second as AccountModePresenter
                val actions = receiver as FromAccountLambda
                val composer = composerArg as c2.n_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // Bit 3 of changed (value 8) selects composer.i instead of composer.g to test
                    // the receiver; either way the slot gets 4 on true and 2 on false.
                    changed = changed or if (if ((changed and 8) == 0) composer.g(actions) else composer.i(actions)) 4 else 2
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // flag chooses the afterSetupEmailAlert label over the beforeSetupEmailAlert
                    // one; variant 3 makes the same choice.
                    val label = StringResources.stringResource(if (this.flag) R.string.interruptFlow_login_afterSetupEmailAlert_negativeAction else R.string.interruptFlow_login_beforeSetupEmailAlert_negativeAction, composer)
                    // Boolean or evaluates both sides, so composer.g is called for otpAction and
                    // for presenter on every pass.
                    val invalid = composer.g(otpAction) or composer.g(presenter)
                    var onClick = composer.O()
                    // A new DispatchLambda(9, otpAction, presenter) is built and passed to
                    // composer.o0 only when invalid is true or composer.O() returned c2.j_2.a by
                    // identity; otherwise the value from composer.O() is used as the handler.
                    if (invalid || onClick === c2.j_2.a) {
                        onClick = DispatchLambda(9, otpAction, presenter)
                        composer.o0(onClick)
                    }
                    actions.secondaryAction(label, onClick as () -> Unit, composer, changed shl 6 and 0x380)
                } else {
                    composer.W()
                }
            }
            3 -> {
                val onConfirm = second as () -> Unit
                // Variant 3 swaps the roles: first holds the AccountModePresenter and second the
                // confirm handler, matching the secondary constructor that passes presenter before
                // onConfirm.
                val presenter = first as AccountModePresenter
                val actions = receiver as FromAccountLambda
                val composer = composerArg as c2.n_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (if ((changed and 8) == 0) composer.g(actions) else composer.i(actions)) 4 else 2
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val label = StringResources.stringResource(if (this.flag) R.string.interruptFlow_login_afterSetupEmailAlert_negativeAction else R.string.interruptFlow_login_beforeSetupEmailAlert_negativeAction, composer)
                    val invalid = composer.g(onConfirm) or composer.g(presenter)
                    var onClick = composer.O()
                    if (invalid || onClick === c2.j_2.a) {
                        // The handler here is SequencedAction(onConfirm, presenter, 7), rebuilt
                        // under the same condition as in variant 2.
                        onClick = SequencedAction(onConfirm, presenter, 7)
                        composer.o0(onClick)
                    }
                    actions.secondaryAction(label, onClick as () -> Unit, composer, changed shl 6 and 0x380)
                } else {
                    composer.W()
                }
            }
            else -> {
                // Every other variant: first is the ViewState, second the PortfolioIntents, and
                // receiver is cast to c_2 and tested into the slot bits like the action receivers.
                val state = first as ViewState
                val intents = second as PortfolioIntents
                val boxScope = receiver as c_2
                val composer = composerArg as c2.n_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(boxScope)) 4 else 2
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val loadState = state.loadState
                    val pendingOrder = state.pendingOrder
                    // The main content is WidgetContentLambda(14, state, boxScope, intents, flag)
                    // wrapped by k2.c_2.e under key -1267846515 and handed to LoadStateContent
                    // together with loadState.
                    LoadStateContent(loadState, null, null, k2.c_2.e(-1267846515, true, WidgetContentLambda(14, state, boxScope, intents, this.flag), composer), composer, 3072, 6)
                    // The pending-order sheet, order dialog and position dialog are checked
                    // independently after the main content, so any combination of them can be
                    // composed in one pass, in this order; an absent one leaves only
                    // d0(1572057808).
                    if (pendingOrder != null) {
                        composer.d0(1584831544)
                        TraderDetailsSections.PendingOrderSheet(pendingOrder, intents.onPendingOrderDismiss, composer, 0)
                    } else {
                        composer.d0(1572057808)
                    }
                    composer.q(false)
                    if (state.orderDialog != null) {
                        composer.d0(1585026596)
                        TradeScreens.OrderDialog(state.orderDialog, intents.onOrderConfirm, intents.onOrderDismiss, intents.onOrderEdit, composer, 0)
                    } else {
                        composer.d0(1572057808)
                    }
                    composer.q(false)
                    if (state.positionDialog != null) {
                        composer.d0(1585298869)
                        TradeScreens.PositionDialog(state.positionDialog, intents.onPositionConfirm, intents.onPositionDismiss, intents.onPositionEdit, intents.onPositionClose, composer, 0)
                    } else {
                        composer.d0(1572057808)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
            }
        }
        return Unit
    }

    /**
     * Creates variant 0 with text as first and onClick as second.
     */
    constructor(text: String?, flag: Boolean, onClick: () -> Unit) : this(0, text, onClick, flag)

    /**
     * Creates variant 3, storing presenter as first and onConfirm as second.
     */
    constructor(flag: Boolean, onConfirm: () -> Unit, presenter: AccountModePresenter) : this(3, presenter, onConfirm, flag)

    /**
     * Creates variant 2 with otpAction as first and presenter as second.
     */
    constructor(flag: Boolean, otpAction: OtpActionLambda, presenter: AccountModePresenter) : this(2, otpAction, presenter, flag)
}
