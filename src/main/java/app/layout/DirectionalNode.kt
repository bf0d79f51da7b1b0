/*
 * Hosts a PlacementHost as a delegate and, beside it, delegates the modifier node of an anchor
 * that comes either from the anchor passed to updateParams or from a CacheEntry read from
 * LocalsKey. updateParams, onObservedReadsChanged and onLayoutDirectionChange each end by pushing
 * the current settings into the host through update. refreshPlacement keeps at most one anchor
 * node delegated, tracked in cachedPlacement. updateParams has to assign the lateinit fields
 * before onAttach, because onAttach reads them to build the host.
 */
package app.layout

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.dispatch2.Config
import app.dispatch2.FlingSpec
import app.dispatch2.PlacementHost
import app.dispatch2.ScrollAxis
import app.dispatch2.SizeMode
import app.trade.flow.EventChannel

/**
 * Delegating node that hosts a [PlacementHost] and attaches the anchor's modifier node, taken
 * either from the given anchor or from the one provided through [LocalsKey].
 */
class DirectionalNode : DelegatingNode(), CompositionLocalConsumerModifierNode, ObserverModifierNode {

    /**
     * Last CacheEntry read from LocalsKey. Comparing against it turns a re-read of an unchanged
     * value into a no-op, which also ends the nested call made from refreshPlacement.
     */
    var ownerKey: CacheEntry? = null
    var anchor: AccountRowLambda? = null
    /**
     * When true the anchor is built from the provided CacheEntry, and the anchor argument of
     * updateParams is stored but not delegated.
     */
    var useCachedAnchor: Boolean = false
    var cachedAnchor: AccountRowLambda? = null
    /**
     * Anchor modifier node that is currently delegated. It is kept after onDetach so that
     * refreshPlacement can delegate it again on the next attach.
     */
    var cachedPlacement: DelegatableNode? = null
    /**
     * Created once, in the first onAttach; before that every update call on it is skipped.
     */
    var innerNode: PlacementHost? = null

    lateinit var alignment: FlingSpec
    lateinit var orientationType: ScrollAxis
    lateinit var sizeMode: SizeMode
    var onChange: EventChannel? = null
    var enabled: Boolean = false

    var reversed: Boolean = false

    /**
     * Read by isReversed, so it must be assigned before reversed is recomputed.
     */
    var expanded: Boolean = false
    lateinit var config: Config

    /**
     * Rebuilds the attached anchor node when the provided [CacheEntry] changes.
     */
    override fun onObservedReadsChanged() {
        val newOwner = currentValueOf(LocalsKey)
        if (newOwner != ownerKey) {
            // ownerKey is set before refreshPlacement so that the nested observeReads call sees no
            // change and returns. A null entry leaves cachedAnchor null, so no anchor node gets
            // delegated.
            ownerKey = newOwner
            cachedAnchor = newOwner?.let { AccountRowLambda(it.left, it.top, it.right, it.bottom) }
            cachedPlacement?.let { undelegate(it) }
            cachedPlacement = null
            refreshPlacement()
            // On the first attach innerNode is still null here, and the host instead receives the
            // anchor through its constructor.
            innerNode?.update(
                anchor = if (useCachedAnchor) cachedAnchor else anchor,
                config = config,
                alignment = alignment,
                orientationType = orientationType,
                sizeMode = sizeMode,
                onChange = onChange,
                enabled = enabled,
                reversed = reversed
            )
        }
    }

    /**
     * Whether the scroll direction is inverted, taking right-to-left layouts into account.
     */
    fun isReversed(): Boolean {
        // A detached node cannot query its layout direction, so left-to-right is assumed.
        val parent = if (isAttached) {
            requireLayoutDirection()
        } else {
            LayoutDirection.Ltr
        }
        // Only a right-to-left layout on a non-vertical axis keeps expanded as it is; every other
        // case inverts it. For example, Ltr with expanded false gives true, and Rtl horizontal
        // with expanded false gives false.
        return if (parent == LayoutDirection.Rtl && orientationType != ScrollAxis.Vertical) {
            expanded
        } else {
            !expanded
        }
    }

