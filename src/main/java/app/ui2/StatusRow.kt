/*
 * Draws a status card for a wallet message: a bordered, full-width row with a 40f tinted icon box
 * and a column holding a title and a description. The concrete MessageSource subtype drives four
 * separate decisions: the icon background color, the icon resource, the icon tint and the
 * description text. Each decision checks FailState, CancelAction, ProcessState and SuccessState in
 * that order. FailState and CancelAction produce the same look and differ only in where the
 * description is read from. dispatchCall is unrelated to the card; it forwards three arguments
 * through the dispatcher held by an ld0.j_2 target.
 */
package app.ui2

import app.ui2.oe_2
import app.ui2.sf_2
import app.wallet.ui.CancelAction
import app.wallet.ui.FailState
import app.wallet.ui.ProcessState
import app.wallet.ui.SuccessState
import app.wallet.ui.MessageSource
import com.litefinance.cabinet.R
import kotlin.NoWhenBranchMatchedException

object StatusRow {
    @JvmStatic
    fun StatusItem(status: MessageSource, modifier: o2.p_2?, composer: c2.n_2, changed: Int) {
        composer.f0(-197380228)
        // Only the status field varies, as 4 or 2 from composer.g, while 0x30 is always set.
        val dirty = changed or (if (composer.g(status)) 4 else 2) or 0x30
        var resultModifier = modifier
        // 0x13 keeps bits 1, 2 and 16. Since 0x30 always sets bit 16, the test fails exactly when
        // bit 2 is set and bit 1 is clear. With changed = 0 and composer.g false, dirty is 0x32,
        // which masks to 18, so the card is skipped through composer.W. With composer.g true,
        // dirty is 0x34, which masks to 16, so the card is drawn.
        if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
            val paddingValues = 16.0F
            val passwordModifier = o2.m_2.a
            // The base modifier first gets 16f through layout.a_2.m and then 1.0F through
            // layout.d_2.c. After the border is added, it is wrapped again with 16f and 12f.
            val fillWidth = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.m(passwordModifier, paddingValues), 1.0F)
            val whiteStatusColor = j60.b_2.a
            val borderColor = (composer.k(whiteStatusColor) as j60.a_2).c
            val shape = q1.e_2.a(20)
            // The border uses color c from the j60.b_2.a theme value and a q1.e_2.a(20) shape.
            val borderModifier = sf_2.c(fillWidth, borderColor, shape, false, null, 28)
            val padding12 = 12.0F
            val paddedContainer = androidx.compose.foundation.layout.a_2.n(borderModifier, paddingValues, padding12)
            val centerAlignment = o2.c_2.k
            val horizontalArrangement = i1.j_2.g(padding12)
            val iconRow = i1.h1_2.a(horizontalArrangement, centerAlignment, composer, 54)
            val density = composer.P
            val runtimeAttr = composer.m()
            val expandedContainer = o2.a_2.c(composer, paddedContainer)
            val constructRowMainLine = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructRowMainLine)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, iconRow, n3.j_2.f)
            c2.b_2.B(composer, runtimeAttr, n3.j_2.e)
            val e = n3.j_2.g
            if (composer.O || composer.O() != density) {
                a1.a_2.w(density, composer, density, e)
            }
            c2.b_2.B(composer, expandedContainer, n3.j_2.d)
            val iconContainerModifier = androidx.compose.foundation.layout.d_2.l(passwordModifier, 40f)
            
            // Both type checks are computed once and reused by the color, icon and tint chains.
            // The description chain repeats the checks with smart casts so that description and
            // descriptionRef can be read.
            val isFailState = status is app.wallet.ui.FailState
            val processStatus = status is ProcessState
            
            // A MessageSource that is none of the four handled types throws the value returned by
            // b8.u_2.o here, before any icon or tint code runs. Adding a subtype therefore needs a
            // branch in every chain below.
            val colorBase: Long
            if (isFailState) {
                composer.d0(-241761534)
                colorBase = (composer.k(whiteStatusColor) as j60.a_2).j
                composer.q(false)
            } else if (status is app.wallet.ui.CancelAction) {
                composer.d0(-241759134)
                colorBase = (composer.k(whiteStatusColor) as j60.a_2).j
                composer.q(false)
            } else if (processStatus) {
                composer.d0(-241756703)
                colorBase = (composer.k(whiteStatusColor) as j60.a_2).n
                composer.q(false)
            } else {
                if (status !is SuccessState) {
                    throw b8.u_2.o(-241763226, composer, false)
                }
                composer.d0(-241754302)
                colorBase = (composer.k(whiteStatusColor) as j60.a_2).l
                composer.q(false)
            }
            val alphaValue = 0.20F
            // The chosen color is combined with 0.20 through v2.r_2.b to give the icon box
            // background. That box has a q1.e_2.a(12) shape and an 8f inset.
            val backgroundColor = v2.r_2.b(colorBase, alphaValue)
            val cornerRadius = q1.e_2.a(padding12)
            val borderedIcon = sf_2.c(iconContainerModifier, backgroundColor, cornerRadius, false, null, 28)
            val paddedIconContainer = androidx.compose.foundation.layout.a_2.m(borderedIcon, 8f)
            
            // FailState and CancelAction share the remove-circle icon, ProcessState gets the clock
            // and SuccessState the check. The else branch is unreachable, because the color chain
            // has already thrown for any other type.
            val iconRes = when {
                isFailState -> R.drawable.ic_remove_circle_bulk_24
                status is app.wallet.ui.CancelAction -> R.drawable.ic_remove_circle_bulk_24
                processStatus -> R.drawable.ic_clock_circle_bulk_24
                status is SuccessState -> R.drawable.ic_check_bulk_24
                else -> throw NoWhenBranchMatchedException()
            }
            val painter = pp.f_2.a(iconRes, 0, composer)
            val baseColor: Long
            // Tint colors differ from the background colors: w for FailState and CancelAction, y
            // for ProcessState and x for SuccessState.
            if (isFailState) {
                composer.d0(-206903339)
                baseColor = (composer.k(whiteStatusColor) as j60.a_2).w
                composer.q(false)
            } else if (status is app.wallet.ui.CancelAction) {
                composer.d0(-206901227)
                baseColor = (composer.k(whiteStatusColor) as j60.a_2).w
                composer.q(false)
            } else if (processStatus) {
                composer.d0(-206899084)
                baseColor = (composer.k(whiteStatusColor) as j60.a_2).y
                composer.q(false)
            } else {
                if (status !is SuccessState) {
                    throw b8.u_2.o(-206905058, composer, false)
                }
                composer.d0(-206896971)
                baseColor = (composer.k(whiteStatusColor) as j60.a_2).x
                composer.q(false)
            }
            val colorFilter = baseColor

            z1.z1_2.a(painter, null, paddedIconContainer, colorFilter, composer, 48, 0)
            val arrangement = i1.j_2.h(4.0F)
            val columnAlignment = o2.c_2.m
            // The inner column places title and description with i1.j_2.h(4.0F) between them and
            // repeats the same composer.h0 and n3.j_2 setter sequence as the outer row.
            val columnLayout = i1.v_2.a(arrangement, columnAlignment, composer, 6)
            val columnDensity = composer.P
            val columnScope = composer.m()
            val columnBox = o2.a_2.c(composer, passwordModifier)
            composer.h0()
            if (composer.O) {
                composer.l(constructRowMainLine)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnLayout, n3.j_2.f)
            c2.b_2.B(composer, columnScope, n3.j_2.e)
            if (composer.O || composer.O() != columnDensity) {
                a1.a_2.w(columnDensity, composer, columnDensity, e)
            }
            c2.b_2.B(composer, columnBox, n3.j_2.d)
            // The title comes from status.title through oe_2.c for every subtype, drawn with text
            // style f and color q.
            val titleText = oe_2.c(status.title, composer)
            val text6Lexicon = j60.f_2.b
            val text6StyleScheme = (composer.k(text6Lexicon) as j60.c_2).f
            z1.a6_2.b(titleText, null, (composer.k(whiteStatusColor) as j60.a_2).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, text6StyleScheme, composer, 0, 0, 65530)
            
            val descriptionText: String?
            if (status is app.wallet.ui.FailState) {
                composer.d0(-1476022356)
                descriptionText = oe_2.c(status.description, composer)
                composer.q(false)
            } else if (status is app.wallet.ui.CancelAction) {
                composer.d0(-1476020404)
                descriptionText = oe_2.c(status.descriptionRef, composer)
                composer.q(false)
            } else if (status is ProcessState) {
                composer.d0(-1476018420)
                descriptionText = oe_2.c(status.description, composer)
                composer.q(false)
            } else {
                if (status !is SuccessState) {
                    throw b8.u_2.o(-1476023615, composer, false)
                }
                composer.d0(1488130059)
                composer.q(false)
                descriptionText = null
            }
            // A null description becomes an empty string, so SuccessState still passes an empty
            // string to z1.a6_2.b with style j and color r.
            val text = descriptionText ?: ""
            val subtitleStyleScheme = (composer.k(text6Lexicon) as j60.c_2).j
            z1.a6_2.b(text, null, (composer.k(whiteStatusColor) as j60.a_2).r, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyleScheme, composer, 0, 0, 65530)
            // These two composer.q(true) calls pair with the two composer.h0 calls, closing the
            // column first and then the row.
            composer.q(true)
            composer.q(true)
            resultModifier = passwordModifier
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            // a00.c_2 receives status, the possibly replaced modifier, changed and 1.
            scope.d = a00.c_2(status, resultModifier, changed, 1)
        }
    }

    @JvmStatic
    fun dispatchCall(target: ld0.j_2, first: Any?, second: Any?, third: Any?) {
        // The Disallow policy and ld0.k_2.a are fixed; only the target's fields and the three
        // arguments vary from call to call.
        val policy = ld0.f_2.Disallow
        val dispatcher = target.d
        val id = target.c
        // target.e must be a k10.a_2, or the cast throws ClassCastException before anything is
        // dispatched. The plan also receives null and 1 after the three arguments.
        val plan = fd0.e_2(target.e as k10.a_2, first, second, third, null, 1)
        dispatcher.x(id, ld0.k_2.a, policy, plan)
    }
}
