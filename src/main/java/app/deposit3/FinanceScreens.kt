/*
 * Builds the parts of a Compose finance screen through an explicitly passed composer. These parts
 * are a title bar, a balance card, replenishment and withdrawal sections with empty, loading,
 * error and list states, account cards with icon badges, action rows, a show-all card and a
 * loading row. FinanceViewModelRoute picks the FinanceViewModel and hands it to j8_2.b with
 * screenContent. ReplenishmentContent and WithdrawalContent call InfoCardWithButton,
 * LoadErrorState and LoadingPlaceholder. AccountCard calls AccountIcon, and ActionsSection calls
 * ActionRow. Every other function opens a group with composer.f0 and packs its arguments into
 * 3-bit slots of a flags word; composer.T then decides between the body and composer.W, and the
 * arguments are finally stored into the scope returned by composer.u().
 */
package app.deposit3

import app.ui2.jb_2
import app.ui2.mg_2
import app.ui2.pb_2
import app.ui2.sf_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.LocalContext
import app.ui.compose2.j5_2
import app.ui.compose2.s2_2
import app.ui.compose2.v0_2
import app.ui.compose2.y0_2
import com.litefinance.cabinet.R
import i1.h1_2
import app.screen3.a6_2
import app.screen3.z1_2
import app.util3.b8_2
import app.util3.h7
import app.util3.j8_2
import app.util3.s8_2

@JvmField
val financeContent = k2.b_2(gb0.v_2(13), false, -1799344059)

/**
 * screenContent is the content argument FinanceViewModelRoute passes to j8_2.b along with the view
 * model; as a top-level val it is created once when the file's class initializes, not on every
 * call.
 */
@JvmField
val screenContent = k2.b_2(a00.a_2(27), false, 51694604)

/**
 * The fixed content of the full-width v0_2.V retry button in LoadErrorState, shared by every error
 * card regardless of which retry action it calls.
 */
@JvmField
val retryButtonContent = k2.b_2(fl.a_2(18), false, -85925125)

/**
 * The fixed content of the v0_2.a0 button in InfoCardWithButton, shared by the replenishment and
 * withdrawal cards, so it cannot depend on their title or subtitle.
 */
@JvmField
val infoButtonContent = k2.b_2(fl.a_2(19), false, 1196511389)

/**
 * Draws the finance title bar through j5_2.a, using R.string.finance as title, an optional
 * subtitle, an actions lambda built from environment and actions, and a navigation lambda that
 * wraps onClick. The modifier argument is never applied in the body; it only reaches the recorded
 * scope when the body is skipped.
 */
fun AccountHeader(
    environment: aj.a_2,
    account: rl.b_2?,
    actions: FinanceActions,
    onClick: () -> Unit,
    modifier: o2.p_2?,
    composer: c2.n_2,
    changed: Int
) {
    composer.f0(1379606925)
    // Slot 0 (bits 1 to 3) is computed from composer.e(environment.ordinal) only when the caller
    // left it zero; changed 0 yields 4 or 2, while a caller value such as 2 is kept and the call
    // is not made. Slots at masks 0x30, 0x180 and 0xc00 follow the same rule for account, actions
    // and onClick.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.e(environment.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(account)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(actions)) 256 else 128)
    }
    // onClick fills slot 3 with 1024 or 2048, and the modifier slot is always 0x6000, whose 0x2000
    // bit matches the skip pattern, so the modifier alone never forces the body to run.
    val flags = (if ((changed and 0xc00) == 0) dirty or (if (composer.i(onClick)) 2048 else 1024) else dirty) or 0x6000
    // The body is skipped only when bit 0 is clear and (flags and 0x2493) equals 0x2492 (9362),
    // meaning every slot shows its lower value 2, 16, 128, 1024 or 8192; if account yields 32
    // instead of 16, bit 4 is missing and the body runs.
    val resultModifier: o2.p_2?
    if (composer.T(flags and 1, (flags and 0x2493) != 9362)) {
        // The account name is only shown to affiliates
        val subtitle = if (account != null && account.a != null && environment == aj.a_2.Affiliate && account.c) {
            account.a
        } else {
            // Reached when any of the four checks fails: a null account, a null account.a, an
            // environment other than Affiliate, or account.c false.
            null
        }
        val title = v20.a_2.c(R.string.finance, composer)
        // environment and actions are captured into the actions lambda and onClick into the
        // navigation lambda; since all three are flag slots, a change to any of them reruns this
        // body and rebuilds the lambdas.
        val actionsContent = k2.c_2.e(-1143377114, true, g60.b_2(11, environment, actions), composer)
        val navigationContent = k2.c_2.e(-93507899, true, a20.u_2(onClick, 10), composer)
        val baseModifier = o2.m_2.a
        // (flags shr 9) and 0x70 turns the fixed modifier slot 0x6000 into 0x30, the
        // second-argument slot of j5_2.a, and 0x6c00 marks the two lambda slots; title and
        // subtitle slots stay 0 so j5_2.a evaluates them itself.
        j5_2.a(title, baseModifier, subtitle, actionsContent, navigationContent, composer, ((flags shr 9) and 0x70) or 0x6c00, 0)
        resultModifier = baseModifier
    } else {
        composer.W()
        resultModifier = modifier
    }
    // composer.u() may return null, in which case nothing is recorded; otherwise d gets every
    // argument plus the caller's original changed, not the computed flags, and resultModifier,
    // which is o2.m_2.a after a run and the caller's modifier after a skip.
    val scope = composer.u()
    if (scope != null) {
        scope.d = b60.g_2(environment, account, actions, onClick, resultModifier, changed)
    }
}

/**
 * Shows the replenishment section: an info card whose button calls actions.onReplenishClick,
 * followed by content chosen from state. An fv.h_2 state with an empty list shows only the card;
 * otherwise an error card, a loading row or the account list from s8_2.b follows. The unchecked
 * cast covers the list lambda.
 */
