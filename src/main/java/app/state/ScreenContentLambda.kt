/*
 * Keeps four untyped captured values and an integer kind, and when invoked with three arguments it
 * picks a branch by kind, casts the values to the types that branch expects, and lays out Compose
 * UI through the composer passed as the second argument. The secondary constructors fix the kind
 * to 2, 8, 11 or 13 and route their parameters into the four fields. A value of the wrong shape
 * therefore fails only at invocation, when its cast runs. Kinds 9, 11 and 12 are delegated to
 * private render methods, and any kind other than 0 to 12 reaches the branch that the kind-13
 * constructor fills. Many branches share two patterns: a bit test on the Int third argument, and
 * callbacks kept in a composer slot that are rebuilt only when a change check on their inputs
 * reports true or the slot still holds the empty marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.state

import app.ui2.hb_2
import app.ui2.ne_2
import app.ui2.sb
import app.ui2.tf_2
import app.ui2.uc_2
import app.ui2.x0_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.compose2.c0_2
import app.ui.compose2.c5_2
import app.ui.compose2.j5_2
import app.ui.compose2.o1_2
import app.ui.compose2.s2_2
import app.ui.compose2.u_2
import app.ui.compose2.v0_2
import app.state.g_2
import app.state.h_2
import app.state.m_2
import app.profile.settings.a2_2
import app.profile.settings.b0_2
import app.profile.settings.z1_2
import app.task.n_2
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarEventItem
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem
import com.litefinance.cabinet.R
import app.competition.m0_2
import i1.d1_2
import i1.h1_2
import i1.v1_2
import i1.v_2
import i1.y_2
import app.camera.l0_2
import app.ralvovo.r0_2
import app.ralvovo.s0_2
import k1.e0_2
import k1.h0_2
import app.chart.model.q0_2
import app.chart.model.z0_2
import app.flow5.f0_2
import s70.d0_2
import s70.n0
import s70.w_2
import account.y0_2
import app.graphics.paint.k0_2
import app.dashboard.k1_2
import account.model.q_2
import account.model.r_2
import account.model.s_2
import app.screen3.a6_2
import app.util3.f9_2
import app.util3.s8_2
import java.util.Locale

public class ScreenContentLambda(
    @JvmField public val firstArg: Any?,
    @JvmField public val secondArg: Any?,
    @JvmField public val thirdArg: Any?,
    @JvmField public val fourthArg: Any?,
    @JvmField public val kind: Int
) : e80.l {

    /**
     * Kind 2: firstArg is the row list, secondArg goes to each row's content together with the
     * item, thirdArg is passed to that content unchanged, and fourthArg is called with the clicked
     * item. The parameter order differs from the field order, so arguments must follow this
     * signature and not the field order.
     */
    public constructor(firstArg: List<*>, fourthArg: Function1<*, *>, secondArg: Function1<*, *>, thirdArg: Any?) :
        this(firstArg, secondArg, thirdArg, fourthArg, 2)

    /**
     * Kind 11, handled by renderFilterSheet: firstArg is the selectable item list, secondArg and
     * thirdArg are the two top bar callbacks, and fourthArg is handed to the apply callback.
     */
    public constructor(secondArg: Function0<*>, firstArg: List<*>, fourthArg: Function1<*, *>, thirdArg: Function0<*>) :
        this(firstArg, secondArg, thirdArg, fourthArg, 11)

    /**
     * Kind 8: firstArg supplies the sheet data and its state source, secondArg goes into the top
     * bar lambda, and thirdArg and fourthArg feed the second and first bottom button respectively.
     */
    public constructor(firstArg: o10.g_2, secondArg: Function0<*>, fourthArg: Function1<*, *>, thirdArg: Function1<*, *>) :
        this(firstArg, secondArg, thirdArg, fourthArg, 8)

    /**
     * Kind 13, which lands in the else branch of invoke. thirdArg is the only nullable field here,
     * and that branch handles its null case explicitly.
     */
    public constructor(secondArg: wz.l, thirdArg: m0_2?, fourthArg: wz.k_2, firstArg: List<*>) :
        this(firstArg, secondArg, thirdArg, fourthArg, 13)

    /**
     * Kind 9: counts section headers and entries to derive a total row count and hands it, with
     * onScrolledToEnd and a fresh list state, to v0_2.J. It then lays out s8_2.a with a row
     * builder that is cached in the composer and rebuilt only when one of its five inputs reports
     * a change.
     */
    private fun renderGroupedList(p1: Any?, p2: Any?, p3: Any?): Any {
        val groups = firstArg as q0_2
        val onScrolledToEnd = secondArg as Function0<*>
        val entryContent = thirdArg as s2_2
        val onEntryClick = fourthArg as Function1<*, *>
        val composer = p2 as n_2
        val changed = p3 as Int
        // Reset to 0 on every call, so the count always reflects the current groups.c and never a
        // previous pass.
        var entryCount = 0
        // Only bit 0 of changed is passed as the first argument. The second argument is false only
        // when bits 0 and 4 equal exactly 16: changed = 16 gives 16 and 0x11 = 16, so false;
        // changed = 17 or 0 gives true. When T returns false, the else branch calls composer.W and
        // nothing is laid out.
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            val listState = h0_2.a(0, composer, 0, 3)
            // sections is a map; its key count is the number of section headers, and its values
            // hold the entry lists.
            val sections = groups.c
            val sectionCount = sections.keys.size
            // Each value must be a z0_2, or the cast fails. For example, sections with 3 and 4
            // entries give entryCount = 7.
            for (section in sections.values as Collection<z0_2>) {
                entryCount += section.b.size
            }
            // one row per section header, per entry and one trailing row
            val totalCount = c2.b_2.A(sectionCount + entryCount + 1, composer)
            // The map's entries are converted by d0_2.n0 and wrapped the same way. The wrapper is
            // one of the inputs whose change forces the row builder to be rebuilt.
            val sectionList = c2.b_2.A(d0_2.n0(sections.entries), composer)
            // The Int passed here is the total from the previous step, read through .value and
            // converted with toInt().
            v0_2.J(listState, (totalCount.value as Number).toInt(), onScrolledToEnd, 0, composer, 0)
            val fillModifier = androidx.compose.foundation.layout.d_2.c
            val padding = 16f
            // The same 16 is applied to all four sides of the list content.
            val contentPadding = d1_2(padding, padding, padding, padding)
            // Kotlin's infix or on Boolean does not short-circuit, so all five composer.g checks
            // run on every pass, even after an earlier one returns true.
            val invalid = composer.g(groups) or composer.g(sectionList) or composer.g(entryContent) or
                composer.g(onEntryClick) or composer.g(onScrolledToEnd)
            var listContent = composer.O()
            // The slot value is compared by identity with c2.j_2.a. A rebuilt builder is stored
            // with o0, so later passes reuse it until an input check reports true.
            if (invalid || listContent === c2.j_2.a) {
                val content = j30.d_2(entryContent, onEntryClick, onScrolledToEnd, groups, sectionList, 3)
                composer.o0(content)
                listContent = content
            }
            // The cached value must be a Function1, because it is cast without a check before
            // being passed as the list content.
            s8_2.a(fillModifier, listState, contentPadding, false, null, null, null, false, null,
                listContent as Function1<Any?, Unit>, composer, 390, 504)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Kind 11: calls ne_2.a with the first callback, then sets up a column holding a top bar, a
     * list over selectStatsGroup and a full-width button. A single selection state, seeded from
     * the checked items, is shared by the list builder (f0_2) and the apply callback (l0_2), so
     * both read and write the same object.
     */
    private fun renderFilterSheet(p1: Any?, p2: Any?, p3: Any?): Any {
        val onCalendarItemClick = secondArg as Function0<Unit>
        val selectStatsGroup = firstArg as List<*>
        val trackBy = fourthArg as Function1<*, *>
        val onAccountItemIdClick = thirdArg as Function0<*>
        val composer = p2 as n_2
        val changed = p3 as Int
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            ne_2.a(0, composer, onCalendarItemClick, false)
            val cells = v1_2(3, 2)
            val modifier = o2.k_2(cells)
            val measurePolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            // The key hash, the local map and the materialized modifier are read before h0. After
            // h0, either l(constructor) or r0 runs depending on composer.O, and then the measure
            // policy, local map, key hash and modifier are applied in that order. The same
            // sequence is repeated for every layout node in the class.
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, modifier)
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
            // The key hash is written only when composer.O is true or the value in the slot
            // differs from the hash; otherwise the write is skipped.
            if (composer.O || composer.O() != compositeKeyHash) {
                a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            // The navigation slot wraps onCalendarItemClick and the actions slot wraps
            // onAccountItemIdClick. Both are passed to j5_2.b as its third and fourth arguments.
            val navigationIcon = k2.c_2.e(1752247118, true, to.e_2(onCalendarItemClick, 2), composer)
            val actions = k2.c_2.e(-446884627, true, to.e_2(onAccountItemIdClick, 3), composer)
            j5_2.b(null, uw.j_2.a, navigationIcon, actions, composer, 3504, 1)
            // Only the list itself is checked here. While the same list stays in place, the stored
            // selection state survives across passes and is not reseeded from the items' d flags.
            val itemsChanged = composer.g(selectStatsGroup)
            var selectedState = composer.O()
            val empty = c2.j_2.a
            if (itemsChanged || selectedState === empty) {
                // keep only the checked items
                val selected = (selectStatsGroup as Iterable<tw.h_2>).filter { it.d }.map { tw.g_2(it.a) }
                selectedState = c2.b_2.v(selected)
                composer.o0(selectedState)
            }
            // The value must be the c2.z0_2 created by c2.b_2.v, or the cast fails. The same
            // object goes to both the list and the apply callback below.
            val selectedItems = selectedState as c2.z0_2
            val modifierCompanion = o2.m_2.a
            val fillWidth = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
            val listModifier = fk.a_2.x(y_2.a, fillWidth)
            // The row builder depends on the items and the selection state, so replacing either
            // one rebuilds it.
            val listChanged = composer.g(selectStatsGroup) or composer.g(selectedItems)
            var listContent = composer.O()
            if (listChanged || listContent === empty) {
                listContent = f0_2(23, selectStatsGroup, selectedItems)
                composer.o0(listContent)
            }
            s8_2.a(listModifier, null, null, false, null, null, null, false, null,
                listContent as Function1<Any?, Unit>, composer, 0, 510)
            // The full-width button modifier is built with a_2.n using the values 16 and 8.
            val buttonModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 16f, 8f)
            // The apply callback captures four inputs. A new trackBy, item list, selection state
            // or close callback each causes a fresh l0_2 to be stored.
            val applyChanged = composer.g(trackBy) or composer.g(selectStatsGroup) or composer.g(selectedItems) or
                composer.g(onCalendarItemClick)
            var onApply = composer.O()
            if (applyChanged || onApply === empty) {
                val apply = l0_2(trackBy, selectStatsGroup, onCalendarItemClick, selectedItems, 6)
                composer.o0(apply)
                onApply = apply
            }
            v0_2.S(onApply as Function0<Unit>, buttonModifier, false, false, null, null, null, null, uw.j_2.b, composer,
                100663344, 252)
            // This q(true) is the only one in the method and matches the single h0 opened above.
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Kind 12: p1 is the lazy item scope. It drives the a_2.d modifier, and the content is an
     * animated switch keyed on profileState.g whose body br.a_2 receives all four fields.
     */
    private fun renderProfileTabContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val profileState = firstArg as v30.l1_2
        val profileActions = secondArg as k1_2
        val layoutScope = thirdArg as androidx.compose.foundation.layout.c_2
        val listState = fourthArg as e0_2
        val itemScope = p1 as k1.d_2
        val composer = p2 as n_2
        var changed = p3 as Int
        // When bits 1 and 2 of changed are both 0, they are filled from the scope check: 4 if
        // composer.g(itemScope) reports true, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.g(itemScope)) 4 else 2
        }
        // Worked example: p3 = 16 with a scope check of true gives 20, and 20 and 0x13 = 16, so T
        // gets true. With a check of false it gives 18, and 18 and 0x13 = 18, so T gets false and
        // only composer.W runs.
        if (composer.T(changed and 1, (changed and 0x13) != 18)) {
            val modifier = androidx.compose.foundation.lazy.a_2.d(itemScope, o2.m_2.a)
            val padding = 16f
            // The value 16 is given for three of the four padding positions and 0 for the
            // remaining one.
            val contentModifier = androidx.compose.foundation.layout.a_2.q(modifier, padding, padding, padding, 0.0f, 8)
            androidx.compose.animation.a_2.b(profileState.g, contentModifier, dy.a_2(20), null,
                "trader profile tab animation", null,
                k2.c_2.e(-715842824, true, br.a_2(profileState, profileActions, layoutScope, listState, 8), composer),
                composer, 1597440, 40)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * p2 is cast to the composer n_2 in every branch. p1 is read only by kinds 4, 5 and 12, and p3
     * is never read by kinds 0, 3 and 6. Kinds 9, 11 and 12 return their helper's result directly;
     * all other kinds fall through to the final return of Unit.
     */
    public override fun invoke(p1: Any, p2: Any, p3: Any): Any
    {
        val columnScope = y_2.a
        // This empty marker is the value every cached slot is compared against by identity before
        // a callback or state is created.
        val empty = c2.j_2.a
        val modifierCompanion = o2.m_2.a
        when (kind) {
            // Kind 0: builds an insertion-ordered map from a per-group key (id, two counts,
            // selection flag, badge) to the content itemContent returns for that group. It then
            // lays out a box with a colored modifier and passes the keys, a change callback and a
            // content lookup over the map to x0_2.b.
            0 -> {
                val items = firstArg as List<*>
                val selection = secondArg as h_2
                val itemContent = thirdArg as e80.l
                val onItemsChange = fourthArg as Function1<*, *>
                val composer = p2 as n_2
                // The loop that calls itemContent is enclosed between this d0 and the q(false)
                // below.
                composer.d0(1772803813)
                val mapCapacity = n0.a(w_2.m(items, 10))
                // Capacity is never below 16. For example, if n0.a returns 3 the map starts at 16,
                // and if it returns 40 it starts at 40.
                val initialCapacity = if (mapCapacity < 16) 16 else mapCapacity
                // LinkedHashMap keeps insertion order, so the keys follow the order of items. If
                // two groups produce equal keys, the later content replaces the earlier one, and
                // the key keeps its first position.
                val contentByItem = LinkedHashMap<Any?, Any?>(initialCapacity)
                // Every element must be a g_2, or the cast fails at iteration.
                for (group in items as Iterable<g_2>) {
                    val id = group.id
                    val count = group.b()
                    val total = group.a()
                    // The selection flag uses equals against selection.a, so it depends on g_2's
                    // equality rather than on identity.
                    val isSelected = group.equals(selection.a)
                    // A group with no entry in selection.b yields null here and therefore gets no
                    // badge.
                    val state = selection.b.get(group) as m_2?
                    val badge = when (state) {
                        is m_2 -> b60.p_2.a
                        null -> null
                    }
                    // itemContent is invoked during this pass for every group, in list order, and
                    // its return value is stored as the map value.
                    contentByItem.put(a60.e_2(id, count, total, isSelected, badge), itemContent.invoke(group, composer, 0))
                }
                composer.q(false)
                // The colour is the b field of the palette read through composer.k(j60.b_2.a),
                // combined with k0_2.a.
                val modifier = androidx.compose.foundation.a_2.b(modifierCompanion,
                    (composer.k(j60.b_2.a) as j60.a_2).b, k0_2.a)
                val measurePolicy = i1.p_2.d(o2.c_2.a, false)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = o2.a_2.c(composer, modifier)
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
                // This is a snapshot of the keys taken after the loop, so it holds one entry per
                // distinct key.
                val keys = d0_2.n0(contentByItem.keys)
                // The item list is checked with composer.i and the callback with composer.g. A
                // change in either rebuilds aa0.k_2.
                val invalid = composer.i(items) or composer.g(onItemsChange)
                var onChange = composer.O()
                if (invalid || onChange === empty) {
                    onChange = aa0.k_2(1, items, onItemsChange)
                    composer.o0(onChange)
                }
                // The map itself is wrapped in a20.m_2, so x0_2.b receives its content through
                // that lookup rather than as a list.
                x0_2.b(keys, onChange as Function1<Any?, Unit>, null, a20.m_2(6, contentByItem), composer, 0)
                composer.q(true)
            }
            // Kind 1: a full-width column holding a header tracked by a positioning callback, a
            // tab row whose tabs depend on the s_2 flavour, and an animated body keyed on the
            // selected mode.
            1 -> {
                val positionHolder = firstArg as k4.c_2
                val screenState = secondArg as a2_2
                val uiState = thirdArg as z1_2
                val callbacks = fourthArg as c10.d_2
                val composer = p2 as n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                    val measurePolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, modifier)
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
                    val headerBase = sb.c(modifierCompanion, sb.b(composer))
                    val holderChanged = composer.g(positionHolder)
                    var onPositioned = composer.O()
                    // Only positionHolder is checked. The callbacks value captured in c10.a_2 is
                    // the one from the pass that built the stored lambda.
                    if (holderChanged || onPositioned === empty) {
                        onPositioned = c10.a_2(positionHolder, callbacks, 1)
                        composer.o0(onPositioned)
                    }
                    val headerModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.ui.layout.a_2.e(headerBase, onPositioned as Function1<Any?, Unit>), 1.0f)
                    val account = screenState.e
                    var mode = screenState.a
                    val header = screenState.b
                    // When screenState.b is null, the header receives nulls for its four fields
                    // and false for the flag; otherwise the flag is header.t.
                    hb_2.a(account, header?.k, header?.l, header?.d, header?.b, uiState.o, headerModifier,
                        header != null && header.t, composer, 0)
                    s2_2.x(b0_2.a, null, composer, 6)
                    val appFlavor = composer.k(wi.t_2.a) as s_2
                    // The when has no else branch, so Kotlin requires s_2 to have exactly these
                    // subtypes. q_2 gets the two fixed tabs, and r_2 uses the list e10.c_2.f.
                    val tabs = when (appFlavor) {
                        is q_2 -> listOf(e10.c_2.Profile, e10.c_2.Settings)
                        is r_2 -> e10.c_2.f
                    }
                    // The check uses the ordinal of screenState.a before any fallback. The stored
                    // mode is recomputed only when the tabs or that original ordinal change.
                    val tabsChanged = composer.g(tabs) or composer.e(mode.ordinal)
                    var selectedState = composer.O()
                    if (tabsChanged || selectedState === empty) {
                        // fall back to the first available tab when the current one is not offered
                        if (!tabs.contains(mode)) {
                            // mode is a local copy, so screenState.a itself is left unchanged.
                            mode = d0_2.E(tabs) as e10.c_2
                        }
                        composer.o0(mode)
                        selectedState = mode
                    }
                    val selectedMode = selectedState as e10.c_2
                    val tabsModifier = sb.c(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), sb.b(composer))
                    val onTabSelected = uiState.d
                    // The label lambda is keyed on the ordinal of the stored mode and not on the
                    // tab list.
                    val modeChanged = composer.e(selectedMode.ordinal)
                    var tabLabel = composer.O()
                    if (modeChanged || tabLabel === empty) {
                        tabLabel = a10.g_2(19, selectedMode)
                        composer.o0(tabLabel)
                    }
                    // The tab row gets tabs, the label lambda, c0_2(25), uiState.d as the
                    // selection callback, and the full-width modifier.
                    c5_2.b(tabs, tabLabel as Function1<Any?, Unit>, c0_2(25), onTabSelected, tabsModifier, null, null,
                        null, composer, 0, 224)
                    s2_2.x(24f, null, composer, 6)
                    // The animated content is keyed on selectedMode, so a tab change swaps the
                    // body built by b20.d_2 from screenState and uiState.
                    androidx.compose.animation.a_2.b(selectedMode,
                        androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, fk.a_2.x(columnScope, modifierCompanion)),
                        dy.a_2(20), null, "trading mode animation", null,
                        k2.c_2.e(988719596, true, b20.d_2(2, screenState, uiState), composer), composer, 1597440, 40)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            // Kind 2: a full-width column spaced by i1.j_2.g(4f), with one clickable row per item
            // and a v0_2.B between rows. Every row sits in its own keyed group.
            2 -> {
                val items = firstArg as List<*>
                val onItemClick = fourthArg as Function1<*, *>
                val itemLabel = secondArg as Function1<*, *>
                val selection = thirdArg
                val composer = p2 as n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                    val measurePolicy = v_2.a(i1.j_2.g(4f), o2.c_2.m, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, modifier)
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
                    composer.d0(2111028043)
                    var index = 0
                    for (item in items) {
                        // The group key is the item's hashCode, or 0 for a null item. Items with
                        // equal hashes therefore get the same key value.
                        composer.a0(-1453993846, item?.hashCode() ?: 0)
                        // The click lambda is rebuilt when the callback check (g) or the item
                        // check (i) reports true. The stored a60.b_2 always calls onItemClick with
                        // this item.
                        val invalid = composer.g(onItemClick) or composer.i(item)
                        var onClick = composer.O()
                        if (invalid || onClick === empty) {
                            onClick = a60.b_2(15, onItemClick, item)
                            composer.o0(onClick)
                        }
                        o1_2.c(onClick as Function0<Unit>, null, false, null,
                            k2.c_2.e(-689323958, true, u_2(3, itemLabel, item, selection), composer), composer, 24576, 14)
                        composer.q(false)
                        // divider between rows, not after the last one
                        if (index != s70.v_2.f(items)) {
                            composer.d0(-1453964026)
                            v0_2.B(null, 0L, 0.0f, null, composer, 0, 15)
                        } else {
                            composer.d0(-2127139761)
                        }
                        composer.q(false)
                        index++
                    }
                    // These two calls follow the d0 opened before the loop and the h0 of the
                    // column, in that order.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            // Kind 3: reads no change bits and creates no layout node. It calls g50.j_2.c once per
            // event, passing true for every index except the one equal to s70.v_2.f(events). An
            // empty list produces no calls.
            3 -> {
                val events = firstArg as List<*>
                val context = secondArg as Context
                val locale = thirdArg as Locale
                val onCalendarItemClick = fourthArg as l6.a_2
                val composer = p2 as n_2
                var index = 0
                for (event in events) {
                    g50.j_2.c(context, event as EconomicCalendarEventItem, locale, onCalendarItemClick,
                        index != s70.v_2.f(events), composer, 0)
                    index++
                }
            }
            // Kind 4: p1 is the content padding, and its check fills bits 1 and 2 of changed as in
            // renderProfileTabContent. The body is drawn only when orderStage.d is non-null.
            4 -> {
                val orderStage = firstArg as gs.q_2
                val translations = secondArg as y0_2
                val onOrderButtonClick = thirdArg as gs.o_2
                val onNewDealButtonClick = fourthArg as gs.n_2

                val contentPadding = p1 as tq.u0_2
                val composer = p2 as n_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(contentPadding)) 4 else 2
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    // With d null, the else branch still calls d0 with its own key, so the
                    // q(false) below always has a matching d0.
                    if (orderStage.d != null) {
                        composer.d0(1506981301)
                        val modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, modifierCompanion)
                        // orderStage.d is the key of the animated switch, and b20.e_2 receives the
                        // padding, the translations, both callbacks and the whole stage.
                        androidx.compose.animation.a_2.b(orderStage.d, modifier, fw.a_2(18), null,
                            "application stage animation", null,
                            k2.c_2.e(633115330, true,
                                b20.e_2(contentPadding, translations, onOrderButtonClick, orderStage, onNewDealButtonClick, 1),
                                composer),
                            composer, 1597488, 40)
                    } else {
                        composer.d0(1502895284)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
            }
            // Kind 5: p1 is cast to the same k1.d_2 type as the item scope in
            // renderProfileTabContent. The switch is keyed on translations.g, and br.a_2 receives
            // the layout scope, the pager state, the translations and the tab callback.
            5 -> {
                val translations = firstArg as s0_2
                val tabsWithTexts = secondArg as androidx.compose.foundation.layout.c_2
                val pagerState = thirdArg as e0_2
                val onTabSelection = fourthArg as r0_2

                val listState = p1 as k1.d_2
                val composer = p2 as n_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(listState)) 4 else 2
                }
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = androidx.compose.foundation.lazy.a_2.d(listState, modifierCompanion)
                    val padding = 16f
                    val localModifier = androidx.compose.foundation.layout.a_2.q(modifier, padding, padding, padding, 0.0f, 8)
                    androidx.compose.animation.a_2.b(translations.g, localModifier, dy.a_2(20), null,
                        "my trader profile tab animation", null,
                        k2.c_2.e(-1130137678, true, br.a_2(tabsWithTexts, pagerState, translations, onTabSelection, 3),
                            composer),
                        composer, 1597440, 40)
                } else {
                    composer.W()
                }
            }
            // Kind 6: reads no change bits and creates no node of its own. It calls k50.d_2.a, a
            // spacer, ct.e_2.a with the k50.b_2.d modifier, the same spacer again, and finally
            // k50.e_2.b, which is the only call that uses the locale.
            6 -> {
                val context = firstArg as Context
                val pendingOrder = secondArg as PendingOrderItem
                val calendarIconsProvider = thirdArg as o50.a_2
                val locale = fourthArg as Locale
                val composer = p2 as n_2

                k50.d_2.a(context, pendingOrder, calendarIconsProvider, composer, 0)
                val spacing = k50.b_2.c
                st.b_2.c(spacing, 6, composer, null)
                val fill = x6.e_2.a
                val modifier = c8.u_2.e(s6.u_2(fill), k50.b_2.d)
                ct.e_2.a(f9_2.a(modifier, st.c_2.k), composer, 0)
                st.b_2.c(spacing, 6, composer, null)
                k50.e_2.b(context, pendingOrder, locale, composer, 0)
            }
            // Kind 7: nests a root box, a column and a body column, and adds an optional overlay
            // box as a second child of the root. When the overlay is shown, there are four h0
            // calls and four q(true) calls; otherwise three of each.
            7 -> {
                val context = firstArg as Function0<Unit>
                val calendarIconsProvider = secondArg as kn.m_2
                val translations = thirdArg as rl.v_2
                val onSentryClick = fourthArg as kn.l
                val composer = p2 as n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The Function0 stored in firstArg goes both to ne_2.a and, through a20.u_2,
                    // to the top bar below.
                    ne_2.a(0, composer, context, false)
                    val rootModifier = tf_2.b(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f))
                    val rootPolicy = i1.p_2.d(o2.c_2.a, false)
                    val rootKeyHash = composer.P
                    val rootLocalMap = composer.m()
                    val rootMaterialized = o2.a_2.c(composer, rootModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = n3.j_2.f
                    c2.b_2.B(composer, rootPolicy, setMeasurePolicy)
                    val setLocalMap = n3.j_2.e
                    c2.b_2.B(composer, rootLocalMap, setLocalMap)
                    val setCompositeKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != rootKeyHash) {
                        a1.a_2.w(rootKeyHash, composer, rootKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, rootMaterialized, setModifier)
                    val columnModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                    val centerHorizontally = o2.c_2.n
                    // top and centerHorizontally are reused for the body column, so both columns
                    // share the same arrangement and alignment.
                    val top = i1.j_2.c
                    val columnPolicy = v_2.a(top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocalMap = composer.m()
                    val columnMaterialized = o2.a_2.c(composer, columnModifier)
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
                    c2.b_2.B(composer, columnLocalMap, setLocalMap)
                    if (composer.O || composer.O() != columnKeyHash) {
                        a1.a_2.w(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, columnMaterialized, setModifier)
                    j5_2.b(null, null, k2.c_2.e(-319137826, true, a20.u_2(context, 14), composer), null, composer, 384, 11)
                    val bodyModifier = sb.c(modifierCompanion, sb.b(composer))
                    val bodyPolicy = v_2.a(top, centerHorizontally, composer, 48)
                    val bodyKeyHash = composer.P
                    val bodyLocalMap = composer.m()
                    val bodyMaterialized = o2.a_2.c(composer, bodyModifier)
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, bodyPolicy, setMeasurePolicy)
                    c2.b_2.B(composer, bodyLocalMap, setLocalMap)
                    if (composer.O || composer.O() != bodyKeyHash) {
                        a1.a_2.w(bodyKeyHash, composer, bodyKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, bodyMaterialized, setModifier)
                    val horizontalPadding = 16f
                    s2_2.x(horizontalPadding, null, composer, 6)
                    val colors = j60.b_2.a
                    // The call reads palette fields c and d as its two colours and passes
                    // mn.b_2.Medium.
                    mn.a_2.c(translations, false, null, (composer.k(colors) as j60.a_2).c,
                        (composer.k(colors) as j60.a_2).d, mn.b_2.Medium, composer, 196656, 4)
                    s2_2.x(40f, null, composer, 6)
                    val title = translations.e
                    val typography = j60.f_2.b
                    val titleStyle = (composer.k(typography) as j60.c_2).e
                    val titleColor: Long
                    // The title colour is w when translations.d.b() is true and x otherwise. Each
                    // choice sits in its own d0/q(false) pair.
                    if (translations.d.b()) {
                        composer.d0(1405235627)
                        titleColor = (composer.k(colors) as j60.a_2).w
                        composer.q(false)
                    } else {
                        composer.d0(1405302091)
                        titleColor = (composer.k(colors) as j60.a_2).x
                        composer.q(false)
                    }
                    a6_2.b(title, null, titleColor, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false, 0, 0, titleStyle,
                        composer, 0, 0, 65018)
                    s2_2.x(4f, null, composer, 6)
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.o(horizontalPadding, 0.0f, 2,
                        modifierCompanion)
                    v0_2.D(translations.h, descriptionModifier, (composer.k(typography) as j60.c_2).i,
                        (composer.k(colors) as j60.a_2).s, 0L, false, 0, 3, 2, null, false, composer, 100663344, 0, 3696)
                    val sectionSpacing = 24f
                    s2_2.x(sectionSpacing, null, composer, 6)
                    mn.a_2.e(translations, null, composer, 0)
                    // There are three outcomes: no banner, a banner whose content is not xl.j_2,
                    // and an xl.j_2 banner. Only the last one draws uc_2.a; the first two use the
                    // same empty-group key.
                    val banner = calendarIconsProvider.b
                    if (banner != null) {
                        composer.d0(1405872181)
                        val bannerContent = banner.d
                        if (bannerContent is xl.j_2) {
                            composer.d0(1405961182)
                            val bannerData = bannerContent.c
                            // The banner click lambda depends only on onSentryClick, checked with
                            // composer.i.
                            val actionsChanged = composer.i(onSentryClick)
                            var onBannerClick = composer.O()
                            if (actionsChanged || onBannerClick === empty) {
                                onBannerClick = gs.c_2(9, onSentryClick)
                                composer.o0(onBannerClick)
                            }
                            uc_2.a(bannerData, null, onBannerClick as Function0<Unit>, composer, 0)
                            composer.q(false)
                        } else {
                            composer.d0(1401067336)
                            composer.q(false)
                        }
                    } else {
                        composer.d0(1401067336)
                    }
                    composer.q(false)
                    s2_2.x(sectionSpacing, null, composer, 6)
                    kn.a_2.a(translations, composer, 0)
                    s2_2.y(columnScope, null, composer, 6, 1)
                    // The first button is shown only when translations.m is true. Its callback is
                    // kn.b_2 with index 0.
                    if (translations.m) {
                        composer.d0(1406312877)
                        val buttonModifier = androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), horizontalPadding)
                        // Both button callbacks check the same two inputs, but they are stored in
                        // separate slots and differ only by their last argument, 0 or 1.
                        val invalid = composer.i(onSentryClick) or composer.g(translations)
                        var onClick = composer.O()
                        if (invalid || onClick === empty) {
                            onClick = kn.b_2(onSentryClick, translations, 0)
                            composer.o0(onClick)
                        }
                        v0_2.V(onClick as Function0<Unit>, buttonModifier, false, false, null, null, null, jx.k_2(9),
                            kn.a_2.a, composer, 100663344, 124)
                    } else {
                        composer.d0(1401067336)
                    }
                    composer.q(false)
                    // The second button is shown only when flag c of calendarIconsProvider is
                    // true, and flag d is passed as its fourth argument. Its callback uses index
                    // 1.
                    if (calendarIconsProvider.c) {
                        composer.d0(1406913719)
                        val buttonModifier = androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), horizontalPadding)
                        val loading = calendarIconsProvider.d
                        val invalid = composer.i(onSentryClick) or composer.g(translations)
                        var onClick = composer.O()
                        if (invalid || onClick === empty) {
                            onClick = kn.b_2(onSentryClick, translations, 1)
                            composer.o0(onClick)
                        }
                        v0_2.S(onClick as Function0<Unit>, buttonModifier, false, loading, null, null, null, null,
                            kn.a_2.b, composer, 100663344, 244)
                    } else {
                        composer.d0(1401067336)
                    }
                    composer.q(false)
                    s2_2.x(horizontalPadding, null, composer, 6)
                    // The two q(true) calls follow the body column and then the outer column, in
                    // the reverse order of their h0 calls.
                    composer.q(true)
                    composer.q(true)
                    // The overlay is built after both columns are finished, so it becomes a later
                    // child of the root box.
                    if (calendarIconsProvider.a) {
                        composer.d0(630222466)
                        // full-screen overlay that swallows clicks while loading
                        val overlayModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.d_2.c,
                            false, null, null, ji.a_2(2), 6)
                        val overlayPolicy = i1.p_2.d(o2.c_2.e, false)
                        val overlayKeyHash = composer.P
                        val overlayLocalMap = composer.m()
                        val overlayMaterialized = o2.a_2.c(composer, overlayModifier)
                        composer.h0()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, overlayPolicy, setMeasurePolicy)
                        c2.b_2.B(composer, overlayLocalMap, setLocalMap)
                        if (composer.O || composer.O() != overlayKeyHash) {
                            a1.a_2.w(overlayKeyHash, composer, overlayKeyHash, setCompositeKeyHash)
                        }
                        c2.b_2.B(composer, overlayMaterialized, setModifier)
                        v0_2.n(null, 0.0f, 0.0f, 0L, composer, 0, 15)
                        composer.q(true)
                    } else {
                        composer.d0(623934612)
                    }
                    composer.q(false)
                    // This final q(true) follows the root box h0 and is reached whether or not the
                    // overlay was drawn.
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            // Kind 8: a padded column with a top bar, a title and a description chosen by the
            // ordinal of the sheet state, the m10.c_2.f content, and a row with two buttons of the
            // same weight.
            8 -> {
                val orderSheet = firstArg as o10.g_2
                val onClearSelection = secondArg as Function0<*>
                val onUploadButtonClick = thirdArg as Function1<*, *>
                val onDeleteButtonClick = fourthArg as Function1<*, *>
                val composer = p2 as n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 16f
                    val modifier = o2.m_2.a
                    // The modifier gets padding of 16 in three positions and 0 in one, then passes
                    // through sb.c and finally through m10.c_2.C.
                    val sheetModifier = m10.c_2.C(composer,
                        sb.c(androidx.compose.foundation.layout.a_2.q(modifier, padding, 0.0f, padding, padding, 2),
                            sb.b(composer)))
                    val measurePolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, sheetModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = n3.j_2.f
                    c2.b_2.B(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = n3.j_2.e
                    c2.b_2.B(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, materialized, setModifier)
                    // The state is taken from orderSheet.e and read through .value each time it is
                    // needed below.
                    val sheetState = c2.b_2.l(orderSheet.e, null, composer, 1)
                    j5_2.b(null, m10.c_2.b, k2.c_2.e(-690372380, true, a20.u_2(onClearSelection, 18), composer),
                        m10.c_2.d, composer, 3504, 1)
                    s2_2.x(padding, null, composer, 6)
                    // Ordinal 0 selects the takeProfit string and ordinal 1 the stopLoss string.
                    // Any other ordinal, for example 2, reaches the throw during layout.
                    val titleOrdinal = (sheetState.value as o10.f_2).d.ordinal
                    val titleGroupKey: Int
                    val titleRes: Int
                    if (titleOrdinal != 0) {
                        if (titleOrdinal != 1) {
                            throw b8.u_2.o(971577733, composer, false)
                        }
                        titleGroupKey = 971582032
                        titleRes = R.string.stopLoss
                    } else {
                        titleGroupKey = 971579506
                        titleRes = R.string.takeProfit
                    }
                    val title = r6.a_2.z(composer, titleGroupKey, titleRes, composer, false)
                    val colors = j60.b_2.a
                    val titleColor = (composer.k(colors) as j60.a_2).q
                    val typography = j60.f_2.b
                    a6_2.b(title, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as j60.c_2).e, composer, 0, 0, 65530)
                    s2_2.x(8f, null, composer, 6)
                    // The ordinal is read again from the same state, with the same 0/1 mapping and
                    // the same throw for other values, this time for the description strings.
                    val descriptionOrdinal = (sheetState.value as o10.f_2).d.ordinal
                    val descriptionGroupKey: Int
                    val descriptionRes: Int
                    if (descriptionOrdinal != 0) {
                        if (descriptionOrdinal != 1) {
                            throw b8.u_2.o(971588797, composer, false)
                        }
                        descriptionGroupKey = 971593468
                        descriptionRes = R.string.stopLoss_description
                    } else {
                        descriptionGroupKey = 971590558
                        descriptionRes = R.string.takeProfit_description
                    }
                    a6_2.b(r6.a_2.z(composer, descriptionGroupKey, descriptionRes, composer, false), null,
                        (composer.k(colors) as j60.a_2).r, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as j60.c_2).i, composer, 0, 0, 65530)
                    val sectionSpacing = 24f
                    s2_2.x(sectionSpacing, null, composer, 6)
                    m10.c_2.f(orderSheet, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), composer, 48)
                    s2_2.x(sectionSpacing, null, composer, 6)
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // The row spaces its children with the same 16 used as padding.
                    val rowPolicy = h1_2.a(i1.j_2.g(padding), o2.c_2.j, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.m()
                    val rowMaterialized = o2.a_2.c(composer, rowModifier)
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
                    c2.b_2.B(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.O() != rowKeyHash) {
                        a1.a_2.w(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, rowMaterialized, setModifier)
                    // The weight is the literal 1.0f, so neither this check nor the clamp below
                    // ever changes it. Both LayoutWeightElement instances get weight 1 with fill
                    // set to true.
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val firstWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                    val firstElement = LayoutWeightElement(firstWeight, true)
                    // The first button calls onDeleteButtonClick via m10.l with index 0, and the
                    // second calls onUploadButtonClick with index 1. Both lambdas also capture the
                    // sheet state.
                    val firstChanged = composer.g(onDeleteButtonClick) or composer.g(sheetState)
                    var onFirstClick = composer.O()
                    if (firstChanged || onFirstClick === empty) {
                        onFirstClick = m10.l(onDeleteButtonClick, sheetState, 0)
                        composer.o0(onFirstClick)
                    }
                    v0_2.V(onFirstClick as Function0<Unit>, firstElement, false, false, null, null, null, null,
                        m10.c_2.e, composer, 100663296, 252)
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val secondWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                    val secondElement = LayoutWeightElement(secondWeight, true)
                    val secondChanged = composer.g(onUploadButtonClick) or composer.g(sheetState)
                    var onSecondClick = composer.O()
                    if (secondChanged || onSecondClick === empty) {
                        onSecondClick = m10.l(onUploadButtonClick, sheetState, 1)
                        composer.o0(onSecondClick)
                    }
                    v0_2.S(onSecondClick as Function0<Unit>, secondElement, false, false, null, null, null, null,
                        m10.c_2.f, composer, 100663296, 252)
                    // These two q(true) calls follow the row h0 and then the sheet column h0.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            9 -> return renderGroupedList(p1, p2, p3)
            // Kind 10: reads the state at orderGroupsKey.m.i, looks up "purse" on its qo.l value,
            // and passes the result with the other three fields to the v0_2.I content. A 16 spacer
            // follows.
            10 -> {
                val orderGroupsKey = firstArg as sm.v_2
                val orderToCloseButtonSelected = secondArg as sm.x_2
                val homeOrderApsObj = thirdArg as sm.w_2
                val translations = fourthArg as sm.e_2
                val composer = p2 as n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val purse = (c2.b_2.l(orderGroupsKey.m.i, null, composer, 1).value as qo.l).f("purse")
                    // The safe cast yields null both when the lookup returns null and when it
                    // returns something that is not a qo.e0_2, so sk.e_2 must accept a null
                    // payment.
                    val pursePayment = purse as? qo.e0_2
                    v0_2.I(orderToCloseButtonSelected.b, null, null,
                        k2.c_2.e(-452742471, true,
                            sk.e_2(pursePayment, orderGroupsKey, homeOrderApsObj, translations, orderToCloseButtonSelected),
                            composer),
                        composer, 3072, 6)
                    s2_2.x(16f, null, composer, 6)
                } else {
                    composer.W()
                }
            }
            11 -> return renderFilterSheet(p1, p2, p3)
            12 -> return renderProfileTabContent(p1, p2, p3)
            else -> {
                // Kinds 13 and above: after a 24 spacer, xz.a_2.c gets the story, up to five
                // entries, the total count, and two flags derived from that count.
                val screenData = secondArg as wz.l
                val firstCorrespondingState = thirdArg as m0_2?
                val onOrderButtonClick = fourthArg as wz.k_2
                val contentAligned = firstArg as List<*>
                val composer = p2 as n_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    s2_2.x(24f, null, composer, 6)
                    val modifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, modifierCompanion), 1.0f)
                    val story = screenData.c
                    val entries = firstCorrespondingState?.b
                    // only the first five entries are shown
                    val firstEntries = d0_2.i0(entries ?: emptyList(), 5)
                    // Example: with a null state, the entries are empty, totalCount is null,
                    // hasMore is false and isEmpty is false. With c.c = 7, hasMore is true and
                    // isEmpty is false. With c.c = 0, isEmpty is true.
                    val totalCount = firstCorrespondingState?.c?.c
                    val count = firstCorrespondingState?.c?.c ?: 0
                    val hasMore = count > 5
                    // Comparing a nullable value with == 0 gives false when any link in the chain
                    // is null, so a missing state never counts as empty.
                    val isEmpty = firstCorrespondingState?.c?.c == 0
                    xz.a_2.c(story, firstEntries, totalCount, hasMore, isEmpty, onOrderButtonClick.d, modifier,
                        contentAligned, composer, 1572864)
                } else {
                    composer.W()
                }
            }
        }
        // Every branch except kinds 9, 11 and 12 ends here, and the result is always Unit.
        return Unit
    }
}
