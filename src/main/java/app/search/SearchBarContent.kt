/*
 * Shows a searchable list of the options of a SelectorField inside a column painted with the theme
 * background colour. The instance is a two-argument function called with the composer and a
 * changed-flags Int. switchIndex picks one of two branches that differ only in the column modifier
 * chain, the key and variant passed to SelectDialogContent, and the variant passed to
 * SearchOptionsListContent. Each pass reads back a query holder, a search-visibility flag, the
 * filtered option list, a start index and the list content, and builds a new value only when the
 * read returns the empty sentinel or a tracked input reports a change. The filtered list feeds the
 * scrolling list, and both state holders go to the animated search field.
 */
package app.search

import app.ui2.tf_2
import app.task.n_2
import app.task.z0_2
import app.common.model.c0_2
import app.ui.dialog.SelectDialogContent
import i1.d1_2
import i1.j_2
import i1.v_2
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import k1.h0_2
import kotlin.text.t_2
import o2.m_2
import app.form3.Option
import app.form3.OptionId
import app.form3.SelectorField
import app.graphics.paint.k0_2
import app.util3.s8_2

/**
 * state supplies the options and the selectedId read on every pass. onSelect and onDismiss are
 * only passed on, to the list content and the search field. switchIndex 0 takes the first branch
 * and every other value takes the second.
 */
