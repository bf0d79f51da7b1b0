/*
 * Singleton root engine that keeps RootFlowEngine's empty accept and navigateUp, so calls change
 * nothing.
 */
package com.garmetor.core.ui.flow

object IdleFlowEngine : RootFlowEngine
