/*
 * Combines the market UI provides and the base market scope flow component into one interface that
 * the market component class extends.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import amazon.lastmile.inject.ComGarmetorJaldaliaFeatureMarketDomainDiBaseMarketScopeFlowComponent
import amazon.lastmile.inject.MarketUiModuleProvides

interface MarketInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged : MarketUiModuleProvides, ComGarmetorJaldaliaFeatureMarketDomainDiBaseMarketScopeFlowComponent