@Suppress("UNCHECKED_CAST")
fun ReplenishmentContent(
    state: fv.i_2,
    accounts: List<*>,
    accountHandler: pl.q_2,
    actions: FinanceActions,
    modifier: o2.p_2?,
    composer: c2.n_2,
    changed: Int
) {
    val startAlignment = o2.c_2.m
    composer.f0(-498241387)
    // Unlike AccountHeader, every slot is recomputed and ORed onto whatever the caller passed
    // instead of only filling empty slots; the modifier slot is fixed at 0x6000 and the skip test
    // uses the same 0x2493/0x2492 pair.
    val flags = changed or (if (composer.g(state)) 4 else 2) or (if (composer.i(accounts)) 32 else 16) or
        (if (composer.i(accountHandler)) 256 else 128) or (if (composer.g(actions)) 2048 else 1024) or 0x6000
    val resultModifier: o2.p_2?
    if (composer.T(flags and 1, (flags and 0x2493) != 9362)) {
        // Only fv.h_2 counts as loaded; in the non-empty path this also decides whether the info
        // card's button is enabled.
        val isLoaded = state is fv.h_2
        val baseModifier = o2.m_2.a
        // Loaded with no accounts: neither error card, placeholder nor list is drawn, and the info
        // card's button is always enabled.
        if (isLoaded && accounts.isEmpty()) {
            composer.d0(298062303)
            // Node emission used throughout the file: read composer.P and composer.m() before h0,
            // call l(nodeFactory) when composer.O is true or r0() otherwise, then set policy,
            // local map and materialized modifier with c2.b_2.B and the n3.j_2 setters. The key
            // hash is set only when composer.O is true or composer.O() differs from it, and a
            // q(true) after the children closes the node.
            val columnModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
            val columnPolicy = i1.v_2.a(i1.j_2.c, startAlignment, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, columnModifier)
            val nodeFactory = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            // changed 384 (0x180) presets the enabled slot with bit 128, which matches the skip
            // pattern, so the constant true is never treated as changed; title, subtitle and the
            // click are still evaluated by the callee.
            InfoCardWithButton(
                384, composer, v20.a_2.c(R.string.accountReplenishment, composer),
                v20.a_2.c(R.string.finance_replenishment_subtitle, composer), actions.onReplenishClick, null, true
            )
            // q(true) closes the column node and q(false) closes the d0 group opened for this
            // branch; every d0 in this file is matched by a q(false) on the same path.
            composer.q(true)
            composer.q(false)
        } else {
            // Covers a non-empty loaded list and every not-yet-loaded state; the info card is
            // always shown first.
            composer.d0(298487592)
            val columnModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
            val columnPolicy = i1.v_2.a(i1.j_2.c, startAlignment, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, columnModifier)
            val nodeFactory = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            // changed 0 makes InfoCardWithButton evaluate all its slots, including enabled =
            // isLoaded, so the button stays disabled while loading or after an error.
            InfoCardWithButton(
                0, composer, v20.a_2.c(R.string.accountReplenishment, composer),
                v20.a_2.c(R.string.finance_replenishment_subtitle, composer), actions.onReplenishClick, null, isLoaded
            )
            // fv.e_2 shows an error card whose retry calls actions.onReplenishRetry; fv.f_2 and
            // fv.g_2 show LoadingPlaceholder; any other state must be fv.h_2 or the throw below is
            // taken.
            if (state is fv.e_2) {
                composer.d0(528752400)
                LoadErrorState(0, composer, actions.onReplenishRetry, null)
                composer.q(false)
            } else if (state !is fv.f_2 && state !is fv.g_2) {
                if (!isLoaded) {
                    // Reached for a state outside the four handled classes; b8.u_2.o receives this
                    // branch's group key and the composer, and its result is thrown.
                    throw b8.u_2.o(528752101, composer, false)
                }
                composer.d0(-788315971)
                val listState = k1.h0_2.a(0, composer, 0, 3)
                // The list height is fixed at 120 through d_2.e, items are spaced 16 apart by
                // i1.j_2.g(16), and a_2.a(16, 0f, 2) supplies the content padding.
                val listModifier = androidx.compose.foundation.layout.d_2.e(baseModifier, 120f)
                val spacing = 16f
                val arrangement = i1.j_2.g(spacing)
                val contentPadding = androidx.compose.foundation.layout.a_2.a(spacing, 0.0f, 2)
                val snapAnchor = f1.m_2.c
                // The fling behavior comes from k8.l over the same listState given to s8_2.b, so
                // both must use one state object.
                val flingBehavior = f1.k_2.e(k8.l(10, listState, snapAnchor), composer)
                // (flags and 0x1c00) == 2048 is true when composer.g(actions) set the actions slot
                // to 2048; if it gave 1024, actions alone does not rebuild the lambda, so only
                // accounts, accountHandler or the sentinel do.
                val keysChanged = composer.i(accounts) or composer.i(accountHandler) or ((flags and 0x1c00) == 2048)
                var listContent = composer.O()
                // A new aw.h0_2 lambda (first argument 13) is made and handed to composer.o0 when
                // a key changed or the slot still holds the c2.j_2.a sentinel; otherwise the
                // stored lambda is reused.
                if (keysChanged || listContent === c2.j_2.a) {
                    listContent = aw.h0_2(13, accounts, accountHandler, actions)
                    composer.o0(listContent)
                }
                // The stored value is cast unchecked to (Any?) -> Unit; the cast holds only while
                // aw.h0_2 yields such a function.
                s8_2.b(
                    listModifier, listState, contentPadding, arrangement, null, flingBehavior, false, null,
                    listContent as (Any?) -> Unit, composer, 24966, 424
                )
                composer.q(false)
            } else {
                composer.d0(528756368)
                // The placeholder is given a null modifier and changed 0.
                LoadingPlaceholder(null, composer, 0)
                composer.q(false)
            }
            composer.q(true)
            composer.q(false)
        }
        resultModifier = baseModifier
    } else {
        composer.W()
        resultModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        // ay.b_2 receives 15 here and 14 in WithdrawalContent, which otherwise records the same
        // argument list with a different handler type.
        scope.d = ay.b_2(state, accounts, accountHandler, actions, resultModifier, changed, 15)
    }
}

/**
 * Draws one full-width clickable row: a 40-unit icon box with an optional warning badge, a
 * weighted column with title over subtitle, and a trailing chevron. changed comes second in the
 * parameter list; ActionsSection passes 3072 to preset showWarning or 0 to let this function
 * evaluate it.
 */
fun ActionRow(
    iconRes: Int,
    changed: Int,
    composer: c2.n_2,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: o2.p_2?,
    showWarning: Boolean
) {
    composer.f0(-2012988777)
    // title, subtitle and iconRes always add fresh slot bits (2/4, 16/32, 128/256), even when the
    // caller set those slots.
    val dirty = (if (composer.g(title)) 4 else 2) or changed or (if (composer.g(subtitle)) 32 else 16) or
        (if (composer.e(iconRes)) 256 else 128)
    // showWarning is evaluated only when the caller left slot 0xc00 zero; onClick takes 8192/16384
    // and the modifier slot is fixed at 0x30000. The skip test needs (flags and 0x12493) ==
    // 0x12492 (74898), one lower-value bit in each of six slots.
    val flags = (if ((changed and 0xc00) == 0) dirty or (if (composer.h(showWarning)) 2048 else 1024) else dirty) or
        (if (composer.i(onClick)) 16384 else 8192) or 0x30000
    val resultModifier: o2.p_2?
    if (composer.T(flags and 1, (flags and 0x12493) != 74898)) {
        val baseModifier = o2.m_2.a
        val rowWidth = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        val cardColor = b8_2.a(composer).c
        val spacingLarge = 16f
        // The whole row is the card: full width, color c from b8_2.a, shape q1.e_2.a(16), onClick
        // attached through sf_2.c, and a_2.n pads 16 and 12 inside it.
        val clickableCard = sf_2.c(rowWidth, cardColor, q1.e_2.a(spacingLarge), false, onClick, 12)
        val spacingMedium = 12f
        val rowModifier = androidx.compose.foundation.layout.a_2.n(clickableCard, spacingLarge, spacingMedium)
        val rowPolicy = h1_2.a(i1.j_2.a, o2.c_2.j, composer, 0)
        val rowKeyHash = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = o2.a_2.c(composer, rowModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = n3.j_2.f
        c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
        val setLocalMap = n3.j_2.e
        c2.b_2.B(composer, rowLocals, setLocalMap)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != rowKeyHash) {
            a1.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = n3.j_2.d
        c2.b_2.B(composer, rowMaterialized, setModifier)
        val centerVertically = o2.c_2.k
        // The icon box is aligned by VerticalAlignElement(o2.c_2.k), sized 40, with background
        // color d and shape q1.e_2.a(12); unlike ShowAllCard's box it gets no extra padding.
        val iconBoxModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.l(VerticalAlignElement(centerVertically), 40f),
            b8_2.a(composer).d, q1.e_2.a(spacingMedium)
        )
        val boxPolicy = i1.p_2.d(o2.c_2.e, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.m()
        val boxMaterialized = o2.a_2.c(composer, iconBoxModifier)
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, boxPolicy, setMeasurePolicy)
        c2.b_2.B(composer, boxLocals, setLocalMap)
        if (composer.O || composer.O() != boxKeyHash) {
            a1.a_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, boxMaterialized, setModifier)
        val iconSize = 24f
        val iconModifier = androidx.compose.foundation.layout.d_2.l(baseModifier, iconSize)
        // (flags shr 6) and 0xe moves iconRes's slot from 128/256 down to 2/4, the first-argument
        // slot of pp.f_2.a; 256 becomes 4.
        z1_2.a(pp.f_2.a(iconRes, (flags shr 6) and 0xe, composer), null, iconModifier, b8_2.a(composer).v, composer, 432, 0)
        // The badge sits on a 24 area aligned to o2.c_2.i inside the icon box, moved 6 by 6
        // through a_2.j, drawn over card color c with padding 4 and tinted w.
        if (showWarning) {
            composer.d0(1351166671)
            val badgeAnchor = androidx.compose.foundation.layout.d_2.l(baseModifier, iconSize)
            val topEnd = o2.c_2.i
            val alignedBadge = androidx.compose.foundation.layout.b_2.a.b(badgeAnchor, topEnd)
            val badgeOffset = 6f
            val badgeModifier = androidx.compose.foundation.layout.a_2.m(
                sf_2.c(
                    androidx.compose.foundation.layout.a_2.j(alignedBadge, badgeOffset, badgeOffset),
                    b8_2.a(composer).c, q1.e_2.a, false, null, 28
                ), 4f
            )
            z1_2.a(pp.f_2.a(R.drawable.ic_warning_solid_12, 0, composer), null, badgeModifier, b8_2.a(composer).w, composer, 48, 0)
        } else {
            // An empty d0 group on this path keeps the q(false) below matched for both values of
            // showWarning.
            composer.d0(1341083797)
        }
        // q(false) closes the badge group and q(true) closes the icon box node, in that order.
        composer.q(false)
        composer.q(true)
        s2_2.b(spacingMedium, null, composer, 6)
        // The weight is the constant 1.0f, so this check always passes and the clamp below always
        // yields 1.0f.
        if (!(1.0f > 0.0)) {
            j1.a_2.a("invalid weight; must be greater than zero")
        }
        val weightModifier = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
        val startAlignment = o2.c_2.m
        val columnPolicy = i1.v_2.a(i1.j_2.c, startAlignment, composer, 48)
        val columnKeyHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = o2.a_2.c(composer, weightModifier)
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
        c2.b_2.B(composer, columnLocals, setLocalMap)
        if (composer.O || composer.O() != columnKeyHash) {
            a1.a_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, columnMaterialized, setModifier)
        val titleModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        val titleStyle = b8_2.b(composer).h
        // (flags and 0xe) or 0x30 forwards title's own slot unchanged and marks titleModifier as
        // fixed.
        a6_2.b(
            title, titleModifier, b8_2.a(composer).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
            (flags and 0xe) or 0x30, 0, 65528
        )
        s2_2.x(4f, null, composer, 6)
        val subtitleModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        val subtitleStyle = b8_2.b(composer).j
        // (flags shr 3) and 0xe moves subtitle's slot from 16/32 down to 2/4.
        a6_2.b(
            subtitle, subtitleModifier, b8_2.a(composer).r, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle,
            composer, ((flags shr 3) and 0xe) or 0x30, 0, 65528
        )
        // This q(true) closes the text column; the chevron is emitted in the row afterwards, and
        // the next q(true) closes the row.
        composer.q(true)
        val chevronModifier = VerticalAlignElement(centerVertically)
        z1_2.a(pp.f_2.a(R.drawable.ic_chevron_forward_24, 0, composer), null, chevronModifier, b8_2.a(composer).s, composer, 48, 0)
        composer.q(true)
        resultModifier = baseModifier
    } else {
        composer.W()
        resultModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        // ActionRowRecompose receives the arguments in this function's own order and the caller's
        // original changed.
        scope.d = ActionRowRecompose(iconRes, changed, title, subtitle, onClick, resultModifier, showWarning)
    }
}

