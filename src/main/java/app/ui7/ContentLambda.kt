/*
 * Implements one Function2 over a composer and an Int flag word, and renders one of thirteen
 * bodies chosen by an integer case id. Each public constructor either fixes the id or takes it as
 * a parameter, and maps its typed arguments onto six untyped slots. Later, invoke casts those
 * slots back and either forwards them to another composable function or, for ids 1 and 10, builds
 * the content inline. The slots are read-only vals, so invoke reads them without changing them.
 */
package app.ui7

import app.ui2.ob_2
import app.withdrawal.a0_2
import accountfilter.TradingScreenLambda
import app.ui.compose2.c5_2
import app.ui.compose2.m5_2
import app.ui.compose2.s2_2
import app.task.j_2
import app.task.l1_2
import app.task.n_2
import app.task.r2_2
import app.task.u0_2
import app.task.z_2
import com.litefinance.cabinet.R
import app.common.model.c0_2
import app.chat3.r_2
import i1.v_2
import i1.x_2
import java.time.LocalDateTime
import app.filter.k_2
import k1.e0_2
import app.pager.b0_2
import n3.i_2
import app.calendar2.i1_2
import o2.m_2
import o2.p_2
import app.ralvovo.model.h_2
import app.network.model.q_2
import app.form3.b1_2
import app.text3.o0_2
import currency2.u1_2
import app.screen3.a6_2
import app.util3.s8_2

/**
 * Several composable bodies sharing one class: [caseId] selects the body, and each
 * constructor stores its arguments into the captured slots that body reads.
 */
