/*
 * Gathers small helpers used across the compose layer: list items built on a Composer with
 * bit-mask defaults, string assembly, a modifier-local lookup, intrinsic size queries, conversions
 * of PolymorphicValue, and conversions between px, dp and sp through a Density. Most functions are
 * single expressions and share no state. The one with real control flow is readModifierLocal,
 * which climbs the layout tree from a node and searches each level's modifier chain. The density
 * helpers read a font scale and, from 1.03 upward, a FontScaleTable curve, falling back to plain
 * multiplication or division when no curve exists.
 */
package app.compose.util

import app.channels.BufferOverflow
import app.chart.model.BuyOnly
import app.chart.model.CloseOnly
import app.chart.model.FullAccess
import app.chart.model.Opened
import app.chart.model.OrderSnapshot
import app.chart.model.PendingOrder
import app.chart.model.SellOnly
import app.chart.model.TradeItem
import app.chart.model.TradePermission
import app.collections.DefaultDispatchers
import app.compose.content.ComposableContent
import app.compose.debug.ComposeDebug
import app.compose.group.ComposeGroup
import app.compose.runtime.ComposeConstants
import app.compose.runtime.Composer
import app.compose.runtime.LambdaWrapper
import app.compose4.ValueMapper
import app.coroutine.state.CurrentPrizeCompanion
import app.coroutine2.IndexSlot
import app.coroutine2.IndexedValue2
import app.density.ConstraintPacker
import app.density.Density
import app.density.DpSize
import app.density.TextUnit
import app.density.TextUnitUtil
import app.density.UnitErrors
import app.flow.ChannelFlowBuilder
import app.fontscale.FontScaleTable
import app.layout.core.BoxMeasurePolicy
import app.layout.core.DimensionKind
import app.layout.core.DimensionKindAlt
import app.layout.core.IntrinsicMeasureScope
import app.layout.core.IntrinsicRequest
import app.layout.core.IntrinsicSizeMode
import app.layout.core.Measurable
import app.layout.core.MeasureContext
import app.layout.core.MeasureResult2
import app.layout.core.MeasureScope
import app.layout.core.MinMaxMode
import app.layout.core.NodeMeasurer
import app.modifier.CombinedModifier
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.primitives.IntSet
import app.scopes.ScopeFactory
import app.tasks3.ItemList
import app.ui.lambda.ComposableLambdaImpl
import app.ui.modifier.ModifierNode
import app.ui.node.DelegatingNode
import app.ui.node.LayoutNode
import app.ui.node.LayoutNodeUtils
import app.ui.node.NodeCoordinator
import app.ui.node.TailNode
import app.ui.tree.KeyMatchingNode
import app.ui.tree.ValueKey
import app.util3.CameraCapabilityUtils
import app.util3.UnitUtils
import com.garmetor.core.data.network.entity.PolymorphicValue
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Set bits in `mask` select the default value of the matching argument.
fun addWithDefaultName(composer: Composer, key: String?, content: ComposableContent, mask: Int): Unit = composer.item(if ((mask and 1) != 0) null else key, content)
/**
 * Bit 2 of mask drops the scope to null. The content type is always
 * ComposeConstants.defaultContentType.
 */
fun addWithDefaultKey(composer: Composer, context: Int, scope: ValueMapper?, slot: ComposableLambdaImpl, mask: Int): Unit = composer.items(context, if ((mask and 2) != 0) null else scope, ComposeConstants.defaultContentType, slot)
/**
 * Measures with DefaultDispatchers.empty() as the third layout argument, so callers only supply
 * the size pair and the placement lambda.
 */
fun measureChild(scope: MeasureScope, offset: Int, context: Int, dispatcher: Function1<MeasureScope, MeasureResult2>): MeasureResult2 = scope.layout(offset, context, DefaultDispatchers.empty(), dispatcher)
/**
 * Int arithmetic wraps on overflow, and a flags value of 0 makes every result 0. For example, a
 * hash of 10, precision 2 and flags 31 give (2 + 10) * 31 = 372.
 */
fun hashDecimal(decimal: BigDecimal, precision: Int, flags: Int): Int = (precision + decimal.hashCode()) * flags
/**
 * The output puts obj first and label second, which is the reverse of the parameter order.
 */
fun concatObject(label: Any, obj: String): String = StringBuilder(obj).append(label).toString()
fun concatBoolean(seed: String, state: Boolean): String = StringBuilder(seed).append(state).toString()
fun appendBooleanAndString(builder: StringBuilder, label: Boolean, description: String): String { builder.append(label); builder.append(description); return builder.toString() }
fun concatLong(a: Long, b: String, seed: String, timestamp: String): StringBuilder = StringBuilder(b).append(a).append(seed).append(timestamp)
fun concatBooleans(title: String, label: Boolean, description: String, state: Boolean, timestamp: String): StringBuilder = StringBuilder(title).append(label).append(description).append(state).append(timestamp)
/**
 * The int is wrapped in an IndexSlot and becomes the second element of the pair.
 */
