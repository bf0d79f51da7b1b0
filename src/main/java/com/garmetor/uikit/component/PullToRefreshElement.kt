/*
 * Compose modifier element that builds an OverscrollFactory node from the refreshing flag, refresh
 * callback and overscroll state, then pushes new values into that node on recomposition. Compose
 * calls create for a new node and update when equals reports a change; enabled and the STYLE_10
 * threshold are fixed for every element, so only the three constructor values can differ.
 */
package com.garmetor.uikit.component

import androidx.compose.ui.node.ModifierNodeElement
import kotlinx.coroutines.launch
import uikit.OverScrollBehaviors
import uikit.Overscroll
import uikit.OverscrollFactory

class PullToRefreshElement(
    val isRefreshing: Boolean,
    val onRefresh: () -> Unit,
    val state: OverScrollBehaviors,
) : ModifierNodeElement<OverscrollFactory>() {

    override fun create(): OverscrollFactory =
        OverscrollFactory(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            state = state,
        )

    /**
     * Rewrites each node field on every call, with onRefresh becoming the node's onSettled
     * callback.
     */
    override fun update(node: OverscrollFactory) {
        node.onSettled = onRefresh
        node.enabled = true
        node.state = state
        node.overscrollSize = Overscroll.STYLE_10

        // Launches updateNotifications only when the refreshing flag flips: disabled false with
        // isRefreshing true sets it and launches once, and a repeat update with true launches
        // nothing.
        if (node.disabled != isRefreshing) {
            node.disabled = isRefreshing
            node.coroutineScope.launch { node.updateNotifications() }
        }
    }

    override fun hashCode(): Int {
        var result = isRefreshing.hashCode()
        result = 31 * result + onRefresh.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + Overscroll.STYLE_10.hashCode()
        return result
    }

    /**
     * onRefresh is compared with !=, so a different lambda instance alone makes elements unequal
     * and brings an update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PullToRefreshElement) return false

        if (isRefreshing != other.isRefreshing) return false
        if (onRefresh != other.onRefresh) return false
        if (state != other.state) return false
        // порог у всех элементов общий
        if (Overscroll.STYLE_10 != Overscroll.STYLE_10) return false

        return true
    }

    override fun toString(): String {
        return "PullToRefreshElement(" +
                "isRefreshing=$isRefreshing, " +
                "onRefresh=$onRefresh, " +
                "enabled=true, " +
                "state=$state, " +
                "threshold=${Overscroll.STYLE_10}" +
                ")"
    }
}