class ContentLambda private constructor(
    private val caseId: Int,
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val captured5: Any?,
) : Function2<n_2, Int, Unit> {
    /**
     * Fixes case 0; each argument lands in the slot with the same index, and the trailing unused
     * Int is accepted and dropped.
     */
    constructor(captured0: c0_2, captured1: Function1<*, *>, captured2: Function0<*>, captured3: Function0<*>, captured4: p_2, captured5: Function2<*, *, *>, unused: Int) :
        this(0, captured0, captured1, captured2, captured3, captured4, captured5)

    /**
     * Fixes case 3. The parameter order differs from the slot order (the second parameter fills
     * slot 3 and the fourth fills slot 1), but invoke forwards the slots in this same parameter
     * order, which also holds for cases 0, 4 and 8.
     */
    constructor(captured0: fx.c_2, captured3: i1_2, captured2: Function0<*>, captured1: Function1<*, *>, captured5: Function1<*, *>, captured4: p_2, unused: Int) :
        this(3, captured0, captured1, captured2, captured3, captured4, captured5)

    /**
     * Takes the case id from the caller, so it is one of only two ways to reach ids 2, 6, 7, 9 and
     * 11 and the else body. Slot 4 must be a p_2; the other slots stay unchecked until invoke
     * casts them, so a mismatch surfaces only there.
     */
    constructor(captured0: Any?, captured1: Any?, captured2: Any?, captured3: Any?, captured5: Any?, captured4: p_2, unused: Int, caseId: Int) :
        this(caseId, captured0, captured1, captured2, captured3, captured4, captured5)

    /**
     * Also takes the case id from the caller. Slots 1 and 5 must be r70.g_2 here, so the chosen id
     * must name a case whose casts for those two slots accept r70.g_2 values; otherwise invoke
     * throws.
     */
    constructor(captured0: Any?, captured2: Any?, captured3: Any?, captured1: r70.g_2, captured5: r70.g_2, captured4: p_2, unused: Int, caseId: Int) :
        this(caseId, captured0, captured1, captured2, captured3, captured4, captured5)

    /**
     * Fixes case 8: the three String parameters fill slots 0, 1 and 3, the r_2 goes to slot 5, and
     * the callback goes to slot 2.
     */
    constructor(captured0: String, captured1: String, captured3: String, captured5: r_2, captured2: Function0<*>, captured4: p_2, unused: Int) :
        this(8, captured0, captured1, captured2, captured3, captured4, captured5)

    /**
     * Fixes case 10 and has no unused Int; slot 0 holds the list whose emptiness invoke tests to
     * pick between the list and the placeholder.
     */
    constructor(captured0: List<*>, captured4: p_2, captured3: e0_2, captured1: Function1<*, *>, captured5: s2_2, captured2: Function0<*>) :
        this(10, captured0, captured1, captured2, captured3, captured4, captured5)

    /**
     * Fixes case 5. The second, third and fourth parameters fill slots 2, 3 and 1, and invoke
     * reads them back in exactly that order, so r10.u0_2.i receives the five Function0 callbacks
     * in the order listed here.
     */
    constructor(captured0: l10.k0_2, captured2: Function0<*>, captured3: Function0<*>, captured1: Function0<*>, captured4: Function0<*>, captured5: Function0<*>, unused: Int) :
        this(5, captured0, captured1, captured2, captured3, captured4, captured5)

    /**
     * Fixes case 4; pm.c_2.b receives the six values in this parameter order even though they are
     * stored in slots 0, 3, 5, 1, 2 and 4.
     */
    constructor(captured0: md0.d_2, captured3: List<*>, captured5: rl.k_2, captured1: Function1<*, *>, captured2: Function0<*>, captured4: p_2, unused: Int) :
        this(4, captured0, captured1, captured2, captured3, captured4, captured5)

    /**
     * Fixes case 1, the tab-and-pager body; like case 10 it takes no unused Int.
     */
    constructor(captured0: n30.a_2, captured1: Function1<*, *>, captured2: b0_2, captured3: h_2, captured4: Function1<*, *>, captured5: Function1<*, *>) :
        this(1, captured0, captured1, captured2, captured3, captured4, captured5)

    /**
     * Dispatches on caseId. A slot whose runtime class does not match its cast throws
     * ClassCastException here rather than at construction. Generic casts such as Function1<Any?,
     * Unit> check only the erased Function1 type, so a wrong parameter type would surface later,
     * inside the called function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: n_2, changed: Int) {
        when (caseId) {
            // The forwarding cases never read changed. Each passes c2.b_2.F with a constant
            // instead: 1 for most cases, 196609 for cases 3, 7 and 8 and the else body.
            0 -> ContentScreen(
                captured0 as c0_2,
                captured1 as Function1<Any?, Unit>,
                captured2 as Function0<Unit>,
                captured3 as Function0<Unit>,
                captured4 as p_2,
                captured5 as Function2<Any?, Any?, Unit>,
                composer,
                c2.b_2.F(1),
            )
            1 -> {
                val tab = captured0 as n30.a_2
                val onTabSelected = captured1 as Function1<Any?, Unit>
                val pagerState = captured2 as b0_2
                val model = captured3 as h_2
                val onPageAction = captured4 as Function1<Any?, Unit>
                val onPageClick = captured5 as Function1<Any?, Unit>
                // The body runs only when composer.T returns true; otherwise only composer.W is
                // called. The second argument is false exactly when the low two bits of changed
                // equal 2: for example, changed 6 gives 6 and 3 = 2, so false, while changed 5
                // gives 1, so true.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val entries: y70.b_2 = n30.a_2.e
                    // The selection function is rebuilt when composer.e reports a change for
                    // tab.ordinal, or when composer.O() returns the j_2.a object itself (an
                    // identity check). Otherwise the previous value is reused as is.
                    val tabChanged = composer.e(tab.ordinal)
                    var isSelected = composer.O()
                    val empty: u0_2 = j_2.a
                    if (tabChanged || isSelected === empty) {
                        isSelected = l30.g_2(tab, 0)
                        composer.o0(isSelected)
                    }
                    // Unlike the two lambdas, k_2(21) is created again on every run that passes
                    // the gate.
                    val tabTitle = k_2(21)
                    // This follows the same rebuild-or-reuse pattern, but it is keyed by
                    // composer.g on onTabSelected, so a new callback instance makes m5_2 wrap it
                    // again.
                    val callbackChanged = composer.g(onTabSelected)
                    var onTabClick = composer.O()
                    if (callbackChanged || onTabClick === empty) {
                        onTabClick = m5_2(6, onTabSelected)
                        composer.o0(onTabClick)
                    }
                    // isSelected and onTabClick are typed Any? after the reuse path, so they are
                    // cast to Function1 here; a value of any other type at this point would throw.
                    c5_2.b(entries, isSelected as Function1<*, *>, tabTitle, onTabClick as Function1<*, *>, null, l30.h_2(model, 0), null, null, composer, 0, 208)
                    // The page content comes from k2.c_2.e wrapping a TradingScreenLambda of kind
                    // 5, which captures model and both page callbacks, so these three values reach
                    // every page passed through ob_2.a together with pagerState.
                    ob_2.a(pagerState, androidx.compose.foundation.layout.d_2.c, null, null, 0, 16, o2.c_2.j, null, false,
                        null, null, null, null, k2.c_2.e(103212498, true, TradingScreenLambda(5, model, onPageAction, onPageClick), composer), composer,
                        102432816, 24576, 16028)
                } else {
                    composer.W()
                }
            }
            // Cases 2 and 6 read their slots in the same order (0, 2, 3, 1, 5, 4) and differ only
            // in the type cast for slot 2: q_2 here, a0_2 in case 6.
            2 -> lm.a_2.a(
                captured0 as List<*>,
                captured2 as q_2,
                captured3 as e0_2,
                captured1 as Function1<Any?, Unit>,
                captured5 as Function1<Any?, Unit>,
                captured4 as p_2,
                composer,
                c2.b_2.F(1),
            )
            3 -> nx.k_2.h(
                captured0 as fx.c_2,
                captured3 as i1_2,
                captured2 as Function0<Unit>,
                captured1 as Function1<Any?, Unit>,
                captured5 as Function1<Any?, Unit>,
                captured4 as p_2,
                composer,
                c2.b_2.F(196609),
            )
            4 -> pm.c_2.b(
                captured0 as md0.d_2,
                captured3 as List<*>,
                captured5 as rl.k_2,
                captured1 as Function1<Any?, Unit>,
                captured2 as Function0<Unit>,
                captured4 as p_2,
                composer,
                c2.b_2.F(1),
            )
            5 -> r10.u0_2.i(
                captured0 as l10.k0_2,
                captured2 as Function0<Unit>,
                captured3 as Function0<Unit>,
                captured1 as Function0<Unit>,
                captured4 as Function0<Unit>,
                captured5 as Function0<Unit>,
                composer,
                c2.b_2.F(1),
            )
            6 -> rm.a_2.e(
                captured0 as List<*>,
                captured2 as a0_2,
                captured3 as e0_2,
                captured1 as Function1<Any?, Unit>,
                captured5 as Function1<Any?, Unit>,
                captured4 as p_2,
                composer,
                c2.b_2.F(1),
            )
            // Unlike case 5, slot 0 must be a String and slot 4 a p_2 here; the Function0 slots
            // are forwarded in the order 2, 3, 1, 5.
            7 -> sk.a_2.e(
                captured0 as String,
                captured2 as Function0<Unit>,
                captured3 as Function0<Unit>,
                captured1 as Function0<Unit>,
                captured5 as Function0<Unit>,
                captured4 as p_2,
                composer,
                c2.b_2.F(196609),
            )
            8 -> sk.a_2.g(
                captured0 as String,
                captured1 as String,
                captured3 as String,
                captured5 as r_2,
                captured2 as Function0<Unit>,
                captured4 as p_2,
                composer,
                c2.b_2.F(196609),
            )
            // Case 9 is the only body that reads a LocalDateTime, taken from slot 2, and slots 0,
            // 1 and 5 must all be Strings.
            9 -> sp.a_2.f(
                captured0 as String,
                captured1 as String,
                captured2 as LocalDateTime,
                captured3 as u1_2,
                captured5 as String,
                captured4 as p_2,
                composer,
                c2.b_2.F(1),
            )
            10 -> {
                val items = captured0 as List<*>
                val modifier = captured4 as p_2
                val listState = captured3 as e0_2
                val onItemClick = captured1 as Function1<Any?, Unit>
                val itemConfig = captured5 as s2_2
                val onAction = captured2 as Function0<Unit>
                // Case 10 uses the same skip gate as case 1.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // A non-empty list takes the list path; an empty one, such as emptyList(),
                    // shows a title and description instead. Each path opens its own composer.d0
                    // group under a distinct key and ends with composer.q(false).
                    if (items.isNotEmpty()) {
                        composer.d0(-559551877)
                        // On Booleans, or does not short-circuit, so composer.g runs on all four
                        // inputs every time, even after an earlier input reports true.
                        val inputsChanged = composer.g(items) or composer.g(onItemClick) or composer.g(itemConfig) or composer.g(onAction)
                        var content = composer.O()
                        if (inputsChanged || content === j_2.a) {
                            // l30.b_2 builds the row content from all four inputs and is rebuilt
                            // only under the condition above, so any new input the rows depend on
                            // must also be added to inputsChanged.
                            val listContent = l30.b_2(items, onItemClick, itemConfig, onAction, 2)
                            composer.o0(listContent)
                            content = listContent
                        }
                        // content is cast to Function1 because the reuse path leaves it typed
                        // Any?.
                        s8_2.a(modifier, listState, null, false, null, null, null, false, null, content as Function1<*, *>, composer, 0, 508)
                        composer.q(false)
                    } else {
                        // Empty state: title and description in a column
                        composer.d0(-557952959)
                        val columnModifier: p_2 = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c(m_2.a,
                            1.0f), 16)
                        val horizontal: o2.f_2 = o2.c_2.n
                        // The measure policy, the locals from composer.m() and the materialized
                        // modifier are all computed before composer.h0, and they are applied
                        // through c2.b_2.B only after composer.l or composer.r0 has run.
                        val measurePolicy: x_2 = v_2.a(i1.j_2.e, horizontal, composer, 54)
                        val keyHash = composer.P
                        val locals: l1_2 = composer.m()
                        val materialized: p_2 = o2.a_2.c(composer, columnModifier)
                        val nodeFactory: i_2 = n3.j_2.b
                        composer.h0()
                        // The composer.O property chooses between composer.l with nodeFactory and
                        // composer.r0. It is separate from the composer.O() call that is compared
                        // against keyHash below.
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                        c2.b_2.B(composer, locals, n3.j_2.e)
                        val setKeyHash: n3.h_2 = n3.j_2.g
                        // a1.a_2.w runs when the composer.O property is true or when composer.O()
                        // differs from keyHash, which was read earlier from composer.P; for
                        // example, keyHash 7 against a stored value of 5 triggers it.
                        if (composer.O || composer.O() != keyHash) {
                            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                        }
                        c2.b_2.B(composer, materialized, n3.j_2.d)
                        // The title and the description share the same color field s, the same
                        // j4.k_2(3) argument and the same trailing arguments; only the string
                        // resource and the typography field (e or i) differ.
                        val title = v20.a_2.c(R.string.empty_history_title, composer)
                        val typography: r2_2 = j60.f_2.b
                        val titleStyle: o0_2 = (composer.k(typography) as j60.c_2).e
                        val colors: z_2 = j60.b_2.a
                        a6_2.b(title, null, (composer.k(colors) as j60.a_2).s, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false, 0,
                            0, titleStyle, composer, 0, 0, 65018)
                        // s2_2.x is called with 12 between the title and the description.
                        s2_2.x(12, null, composer, 6)
                        val description = v20.a_2.c(R.string.traderDetails_traderPortfolio_empty_description, composer)
                        val descriptionStyle: o0_2 = (composer.k(typography) as j60.c_2).i
                        a6_2.b(description, null, (composer.k(colors) as j60.a_2).s, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false, 0,
                            0, descriptionStyle, composer, 0, 0, 65018)
                        // This branch closes twice, with q(true) then q(false), against its two
                        // openings, d0 then h0; the non-empty branch opens only d0 and closes only
                        // with q(false).
                        composer.q(true)
                        composer.q(false)
                    }
                } else {
                    composer.W()
                }
            }
            // Case 11 reads its s2_2 from slot 3, whereas case 10 takes it from slot 5. Any caseId
            // outside 0 to 11, such as 12 or -1, falls through to the final else body, which casts
            // slots 0 and 1 as b1_2 and calls yn.a_2.f.
            11 -> t20.c_2.k(
                captured0 as List<*>,
                captured1 as Function1<Any?, Unit>,
                captured2 as Function0<Unit>,
                captured3 as s2_2,
                captured5 as fv.i_2,
                captured4 as p_2,
                composer,
                c2.b_2.F(1),
            )
            else -> yn.a_2.f(
                captured0 as b1_2,
                captured1 as b1_2,
                captured2 as Function0<Unit>,
                captured3 as Function0<Unit>,
                captured5 as qo.v_2,
                captured4 as p_2,
                composer,
                c2.b_2.F(196609),
            )
        }
    }
}
