/*
 * Exposes the factory that builds a DebugComponent for an activity.
 */
package com.garmetor.common.debug

import com.garmetor.common.debug.di.DebugComponent

interface DebugComponentProvider {
	fun debugComponentFactory(): DebugComponent.Factory
}