fun createIndexedPair(context: Int, scope: IndexedValue2): Pair<IndexedValue2, IndexSlot> = Pair(scope, IndexSlot(context))
/**
 * The boolean is appended first, ahead of the three strings, even though it is the last parameter.
 */
fun appendAllWithBoolean(buffer: String, startIndex: String, endIndex: String, result: StringBuilder, value: Boolean) { result.append(value); result.append(buffer); result.append(startIndex); result.append(endIndex) }
fun appendLong(builder: StringBuilder, content: String, timestamp: Long, state: String) { builder.append(content); builder.append(timestamp); builder.append(state) }
fun appendDecimals(builder: StringBuilder, name: BigDecimal, startIndex: String, endIndex: BigDecimal, result: String) { builder.append(name); builder.append(startIndex); builder.append(endIndex); builder.append(result) }
fun appendBooleans(builder: StringBuilder, seed: Boolean, content: String, state: Boolean, label: String) { builder.append(seed); builder.append(content); builder.append(state); builder.append(label) }
fun addKeyedNode(composer: Composer, key: String?, value: ComposableLambdaImpl, mask: Int) {
    // Bit 1 of mask replaces the key with null.
    val resolvedKey = if ((mask and 1) != 0) null else key
    val group: ComposeGroup = composer.intervals
    // The header set is created lazily and stored back on the composer, so later calls add to the
    // same IntSet.
    var headers: IntSet? = composer.headerIndexes
    if (headers == null) { headers = IntSet(); composer.headerIndexes = headers }
    // The current group count marks where this item starts. It is recorded as a header index and
    // also passed to the LambdaWrapper.
    headers.add(group.count); val wrapper = LambdaWrapper(value, group.count, 0)
    composer.item(resolvedKey, ComposableLambdaImpl(wrapper, true, 1491981087))
}
/**
 * Any state other than 1, 2 or 3 yields the literal text "null", not a null reference.
 */
fun stateName(state: Int) = when(state) { 1 -> "CONFIGURED"; 2 -> "STARTED"; 3 -> "RELEASED"; else -> "null" }
/**
 * The when is exhaustive over the four permission types, so it returns true only for BuyOnly and
 * SellOnly.
 */
fun matchesBuyOrSell(permission: TradePermission) = when(permission) { is BuyOnly -> true; is SellOnly -> true; is CloseOnly -> false; is FullAccess -> false }
// Walks the ancestor modifier nodes (kind bit 32) and returns the first provided value for the key, else the key's default.
fun readModifierLocal(node: KeyMatchingNode, key: ValueKey): Any? {
    val mod = node as ModifierNode
    // The lookup is only valid on an attached node, because the walk below follows parent links.
    if (!mod.node.isAttached) ComposeDebug.failState("ModifierLocal accessed from an unattached node")
    if (!mod.node.isAttached) ComposeDebug.failPrecondition("visitAncestors called on an unattached node")
    // The search starts at the modifier just above this node, inside its own layout node, and then
    // moves outward.
    var m: ModifierNode? = mod.node.parent; var layoutNode: LayoutNode? = LayoutNodeUtils.requireLayoutNode(node)
    while (layoutNode != null) {
        // The whole modifier chain of a layout node is skipped when no node in it carries kind bit
        // 32.
        if (((layoutNode.nodes.f as ModifierNode).aggregateChildKindSet and 32) != 0) {
            while (m != null) {
                if ((m.kindSet and 32) != 0) {
                    var s: ModifierNode? = m; var list: ItemList? = null // Initialize as null. We will allocate it only if needed
                    // This loop searches a node and its delegates depth first. When a branch is
                    // done, it takes the next pending node from the list.
                    while (s != null) {
                        // The nearest matcher that contains the key wins, and its value is
                        // returned at once.
                        if (s is KeyMatchingNode) { if (s.getMatcher().contains(key)) { return s.getMatcher().get(key) } }
                        else if ((s.kindSet and 32) != 0 && s is DelegatingNode) {
                            var count = 0
                            var next = s.delegate
                            while (next != null) {
                                // When exactly one delegate matches, it becomes the next node
                                // without allocating anything. From the second match on, all
                                // matches go onto the list instead.
                                if ((next.kindSet and 32) != 0) { count++
                                    if (count == 1) { s = next }
                                    else {
                                        if (list == null) { list = ItemList(arrayOfNulls<ModifierNode>(16)) }
                                        if (s != null) { list.add(s); s = null }
                                        list.add(next)
                                    }
                                }
                                next = next.child
                            }
                            // With exactly one matching delegate, the loop goes straight on to it,
                            // so the pop below is skipped.
                            if (count == 1) { continue }
                        }
                        // This pops the next pending node. When the list is empty or was never
                        // created, the result is null and the inner search ends.
                        s = LayoutNodeUtils.popOrNull(list)
                    }
                }
                // The search moves to the parent modifier in the same chain.
                m = m.parent
            }
        }
        layoutNode = layoutNode.parentNode()
        // For the parent layout node, the search restarts from its tail modifier node.
        m = layoutNode?.nodes?.e as TailNode?
    }
    // No ancestor provided the key, so the key's own factory supplies a default value.
    return key.factory.invoke()
}
/**
 * An open trade maps to OrderSnapshot.Trade and a pending order maps to OrderSnapshot.Order.
 */
