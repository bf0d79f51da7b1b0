package com.garmetor.common.debug.di

/**
 * Debug flow scope.
 */
interface DebugFlowScope
