/*
 * Draws a selector field as a clickable row that shows the current choice and a chevron, and links
 * a chooser to a shared state holder. One class serves two layouts. The selector-first constructor
 * builds variant 0: it shows SelectorSheets.showOptionsSheet and draws nothing more when selector
 * is null. The state-first constructor builds variant 1: it shows SelectorDialogs.ConfirmButtonBar
 * and requires a selector. In both, state.value is read as the Boolean handed to the chooser, and
 * the row's action and the chooser's dismiss action are callbacks bound to state. onChange reaches
 * the chooser inside a SelectionHandler together with state.
 */
package io

import app.task.n_2
import app.task.z0_2
import components.CommonComponents
import e80.m_2
import i1.h1_2
import i1.p_2
import app.form3.OptionId
import app.form3.SelectorField
import app.form3.SelectorPlaceholder
import ui.state2.StateSetter
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.ui.content.StateToggleAction
import app.camera2.SelectorDialogs
import app.screen3.a6_2

/**
 * The fields are fixed at construction and read on every invoke. Only the two secondary
 * constructors can reach this private one, so variant is only ever 0 or 1.
 */
class SelectorFieldContent private constructor(
    @JvmField val variant: Int,
    @JvmField val state: z0_2,
    @JvmField val selector: SelectorField?,
    @JvmField val onChange: Function1<*, *>,
) : m_2 {

    /**
     * The order state, selector, onChange picks variant 1, the dialog layout. The overloads differ
     * only in the order of their first two parameters, so swapping those arguments at a call site
     * changes which chooser is shown.
     */
    constructor(state: z0_2, selector: SelectorField?, onChange: Function1<*, *>) : this(1, state, selector, onChange)

    /**
     * The order selector, state, onChange picks variant 0, the sheet layout, which accepts a null
     * selector.
     */
    constructor(selector: SelectorField?, state: z0_2, onChange: Function1<*, *>) : this(0, state, selector, onChange)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, extra: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as n_2
                val i = changedArg as Int
                // T gets bit 0 of changedArg and a flag that is false only when bits 0 and 7 are
                // exactly 128. For example, 128 gives (0, false), 129 gives (1, true) and 0 gives
                // (0, true). When T returns false, nothing is built and W() is called instead.
                if (composer.T(i and 1, (i and 0x81) != 128)) {
                    val selector = this.selector
                    // Each branch calls d0 with its own key, and the shared q(false) after the
                    // if/else follows either one. A null selector draws nothing else.
                    if (selector != null) {
                        composer.d0(1170066602)
                        // Box holding the clickable row and the options sheet
                        val measurePolicy = p_2.d(o2.c_2.a, false)
                        // P, m() and the materialized modifier are taken before h0(). The same
                        // sequence (h0, then l or r0, then B, a conditional w and B) repeats for
                        // the inner row with its own values.
                        val compositeKeyHash = composer.P
                        val compositionContext = composer.m()
                        val modifier = o2.m_2.a
                        val materialized = o2.a_2.c(composer, modifier)
                        val constructor = n3.j_2.b
                        composer.h0()
                        // When the property O is true, l(constructor) runs instead of r0(). The
                        // same flag also forces the key-hash write below.
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.r0()
                        }
                        val setMeasurePolicy = n3.j_2.f
                        c2.b_2.B(composer, measurePolicy, setMeasurePolicy)
                        val setCompositionContext = n3.j_2.e
                        c2.b_2.B(composer, compositionContext, setCompositionContext)
                        val setCompositeKeyHash = n3.j_2.g
                        // The key hash is written when O is true or when O() returns something
                        // other than the hash read before h0. If neither holds, w is skipped.
                        if (composer.O || composer.O() != compositeKeyHash) {
                            a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        val setModifier = n3.j_2.d
                        c2.b_2.B(composer, materialized, setModifier)

                        val state = this.state
                        val stateChanged = composer.g(state)
                        var cachedToggle = composer.O()
                        val empty = c2.j_2.a
                        // A new StateToggleAction(state, 22) is built and stored with o0 only when
                        // g(state) is true or O() returns the sentinel c2.j_2.a. Otherwise the
                        // earlier instance is reused, so the same action object is passed on later
                        // passes.
                        if (stateChanged || cachedToggle === empty) {
                            cachedToggle = StateToggleAction(state, 22)
                            composer.o0(cachedToggle)
                        }
                        // The cached toggle is cast to () -> Unit, so StateToggleAction must
                        // implement that function type or the cast throws. It is passed with the
                        // base modifier to a_2.d, and the result becomes the inner row's modifier.
                        val clickable = androidx.compose.foundation.a_2.d(
                            modifier,
                            false,
                            null,
                            null,
                            cachedToggle as () -> Unit,
                            7
                        )
                        val verticalAlignment = o2.c_2.k
                        val measurePolicy2 = h1_2.a(i1.j_2.a, verticalAlignment, composer, 48)
                        val compositeKeyHash2 = composer.P
                        val compositionContext2 = composer.m()
                        val materializedClickable = o2.a_2.c(composer, clickable)
                        composer.h0()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, measurePolicy2, setMeasurePolicy)
                        c2.b_2.B(composer, compositionContext2, setCompositionContext)
                        if (composer.O || composer.O() != compositeKeyHash2) {
                            a1.a_2.w(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash)
                        }
                        c2.b_2.B(composer, materializedClickable, setModifier)

                        // The when has no else, so selected is limited to OptionId and
                        // SelectorPlaceholder. An OptionId with id "abc" shows "abc", and a
                        // placeholder shows an empty label.
                        val text = when (val id = selector.selected) {
                            is OptionId -> id.id
                            is SelectorPlaceholder -> ""
                        }
                        val colorsLocal = ThemeTextStyles.LocalColors
                        // The label and the chevron both take secondaryText from LocalColors. The
                        // label also uses the body style from LocalTypography.
                        a6_2.b(
                            text, null, (composer.k(colorsLocal) as ThemeColors).secondaryText, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0,
                            (composer.k(FontFamilies.LocalTypography) as ThemeTypography).body, composer, 0, 0, 65530
                        )

                        CommonComponents.ChevronPlaceholder(
                            (composer.k(colorsLocal) as ThemeColors).secondaryText,
                            composer,
                            0,
                            0
                        )

                        // This q(true) pairs with the inner row's h0. The chooser call that
                        // follows therefore comes after the row but before the later q(true) that
                        // pairs with the box's h0.
                        composer.q(true)
                        // state.value must be a Boolean or the cast throws. It is read on every
                        // pass and passed as the chooser's first argument.
                        val isShowingSelector = state.value as Boolean
                        val onChange = this.onChange
                        // Using or instead of || evaluates both g calls every time, so the state
                        // check still runs when onChange has changed. The SelectionHandler is
                        // rebuilt when either check is true or the stored value is the sentinel.
                        val callbackChanged = composer.g(onChange) or composer.g(state)
                        var cachedCallback = composer.O()
                        if (callbackChanged || cachedCallback === empty) {
                            cachedCallback = SelectionHandler(onChange, state, 0)
                            composer.o0(cachedCallback)
                        }
                        val onSelectionChange = cachedCallback as Function1<*, *>
                        val dismissChanged = composer.g(state)
                        var cachedDismiss = composer.O()
                        if (dismissChanged || cachedDismiss === empty) {
                            // The dismiss action is a second StateToggleAction on the same state,
                            // with tag 23, cached separately from the row's tag-22 action.
                            cachedDismiss = StateToggleAction(state, 23)
                            composer.o0(cachedDismiss)
                        }
                        SelectorSheets.showOptionsSheet(
                            isShowingSelector,
                            selector,
                            onSelectionChange,
                            cachedDismiss as () -> Unit,
                            composer,
                            0
                        )
                        composer.q(true)
                    } else {
                        composer.d0(1164433964)
                    }
                    // This runs after either branch of the null check and follows whichever d0 key
                    // was used.
                    composer.q(false)
                } else {
                    // When T returned false, W() is the only call made for this pass.
                    composer.W()
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 ends up here, which means 1 from the state-first
                // constructor. The layout matches variant 0, but StateSetter replaces
                // StateToggleAction, the tags differ and there is no d0 wrapper.
                val composer = composerArg as n_2
                val i = changedArg as Int
                if (composer.T(i and 1, (i and 0x81) != 128)) {
                    val measurePolicy = p_2.d(o2.c_2.a, false)
                    val compositeKeyHash = composer.P
                    val compositionContext = composer.m()
                    val modifier = o2.m_2.a
                    val materialized = o2.a_2.c(composer, modifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = n3.j_2.f
                    c2.b_2.B(composer, measurePolicy, setMeasurePolicy)
                    val setCompositionContext = n3.j_2.e
                    c2.b_2.B(composer, compositionContext, setCompositionContext)
                    val setCompositeKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, materialized, setModifier)

                    val state = this.state
                    val stateChanged = composer.g(state)
                    var cachedSetter = composer.O()
                    val empty = c2.j_2.a
                    if (stateChanged || cachedSetter === empty) {
                        // StateSetter(state, 13) becomes the row's action. It is cached by the
                        // same test on g(state) and the sentinel.
                        cachedSetter = StateSetter(state, 13)
                        composer.o0(cachedSetter)
                    }
                    val clickable = androidx.compose.foundation.a_2.d(
                        modifier,
                        false,
                        null,
                        null,
                        cachedSetter as () -> Unit,
                        7
                    )
                    val verticalAlignment = o2.c_2.k
                    val measurePolicy2 = h1_2.a(i1.j_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash2 = composer.P
                    val compositionContext2 = composer.m()
                    val materializedClickable = o2.a_2.c(composer, clickable)
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy2, setMeasurePolicy)
                    c2.b_2.B(composer, compositionContext2, setCompositionContext)
                    if (composer.O || composer.O() != compositeKeyHash2) {
                        a1.a_2.w(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, materializedClickable, setModifier)

                    // selector!! throws NullPointerException for a null selector. By this point h0
                    // has already been called for both the box and the row.
                    val selector = this.selector!!
                    val text = when (val id = selector.selected) {
                        is OptionId -> id.id
                        is SelectorPlaceholder -> ""
                    }
                    val colorsLocal = ThemeTextStyles.LocalColors
                    a6_2.b(
                        text, null, (composer.k(colorsLocal) as ThemeColors).secondaryText, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        (composer.k(FontFamilies.LocalTypography) as ThemeTypography).body, composer, 0, 0, 65530
                    )

                    CommonComponents.ChevronPlaceholder(
                        (composer.k(colorsLocal) as ThemeColors).secondaryText,
                        composer,
                        0,
                        0
                    )

                    composer.q(true)
                    val isShowingSelector = state.value as Boolean
                    val onChange = this.onChange
                    val callbackChanged = composer.g(onChange) or composer.g(state)
                    var cachedCallback = composer.O()
                    if (callbackChanged || cachedCallback === empty) {
                        // The caching is the same as in variant 0, but the SelectionHandler tag is
                        // 4 instead of 0.
                        cachedCallback = SelectionHandler(onChange, state, 4)
                        composer.o0(cachedCallback)
                    }
                    val onSelectionChange = cachedCallback as Function1<*, *>
                    val dismissChanged = composer.g(state)
                    var cachedDismiss = composer.O()
                    if (dismissChanged || cachedDismiss === empty) {
                        // The dismiss action here is StateSetter with tag 14, rebuilt only when
                        // g(state) is true or the sentinel is found.
                        cachedDismiss = StateSetter(state, 14)
                        composer.o0(cachedDismiss)
                    }
                    // ConfirmButtonBar takes the same arguments as showOptionsSheet: the Boolean
                    // from state, the selector, the selection callback and the dismiss action.
                    SelectorDialogs.ConfirmButtonBar(
                        isShowingSelector,
                        selector,
                        onSelectionChange,
                        cachedDismiss as () -> Unit,
                        composer,
                        0
                    )
                    // This pairs with the box's h0. No q(false) follows, because this variant
                    // called no d0.
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