fun TradeItem.requestKind() = when (this) { is Opened -> OrderSnapshot.Trade; is PendingOrder -> OrderSnapshot.Order }
/**
 * Returns true only for SellOnly and FullAccess.
 */
fun matchesSellOrFull(permission: TradePermission) = when(permission) { is BuyOnly -> false; is CloseOnly -> false; is SellOnly -> true; is FullAccess -> true }
/**
 * Every child is wrapped as a max-height intrinsic request, and a single measure pass runs under
 * constraints packed from the width. Only the height of the result is returned.
 */
fun BoxMeasurePolicy.maxIntrinsicHeight(intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<Measurable>, width: Int) = measure(MeasureContext(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection), measurables.map { IntrinsicRequest(it, MinMaxMode.Max, DimensionKindAlt.Height, 0) }, ConstraintPacker.pack(width, 0, 13)).height
/**
 * This is the single-measurable form of the query above. It uses IntrinsicSizeMode and
 * DimensionKind with a last argument of 1, where the list form uses 0.
 */
fun NodeMeasurer.maxIntrinsicHeight(measureContext: NodeCoordinator, request: Measurable, width: Int) = measure(MeasureContext(measureContext, measureContext.layoutDirection), IntrinsicRequest(request, IntrinsicSizeMode.Max, DimensionKind.Height, 1), ConstraintPacker.pack(width, 0, 13)).height
fun BoxMeasurePolicy.maxIntrinsicWidth(intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<Measurable>, height: Int) = measure(MeasureContext(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection), measurables.map { IntrinsicRequest(it, MinMaxMode.Max, DimensionKindAlt.Width, 0) }, ConstraintPacker.pack(0, height, 7)).width
fun NodeMeasurer.maxIntrinsicWidth(measureContext: NodeCoordinator, request: Measurable, height: Int) = measure(MeasureContext(measureContext, measureContext.layoutDirection), IntrinsicRequest(request, IntrinsicSizeMode.Max, DimensionKind.Width, 1), ConstraintPacker.pack(0, height, 7)).width
/**
 * Same pattern as the max-height query, but each child is requested in Min mode.
 */
fun BoxMeasurePolicy.minIntrinsicHeight(context: IntrinsicMeasureScope, measurables: List<Measurable>, offset: Int) = measure(MeasureContext(context, context.layoutDirection), measurables.map { IntrinsicRequest(it, MinMaxMode.Min, DimensionKindAlt.Height, 0) }, ConstraintPacker.pack(offset, 0, 13)).height
fun NodeMeasurer.minIntrinsicHeight(context: NodeCoordinator, request: Measurable, offset: Int) = measure(MeasureContext(context, context.layoutDirection), IntrinsicRequest(request, IntrinsicSizeMode.Min, DimensionKind.Height, 1), ConstraintPacker.pack(offset, 0, 13)).height
fun BoxMeasurePolicy.minIntrinsicWidth(context: IntrinsicMeasureScope, measurables: List<Measurable>, width: Int) = measure(MeasureContext(context, context.layoutDirection), measurables.map { IntrinsicRequest(it, MinMaxMode.Min, DimensionKindAlt.Width, 0) }, ConstraintPacker.pack(0, width, 7)).width
fun NodeMeasurer.minIntrinsicWidth(context: NodeCoordinator, request: Measurable, width: Int) = measure(MeasureContext(context, context.layoutDirection), IntrinsicRequest(request, IntrinsicSizeMode.Min, DimensionKind.Width, 1), ConstraintPacker.pack(0, width, 7)).width
/**
 * Only exactly 1, 1.0 or the string "1" count as true. Any other number or string is false, and an
 * UnknownValue is always true.
 */
fun PolymorphicValue.truthy() = when (this) { is DoubleValue -> (value == 1.0); is LongValue -> (value == 1L); is StringValue -> (value == "1"); is BooleanValue -> (value); is UnknownValue -> true }
fun PolymorphicValue.toDouble() = when (this) { is DoubleValue -> value; is LongValue -> value.toDouble(); is StringValue -> value.toDouble(); is UnknownValue -> 0.0; is BooleanValue -> if (value) 1.0 else 0.0 }
/**
 * An UnknownValue becomes an empty string.
 */