class SearchBarContent(
    @JvmField val state: SelectorField,
    @JvmField val onSelect: Function1<Any?, Unit>,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val switchIndex: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be an n_2 and p2 an Int, or the casts throw ClassCastException.
        val composer = p1 as n_2
        when (switchIndex) {
            0 -> {
                val changed = p2 as Int
                // T receives bit 0 of changed and whether the two low bits differ from 2. When it
                // returns false the whole body is skipped and only W is called. For example,
                // changed = 2 gives (2 and 3) == 2, so the second argument is false.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val companion = m_2.a
                    // The chain starts from the companion modifier and applies c_2.m, tf_2.a with
                    // 15 and tf_2.b. It then adds the background colour from LocalAppColors with
                    // shape k0_2.a, and ends with c_2.j and d_2.c.
                    val columnModifier = i1.c_2.j(
                        androidx.compose.foundation.a_2.b(
                            tf_2.b(tf_2.a(i1.c_2.m(companion), 15)),
                            (composer.k(LocalAppColors) as AppColors).background,
                            k0_2.a
                        )
                    ).j(androidx.compose.foundation.layout.d_2.c)
                    val measurePolicy = v_2.a(j_2.c, o2.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, columnModifier)
                    val constructor = n3.j_2.b
                    // After h0, l builds a node from constructor when the O flag is set, and r0 is
                    // called otherwise. The three B calls then install the measure policy, the
                    // local map and the materialized modifier, in that order.
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setCompositeKeyHash = n3.j_2.g
                    // The hash is written through a1.a_2.w only when the O flag is set or the
                    // value read by O() differs from compositeKeyHash, so an unchanged hash causes
                    // no write.
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    // The query holder is built once from c0_2(7, 0L, null) wrapped by c2.b_2.v
                    // and stored with o0. Later passes read the same holder back, so the typed
                    // text carries over between passes.
                    var rememberedQuery = composer.O()
                    val empty = c2.j_2.a
                    if (rememberedQuery === empty) {
                        rememberedQuery = c2.b_2.v(c0_2(7, 0L, null))
                        composer.o0(rememberedQuery)
                    }
                    val queryState = rememberedQuery as z0_2
                    var rememberedVisible = composer.O()
                    if (rememberedVisible === empty) {
                        // The visibility holder starts at FALSE, so searchVisible is false until
                        // something writes true into it.
                        rememberedVisible = c2.b_2.v(java.lang.Boolean.FALSE)
                        composer.o0(rememberedVisible)
                    }
                    val searchVisibleState = rememberedVisible as z0_2
                    val field = this.state
                    val allOptions = field.options
                    val query = queryState.value as c0_2
                    // Boolean or does not short-circuit, so g is called for both the option list
                    // and the query on every pass instead of stopping at the first true result.
                    val filterChanged = composer.g(allOptions) or composer.g(query)
                    var rememberedFiltered = composer.O()
                    // The list is refiltered when either input changed or nothing is stored yet.
                    // Otherwise the stored list is reused as is.
                    if (filterChanged || rememberedFiltered === empty) {
                        val source: Iterable<*> = field.options
                        val list = ArrayList<Any?>()
                        rememberedFiltered = list
                        // Keep the options whose title contains the typed text, ignoring case.
                        for (item in source) {
                            // Each element of field.options must be an Option or the cast throws.
                            // The query text is read again from queryState inside the loop, and
                            // kept items stay in their original order.
                            if (t_2.o(true, (item as Option).title, (queryState.value as c0_2).a.b)) {
                                list.add(item)
                            }
                        }
                        composer.o0(rememberedFiltered)
                    }
                    val visibleOptions = rememberedFiltered as List<*>
                    val searchVisible = searchVisibleState.value as Boolean
                    // The search field content receives both queryState and searchVisibleState, so
                    // it works on the same holders that the filter and the visibility flag read.
                    // onDismiss is passed along with variant 1 and key -777548015.
                    androidx.compose.animation.a_2.b(
                        searchVisible, null, null, null, "top bar search field animation",
                        null, k2.c_2.e(-777548015, true, SelectDialogContent(queryState, searchVisibleState, onDismiss, 1), composer),
                        composer, 1597440, 46
                    )
                    // The start index is computed only when nothing is stored, so later changes to
                    // the query or the selection do not move it. It is the position of selectedId
                    // among the visible options, or 0 when there is no match. With visible options
                    // A, B, C and B selected it is 1.
                    var rememberedIndex = composer.O()
                    if (rememberedIndex === empty) {
                        val iterator = visibleOptions.iterator()
                        var index = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1
                                break
                            }
                            val id = (iterator.next() as Option).id
                            if (OptionId.areEqual(field.selectedId, id)) {
                                break
                            }
                            index++
                        }
                        rememberedIndex = if (index < 0) 0 else index
                        composer.o0(rememberedIndex)
                    }
                    // The stored index, converted to Int, is the only position value given to
                    // h0_2.a, whose result becomes the listState passed to s8_2.a.
                    val listState = h0_2.a((rememberedIndex as Number).toInt(), composer, 6, 2)
                    val listModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
                    val spacing = 16f
                    // The same value of 16 is used for all four sides of the list content padding.
                    val contentPadding = d1_2(spacing, spacing, spacing, spacing)
                    val listChanged = composer.i(visibleOptions)
                    val select = onSelect
                    // or again does not short-circuit: i runs for the visible list and g runs for
                    // onSelect and the field, all three on every pass.
                    val contentChanged = listChanged or composer.g(select) or composer.g(field)
                    var content = composer.O()
                    if (contentChanged || content === empty) {
                        // Content is rebuilt as variant 0 whenever the filtered list, the select
                        // callback or the field reports a change.
                        content = SearchOptionsListContent(visibleOptions, select, field, 0)
                        composer.o0(content)
                    }
                    s8_2.a(
                        listModifier, listState, contentPadding, false, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, 390, 504
                    )
                    composer.q(true)
                } else {
                    // When T returned false, nothing in the body runs in this pass and W is called
                    // instead.
                    composer.W()
                }
            }
            else -> {
                // Every switchIndex other than 0 lands here. The steps match the first branch
                // apart from the modifier chain, the key 678242989 with SelectDialogContent
                // variant 2, and SearchOptionsListContent variant 1.
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val companion = m_2.a
                    // In this branch c_2.n is applied to the result of tf_2.a with 15, and c_2.m
                    // is not applied to the companion first.
                    val columnModifier = i1.c_2.j(
                        androidx.compose.foundation.a_2.b(
                            tf_2.b(i1.c_2.n(tf_2.a(companion, 15))),
                            (composer.k(LocalAppColors) as AppColors).background,
                            k0_2.a
                        )
                    ).j(androidx.compose.foundation.layout.d_2.c)
                    val measurePolicy = v_2.a(j_2.c, o2.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, columnModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setCompositeKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    var rememberedQuery = composer.O()
                    val empty = c2.j_2.a
                    if (rememberedQuery === empty) {
                        rememberedQuery = c2.b_2.v(c0_2(7, 0L, null))
                        composer.o0(rememberedQuery)
                    }
                    val queryState = rememberedQuery as z0_2
                    var rememberedVisible = composer.O()
                    if (rememberedVisible === empty) {
                        rememberedVisible = c2.b_2.v(java.lang.Boolean.FALSE)
                        composer.o0(rememberedVisible)
                    }
                    val searchVisibleState = rememberedVisible as z0_2
                    val field = this.state
                    val allOptions = field.options
                    val query = queryState.value as c0_2
                    // As in the first branch, or evaluates both g calls, and the filter below is
                    // rebuilt only on a change or an empty slot.
                    val filterChanged = composer.g(allOptions) or composer.g(query)
                    var rememberedFiltered = composer.O()
                    if (filterChanged || rememberedFiltered === empty) {
                        val source: Iterable<*> = field.options
                        val list = ArrayList<Any?>()
                        rememberedFiltered = list
                        // Keep the options whose title contains the typed text, ignoring case.
                        for (item in source) {
                            if (t_2.o(true, (item as Option).title, (queryState.value as c0_2).a.b)) {
                                list.add(item)
                            }
                        }
                        composer.o0(rememberedFiltered)
                    }
                    val visibleOptions = rememberedFiltered as List<*>
                    val searchVisible = searchVisibleState.value as Boolean
                    androidx.compose.animation.a_2.b(
                        searchVisible, null, null, null, "top bar search field animation",
                        null, k2.c_2.e(678242989, true, SelectDialogContent(queryState, searchVisibleState, onDismiss, 2), composer),
                        composer, 1597440, 46
                    )
                    var rememberedIndex = composer.O()
                    // Same start-index rule as the first branch: with four visible options and the
                    // last one selected, the stored index is 3, and with no match it is 0.
                    if (rememberedIndex === empty) {
                        val iterator = visibleOptions.iterator()
                        var index = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1
                                break
                            }
                            val id = (iterator.next() as Option).id
                            if (OptionId.areEqual(field.selectedId, id)) {
                                break
                            }
                            index++
                        }
                        rememberedIndex = if (index < 0) 0 else index
                        composer.o0(rememberedIndex)
                    }
                    val listState = h0_2.a((rememberedIndex as Number).toInt(), composer, 6, 2)
                    val listModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
                    val spacing = 16f
                    val contentPadding = d1_2(spacing, spacing, spacing, spacing)
                    val listChanged = composer.i(visibleOptions)
                    val select = onSelect
                    val contentChanged = listChanged or composer.g(select) or composer.g(field)
                    var content = composer.O()
                    if (contentChanged || content === empty) {
                        // Variant 1 of the list content is built here, with the same three inputs
                        // deciding when it is rebuilt.
                        content = SearchOptionsListContent(visibleOptions, select, field, 1)
                        composer.o0(content)
                    }
                    s8_2.a(
                        listModifier, listState, contentPadding, false, null, null, null, false, null,
                        content as Function1<Any?, Unit>, composer, 390, 504
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
        }
    }

}
