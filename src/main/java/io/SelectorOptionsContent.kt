/*
 * Renders the options of a SelectorField, and each option reaches onSelect through an
 * ItemActionCallback. Variant 0 and every variant other than 1 draw each option as a
 * DropDownMenuWithDefaults entry. Each entry is keyed with option.id and draws its body through
 * OptionItemContent, and these branches differ only in keys and tags. Variant 1 instead builds a
 * titled panel: a heading from a string resource, then a surface-colored container of clickable
 * rows. Each row shows the option title, plus a checkmark when the option matches
 * selector.selected. Each callback is cached and rebuilt when onSelect or its option is reported
 * changed.
 */
package io

import app.ui2.sf_2
import app.task.n_2
import com.litefinance.cabinet.R
import components.BorderModifiers
import components.CommonComponents
import app.ui.compose2.DropDownMenus
import i1.h1_2
import i1.k1_2
import i1.v_2
import app.account2.ItemActionCallback
import app.form3.OptionId
import ui.profitloss.OptionRowContent
import app.form3.SelectorField
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.screen3.a6_2
import app.screen3.z1_2

/**
 * The constructor is public and takes variant directly, so any Int is accepted. Values other than
 * 0 and 1 fall to the last branch.
 */
class SelectorOptionsContent(
    selector: SelectorField,
    onSelect: Function1<*, *>,
    variant: Int,
) : e80.l {
    @JvmField val variant: Int = variant
    @JvmField val selector: SelectorField = selector
    @JvmField val onSelect: Function1<*, *> = onSelect

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as n_2
                val i = changedArg as Int
                // The mask here is 0x11, so changedArg 16 gives T(0, false) and 17 gives T(1,
                // true). When T is false, W() replaces all output.
                if (composer.T(i and 1, (i and 0x11) != 16)) {
                    // d_2.c with 1.0f on the base modifier o2.m_2.a is the column's modifier. The
                    // same call is made for each row in variant 1.
                    val firstRowMod = androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0f)
                    val measurePolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val compositionContext = composer.m()
                    val materialized = o2.a_2.c(composer, firstRowMod)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, compositionContext, n3.j_2.e)
                    val setCompositeKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)

                    composer.d0(2141389806)
                    val selector = this.selector
                    // At runtime, selector.options must be an ArrayList or this cast throws
                    // ClassCastException. An empty list still emits the column, with no entries.
                    for (option in selector.options as ArrayList<OptionRowContent>) {
                        // a0 receives option.id together with a fixed key, so each entry is told
                        // apart by its id. Two options with the same id would pass identical
                        // pairs.
                        composer.a0(1026795358, option.id)

                        val onSelect = this.onSelect
                        // Using or keeps both checks running. A new ItemActionCallback with tag 2
                        // is built when onSelect or this option is reported changed, or when O()
                        // returns the sentinel c2.j_2.a.
                        val changedCallback = composer.g(onSelect) or composer.i(option)
                        var cachedOnSelect = composer.O()
                        if (changedCallback || cachedOnSelect === c2.j_2.a) {
                            cachedOnSelect = ItemActionCallback(onSelect, option, 2)
                            composer.o0(cachedOnSelect)
                        }

                        // The entry body is wrapped by k2.c_2.e around OptionItemContent(option,
                        // selector, 0). That body receives the whole selector, not just the
                        // selected id.
                        DropDownMenus.DropDownMenuWithDefaults(
                            cachedOnSelect as () -> Unit,
                            null,
                            false,
                            null,
                            k2.c_2.e(-2070304089, true, OptionItemContent(option, selector, 0), composer),
                            composer,
                            24576,
                            14
                        )
                        // This q(false) pairs with this option's a0, so every loop pass is
                        // balanced.
                        composer.q(false)
                    }
                    // This closes the d0 called before the loop. The q(true) that follows pairs
                    // with the column's h0.
                    composer.q(false)

                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            1 -> {
                // Builds an outer padded column that holds the heading and then a container with
                // one row per option.
                val composer = composerArg as n_2
                val i = changedArg as Int
                if (composer.T(i and 1, (i and 0x11) != 16)) {
                    val modifier = o2.m_2.a
                    val firstRowMod = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // One 16f value fills three of the padding arguments, the rows' first padding
                    // argument and the argument to q1.e_2.a for the container. Editing it changes
                    // all of them together.
                    val padding = 16f
                    val paddedMod = androidx.compose.foundation.layout.a_2.q(
                        firstRowMod,
                        padding,
                        0.0f,
                        padding,
                        padding,
                        2
                    )
                    val vertArrangement = i1.j_2.g(24f)
                    val horizAlignment = o2.c_2.m
                    val measurePolicy = v_2.a(vertArrangement, horizAlignment, composer, 6)
                    val compositeKeyHash = composer.P
                    val compositionContext = composer.m()
                    val materialized = o2.a_2.c(composer, paddedMod)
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

                    // The heading text comes from R.string.unknownSelect_title via v20.a_2.c. It
                    // is drawn in primaryText with the title style.
                    val title = v20.a_2.c(R.string.unknownSelect_title, composer)
                    val titleStyle = (composer.k(FontFamilies.LocalTypography) as ThemeTypography).title
                    val colorsLocal = ThemeTextStyles.LocalColors
                    a6_2.b(
                        title, null, (composer.k(colorsLocal) as ThemeColors).primaryText, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530
                    )

                    // The container is a full-width modifier given the surface color and
                    // q1.e_2.a(padding). A second column is emitted inside it.
                    val containerMod = sf_2.c(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                        (composer.k(colorsLocal) as ThemeColors).surface,
                        q1.e_2.a(padding),
                        false,
                        null,
                        28
                    )
                    val innerMeasurePolicy = v_2.a(i1.j_2.c, horizAlignment, composer, 0)
                    val innerCompositeKeyHash = composer.P
                    val innerCompositionContext = composer.m()
                    val innerMaterialized = o2.a_2.c(composer, containerMod)
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, innerMeasurePolicy, setMeasurePolicy)
                    c2.b_2.B(composer, innerCompositionContext, setCompositionContext)
                    if (composer.O || composer.O() != innerCompositeKeyHash) {
                        a1.a_2.w(innerCompositeKeyHash, composer, innerCompositeKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, innerMaterialized, setModifier)

                    val selector = this.selector
                    // The options list is stored with o0 and reused, and it is replaced only when
                    // g(selector.options) is true or O() returns the sentinel. The checkmark test
                    // below still reads selector.selected directly on each pass.
                    val changed = composer.g(selector.options)
                    var cachedOptions = composer.O()
                    val empty = c2.j_2.a
                    if (changed || cachedOptions === empty) {
                        cachedOptions = selector.options
                        composer.o0(cachedOptions)
                    }
                    // Here the cast is to List, not ArrayList as in the other variants. withIndex
                    // pairs each option with its position, so the third option gets itemIndex 2.
                    val indexedItems = (cachedOptions as List<OptionRowContent>).withIndex()

                    composer.d0(1282661683)
                    // Rows here are not wrapped in an a0 call, unlike the dropdown variants, so
                    // option.id is not passed per row.
                    for ((itemIndex, option) in indexedItems) {
                        val itemRowMod = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)

                        val onSelect = this.onSelect
                        val changedCallback = composer.g(onSelect) or composer.i(option)
                        var cachedOnSelect = composer.O()
                        if (changedCallback || cachedOnSelect === empty) {
                            // Tag 3 marks this callback. It becomes the action passed to a_2.d on
                            // the row modifier.
                            cachedOnSelect = ItemActionCallback(onSelect, option, 3)
                            composer.o0(cachedOnSelect)
                        }

                        val actionClickMod = androidx.compose.foundation.a_2.d(
                            itemRowMod,
                            false,
                            null,
                            null,
                            cachedOnSelect as () -> Unit,
                            7
                        )

                        val rowColorsLocal = ThemeTextStyles.LocalColors
                        // Every row but the first gets a divider
                        val finalRowMod = androidx.compose.foundation.layout.a_2.n(
                            BorderModifiers.withBorder(
                                actionClickMod,
                                (composer.k(rowColorsLocal) as ThemeColors).divider,
                                itemIndex != 0
                            ),
                            padding,
                            12f
                        )
                        val verticalAlignment = o2.c_2.k
                        // Row children use i1.j_2.g(8f) and the vertical alignment o2.c_2.k, the
                        // same alignment as the field row in SelectorFieldContent.
                        val rowMeasurePolicy = h1_2.a(i1.j_2.g(8f), verticalAlignment, composer, 54)
                        val rowCompositeKeyHash = composer.P
                        val rowCompositionContext = composer.m()
                        val rowMaterialized = o2.a_2.c(composer, finalRowMod)
                        val rowConstructor = n3.j_2.b
                        composer.h0()
                        if (composer.O) {
                            composer.l(rowConstructor)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, rowMeasurePolicy, n3.j_2.f)
                        c2.b_2.B(composer, rowCompositionContext, n3.j_2.e)
                        val rowSetCompositeKeyHash = n3.j_2.g
                        if (composer.O || composer.O() != rowCompositeKeyHash) {
                            a1.a_2.w(rowCompositeKeyHash, composer, rowCompositeKeyHash, rowSetCompositeKeyHash)
                        }
                        c2.b_2.B(composer, rowMaterialized, n3.j_2.d)

                        val optionTitle = option.title
                        val optionColor = (composer.k(rowColorsLocal) as ThemeColors).primaryText
                        val optionStyle = (composer.k(FontFamilies.LocalTypography) as ThemeTypography).body
                        // The option title is drawn in primaryText with the body style. Unlike the
                        // heading call, it passes j4.k_2(5) where the heading passes null, and
                        // 65018 where the heading passes 65530.
                        a6_2.b(
                            optionTitle, null, optionColor, 0L, null, 0L, null, j4.k_2(5), 0L, 0, false, 0, 0,
                            optionStyle, composer, 0, 0, 65018
                        )

                        // ColumnScopeContent with k1_2.a is emitted in every row, between the
                        // title and the checkmark slot.
                        CommonComponents.ColumnScopeContent(k1_2.a, null, composer, 6)
                        // OptionId.matchesId compares selector.selected with this option's id. On
                        // a match, a checkmark drawable in primaryText is drawn; otherwise only d0
                        // with a different key is called. Both paths end in the same q(false).
                        if (OptionId.matchesId(selector.selected, option.id)) {
                            composer.d0(-1237968201)
                            z1_2.a(
                                pp.f_2.a(R.drawable.ic_checkmark_20, 0, composer),
                                "checkmark icon",
                                null,
                                (composer.k(rowColorsLocal) as ThemeColors).primaryText,
                                composer,
                                48,
                                4
                            )
                        } else {
                            composer.d0(-1240901142)
                        }
                        composer.q(false)
                        // This q(true) pairs with this row's h0, so each loop pass is balanced.
                        composer.q(true)
                    }

                    // In this variant no separate q calls follow the loop. m6.n0.z with false,
                    // true, true is the last call before returning.
                    m6.n0.z(composer, false, true, true)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                // Same as variant 0 except for its keys, callback tag 4 and OptionItemContent tag
                // 1. Variant 2 and every value other than 0 and 1 reach this branch.
                val composer = composerArg as n_2
                val i = changedArg as Int
                if (composer.T(i and 1, (i and 0x11) != 16)) {
                    val firstRowMod = androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0f)
                    val measurePolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val compositionContext = composer.m()
                    val materialized = o2.a_2.c(composer, firstRowMod)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, compositionContext, n3.j_2.e)
                    val setCompositeKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)

                    composer.d0(-1823143721)
                    val selector = this.selector
                    for (option in selector.options as ArrayList<OptionRowContent>) {
                        composer.a0(-335077793, option.id)

                        val onSelect = this.onSelect
                        val changedCallback = composer.g(onSelect) or composer.i(option)
                        var cachedOnSelect = composer.O()
                        if (changedCallback || cachedOnSelect === c2.j_2.a) {
                            cachedOnSelect = ItemActionCallback(onSelect, option, 4)
                            composer.o0(cachedOnSelect)
                        }

                        DropDownMenus.DropDownMenuWithDefaults(
                            cachedOnSelect as () -> Unit,
                            null,
                            false,
                            null,
                            k2.c_2.e(-2068967050, true, OptionItemContent(option, selector, 1), composer),
                            composer,
                            24576,
                            14
                        )
                        composer.q(false)
                    }

                    // This closes the d0 called before the loop. The q(true) that follows pairs
                    // with the column's h0.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