@Suppress("UNCHECKED_CAST")
fun FinanceViewModelRoute(viewModel: FinanceViewModel?, composer: c2.n_2, changed: Int) {
    val empty = c2.j_2.a
    var screenViewModel = viewModel
    // Bit 0 of changed selects the factory path; otherwise the viewModel argument is used as
    // given, including null.
    if ((changed and 1) != 0) {
        val args = arrayOf<Any?>()
        // The factory comes from composer.k(lv.j_2.a) and the key from hv.g_2.a applied to
        // composer.k(hv.g_2.a); either cast throws if those locals hold other types.
        val factory = composer.k(lv.j_2.a) as lv.i_2
        val key = hv.g_2.a(composer.k(hv.g_2.a) as hv.e_2)
        val factoryChanged = composer.g(factory)
        var remembered = composer.O()
        // Only a factory change or the sentinel triggers a new factory.b lookup; a new key with
        // the same factory keeps the stored instance.
        if (factoryChanged || remembered === empty) {
            remembered = factory.b(key, FinanceViewModel::class, false, *args) as FinanceViewModel
            composer.o0(remembered)
        }
        screenViewModel = remembered as FinanceViewModel
    }
    val tracker = composer.k(hv.b_2.a) as hv.a_2
    // The second argument is the negation of the Boolean read from dv.a_2.e.
    j8_2.b(screenViewModel, !(composer.k(dv.a_2.e) as Boolean), screenContent, composer, 384)
    val keysChanged = composer.i(screenViewModel) or composer.i(tracker)
    var effect = composer.O()
    // g20.c_2(screenViewModel, tracker, null, 7) is rebuilt when either the view model or the
    // tracker changes, then stored with composer.o0.
    if (keysChanged || effect === empty) {
        effect = g20.c_2(screenViewModel, tracker, null, 7)
        composer.o0(effect)
    }
    // c2.b_2.f receives screenViewModel as its key together with the effect lambda.
    c2.b_2.f(composer, screenViewModel, effect as Function2<Any?, Any?, Any?>)
}

/**
 * Draws an error card: full width with padding 16 by 0, background c from the j60.b_2.a local,
 * shape q1.e_2.a(16) and inner padding 16. Inside are the failed-to-load message in color s and a
 * full-width button showing retryButtonContent that calls onRetry.
 */
fun LoadErrorState(changed: Int, composer: c2.n_2, onRetry: () -> Unit, modifier: o2.p_2?) {
    composer.f0(1470912432)
    // onRetry fills slot 0 and the modifier slot is fixed at 0x30; the skip test (flags and 0x13)
    // == 0x12 needs bit 0 clear and onRetry at 2, since 0x30 always supplies bit 4.
    val flags = changed or (if (composer.i(onRetry)) 4 else 2) or 0x30
    val resultModifier: o2.p_2?
    if (composer.T(flags and 1, (flags and 0x13) != 18)) {
        val baseModifier = o2.m_2.a
        val fullWidth = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        val spacing = 16f
        val padded = androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, fullWidth)
        val colorsLocal = j60.b_2.a
        val cardModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.a_2.b(padded, (composer.k(colorsLocal) as j60.a_2).c, q1.e_2.a(spacing)),
            spacing
        )
        val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, cardModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, columnPolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != keyHash) {
            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        val messageModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        val message = v20.a_2.c(R.string.finance_failedToLoadData_error, composer)
        val messageStyle = (composer.k(j60.f_2.b) as j60.c_2).i
        a6_2.b(
            message, messageModifier, (composer.k(colorsLocal) as j60.a_2).s, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false,
            0, 0, messageStyle, composer, 48, 0, 65016
        )
        s2_2.x(spacing, null, composer, 6)
        // resultModifier is set before the button is emitted, so the button's full-width modifier
        // is built on o2.m_2.a.
        resultModifier = baseModifier
        // (flags and 0xe) forwards onRetry's slot as the button's first slot; 0x6000030 marks the
        // modifier and content slots as fixed.
        v0_2.V(
            onRetry, androidx.compose.foundation.layout.d_2.c(resultModifier, 1.0f), false, false, null, null, null, null,
            retryButtonContent, composer, (flags and 0xe) or 0x6000030, 252
        )
        composer.q(true)
    } else {
        composer.W()
        resultModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        // aw.f_2 is given tag 4 here; ShowAllCard records through the same factory with tag 3.
        scope.d = aw.f_2(onRetry, resultModifier, changed, 4)
    }
}

/**
 * Draws a full-width row padded 16 by 0: a weighted column of title (style f, color q) over
 * subtitle (style j, color r), a 12 spacer, then a v0_2.a0 button showing infoButtonContent that
 * calls onButtonClick, with enabled passed through.
 */
