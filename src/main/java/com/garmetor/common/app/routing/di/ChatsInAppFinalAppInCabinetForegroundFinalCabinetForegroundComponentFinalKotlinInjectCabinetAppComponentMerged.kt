/*
 * Declares an interface with no members of its own that extends three interfaces from
 * amazon.lastmile.inject, so any type implementing it must satisfy all three at once.
 */
package com.garmetor.common.app.routing.di

import amazon.lastmile.inject.ComGarmetorCommonFeatureChatsDomainDiBaseChatsScopeFlowComponent
import amazon.lastmile.inject.ComGarmetorCommonFeatureChatsDomainDiChatsUiModulejelyznthzl
import amazon.lastmile.inject.ComGarmetorCommonFeatureChatsRoutingDiChatFileUploaderModule

interface ChatsInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged :
    ComGarmetorCommonFeatureChatsDomainDiBaseChatsScopeFlowComponent,
    ComGarmetorCommonFeatureChatsDomainDiChatsUiModulejelyznthzl,
    ComGarmetorCommonFeatureChatsRoutingDiChatFileUploaderModule
