package com.garmetor.common.debug.di

import amazon.lastmile.inject.ComGarmetorCommonDebugDiBaseDebugFlowScopeFlowComponent
import amazon.lastmile.inject.ComGarmetorCommonDebugDiDebugFlowRoutingModule
import amazon.lastmile.inject.ComGarmetorCommonDebugDiDebugFlowUiModule

/**
 * Collects the contributions of the debug flow scope.
 */
interface DebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponentMerged :
    ComGarmetorCommonDebugDiDebugFlowUiModule,
    ComGarmetorCommonDebugDiBaseDebugFlowScopeFlowComponent,
    ComGarmetorCommonDebugDiDebugFlowRoutingModule