fun InfoCardWithButton(
    changed: Int,
    composer: c2.n_2,
    title: String,
    subtitle: String,
    onButtonClick: () -> Unit,
    modifier: o2.p_2?,
    enabled: Boolean
) {
    composer.f0(1065280265)
    val dirty = (if (composer.g(title)) 4 else 2) or changed or (if (composer.g(subtitle)) 32 else 16)
    // enabled fills slot 2 (128/256) only when the caller left 0x180 zero; the empty-list branches
    // pass 384 to preset it. onButtonClick fills slot 3 and the modifier slot is fixed at 0x6000.
    val flags = (if ((changed and 0x180) == 0) dirty or (if (composer.h(enabled)) 256 else 128) else dirty) or
        (if (composer.i(onButtonClick)) 2048 else 1024) or 0x6000
    val resultModifier: o2.p_2?
    if (composer.T(flags and 1, (flags and 0x2493) != 9362)) {
        val baseModifier = o2.m_2.a
        val rowModifier = androidx.compose.foundation.layout.a_2.o(
            16f, 0.0f, 2,
            androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        )
        val rowPolicy = h1_2.a(i1.j_2.a, o2.c_2.j, composer, 0)
        val rowKeyHash = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = o2.a_2.c(composer, rowModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = n3.j_2.f
        c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
        val setLocalMap = n3.j_2.e
        c2.b_2.B(composer, rowLocals, setLocalMap)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != rowKeyHash) {
            a1.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = n3.j_2.d
        c2.b_2.B(composer, rowMaterialized, setModifier)
        // The weight is the constant 1.0f, so this check always passes.
        if (!(1.0f > 0.0)) {
            j1.a_2.a("invalid weight; must be greater than zero")
        }
        val weightModifier = LayoutWeightElement(1.0f, true)
        val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = o2.a_2.c(composer, weightModifier)
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
        c2.b_2.B(composer, columnLocals, setLocalMap)
        if (composer.O || composer.O() != columnKeyHash) {
            a1.a_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, columnMaterialized, setModifier)
        val titleModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        val typographyLocal = j60.f_2.b
        val titleStyle = (composer.k(typographyLocal) as j60.c_2).f
        val colorsLocal = j60.b_2.a
        a6_2.b(
            title, titleModifier, (composer.k(colorsLocal) as j60.a_2).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            titleStyle, composer, (flags and 0xe) or 0x30, 0, 65528
        )
        s2_2.x(4f, null, composer, 6)
        val subtitleModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        val subtitleStyle = (composer.k(typographyLocal) as j60.c_2).j
        a6_2.b(
            subtitle, subtitleModifier, (composer.k(colorsLocal) as j60.a_2).r, 0L, null, 0L, null, null, 0L, 0, false, 0,
            0, subtitleStyle, composer, ((flags shr 3) and 0xe) or 0x30, 0, 65528
        )
        composer.q(true)
        s2_2.b(12f, null, composer, 6)
        // (flags shr 9) and 0xe moves onButtonClick from 1024/2048 to 2/4 as the button's first
        // slot, and flags and 0x380 keeps enabled's 128/256 in the third slot, where enabled sits
        // in the v0_2.a0 call.
        v0_2.a0(
            onButtonClick, null, enabled, false, null, null, null, null, infoButtonContent, composer,
            ((flags shr 9) and 0xe) or 0x6000000 or (flags and 0x380), 250
        )
        composer.q(true)
        resultModifier = baseModifier
    } else {
        composer.W()
        resultModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        // The scope records 0 in the second position next to the caller's changed.
        scope.d = InfoCardRecompose(changed, 0, title, subtitle, onButtonClick, resultModifier, enabled)
    }
}

/**
 * Draws a 148-wide clickable card with AccountIcon above a title and subtitle; both texts turn to
 * color s when isLocked. The subtitle may be rewritten for right-to-left Arabic text before h7.a
 * converts it. There is no resultModifier: the caller's modifier is applied to the card and
 * recorded as given.
 */
fun AccountCard(
    title: String,
    subtitle: String,
    showBadge: Boolean,
    hasWarning: Boolean,
    isPending: Boolean,
    isLocked: Boolean,
    iconUrl: String?,
    onClick: () -> Unit,
    modifier: o2.p_2?,
    composer: c2.n_2,
    changed: Int
) {
    composer.f0(1018585474)
    // All nine arguments, modifier included through composer.g, are folded in with no preset
    // slots; the skip test needs (flags and 0x2492493) == 0x2492492 (38347922).
    val flags = changed or (if (composer.g(title)) 4 else 2) or (if (composer.g(subtitle)) 32 else 16) or
        (if (composer.h(showBadge)) 256 else 128) or (if (composer.h(hasWarning)) 2048 else 1024) or
        (if (composer.h(isPending)) 16384 else 8192) or (if (composer.h(isLocked)) 131072 else 65536) or
        (if (composer.g(iconUrl)) 1048576 else 524288) or (if (composer.i(onClick)) 8388608 else 4194304) or
        (if (composer.g(modifier)) 67108864 else 33554432)
    if (composer.T(flags and 1, (flags and 0x2492493) != 38347922)) {
        // d_2.p builds on the caller's modifier; ShowAllCard does the same with 148, so both cards
        // get the same width from the same modifier.
        val cardWidth = androidx.compose.foundation.layout.d_2.p(modifier, 148f)
        val colorsLocal = j60.b_2.a
        val cardColor = (composer.k(colorsLocal) as j60.a_2).c
        val spacingLarge = 16f
        val clickableCard = sf_2.c(cardWidth, cardColor, q1.e_2.a(spacingLarge), false, onClick, 12)
        val spacingMedium = 12f
        val cardModifier = androidx.compose.foundation.layout.a_2.n(clickableCard, spacingLarge, spacingMedium)
        val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, cardModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, columnPolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != keyHash) {
            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        // shifted moves each Boolean down one slot to match AccountIcon's parameter order:
        // showBadge 128/256 becomes 16/32, hasWarning 1024/2048 becomes 128/256, isPending
        // 8192/16384 becomes 1024/2048, and isLocked 65536/131072 becomes 8192/16384. iconUrl's
        // 524288/1048576 shr 18 becomes 2/4.
        val shifted = flags shr 3
        AccountIcon(
            iconUrl, showBadge, hasWarning, isPending, isLocked, null, composer,
            ((flags shr 18) and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000)
        )
        s2_2.x(spacingMedium, null, composer, 6)
        s2_2.y(i1.y_2.a, null, composer, 6, 1)
        val baseModifier = o2.m_2.a
        val titleModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        val typographyLocal = j60.f_2.b
        val titleStyle = (composer.k(typographyLocal) as j60.c_2).h
        val titleColor: Long
        // Each color branch opens its own d0 key and the following q(false) closes whichever was
        // opened; the subtitle uses the same pattern.
        if (isLocked) {
            composer.d0(773911227)
            titleColor = (composer.k(colorsLocal) as j60.a_2).s
        } else {
            composer.d0(773912410)
            titleColor = (composer.k(colorsLocal) as j60.a_2).q
        }
        composer.q(false)
        a6_2.b(
            title, titleModifier, titleColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, composer,
            (flags and 0xe) or 0x30, 3120, 55288
        )
        s2_2.x(4f, null, composer, 6)
        val layoutDirection = composer.k(o3.l1_2.n) as k4.m_2
        // subtitleChanged is true when the subtitle slot reads 32; with composer.e on the layout
        // direction ordinal it decides whether the stored subtitle is recomputed.
        val subtitleChanged = (flags and 0x70) == 32
        val directionChanged = composer.e(layoutDirection.ordinal) or subtitleChanged
        var displayedSubtitle = composer.O()
        if (directionChanged || displayedSubtitle === c2.j_2.a) {
            val ordinal = layoutDirection.ordinal
            // Ordinal 0 keeps the subtitle as is, ordinal 1 checks for Arabic text, and any other
            // ordinal throws NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                // In a right-to-left layout, percentages inside Arabic text are rewritten
                val directionChar = kotlin.text.v_2.c0(subtitle)
                // Every match of \d+.?\d*% is replaced through gz.d_2(10); 12.5% and 3% match, and
                // since the unescaped dot accepts any character, 12,5% matches too. A null result
                // from v_2.c0 or a non-Arabic directionality keeps the subtitle.
                displayedSubtitle = if (directionChar?.directionality == CharDirectionality.RIGHT_TO_LEFT_ARABIC) {
                    Regex("\\d+.?\\d*%").replace(subtitle, gz.d_2(10))
                } else {
                    subtitle
                }
            } else {
                displayedSubtitle = subtitle
            }
            // The chosen string is passed to composer.o0 on every recomputation, including when it
            // equals the input.
            composer.o0(displayedSubtitle)
        }
        val subtitleSource = displayedSubtitle as String
        val subtitleModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        // The value from h7.a, not subtitleSource itself, is what a6_2.b draws.
        val subtitleText = h7.a(subtitleSource, composer)
        val subtitleStyle = (composer.k(typographyLocal) as j60.c_2).j
        val subtitleColor: Long
        if (isLocked) {
            composer.d0(773942011)
            subtitleColor = (composer.k(colorsLocal) as j60.a_2).s
        } else {
            composer.d0(773943196)
            subtitleColor = (composer.k(colorsLocal) as j60.a_2).r
        }
        composer.q(false)
        // 48 marks only the modifier slot as fixed, so a6_2.b evaluates subtitleText's slot
        // itself.
        a6_2.b(
            subtitleText, subtitleModifier, subtitleColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, subtitleStyle,
            composer, 48, 3120, 55288
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // The caller's modifier is recorded whether the body ran or not.
        scope.d = AccountCardRecompose(
            title, subtitle, showBadge, hasWarning, isPending, isLocked, iconUrl, onClick, modifier, changed
        )
    }
}

/**
 * Draws a 40-unit box with a 4 inset that holds a 24 image. The image is loaded from iconUrl, or
 * is an ic_image_24 placeholder tinted t when iconUrl is null, and is faded to 0.4 alpha when
 * isLocked. At most one badge is drawn at o2.c_2.i.
 */
fun AccountIcon(
    iconUrl: String?,
    showBadge: Boolean,
    hasWarning: Boolean,
    isPending: Boolean,
    isLocked: Boolean,
    modifier: o2.p_2?,
    composer: c2.n_2,
    changed: Int
) {
    val topEnd = o2.c_2.i
    composer.f0(1261115111)
    // Each of the five slots is computed only when the caller left it zero, as in AccountHeader;
    // AccountCard presets all five, so none of these calls run from there. The modifier slot is
    // fixed at 0x30000.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.g(iconUrl)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(showBadge)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(hasWarning)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(isPending)) 2048 else 1024)
    }
    val flags = (if ((changed and 0x6000) == 0) dirty or (if (composer.h(isLocked)) 16384 else 8192) else dirty) or 0x30000
    val resultModifier: o2.p_2?
    if (composer.T(flags and 1, (0x12493 and flags) != 74898)) {
        composer.d0(750852316)
        val baseModifier = o2.m_2.a
        val iconBox = androidx.compose.foundation.layout.d_2.l(baseModifier, 40f)
        val background: o2.p_2
        // With a URL the background is color d and shape q1.e_2.a(12); without one it is color c,
        // then passed through jb_2.a with 1f, color B and v2.k0_2.a.
        if (iconUrl != null) {
            composer.d0(1459457523)
            background = androidx.compose.foundation.a_2.b(iconBox, (composer.k(j60.b_2.a) as j60.a_2).d, q1.e_2.a(12f))
            composer.q(false)
        } else {
            composer.d0(1459559885)
            val colorsLocal = j60.b_2.a
            background = jb_2.a(
                androidx.compose.foundation.a_2.b(iconBox, (composer.k(colorsLocal) as j60.a_2).c, q1.e_2.a(12f)), 1f,
                (composer.k(colorsLocal) as j60.a_2).B, v2.k0_2.a
            )
            composer.q(false)
        }
        // Closes the d0(750852316) group opened around the background choice, after the inner
        // q(false) closed the branch group.
        composer.q(false)
        val inset = 4f
        val boxModifier = androidx.compose.foundation.layout.a_2.m(background, inset)
        val boxPolicy = i1.p_2.d(o2.c_2.e, false)
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, boxModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, boxPolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != keyHash) {
            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        val fullAlpha = 1.0f
        if (iconUrl != null) {
            composer.d0(360308735)
            val imageModifier = mg_2.b(androidx.compose.foundation.layout.d_2.l(baseModifier, 24f), if (isLocked) 0.4f else fullAlpha)
            // The request is rebuilt on every run of the body: a d9.h_2 over the LocalContext
            // Context, with field c set to iconUrl and b() called, after which request.a() is
            // handed to t8.k_2.h.
            val request = d9.h_2(composer.k(LocalContext) as Context)
            request.c = iconUrl
            request.b()
            t8.k_2.h(request.a(), imageModifier, composer, 48)
            composer.q(false)
        } else {
            composer.d0(360617433)
            val imageModifier = mg_2.b(androidx.compose.foundation.layout.d_2.l(baseModifier, 24f), if (isLocked) 0.4f else fullAlpha)
            val placeholder = pp.f_2.a(R.drawable.ic_image_24, 0, composer)
            val tint = (composer.k(j60.b_2.a) as j60.a_2).t
            // The placeholder is tinted with color t through v2.l(5, tint).
            pb_2.a(placeholder, null, imageModifier, null, null, 0.0f, v2.l(5, tint), composer, 48, 56)
            composer.q(false)
        }
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Badge order: isLocked shows ic_lock_16 in color s and ignores showBadge; otherwise
        // showBadge picks a clock (isPending, color y), a warning (hasWarning, color w) or a
        // wallet (color v). With isPending and hasWarning both true, the clock in y is shown.
        if (isLocked) {
            composer.d0(360982024)
            val anchored = boxScope.b(androidx.compose.foundation.layout.d_2.l(baseModifier, 24f), topEnd)
            val badgeOffset = 6f
            val shiftedBadge = androidx.compose.foundation.layout.a_2.j(anchored, badgeOffset, badgeOffset)
            val colorsLocal = j60.b_2.a
            val badgeModifier = androidx.compose.foundation.layout.a_2.m(
                sf_2.c(shiftedBadge, (composer.k(colorsLocal) as j60.a_2).c, q1.e_2.a, false, null, 28), inset
            )
            z1_2.a(pp.f_2.a(R.drawable.ic_lock_16, 0, composer), null, badgeModifier, (composer.k(colorsLocal) as j60.a_2).s, composer, 48, 0)
            composer.q(false)
        } else {
            if (showBadge) {
                composer.d0(361466120)
                val anchored = boxScope.b(androidx.compose.foundation.layout.d_2.l(baseModifier, 24f), topEnd)
                val badgeOffset = 6f
                val shiftedBadge = androidx.compose.foundation.layout.a_2.j(anchored, badgeOffset, badgeOffset)
                val colorsLocal = j60.b_2.a
                val badgeModifier = androidx.compose.foundation.layout.a_2.m(
                    sf_2.c(shiftedBadge, (composer.k(colorsLocal) as j60.a_2).c, q1.e_2.a, false, null, 28), inset
                )
                val badgeIcon = pp.f_2.a(
                    if (isPending) R.drawable.ic_clock_circle_solid_12
                    else if (hasWarning) R.drawable.ic_warning_solid_12 else R.drawable.ic_wallet_16, 0, composer
                )
                val badgeTint: Long
                if (isPending) {
                    composer.d0(704417679)
                    badgeTint = (composer.k(colorsLocal) as j60.a_2).y
                    composer.q(false)
                } else if (hasWarning) {
                    composer.d0(704419728)
                    badgeTint = (composer.k(colorsLocal) as j60.a_2).w
                    composer.q(false)
                } else {
                    composer.d0(704421326)
                    badgeTint = (composer.k(colorsLocal) as j60.a_2).v
                    composer.q(false)
                }
                z1_2.a(badgeIcon, null, badgeModifier, badgeTint, composer, 48, 0)
            } else {
                // When there is no badge, an empty d0 group keeps the q(false) below matched.
                composer.d0(337507553)
            }
            composer.q(false)
        }
        // Closes the inset box node.
        composer.q(true)
        resultModifier = baseModifier
    } else {
        composer.W()
        resultModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = AccountIconRecompose(iconUrl, showBadge, hasWarning, isPending, isLocked, resultModifier, changed)
    }
}

