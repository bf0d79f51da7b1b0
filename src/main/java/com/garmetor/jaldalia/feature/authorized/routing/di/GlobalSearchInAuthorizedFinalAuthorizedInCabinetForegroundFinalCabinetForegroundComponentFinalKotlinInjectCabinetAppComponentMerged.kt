/*
 * Gathers the global search UI module's provides and the base flow component's contributions into
 * one supertype that the merged component implements.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import amazon.lastmile.inject.ComGarmetorJaldaliaFeatureGlobalsearchDomainDiBaseGlobalSearchScopeFlowComponent
import amazon.lastmile.inject.GlobalSearchUiModuleProvides

public interface GlobalSearchInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged : GlobalSearchUiModuleProvides,
    ComGarmetorJaldaliaFeatureGlobalsearchDomainDiBaseGlobalSearchScopeFlowComponent
