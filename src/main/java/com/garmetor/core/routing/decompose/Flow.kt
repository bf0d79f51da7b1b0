package com.garmetor.core.routing.decompose

/**
 * 持有 FlowNavigationComponent 的导航节点
 **/
interface Flow : Node {
    /**
     * Its scope is cancelled when the owning lifecycle is destroyed.
     */
    val component: FlowNavigationComponent<*, *>
}