/**
 * Draws a full-width row: a 16 spacer, then five boxes of 148 by 120, each passed through the
 * uikit a_2.b with true and followed by another 16 spacer.
 */
fun LoadingPlaceholder(modifier: o2.p_2?, composer: c2.n_2, changed: Int) {
    composer.f0(-264887051)
    // OR-ing 6 sets both modifier bits, so (flags and 3) is 2 plus bit 0 of changed; changed 0
    // gives 2 and a false second argument to composer.T, while changed 1 gives 3 and true.
    val flags = changed or 6
    // Stays the caller's modifier unless the body runs, which replaces it with o2.m_2.a.
    var resultModifier = modifier
    if (composer.T(flags and 1, (flags and 3) != 2)) {
        val baseModifier = o2.m_2.a
        val rowModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        val rowPolicy = h1_2.a(i1.j_2.a, o2.c_2.j, composer, 0)
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, rowModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, rowPolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != keyHash) {
            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        val spacing = 16f
        s2_2.b(spacing, null, composer, 6)
        composer.d0(227055991)
        // The count is fixed at five; the d0(227055991) group around the loop is closed by the
        // q(false) after it.
        repeat(5) {
            i1.p_2.a(
                com.garmetor.uikit.compose.a_2.b(androidx.compose.foundation.layout.d_2.m(baseModifier, 148f, 120f), true),
                composer, 0
            )
            s2_2.b(spacing, null, composer, 6)
        }
        composer.q(false)
        composer.q(true)
        resultModifier = baseModifier
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = b00.e_2(resultModifier, changed, 8)
    }
}

