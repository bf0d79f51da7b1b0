package com.garmetor.common.feature.auth.routing.di

import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass

/**
 * Creates a new
 * [ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent]
 * as a child of the given [parentComponent].
 */
fun
/**
 * Chosen by the receiver's type among the same-named create functions in this package; the KClass
 * value itself is never read.
 */
KClass<ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
    parentComponent:
      AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
): ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent {
  // Each call builds a fresh child; nothing here keeps it, so a caller needing one shared instance
  // must hold the result.
  return InjectChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
      parentComponent)
}
