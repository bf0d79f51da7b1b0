/*
 * Holds a function reference that reads coroutineScope from any FlowComponent.
 */
package com.garmetor.common.feature.auth.routing

import com.garmetor.core.routing.di.FlowComponent

private val ComponentScopeSelector = FlowComponent::coroutineScope
