/*
 * Combines the onboarding scope flow component and the onboarding UI module into one supertype,
 * which the onboarding component class implements to take in both.
 */
package com.garmetor.common.app.routing.di

import amazon.lastmile.inject.ComGarmetorCommonFeatureOnboardingDomainDiBaseOnboardingScopeFlowComponent
import amazon.lastmile.inject.ComGarmetorCommonFeatureOnboardingDomainDiOnboardingUiModuletatojtvcae

interface OnboardingInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged :
    ComGarmetorCommonFeatureOnboardingDomainDiBaseOnboardingScopeFlowComponent,
    ComGarmetorCommonFeatureOnboardingDomainDiOnboardingUiModuletatojtvcae