/**
 * Draws a column padded 16 by 0 with a title and, for non-Contest accounts, an optional demo
 * replenish row. One ActionRow follows per item, with a 16 spacer after each row; MyWallets gets
 * the warning badge when walletsNeedAttention is true.
 */
@Suppress("UNCHECKED_CAST")
fun ActionsSection(
    items: List<jn.a_2>,
    walletsNeedAttention: Boolean,
    accountType: rl.a_2?,
    actions: FinanceActions,
    modifier: o2.p_2?,
    composer: c2.n_2,
    changed: Int
) {
    composer.f0(-1858088823)
    // accountType enters its slot through its ordinal, using -1 for null; items and actions go
    // through composer.g, walletsNeedAttention through composer.h, and the modifier slot is fixed
    // at 0x6000.
    val flags = changed or (if (composer.g(items)) 4 else 2) or (if (composer.h(walletsNeedAttention)) 32 else 16) or
        (if (composer.e(accountType?.ordinal ?: -1)) 256 else 128) or (if (composer.g(actions)) 2048 else 1024) or 0x6000
    val resultModifier: o2.p_2?
    if (composer.T(flags and 1, (flags and 0x2493) != 9362)) {
        val spacing = 16f
        val baseModifier = o2.m_2.a
        val columnModifier = androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, baseModifier)
        val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, columnModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, columnPolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != keyHash) {
            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        val titleModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        val title = v20.a_2.c(R.string.finance_actions_title, composer)
        val titleStyle = (composer.k(j60.f_2.b) as j60.c_2).f
        a6_2.b(
            title, titleModifier, (composer.k(j60.b_2.a) as j60.a_2).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            titleStyle, composer, 48, 0, 65528
        )
        s2_2.x(12f, null, composer, 6)
        // Contest accounts get no demo row; a null accountType counts as non-Contest and takes
        // this branch.
        if (accountType != rl.a_2.Contest) {
            composer.d0(-1046992282)
            val session = composer.k(wi.t_2.a) as wi.s_2
            val demoSession = session as? wi.r_2
            // The row is hidden only when the local from wi.t_2.a is a wi.r_2 whose d is true; any
            // other wi.s_2, or d false, shows it.
            if (demoSession != null && demoSession.d) {
                composer.d0(167596549)
            } else {
                composer.d0(836773318)
                // changed 3072 (0xc00) presets ActionRow's showWarning slot, since false is a
                // constant here; the other slots are evaluated by ActionRow.
                ActionRow(
                    R.drawable.ic_arrow_down_circle_bulk_24, 3072, composer, v20.a_2.c(R.string.replenish, composer),
                    v20.a_2.c(R.string.replenish_demoAccount, composer), actions.onDemoReplenishClick, null, false
                )
            }
            composer.q(false)
        } else {
            composer.d0(-1055403357)
        }
        composer.q(false)
        s2_2.x(spacing, null, composer, 6)
        composer.d0(658976134)
        // Rows follow list order, and a repeated item produces a repeated row.
        for (item in items) {
            // Only ordinals 0 to 3 are mapped, and the three when blocks must stay in step;
            // ordinal 2 gives myWallets, its subtitle and the wallet icon, while any further
            // jn.a_2 constant throws NoWhenBranchMatchedException.
            val titleRes = when (item.ordinal) {
                0 -> R.string.internalTransfer
                1 -> R.string.partnerTransfer
                2 -> R.string.myWallets
                3 -> R.string.transactionHistory
                else -> throw NoWhenBranchMatchedException()
            }
            val itemTitle = v20.a_2.c(titleRes, composer)
            val subtitleRes = when (item.ordinal) {
                0 -> R.string.internalTransfer_subtitle
                1 -> R.string.partnerTransfer_subtitle
                2 -> R.string.finance_actions_wallets_subtitle
                3 -> R.string.finance_actions_transactionHistory_subtitle
                else -> throw NoWhenBranchMatchedException()
            }
            val itemSubtitle = v20.a_2.c(subtitleRes, composer)
            val iconRes = when (item.ordinal) {
                0 -> R.drawable.ic_arrow_transfer_bulk_24
                1 -> R.drawable.ic_users_bulk_24
                2 -> R.drawable.ic_wallet_bulk_24
                3 -> R.drawable.ic_history_bulk_24
                else -> throw NoWhenBranchMatchedException()
            }
            // When walletsNeedAttention is true, only the MyWallets row gets the warning; the
            // other three rows stay plain.
            val showWarning = item == jn.a_2.MyWallets && walletsNeedAttention
            val actionsChanged = (flags and 0x1c00) == 2048
            // gs.d_2(1, actions, item) is rebuilt when composer.e(item.ordinal) reports a change,
            // when the actions slot reads 2048, or when the slot holds the sentinel.
            val keysChanged = composer.e(item.ordinal) or actionsChanged
            var onItemClick = composer.O()
            if (keysChanged || onItemClick === c2.j_2.a) {
                onItemClick = gs.d_2(1, actions, item)
                composer.o0(onItemClick)
            }
            // changed 0 lets ActionRow evaluate showWarning itself, because it varies per item.
            ActionRow(iconRes, 0, composer, itemTitle, itemSubtitle, onItemClick as () -> Unit, null, showWarning)
            s2_2.x(spacing, null, composer, 6)
        }
        composer.q(false)
        composer.q(true)
        resultModifier = baseModifier
    } else {
        composer.W()
        resultModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = y0_2(items, walletsNeedAttention, accountType, actions, resultModifier, changed)
    }
}

/**
 * Draws a card with AccountCard's width 148, color c, shape q1.e_2.a(16) and 16/12 padding. It
 * holds a 40 icon box with ic_more_bulk_24 in color v above the showAll label, and the whole card
 * calls onClick.
 */
