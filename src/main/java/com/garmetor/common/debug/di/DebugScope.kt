package com.garmetor.common.debug.di

/**
 * Debug scope.
 */
interface DebugScope