fun PolymorphicValue.toStringValue() = when (this) { is DoubleValue -> value.toString(); is LongValue -> value.toString(); is BooleanValue -> value.toString(); is StringValue -> value; is UnknownValue -> "" }
fun authScopeDescriptor() = ScopeFactory.create("AuthScope", CurrentPrizeCompanion)
/**
 * Either infinity maps to Int.MAX_VALUE. Finite values are rounded to the nearest int, so 2.5
 * becomes 3.
 */
fun roundToPx(density: Density, offset: Float): Int { val data = density.dpToPx(offset); return if (data.isInfinite()) { Int.MAX_VALUE } else { Math.round(data) } }
/**
 * Combining with ModifierCompanion returns the receiver unchanged instead of wrapping it.
 */
fun Modifier.combine(total: Modifier): Modifier = if (total === ModifierCompanion) { this } else { CombinedModifier(this, total) }
// 4294967296L is the Sp unit type; font scales from 1.03 on use a non-linear curve when one exists.
fun thrones(userId: Long, token: Density): Float {
    // Any unit type other than Sp fails before the font scale is read.
    if (!TextUnitUtil.typeEquals(TextUnit.getType(userId), 4294967296L)) UnitErrors.throwIllegalState("Only Sp can convert to Px")
    // At or above this scale a curve may exist; when none does, the result is linear. For example,
    // scale 1.5 and 14 sp give 21.0.
    if (token.fontScale >= 1.03f) {
        val curve = FontScaleTable.forScale(token.fontScale)
        val textUnit = TextUnit.getValue(userId)
        if (curve != null) return curve.convertSpToDp(textUnit)
        return token.fontScale * textUnit
    }
    // Below 1.03 the value is always scaled linearly. For example, scale 1.0 and 14 sp give 14.0.
    val textUnit = TextUnit.getValue(userId)
    return token.fontScale * textUnit
}
fun spToPx(scale: Long, density: Density): Float {
    if (!TextUnitUtil.typeEquals(TextUnit.getType(scale), 4294967296L)) UnitErrors.throwIllegalState("Only Sp can convert to Px")
    // The sp value is turned into dp by spToDp and then into px by dpToPx.
    return density.dpToPx(density.spToDp(scale))
}
// 9205357640488583168L marks an unspecified packed size.
fun toPx(offset: Long, density: Density) = if (offset != 9205357640488583168L) { (CameraCapabilityUtils.packSize(density.pxToDp(Float.fromBits((offset shr 32).toInt())), density.pxToDp(Float.fromBits((offset and 0xffffffffL).toInt())))) } else { 9205357640488583168L }
/**
 * The unspecified marker passes through unchanged, so it never gets converted into a real size.
 */
fun toPx_x_impl(jobId: Long, density: Density) = if (jobId == 9205357640488583168L) { 9205357640488583168L }
else {
    val x = density.dpToPx(DpSize.getWidth(jobId))
    val y = density.dpToPx(DpSize.getHeight(jobId))
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
/**
 * The result is packed with the Sp type. For example, scale 2.0, no curve and 20 dp give 10 sp.
 */
fun dpToSp(canvas: Density, operation: Float): Long {
    if (canvas.fontScale >= 1.03f) {
        val curve = FontScaleTable.forScale(canvas.fontScale)
        return UnitUtils.packWithFloat(4294967296L, if (curve != null) curve.convertDpToSp(operation) else operation / canvas.fontScale)
    }
    return UnitUtils.packWithFloat(4294967296L, operation / canvas.fontScale)
}
/**
 * Bits 1, 2 and 4 of mask replace the context, the capacity and the overflow with
 * EmptyCoroutineContext, -3 and BufferOverflow.SUSPEND respectively.
 */
fun produceWithDefaults(context: ChannelFlowBuilder, map: CoroutineContext, consumer: Int, accumulator: BufferOverflow, mask: Int) = context.fuse(if ((mask and 1) != 0) EmptyCoroutineContext else map, if ((mask and 2) != 0) -3 else consumer, if ((mask and 4) != 0) BufferOverflow.SUSPEND else accumulator)
/**
 * Values 1 to 4 return themselves, and any other value throws NullPointerException.
 */
fun validateLevel(level: Int) = when(level) { 1 -> 1; 2 -> 2; 3 -> 3; 4 -> 4; else -> throw NullPointerException() }
/**
 * States 3 and 4 give true and states 1 and 2 give false. Any other value throws
 * NullPointerException.
 */
fun getTarget(state: Int) = when(state) { 1 -> false; 2 -> false; 3 -> true; 4 -> true; else -> throw NullPointerException() }