fun ShowAllCard(changed: Int, composer: c2.n_2, onClick: () -> Unit, modifier: o2.p_2?) {
    composer.f0(562753602)
    // onClick fills slot 0 through composer.i and modifier fills slot 1 through composer.g; the
    // skip test (flags and 0x13) == 0x12 needs both at their lower value.
    val flags = changed or (if (composer.i(onClick)) 4 else 2) or (if (composer.g(modifier)) 32 else 16)
    if (composer.T(flags and 1, (flags and 0x13) != 18)) {
        val cardWidth = androidx.compose.foundation.layout.d_2.p(modifier, 148f)
        val colorsLocal = j60.b_2.a
        val cardColor = (composer.k(colorsLocal) as j60.a_2).c
        val spacingLarge = 16f
        val clickableCard = sf_2.c(cardWidth, cardColor, q1.e_2.a(spacingLarge), false, onClick, 12)
        val spacingMedium = 12f
        val cardModifier = androidx.compose.foundation.layout.a_2.n(clickableCard, spacingLarge, spacingMedium)
        val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = o2.a_2.c(composer, cardModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = n3.j_2.f
        c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = n3.j_2.e
        c2.b_2.B(composer, columnLocals, setLocalMap)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != columnKeyHash) {
            a1.a_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = n3.j_2.d
        c2.b_2.B(composer, columnMaterialized, setModifier)
        val baseModifier = o2.m_2.a
        // Unlike ActionRow's icon box, this one adds 4 padding through a_2.m and has no vertical
        // alignment element.
        val iconBoxModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.l(baseModifier, 40f),
                (composer.k(colorsLocal) as j60.a_2).d, q1.e_2.a(spacingMedium)
            ), 4f
        )
        val boxPolicy = i1.p_2.d(o2.c_2.e, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.m()
        val boxMaterialized = o2.a_2.c(composer, iconBoxModifier)
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, boxPolicy, setMeasurePolicy)
        c2.b_2.B(composer, boxLocals, setLocalMap)
        if (composer.O || composer.O() != boxKeyHash) {
            a1.a_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, boxMaterialized, setModifier)
        val iconModifier = androidx.compose.foundation.layout.d_2.l(baseModifier, 24f)
        z1_2.a(pp.f_2.a(R.drawable.ic_more_bulk_24, 0, composer), null, iconModifier, (composer.k(colorsLocal) as j60.a_2).v, composer, 432, 0)
        composer.q(true)
        s2_2.x(spacingMedium, null, composer, 6)
        s2_2.y(i1.y_2.a, null, composer, 6, 1)
        val labelModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
        val label = v20.a_2.c(R.string.showAll, composer)
        val labelStyle = (composer.k(j60.f_2.b) as j60.c_2).h
        a6_2.b(
            label, labelModifier, (composer.k(colorsLocal) as j60.a_2).q, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
            labelStyle, composer, 48, 3120, 55288
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // aw.f_2 is given tag 3 here; LoadErrorState uses tag 4.
        scope.d = aw.f_2(onClick, modifier, changed, 3)
    }
}

/**
 * Shows the total amount over an available-for-withdrawal label. When holdAmount.d() is false, a
 * hold amount and label are added beside it, and a help icon plus a click through
 * actions.onHoldInfoClick are added when holdInfo.b is true. The modifier is applied to the card
 * in both layouts.
 */
fun BalanceCard(
    balance: rl.m0_2,
    actions: FinanceActions,
    modifier: o2.p_2?,
    composer: c2.n_2,
    changed: Int
) {
    composer.f0(-194223864)
    // balance fills slot 0 through composer.i and actions slot 1 through composer.g; modifier adds
    // no bits. The skip test (flags and 0x93) == 0x92 therefore passes only when the caller's
    // changed already has bit 128 set.
    val flags = changed or (if (composer.i(balance)) 4 else 2) or (if (composer.g(actions)) 32 else 16)
    if (composer.T(flags and 1, (flags and 0x93) != 146)) {
        val total = balance.c
        val totalCurrency = total.b
        val holdInfo = balance.a
        val formatted = vt.b_2.b(total, composer)
        // The a field of the vt.b_2.b result is used as the text and d as an optional inclusive
        // IntRange to replace.
        var amountText = formatted.a
        val symbolRange = formatted.d
        val formattedChanged = composer.g(formatted)
        var remembered = composer.O()
        // The replacement runs only when composer.g(formatted) reports a change or the slot holds
        // the sentinel; otherwise the stored string is reused and amountText is discarded.
        if (formattedChanged || remembered === c2.j_2.a) {
            // Puts the account currency symbol in place of the formatted one
            if (symbolRange != null && totalCurrency.c() != null) {
                val symbol = totalCurrency.c()
                // The range is inclusive, hence last + 1: text "USD 5.00" with range 0..2 and c()
                // "$" becomes "$ 5.00". A null range or a null c() leaves the formatted text
                // unchanged.
                amountText = amountText.replaceRange(symbolRange.first, symbolRange.last + 1, symbol).toString()
            }
            composer.o0(amountText)
            remembered = amountText
        }
        val amount = remembered as String
        val holdAmount = holdInfo.a
        val helpEnabled = holdInfo.b
        // holdIsEmpty selects between the plain centered card and the two-column card with hold
        // details.
        val holdIsEmpty = holdAmount.d()
        val baseModifier = o2.m_2.a
        if (holdIsEmpty) {
            composer.d0(-801584364)
            val colorsLocal = j60.b_2.a
            val cardColor = (composer.k(colorsLocal) as j60.a_2).c
            val spacing = 16f
            // This card is never clickable: sf_2.c receives null for the click, and a_2.n pads 16
            // by 24.
            val cardModifier = androidx.compose.foundation.layout.a_2.n(
                sf_2.c(modifier, cardColor, q1.e_2.a(spacing), false, null, 28), spacing, 24f
            )
            val boxPolicy = i1.p_2.d(o2.c_2.e, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = o2.a_2.c(composer, cardModifier)
            val nodeFactory = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = n3.j_2.f
            c2.b_2.B(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = n3.j_2.e
            c2.b_2.B(composer, boxLocals, setLocalMap)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != boxKeyHash) {
                a1.a_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = n3.j_2.d
            c2.b_2.B(composer, boxMaterialized, setModifier)
            val centerAlignment = o2.c_2.n
            val columnPolicy = i1.v_2.a(i1.j_2.c, centerAlignment, composer, 48)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = o2.a_2.c(composer, baseModifier)
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
            c2.b_2.B(composer, columnLocals, setLocalMap)
            if (composer.O || composer.O() != columnKeyHash) {
                a1.a_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            c2.b_2.B(composer, columnMaterialized, setModifier)
            val typographyLocal = j60.f_2.b
            val amountStyle = (composer.k(typographyLocal) as j60.c_2).e
            a6_2.b(
                amount, null, (composer.k(colorsLocal) as j60.a_2).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                amountStyle, composer, 0, 0, 65530
            )
            s2_2.x(4f, null, composer, 6)
            val availableLabel = v20.a_2.c(R.string.affiliate_primaryAccountCard_withdrawalAvailable, composer)
            val labelStyle = (composer.k(typographyLocal) as j60.c_2).j
            a6_2.b(
                availableLabel, null, (composer.k(colorsLocal) as j60.a_2).r, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false,
                0, 0, labelStyle, composer, 0, 0, 65018
            )
            m6.n0.z(composer, true, true, false)
        } else {
            composer.d0(-800732515)
            val cardColor = b8_2.a(composer).c
            val spacing = 16f
            // The card is clickable only when helpEnabled is true; otherwise sf_2.c receives null.
            val cardModifier = androidx.compose.foundation.layout.a_2.n(
                sf_2.c(modifier, cardColor, q1.e_2.a(spacing), false, if (helpEnabled) actions.onHoldInfoClick else null, 12),
                spacing, 24f
            )
            val rowPolicy = h1_2.a(i1.j_2.g, o2.c_2.l, composer, 54)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = o2.a_2.c(composer, cardModifier)
            val nodeFactory = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = n3.j_2.f
            c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = n3.j_2.e
            c2.b_2.B(composer, rowLocals, setLocalMap)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != rowKeyHash) {
                a1.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = n3.j_2.d
            c2.b_2.B(composer, rowMaterialized, setModifier)
            val availablePolicy = i1.v_2.a(i1.j_2.d, o2.c_2.m, composer, 54)
            val availableKeyHash = composer.P
            val availableLocals = composer.m()
            val availableMaterialized = o2.a_2.c(composer, baseModifier)
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, availablePolicy, setMeasurePolicy)
            c2.b_2.B(composer, availableLocals, setLocalMap)
            if (composer.O || composer.O() != availableKeyHash) {
                a1.a_2.w(availableKeyHash, composer, availableKeyHash, setKeyHash)
            }
            c2.b_2.B(composer, availableMaterialized, setModifier)
            val amountStyle = b8_2.b(composer).e
            a6_2.b(amount, null, b8_2.a(composer).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, amountStyle, composer, 0, 0, 65530)
            val smallSpacing = 4f
            s2_2.x(smallSpacing, null, composer, 6)
            val availableLabel = v20.a_2.c(R.string.affiliate_primaryAccountCard_withdrawalAvailable, composer)
            val availableStyle = b8_2.b(composer).j
            a6_2.b(
                availableLabel, null, b8_2.a(composer).r, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false, 0, 0,
                availableStyle, composer, 0, 0, 65018
            )
            composer.q(true)
            val centerVertically = o2.c_2.k
            val holdRowPolicy = h1_2.a(i1.j_2.a, centerVertically, composer, 48)
            val holdRowKeyHash = composer.P
            val holdRowLocals = composer.m()
            val holdRowMaterialized = o2.a_2.c(composer, baseModifier)
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, holdRowPolicy, setMeasurePolicy)
            c2.b_2.B(composer, holdRowLocals, setLocalMap)
            if (composer.O || composer.O() != holdRowKeyHash) {
                a1.a_2.w(holdRowKeyHash, composer, holdRowKeyHash, setKeyHash)
            }
            c2.b_2.B(composer, holdRowMaterialized, setModifier)
            val holdColumnPolicy = i1.v_2.a(i1.j_2.e, o2.c_2.o, composer, 54)
            val holdColumnKeyHash = composer.P
            val holdColumnLocals = composer.m()
            val holdColumnMaterialized = o2.a_2.c(composer, baseModifier)
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, holdColumnPolicy, setMeasurePolicy)
            c2.b_2.B(composer, holdColumnLocals, setLocalMap)
            if (composer.O || composer.O() != holdColumnKeyHash) {
                a1.a_2.w(holdColumnKeyHash, composer, holdColumnKeyHash, setKeyHash)
            }
            c2.b_2.B(composer, holdColumnMaterialized, setModifier)
            val holdFormatted = vt.b_2.b(holdInfo.a, composer)
            val holdText = holdFormatted.a
            val holdSymbolRange = holdFormatted.d
            // The hold text is recomputed on every run and its range is always replaced with a
            // literal "$", unlike the total, which uses its currency's c(); range 0..2 on "EUR
            // 3.00" gives "$ 3.00".
            val holdDisplay = if (holdSymbolRange != null) {
                holdText.replaceRange(holdSymbolRange.first, holdSymbolRange.last + 1, "\$").toString()
            } else {
                holdText
            }
            val holdStyle = b8_2.b(composer).h
            a6_2.b(holdDisplay, null, b8_2.a(composer).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, holdStyle, composer, 0, 0, 65530)
            s2_2.x(smallSpacing, null, composer, 6)
            val holdLabel = v20.a_2.c(R.string.affiliate_primaryAccountCard_hold, composer)
            val holdLabelStyle = b8_2.b(composer).j
            a6_2.b(
                holdLabel, null, b8_2.a(composer).r, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false, 0, 0, holdLabelStyle,
                composer, 0, 0, 65018
            )
            composer.q(true)
            // The help icon, preceded by a 12 spacer, appears under the same helpEnabled condition
            // that makes the card clickable.
            if (helpEnabled) {
                composer.d0(1119885288)
                s2_2.b(12f, null, composer, 6)
                z1_2.a(pp.f_2.a(R.drawable.ic_help_24, 0, composer), null, null, b8_2.a(composer).s, composer, 48, 4)
            } else {
                composer.d0(1090961606)
            }
            composer.q(false)
            m6.n0.z(composer, true, true, false)
        }
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // ar.d_2 records the caller's modifier with tag 19.
        scope.d = ar.d_2(balance, actions, modifier, changed, 19)
    }
}

