/*
 * Gives callers a FlowComponent's own coroutineScope() result under a separate extension name.
 */
package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.routing.di.FlowComponent
import kotlinx.coroutines.CoroutineScope

fun FlowComponent.flowComponentScope(): CoroutineScope = coroutineScope()
