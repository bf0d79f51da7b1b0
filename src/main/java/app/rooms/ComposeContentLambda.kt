/*
 * Each instance renders one fixed block of UI content or resolves one string, chosen by the
 * integer id given at construction. invoke casts its three untyped arguments to what the chosen
 * block needs: p1 is a scope, destination wrapper or value; every non-empty branch casts p2 to
 * c2.n_2; p3 is an Int flag word. Ids 0 and 3 route a destination to a screen by its runtime type.
 * Most other ids draw small pieces such as chip buttons, spacers, section headers, a skeleton card
 * and labels. Ids 5 and 17 return a resolved string, and every other id returns Unit.
 */
package app.rooms

import app.branches.BranchErrors
import app.camera3.MetaTraderScreen
import chat.groups.ChatScreensKt
import app.chat4.RoomScreen
import room.creation.RoomScreenKt
import app.functions.ComposableContent
import app.layoutnodes.NodeUpdates
import otp.OtpScreen
import app.otp.OtpScreens
import app.dradalio.DradaLioKt
import app.rooms2.RoomsScreen
import app.ui2.Surface2
import app.strings.StringResource
import app.ui.compose2.ButtonKt
import app.ui.compose2.CaptionScope
import app.screen2.ComposableLambdas
import app.ui.compose2.ViewState
import app.ui.theme.Alignment
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import app.ui2.Backgrounds
import app.ui2.UploadScreens
import app.ui3.EmptyStates
import app.ui4.BaseOption
import app.task.l1_2
import com.litefinance.cabinet.R
import i1.v_2
import i1.x_2
import lifecycle.state.Created
import app.text3.o0_2
import app.screen3.a6_2

/**
 * The id never changes after construction, so each instance always runs the same branch of invoke.
 */
