package com.garmetor.common.debug.di

import amazon.lastmile.inject.ComGarmetorCommonDebugDiDebugInDebugFactory
import amazon.lastmile.inject.ComGarmetorCommonDebugDiForegroundDebugModule
import amazon.lastmile.inject.ComGarmetorCommonDebugNavigationDebugFlowEventSink

/**
 * Collects the contributions of the debug scope for the cabinet app component.
 */
interface DebugComponentFinalKotlinInjectCabinetAppComponentMerged :
    DebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent.Factory,
    ComGarmetorCommonDebugDiForegroundDebugModule,
    ComGarmetorCommonDebugDiDebugInDebugFactory,
    ComGarmetorCommonDebugNavigationDebugFlowEventSink