/**
 * Mirrors ReplenishmentContent with withdrawal strings, actions.onWithdrawClick and
 * actions.onWithdrawRetry, and an am.a0_2 handler. The list lambda uses tag 12 and the scope uses
 * tag 14; loading, error, empty and throw rules are the same.
 */
@Suppress("UNCHECKED_CAST")
fun WithdrawalContent(
    state: fv.i_2,
    accounts: List<*>,
    accountHandler: am.a0_2,
    actions: FinanceActions,
    modifier: o2.p_2?,
    composer: c2.n_2,
    changed: Int
) {
    val startAlignment = o2.c_2.m
    composer.f0(-474364239)
    val flags = changed or (if (composer.g(state)) 4 else 2) or (if (composer.i(accounts)) 32 else 16) or
        (if (composer.i(accountHandler)) 256 else 128) or (if (composer.g(actions)) 2048 else 1024) or 0x6000
    val resultModifier: o2.p_2?
    if (composer.T(flags and 1, (flags and 0x2493) != 9362)) {
        val isLoaded = state is fv.h_2
        val baseModifier = o2.m_2.a
        // Loaded with no accounts shows only the withdrawal info card, whose enabled slot is
        // preset by 384 so the button is always enabled.
        if (isLoaded && accounts.isEmpty()) {
            composer.d0(-1342383806)
            val columnModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
            val columnPolicy = i1.v_2.a(i1.j_2.c, startAlignment, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, columnModifier)
            val nodeFactory = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            InfoCardWithButton(
                384, composer, v20.a_2.c(R.string.withdrawalFromAccount, composer),
                v20.a_2.c(R.string.finance_withdrawal_subtitle, composer), actions.onWithdrawClick, null, true
            )
            composer.q(true)
            composer.q(false)
        } else {
            composer.d0(-1341955975)
            val columnModifier = androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f)
            val columnPolicy = i1.v_2.a(i1.j_2.c, startAlignment, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, columnModifier)
            val nodeFactory = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            // changed 0 lets InfoCardWithButton evaluate enabled = isLoaded, which disables the
            // withdraw button while loading or after an error.
            InfoCardWithButton(
                0, composer, v20.a_2.c(R.string.withdrawalFromAccount, composer),
                v20.a_2.c(R.string.finance_withdrawal_subtitle, composer), actions.onWithdrawClick, null, isLoaded
            )
            // fv.e_2 retries through actions.onWithdrawRetry; fv.f_2 and fv.g_2 show the
            // placeholder; anything else must be fv.h_2.
            if (state is fv.e_2) {
                composer.d0(892496335)
                LoadErrorState(0, composer, actions.onWithdrawRetry, null)
                composer.q(false)
            } else if (state !is fv.f_2 && state !is fv.g_2) {
                if (!isLoaded) {
                    // Reached for a state outside the four handled classes, exactly as in
                    // ReplenishmentContent with this branch's own key.
                    throw b8.u_2.o(892496083, composer, false)
                }
                composer.d0(1897815762)
                val listState = k1.h0_2.a(0, composer, 0, 3)
                val listModifier = androidx.compose.foundation.layout.d_2.e(baseModifier, 120f)
                val spacing = 16f
                val arrangement = i1.j_2.g(spacing)
                val contentPadding = androidx.compose.foundation.layout.a_2.a(spacing, 0.0f, 2)
                val snapAnchor = f1.m_2.c
                val flingBehavior = f1.k_2.e(k8.l(10, listState, snapAnchor), composer)
                // The rebuild keys are the same as in ReplenishmentContent: accounts,
                // accountHandler, or the actions slot reading 2048.
                val keysChanged = composer.i(accounts) or composer.i(accountHandler) or ((flags and 0x1c00) == 2048)
                var listContent = composer.O()
                if (keysChanged || listContent === c2.j_2.a) {
                    // Tag 12 here against 13 in ReplenishmentContent; the rest of the lambda's
                    // inputs are the same kinds of values.
                    listContent = aw.h0_2(12, accounts, accountHandler, actions)
                    composer.o0(listContent)
                }
                s8_2.b(
                    listModifier, listState, contentPadding, arrangement, null, flingBehavior, false, null,
                    listContent as (Any?) -> Unit, composer, 24966, 424
                )
                composer.q(false)
            } else {
                composer.d0(892500396)
                LoadingPlaceholder(null, composer, 0)
                composer.q(false)
            }
            composer.q(true)
            composer.q(false)
        }
        resultModifier = baseModifier
    } else {
        composer.W()
        resultModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ay.b_2(state, accounts, accountHandler, actions, resultModifier, changed, 14)
    }
}
