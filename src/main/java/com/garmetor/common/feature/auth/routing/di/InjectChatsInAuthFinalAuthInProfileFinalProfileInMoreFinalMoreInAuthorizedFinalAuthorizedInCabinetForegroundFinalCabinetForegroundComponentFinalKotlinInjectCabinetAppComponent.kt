/*
 * Provides only the create entry point for the chats component under the More branch, passing the
 * given parent straight to the InjectChats…More… constructor.
 */
package com.garmetor.common.feature.auth.routing.di

import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass

/**
 * Creates a new
 * [ChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent]
 * as a child of the given [parentComponent].
 */
fun
/**
 * Each call makes a new component around the given parent; nothing is created or cached here
 * before the constructor runs.
 */
KClass<ChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
    parentComponent:
      AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
): ChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent {
  // The parent is handed over unchanged and is the only constructor argument.
  return InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
      parentComponent)
}
