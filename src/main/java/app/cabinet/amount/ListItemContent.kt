/*
 * Supplies the content lambda for rows of a lazy list, drawing item `index` of `items` in one of
 * seven styles chosen by `variant`. Variants 0 and 1 render an Opened through PositionCard, 2 and
 * 3 a PendingOrder through OrderCard, and 4 and 5 an InvestmentPortfolio through PortfolioCard;
 * each odd-numbered variant wraps its modifier in faded(..., 0.5f). Any other variant lays out a
 * Rate as a column of title and value. Every branch first settles the change bits the caller
 * passes in p4 and skips the row when nothing changed. Otherwise it remembers a corner shape taken
 * from the row's position in `siblings`, so consecutive rows join into one rounded block. The
 * lambda must be called with a LazyItemScope, an Int index, the current Composer and an Int change
 * mask, in that order.
 */
package app.cabinet.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.chart.model.Opened
import app.chart.model.PendingOrder
import app.ralvovo.model.InvestmentPortfolio
import app.finance.Rate
import app.ui.theme.FontFamilies
import app.ui.theme.LocalColors
import app.ui2.UiUtils
import groups.endNodeGroups
import modifiers.faded
import modifiers.filled
import nodes.applyKeyHash
import orders.OrderCard
import portfolio.PortfolioCard
import texts.Label
import kotlin.jvm.internal.Lambda

/**
 * `items` holds the row data and `siblings` only sets row position through its size. `shape` is
 * the rounded base shape and `variant` picks the branch. The cast in each branch requires the
 * element at `index` to match the type that `variant` expects.
 */