    fun refreshPlacement() {
        val anchorModifier = cachedPlacement
        // With no delegated anchor a new one is picked; with one, it is only delegated again if a
        // detach released it.
        if (anchorModifier == null) {
            if (useCachedAnchor) {
                // Read the provided value inside an observation scope so that later changes
                // call back into this node.
                observeReads {
                    onObservedReadsChanged()
                }
            }
            val nextAnchor = if (useCachedAnchor) cachedAnchor else anchor
            if (nextAnchor != null) {
                val node = nextAnchor.modifierNode
                // Skips a node that is already attached, such as one just delegated by the nested
                // onObservedReadsChanged call above.
                if (!node.node.isAttached) {
                    delegate(node)
                    cachedPlacement = node
                }
            }
        } else if (!anchorModifier.node.isAttached) {
            delegate(anchorModifier)
        }
    }

    fun updateParams(
        anchor: AccountRowLambda?,
        config: Config,
        alignment: FlingSpec,
        orientationType: ScrollAxis,
        sizeMode: SizeMode,
        onChange: EventChannel?,
        isLayerNode: Boolean,
        enabled: Boolean,
        expanded: Boolean,
    ) {
        this.sizeMode = sizeMode
        this.orientationType = orientationType

        // false.xor(x) equals x, so this is true only when the anchor source flips; the new mode
        // is stored either way.
        val shouldRefresh = false.xor(
            this.useCachedAnchor != isLayerNode
        ).also { this.useCachedAnchor = isLayerNode }

        // True when a different anchor is passed, and only then is it stored.
        val shouldUpdateL0 = false.xor(this.anchor != anchor).also { if (it) this.anchor = anchor }

        // A new passed anchor matters only in direct mode, since in cached mode the anchor comes
        // from LocalsKey.
        if (shouldRefresh || (shouldUpdateL0 && !isLayerNode)) {
            cachedPlacement?.let { undelegate(it) }
            cachedPlacement = null
            refreshPlacement()
        }
        this.enabled = enabled
        this.expanded = expanded
        this.alignment = alignment
        this.onChange = onChange
        this.config = config

        // Computed after expanded and orientationType are assigned, because isReversed reads both.
        val reversed = this.isReversed()
        this.reversed = reversed

        innerNode?.update(
            anchor = if (isLayerNode) cachedAnchor else this.anchor,
            config = config,
            alignment = alignment,
            orientationType = orientationType,
            sizeMode = sizeMode,
            onChange = onChange,
            enabled = enabled,
            reversed = reversed,
        )
    }

    /**
     * Compose does not invalidate this node on its own; changes reach the host only through the
     * explicit update calls.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        this.reversed = isReversed()
        // Runs before the host exists, so the anchor and reversed are ready for the constructor
        // below.
        refreshPlacement()
        if (innerNode == null) {
            innerNode = PlacementHost(
                anchor = if (useCachedAnchor) cachedAnchor else anchor,
                config = config,
                alignment = alignment,
                orientationType = orientationType,
                sizeMode = sizeMode,
                onChange = onChange,
                enabled = enabled,
                reversed = reversed,
            ).also { delegate(it) }
        }
    }

    override fun onDetach() {
        // Only the anchor node is released. The host stays delegated, and cachedPlacement is kept
        // for a later attach.
        cachedPlacement?.let { undelegate(it) }
    }

    override fun onLayoutDirectionChange() {
        val isReversed = isReversed()
        // Only a flip of the computed direction triggers a full updateParams, which recomputes
        // reversed and pushes it to the host.
        if (this.reversed != isReversed) {
            this.reversed = isReversed
            updateParams(
                anchor = if (useCachedAnchor) cachedAnchor else anchor,
                config = config,
                alignment = alignment,
                orientationType = orientationType,
                sizeMode = sizeMode,
                onChange = onChange,
                isLayerNode = useCachedAnchor,
                enabled = enabled,
                expanded = expanded,
            )
        }
        return
    }
}