class ComposeContentLambda(val id: Int) : ComposableContent {
    /**
     * Any id without its own branch, including negative ones, falls to else and draws an 88f
     * spacer. Every cast here throws if the argument has another type, and p3 as Int also throws
     * on null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                val composer = p2 as c2.n_2
                // The wrapped instance may be null, and a null matches none of the type checks, so
                // it reaches the final throw.
                val window = (p1 as Created).instance as Destination?
                if (window is BarCompanion) {
                    // Each branch puts its screen call between d0 with its own constant and
                    // q(false). A new branch needs a new constant and must keep that opening and
                    // closing pair.
                    composer.d0(383719949)
                    RoomScreen.RoomContent(window.argument, composer, 0)
                    composer.q(false)
                } else if (window is CardStatus) {
                    composer.d0(383722090)
                    RoomsScreen.Content(window.argument, composer, 0)
                    composer.q(false)
                } else if (window is AmountLabelLambda) {
                    composer.d0(383724171)
                    DradaLioKt.DradaLioScreen(window.argument, composer, 0)
                    composer.q(false)
                } else if (window is FromAccountLambda) {
                    composer.d0(383726184)
                    ChatScreensKt.renderChatScreen(window.argument, composer, 0)
                    composer.q(false)
                } else if (window is RoomContentDestination) {
                    composer.d0(383728288)
                    // Unlike the single-argument screens above, this destination passes two
                    // fields.
                    RoomScreenKt.RoomContent(window.first, window.second, composer, 0)
                    composer.q(false)
                } else {
                    // MetaTraderOption is checked last, so any other type, or null, throws through
                    // unmatchedBranch with 383718227.
                    if (window !is MetaTraderOption) {
                        throw BranchErrors.unmatchedBranch(383718227, composer, false)
                    }
                    composer.d0(383730962)
                    MetaTraderScreen.Content(
                        window.first, window.second, window.third, window.fourth, composer, 0, 0
                    )
                    composer.q(false)
                }
            }
            1 -> {
                val scope = p1 as ViewState
                val composer = p2 as c2.n_2
                var changed = p3 as Int
                // A zero in bits 1 and 2 (mask 6) means p3 says nothing about the scope, so 4 is
                // added when composer.g(scope) is true and 2 otherwise. For example, changed 0
                // becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(scope)) 4 else 2)
                }
                // The second argument is false only when bits 1, 4 and 16 of the mask 0x13 give
                // exactly 18. For example, changed 18 gives 18 and so false, while changed 4 gives
                // 0 and so true.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 1 to 3 (changed and 0xe) are passed on, so the flags that were
                    // just computed reach the chip.
                    ButtonKt.chipWithLabel(
                        scope, v20.a_2.c(R.string.retry, composer), null, null, composer, changed and 0xe, 6
                    )
                } else {
                    composer.W()
                }
            }
            2 -> {
                val scope = p1 as ViewState
                val composer = p2 as c2.n_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // The flag handling matches id 1, and only the label resource differs.
                    changed = changed or (if (composer.g(scope)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    ButtonKt.chipWithLabel(
                        scope, v20.a_2.c(R.string.continue_action, composer), null, null, composer, changed and 0xe, 6
                    )
                } else {
                    composer.W()
                }
            }
            3 -> {
                val composer = p2 as c2.n_2
                // A null instance fails the type check below and throws with 458464751 before any
                // screen is drawn.
                val window = (p1 as Created).instance as OtpScreen?
                if (window !is OtpScreen) {
                    throw BranchErrors.unmatchedBranch(458464751, composer, false)
                }
                composer.d0(458466822)
                OtpScreens.OtpScreen(window.scheme, window.viewModel, composer, 0)
                composer.q(false)
            }
            4 -> {
                val scope = p1 as CaptionScope
                val composer = p2 as c2.n_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Bit 8 decides whether the scope is checked through g or through i. The
                    // result then sets 4 or 2, as in id 1.
                    val scopeChanged = if ((changed and 8) == 0) composer.g(scope) else composer.i(scope)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // Shifting left by 3 and masking with 0x70 moves bits 1 to 3 into bits 4 to 6.
                    // For example, changed 4 becomes 32 and changed 6 becomes 48.
                    scope.drawCaption(
                        v20.a_2.c(R.string.notifications_alertPermissionDenied_title, composer),
                        composer,
                        (changed shl 3) and 0x70
                    )
                } else {
                    composer.W()
                }
            }
            5 -> {
                val resource = p1 as StringResource
                val composer = p2 as c2.n_2
                // This branch returns the looked-up string instead of Unit, with the lookup placed
                // between d0 and q(false).
                composer.d0(1101434774)
                val text = v20.a_2.c(resource.id, composer)
                composer.q(false)
                return text
            }
            6 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                // When the mask 0x11 gives exactly 16 the second argument is false, and for all
                // other values it is true. For example, 16 gives false, while 17 and 0 give true.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 6, 10, 12 and 23 all draw this same 16f spacer.
                    ComposableLambdas.FixedSpacer(16f, null, composer, 6)
                } else {
                    composer.W()
                }
            }
            7 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Card column holding four skeleton rows, separated by dividers after the first
                    val modifier = o2.m_2.a
                    val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // The colours are read through Alignment.localTextStyle and cast to
                    // ThemeColors, and the later reads use the same cast.
                    val colors = composer.k(Alignment.localTextStyle) as ThemeColors
                    val spacing = 16f
                    // The 16f value sent here is the same spacing that each skeleton row gets as
                    // the first of its two numbers.
                    val background = Backgrounds.background(
                        fillWidth, colors.cardBackground, q1.e_2.a(spacing), false, null, 28
                    )
                    // Everything from here through q(true) at the end builds one node that holds
                    // the rows. The closing q(false) and q(true) come in reverse order of the
                    // opening h0 and d0.
                    val measurePolicy: x_2 = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    // The key hash is captured before m() and the node setup so that it can be
                    // compared with O() further down.
                    val keyHash = composer.P
                    val locals: l1_2 = composer.m()
                    val materialized = o2.a_2.c(composer, background)
                    val factory = n3.j_2.b
                    composer.h0()
                    // When O is set the factory goes to l, and otherwise r0 is called.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, locals, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    // The hash is written when O is set or when O() no longer equals the hash
                    // captured above.
                    if (composer.O || composer.O() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    composer.d0(-885314395)
                    var index = 0
                    // The loop runs for indices 0 to 3, which gives four rows. Only index 0 passes
                    // false to withBorder, so each row after the first gets the divider colour.
                    while (index < 4) {
                        EmptyStates.Skeleton(
                            androidx.compose.foundation.layout.a_2.n(
                                ButtonKt.withBorder(
                                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                                    (composer.k(Alignment.localTextStyle) as ThemeColors).divider,
                                    index != 0
                                ),
                                spacing,
                                12f
                            ),
                            composer,
                            0
                        )
                        ++index
                    }
                    // This q(false) pairs with the d0(-885314395) just before the loop, and
                    // q(true) then closes the node begun with h0.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            8 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 8, 15 and 26 use this 24f spacer.
                    ComposableLambdas.FixedSpacer(24f, null, composer, 6)
                } else {
                    composer.W()
                }
            }
            9 -> {
                val scope = p1 as ViewState
                val composer = p2 as c2.n_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(scope)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    ButtonKt.chipWithLabel(
                        scope, v20.a_2.c(R.string.tryAgain, composer), null, null, composer, changed and 0xe, 6
                    )
                } else {
                    composer.W()
                }
            }
            10 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    ComposableLambdas.FixedSpacer(16f, null, composer, 6)
                } else {
                    composer.W()
                }
            }
            11 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 11 and 13 share this title layout and differ only in the header
                    // resource.
                    Surface2.TitleText(
                        v20.a_2.c(R.string.orders_to_close_section_header, composer), null, composer, 0
                    )
                } else {
                    composer.W()
                }
            }
            12 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    ComposableLambdas.FixedSpacer(16f, null, composer, 6)
                } else {
                    composer.W()
                }
            }
            13 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    Surface2.TitleText(
                        v20.a_2.c(R.string.unavailable_instruments_section_header, composer), null, composer, 0
                    )
                } else {
                    composer.W()
                }
            }
            14 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The footer text fills the width, and 8f is the only non-zero number passed
                    // to a_2.q.
                    val modifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13
                    )
                    val text = v20.a_2.c(R.string.unavailable_instruments_section_footer, composer)
                    // The typography is read through FontFamilies.typography, and its caption
                    // style is used for the footer.
                    val style: o0_2 = (composer.k(FontFamilies.typography) as ThemeTypography).caption
                    a6_2.b(
                        text, modifier, (composer.k(Alignment.localTextStyle) as ThemeColors).secondaryText,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528
                    )
                } else {
                    composer.W()
                }
            }
            15 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    ComposableLambdas.FixedSpacer(24f, null, composer, 6)
                } else {
                    composer.W()
                }
            }
            16 -> {
                val scope = p1 as ViewState
                val composer = p2 as c2.n_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(scope)) 4 else 2)
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // The flag handling matches id 1, and the label is the close-all-orders
                    // string.
                    ButtonKt.chipWithLabel(
                        scope, v20.a_2.c(R.string.close_all_orders_button, composer), null, null, composer,
                        changed and 0xe, 6
                    )
                } else {
                    composer.W()
                }
            }
            17 -> {
                val option = p1 as BaseOption
                val composer = p2 as c2.n_2
                // Like id 5, this branch returns text, resolved from option.text by
                // UploadScreens.resolveText, instead of Unit.
                composer.d0(1210274637)
                val text = UploadScreens.resolveText(option.text, composer)
                composer.q(false)
                return text
            }
            18 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 18 and 22 draw a text with the buttonLabel style and differ in the
                    // string and colour, clearText here and resetText there.
                    a6_2.b(
                        v20.a_2.c(R.string.clearStatistics, composer), null,
                        (composer.k(Alignment.localTextStyle) as ThemeColors).clearText,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.k(FontFamilies.typography) as ThemeTypography).buttonLabel,
                        composer, 0, 0, 65530
                    )
                } else {
                    composer.W()
                }
            }
            19 -> {
            }
            20 -> {
            }
            21 -> {
            }
            22 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val text = v20.a_2.c(R.string.reset, composer)
                    val style: o0_2 = (composer.k(FontFamilies.typography) as ThemeTypography).buttonLabel
                    a6_2.b(
                        text, null, (composer.k(Alignment.localTextStyle) as ThemeColors).resetText,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530
                    )
                } else {
                    composer.W()
                }
            }
            23 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    ComposableLambdas.FixedSpacer(16f, null, composer, 6)
                } else {
                    composer.W()
                }
            }
            24 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 24 and 27 share this modifier and the sectionTitle style, and they
                    // differ only in the string.
                    val modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, o2.m_2.a)
                    a6_2.b(
                        v20.a_2.c(R.string.priority, composer), modifier,
                        (composer.k(Alignment.localTextStyle) as ThemeColors).secondaryText,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.k(FontFamilies.typography) as ThemeTypography).sectionTitle,
                        composer, 48, 0, 65528
                    )
                } else {
                    composer.W()
                }
            }
            25 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 25 and 28 use this 8f spacer.
                    ComposableLambdas.FixedSpacer(8f, null, composer, 6)
                } else {
                    composer.W()
                }
            }
            26 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    ComposableLambdas.FixedSpacer(24f, null, composer, 6)
                } else {
                    composer.W()
                }
            }
            27 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, o2.m_2.a)
                    a6_2.b(
                        v20.a_2.c(R.string.countries, composer), modifier,
                        (composer.k(Alignment.localTextStyle) as ThemeColors).secondaryText,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.k(FontFamilies.typography) as ThemeTypography).sectionTitle,
                        composer, 48, 0, 65528
                    )
                } else {
                    composer.W()
                }
            }
            28 -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    ComposableLambdas.FixedSpacer(8f, null, composer, 6)
                } else {
                    composer.W()
                }
            }
            else -> {
                val composer = p2 as c2.n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // This is the only branch that draws an 88f spacer, and it handles every id
                    // that is not listed above.
                    ComposableLambdas.FixedSpacer(88f, null, composer, 6)
                } else {
                    composer.W()
                }
            }
        }
        return Unit
    }
}
