/*
 * Holds one of three Compose content blocks in a single invokable object, picked by the
 * constructor that built it: an economic calendar event row with an optional divider, three
 * protection order rows, or a column with an optional order summary above a full-width action
 * button. Each constructor stores its arguments in the shared untyped slots and sets kind. invoke
 * then switches on kind and casts the slots back to the types that constructor stored. The slot
 * layout of each constructor and the casts in its branch must change together, or invoke fails
 * with a ClassCastException.
 */
package app.widget.ui

import app.ui2.jh_2

import android.content.Context

import b8.g0_2

import app.task.n_2

import app.work.u_2

import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarEventItem
import com.litefinance.cabinet.R

import e80.l

import i1.v_2

import k6.o_2

import app.chart.model.OrderDetails
import app.chart.model.SubmitInProgress
import app.chart.model.SubmitState

import app.trading.ui.OrderComponents
import app.trading.ui.ProtectionOrderType

import o2.m_2

/**
 * Implements l with a three-argument invoke in which scope is never read, and the kind 0 branch
 * also ignores changedArg.
 */
class ComposableContentLambda : l {
    /**
     * Selects the branch in invoke: 0 for the event row, 1 for the protection rows, and any other
     * value for the order column, though only 2 is ever set.
     */
    val kind: Int
    /**
     * The six slots are untyped so that all three layouts can share one class, and what each holds
     * depends on kind; for example, first is the take profit text for kind 1 but the SubmitState
     * for kind 2.
     */
    val first: Any?
    val second: Any?
    val flag: Boolean
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        takeProfitText: String,
        onTakeProfitClick: () -> Unit,
        enabled: Boolean,
        stopLossText: String,
        onStopLossClick: () -> Unit,
        trailingStopText: String,
        onTrailingStopClick: () -> Unit,
    ) {
        // For kind 1 the slots follow argument order, so branch 1 reads first through sixth in the
        // same sequence.
        kind = 1
        first = takeProfitText
        second = onTakeProfitClick
        flag = enabled
        third = stopLossText
        fourth = onStopLossClick
        fifth = trailingStopText
        sixth = onTrailingStopClick
    }

    /**
     * Needed because casts to function types such as () -> Unit cannot check their type arguments
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            // This branch has no changed-bits test, so every call emits the padded row and then
            // takes one side of the divider choice.
            0 -> {
                val modifier = second as o_2
                val context = fourth as Context
                val item = sixth as EconomicCalendarEventItem
                val firstText = first as String
                val secondText = third as String
                val thirdText = fifth as String
                val composer = composerArg as n_2
                val rowModifier = u_2.d(modifier)
                // horizontalPadding is passed again to the divider's padding call, so the row and
                // the divider use the same value.
                val horizontalPadding = EconomicCalendarDimens.horizontalPadding
                bh.b_2.a(
                    g0_2.e(rowModifier, horizontalPadding, EconomicCalendarDimens.verticalPadding),
                    0,
                    k2.c_2.e(
                        -1595771626,
                        true,
                        app.ui.content.EventItemContent(context, item, firstText, secondText, thirdText, 3),
                        composer,
                    ),
                    composer,
                    3072,
                    2,
                )
                // Divider below the item
                if (flag) {
                    // Each branch passes its own number to d0, and both paths reach the single
                    // q(false) below, so that call runs whether or not the divider is drawn.
                    composer.d0(222087285)
                    jh_2.a(
                        g0_2.g(s6.u_2(x6.e_2.a), horizontalPadding, 0.0f, 0.0f, 0.0f, 14),
                        null,
                        DividerContent.content,
                        composer,
                        384,
                        2,
                    )
                } else {
                    composer.d0(211769648)
                }
                composer.q(false)
                return Unit
            }

            // Draws take profit, stop loss and trailing stop rows in that fixed order, and all
            // three share the one enabled flag, so they cannot be enabled separately.
            1 -> {
                val takeProfitText = first as String
                val onTakeProfitClick = second as () -> Unit
                val stopLossText = third as String
                val onStopLossClick = fourth as () -> Unit
                val trailingStopText = fifth as String
                val onTrailingStopClick = sixth as () -> Unit
                val composer = composerArg as n_2
                val changed = changedArg as Int
                // The second argument to T is true unless changed masked with 0x11 equals 16:
                // changed = 16 gives 16 and so false, while changed = 17 gives 17 and so true.
                // When T returns false, no rows are drawn and W is called instead.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val enabled = flag
                    OrderComponents.ProtectionOrderRow(
                        takeProfitText,
                        ProtectionOrderType.TakeProfit,
                        onTakeProfitClick,
                        enabled,
                        null,
                        composer,
                        196656,
                    )
                    OrderComponents.ProtectionOrderRow(
                        stopLossText,
                        ProtectionOrderType.StopLoss,
                        onStopLossClick,
                        enabled,
                        null,
                        composer,
                        196656,
                    )
                    OrderComponents.ProtectionOrderRow(
                        trailingStopText,
                        ProtectionOrderType.TrailingStop,
                        onTrailingStopClick,
                        enabled,
                        null,
                        composer,
                        196656,
                    )
                } else {
                    composer.W()
                }
                return Unit
            }

            else -> {
                // Kind 2 reads its slots in a different order from kind 1, with second holding the
                // OrderDetails and first the SubmitState, as set by the third constructor.
                val order = second as OrderDetails
                val onPrimaryClick = fourth as () -> Unit
                val onSecondaryClick = sixth as () -> Unit
                val submitState = first as SubmitState
                val onCancelClick = third as () -> Unit
                val onDismiss = fifth as () -> Unit
                val composer = composerArg as n_2
                val changed = changedArg as Int
                // This is the same changed-bits test as in kind 1; when it fails, the whole
                // column, summary and button included, is replaced by the call to W.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Column with 12 spacing between children
                    val measurePolicy = v_2.a(i1.j_2.g(12), o2.c_2.m, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifierCompanion = m_2.a
                    val materializedModifier = o2.a_2.c(composer, modifierCompanion)
                    val nodeFactory = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setCompositeKeyHash = n3.j_2.g
                    // The hash read into compositeKeyHash is written through setCompositeKeyHash
                    // when O is set or when O() no longer matches it.
                    if (composer.O || composer.O() != compositeKeyHash) {
                        a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c2.b_2.B(composer, materializedModifier, n3.j_2.d)
                    // The summary is drawn only when showSummary was true. Its in-progress
                    // argument and the button's both come from the same SubmitInProgress check, so
                    // they always agree.
                    if (flag) {
                        composer.d0(-996985103)
                        OrderComponents.OrderSummary(
                            order.title,
                            order.subtitle,
                            order.details,
                            onPrimaryClick,
                            onSecondaryClick,
                            submitState is SubmitInProgress,
                            null,
                            null,
                            null,
                            composer,
                            805306368,
                            448,
                        )
                    } else {
                        composer.d0(-998904468)
                    }
                    composer.q(false)
                    // Built from the bare modifier companion, not from materializedModifier, so
                    // the button's modifier depends only on the fraction 1.0f.
                    val buttonModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                    OrderComponents.ActionButton(
                        v20.a_2.c(R.string.cancel_verb, composer),
                        onCancelClick,
                        onDismiss,
                        buttonModifier,
                        submitState is SubmitInProgress,
                        null,
                        composer,
                        1575936,
                        32,
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }

    /**
     * showDivider goes into flag, which branch 0 reads to decide on the divider, and the three
     * texts go to first, third and fifth in order.
     */
    constructor(
        modifier: o_2,
        showDivider: Boolean,
        context: Context,
        item: EconomicCalendarEventItem,
        firstText: String,
        secondText: String,
        thirdText: String,
    ) {
        kind = 0
        second = modifier
        flag = showDivider
        fourth = context
        sixth = item
        first = firstText
        third = secondText
        fifth = thirdText
    }

    /**
     * kind is set to 2 here, but invoke would take the same branch for any value other than 0 or
     * 1.
     */
    constructor(
        showSummary: Boolean,
        order: OrderDetails,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        submitState: SubmitState,
        onCancelClick: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        kind = 2
        flag = showSummary
        second = order
        fourth = onPrimaryClick
        sixth = onSecondaryClick
        first = submitState
        third = onCancelClick
        fifth = onDismiss
    }
}