class ListItemContent(
    private val items: List<Any>,
    private val siblings: List<*>,
    private val shape: CornerBasedShape,
    private val variant: Int,
) : Lambda<Unit>(4), Function4<Any, Any, Any, Any, Unit> {
    /**
     * p4 carries bit pairs: mask 6 describes the scope (4 changed, 2 same) and mask 0x30 describes
     * the index (0x20 changed, 0x10 same). When the caller leaves a pair at zero, the branch asks
     * the composer and fills the pair in, so the later checks always find it set.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any) = when (variant) {
        0 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            var changed = (p4 as Number).toInt()
            if (changed and 6 == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            if (changed and 0x30 == 0) changed = changed or if (composer.changed(index)) 0x20 else 0x10
            // The body runs unless the masked bits equal 0x92, that is, scope reported same (2),
            // index reported same (0x10), bit 0x80 set and the lowest bit clear; the lowest bit
            // also goes to shouldExecute as its second argument. When the body does not run,
            // skipToGroupEnd keeps the row's previous output.
            if (composer.shouldExecute(changed and 0x93 != 0x92, changed and 1)) {
                // `index` must be valid for `items`, while the shape below is chosen from
                // `siblings.size`, so the two lists are expected to line up.
                val item = items[index]
                composer.startReplaceGroup(-230900016)
                val size = siblings.size
                // The shape is recomputed when the index pair says changed (0x20), or when
                // (changed & 0x70) xor 0x30 exceeds 32 (for example with bit 0x40 set) and the
                // composer sees a new index, or when siblings.size differs from the stored one.
                // Example: index reported same (0x10) gives 0x20, which is not above 32, so only
                // the size decides. Using `or` instead of `||` makes composer.changed(size) run on
                // every pass, so the composer's slots are read in the same order each time.
                val keysChanged = ((changed and 0x70 xor 0x30) > 32 && composer.changed(index) || changed and 0x30 == 32) or composer.changed(size)
                var remembered = composer.rememberedValue()
                // The first and last rows keep only their outer rounded corners.
                if (keysChanged || remembered === Composer.Empty) {
                    // Example with 3 siblings: index 0 keeps the top corners and zeroes the bottom
                    // ones, index 1 gets RectangleShape, and index 2 keeps the bottom corners and
                    // zeroes the top ones. A single sibling keeps `shape` whole.
                    remembered = if (siblings.size == 1) shape else if (index == 0) shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0)) else if (index == siblings.size - 1) shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0)) else RectangleShape
                    composer.updateRememberedValue(remembered)
                }
                val itemShape = remembered as Shape
                val position = item as Opened
                composer.startReplaceGroup(938112488)
                // Reading colors through composer.consume ties the row to LocalColors, so a theme
                // change recomposes it.
                val surface = composer.consume(LocalColors).surface
                // `index > 0` is false only for the first row, so only that row passes false to
                // topLine.
                PositionCard(
                    position,
                    UiUtils.topLine(filled(Modifier, surface, itemShape, false, null, 28), composer.consume(LocalColors).divider, index > 0),
                    composer,
                    0,
                )
                // Groups close in the reverse order they opened: first the inner group around the
                // card, then the outer group that holds the remembered shape.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else composer.skipToGroupEnd()
        }

        1 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            var changed = (p4 as Number).toInt()
            if (changed and 6 == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            if (changed and 0x30 == 0) changed = changed or if (composer.changed(index)) 0x20 else 0x10
            if (composer.shouldExecute(changed and 0x93 != 0x92, changed and 1)) {
                val item = items[index]
                composer.startReplaceGroup(-230900016)
                val size = siblings.size
                val keysChanged = ((changed and 0x70 xor 0x30) > 32 && composer.changed(index) || changed and 0x30 == 32) or composer.changed(size)
                var remembered = composer.rememberedValue()
                if (keysChanged || remembered === Composer.Empty) {
                    remembered = if (siblings.size == 1) shape else if (index == 0) shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0)) else if (index == siblings.size - 1) shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0)) else RectangleShape
                    composer.updateRememberedValue(remembered)
                }
                val itemShape = remembered as Shape
                val position = item as Opened
                composer.startReplaceGroup(-2122789684)
                val surface = composer.consume(LocalColors).surface
                // This branch matches variant 0 except that the row's modifier is wrapped in faded
                // with 0.5f.
                PositionCard(
                    position,
                    faded(UiUtils.topLine(filled(Modifier, surface, itemShape, false, null, 28), composer.consume(LocalColors).divider, index > 0), 0.5f),
                    composer,
                    0,
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else composer.skipToGroupEnd()
        }

        2 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            var changed = (p4 as Number).toInt()
            if (changed and 6 == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            if (changed and 0x30 == 0) changed = changed or if (composer.changed(index)) 0x20 else 0x10
            if (composer.shouldExecute(changed and 0x93 != 0x92, changed and 1)) {
                val item = items[index]
                composer.startReplaceGroup(-230900016)
                val size = siblings.size
                val keysChanged = ((changed and 0x70 xor 0x30) > 32 && composer.changed(index) || changed and 0x30 == 32) or composer.changed(size)
                var remembered = composer.rememberedValue()
                if (keysChanged || remembered === Composer.Empty) {
                    remembered = if (siblings.size == 1) shape else if (index == 0) shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0)) else if (index == siblings.size - 1) shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0)) else RectangleShape
                    composer.updateRememberedValue(remembered)
                }
                val itemShape = remembered as Shape
                // Pending orders take the same shape and modifier path as positions but render
                // through OrderCard.
                val pendingOrder = item as PendingOrder
                composer.startReplaceGroup(-1286008912)
                val surface = composer.consume(LocalColors).surface
                OrderCard(
                    pendingOrder,
                    UiUtils.topLine(filled(Modifier, surface, itemShape, false, null, 28), composer.consume(LocalColors).divider, index > 0),
                    composer,
                    0,
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else composer.skipToGroupEnd()
        }

        3 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            var changed = (p4 as Number).toInt()
            if (changed and 6 == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            if (changed and 0x30 == 0) changed = changed or if (composer.changed(index)) 0x20 else 0x10
            if (composer.shouldExecute(changed and 0x93 != 0x92, changed and 1)) {
                val item = items[index]
                composer.startReplaceGroup(-230900016)
                val size = siblings.size
                val keysChanged = ((changed and 0x70 xor 0x30) > 32 && composer.changed(index) || changed and 0x30 == 32) or composer.changed(size)
                var remembered = composer.rememberedValue()
                if (keysChanged || remembered === Composer.Empty) {
                    remembered = if (siblings.size == 1) shape else if (index == 0) shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0)) else if (index == siblings.size - 1) shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0)) else RectangleShape
                    composer.updateRememberedValue(remembered)
                }
                val itemShape = remembered as Shape
                val pendingOrder = item as PendingOrder
                composer.startReplaceGroup(-1267581322)
                val surface = composer.consume(LocalColors).surface
                // This branch matches variant 2 except that the modifier is wrapped in faded with
                // 0.5f.
                OrderCard(
                    pendingOrder,
                    faded(UiUtils.topLine(filled(Modifier, surface, itemShape, false, null, 28), composer.consume(LocalColors).divider, index > 0), 0.5f),
                    composer,
                    0,
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else composer.skipToGroupEnd()
        }

        4 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            var changed = (p4 as Number).toInt()
            if (changed and 6 == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            if (changed and 0x30 == 0) changed = changed or if (composer.changed(index)) 0x20 else 0x10
            if (composer.shouldExecute(changed and 0x93 != 0x92, changed and 1)) {
                val item = items[index]
                composer.startReplaceGroup(-230900016)
                val size = siblings.size
                val keysChanged = ((changed and 0x70 xor 0x30) > 32 && composer.changed(index) || changed and 0x30 == 32) or composer.changed(size)
                var remembered = composer.rememberedValue()
                if (keysChanged || remembered === Composer.Empty) {
                    remembered = if (siblings.size == 1) shape else if (index == 0) shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0)) else if (index == siblings.size - 1) shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0)) else RectangleShape
                    composer.updateRememberedValue(remembered)
                }
                val itemShape = remembered as Shape
                // Portfolios reuse the same remembered shape and divider flag and render through
                // PortfolioCard.
                val portfolio = item as InvestmentPortfolio
                composer.startReplaceGroup(712452014)
                val surface = composer.consume(LocalColors).surface
                PortfolioCard(
                    portfolio,
                    UiUtils.topLine(filled(Modifier, surface, itemShape, false, null, 28), composer.consume(LocalColors).divider, index > 0),
                    composer,
                    0,
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else composer.skipToGroupEnd()
        }

        5 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            var changed = (p4 as Number).toInt()
            if (changed and 6 == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            if (changed and 0x30 == 0) changed = changed or if (composer.changed(index)) 0x20 else 0x10
            if (composer.shouldExecute(changed and 0x93 != 0x92, changed and 1)) {
                val item = items[index]
                composer.startReplaceGroup(-230900016)
                val size = siblings.size
                val keysChanged = ((changed and 0x70 xor 0x30) > 32 && composer.changed(index) || changed and 0x30 == 32) or composer.changed(size)
                var remembered = composer.rememberedValue()
                if (keysChanged || remembered === Composer.Empty) {
                    remembered = if (siblings.size == 1) shape else if (index == 0) shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0)) else if (index == siblings.size - 1) shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0)) else RectangleShape
                    composer.updateRememberedValue(remembered)
                }
                val itemShape = remembered as Shape
                val portfolio = item as InvestmentPortfolio
                composer.startReplaceGroup(1809334698)
                val surface = composer.consume(LocalColors).surface
                // This branch matches variant 4 except that the modifier is wrapped in faded with
                // 0.5f.
                PortfolioCard(
                    portfolio,
                    faded(UiUtils.topLine(filled(Modifier, surface, itemShape, false, null, 28), composer.consume(LocalColors).divider, index > 0), 0.5f),
                    composer,
                    0,
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else composer.skipToGroupEnd()
        }

        else -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            var changed = (p4 as Number).toInt()
            if (changed and 6 == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            if (changed and 0x30 == 0) changed = changed or if (composer.changed(index)) 0x20 else 0x10
            if (composer.shouldExecute(changed and 0x93 != 0x92, changed and 1)) {
                val item = items[index]
                // indexFlags keeps the bits in mask 0x7e, which covers both the scope pair and the
                // index pair.
                val indexFlags = changed and 0x7e
                composer.startReplaceGroup(-230900016)
                val size = siblings.size
                val keysChanged = ((changed and 0x70 xor 0x30) > 32 && composer.changed(index) || changed and 0x30 == 32) or composer.changed(size)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (keysChanged || remembered === empty) {
                    remembered = if (siblings.size == 1) shape else if (index == 0) shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0)) else if (index == siblings.size - 1) shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0)) else RectangleShape
                    composer.updateRememberedValue(remembered)
                }
                val itemShape = remembered as Shape
                // The index pair moves left by 3 bits, from mask 0x30 to 0x180, and is joined with
                // the low bits in mask 0xe. Example: index reported changed (0x20) becomes 0x100,
                // and reported same (0x10) becomes 0x80.
                val lineFlags = changed and 0xe or (indexFlags shl 3 and 0x380)
                val rate = item as Rate
                composer.startReplaceGroup(-1937090131)
                val itemModifier = androidx.compose.foundation.lazy.a_2.d(scope, Modifier)
                val background = filled(itemModifier, composer.consume(LocalColors).surface, itemShape, false, null, 28)
                val divider = composer.consume(LocalColors).divider
                // With 0x100 the second test (lineFlags & 0x180 == 256) holds, so showLine is
                // recomputed. With 0x80, 0x80 xor 0x180 gives 0x100, which is not above 256, and
                // the second test fails, so the stored flag is reused.
                val indexChanged = (lineFlags and 0x380 xor 0x180) > 256 && composer.changed(index) || lineFlags and 0x180 == 256
                var showLine = composer.rememberedValue()
                if (indexChanged || showLine === empty) {
                    // showLine is false only at index 0, which matches the `index > 0` flag the
                    // other variants pass to topLine.
                    showLine = index != 0
                    composer.updateRememberedValue(showLine)
                }
                // The divider flag comes from the remembered showLine instead of being computed
                // inline, so it is stored in the composer alongside the shape.
                val modifier = androidx.compose.foundation.layout.a_2.n(UiUtils.topLine(background, divider, showLine as Boolean), 16, 12)
                // Column layout node holding the title and the value.
                val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.Start, composer, 6)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val factory = ComposeUiNode.Constructor
                // While the composer is inserting, a new node is built from
                // ComposeUiNode.Constructor; otherwise the node already at this position is
                // reused. The updaters below then write the measure policy, composition locals and
                // modifier onto whichever node is current.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the value stored in the
                // composer differs from compoundKeyHash, so an unchanged hash is not written again
                // on recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The title and value are emitted after the node is configured and before
                // endNodeGroups, which places both of them inside this column, title first.
                val title = rate.title
                val titleColor = composer.consume(LocalColors).textPrimary
                Label(title, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, composer.consume(FontFamilies).titleStyle, composer, 0, 0, 65530)
                val value = rate.value
                val valueColor = composer.consume(LocalColors).textSecondary
                // The value uses valueStyle and textSecondary, while the title above uses
                // titleStyle and textPrimary, all read from the current composition locals.
                UiUtils.valueText(value, null, composer.consume(FontFamilies).valueStyle, valueColor, 0L, false, 0, 0, 0, null, false, composer, 0, 0, 4082)
                endNodeGroups(composer, true, false, false)
            } else composer.skipToGroupEnd()
        }
    }
}
