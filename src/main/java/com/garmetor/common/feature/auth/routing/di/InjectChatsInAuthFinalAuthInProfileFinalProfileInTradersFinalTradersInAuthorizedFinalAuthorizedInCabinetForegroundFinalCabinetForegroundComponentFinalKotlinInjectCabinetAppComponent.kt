package com.garmetor.common.feature.auth.routing.di

import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass

/**
 * Creates a new
 * [ChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent]
 * as a child of the given [parentComponent].
 */
fun
/**
 * Only the receiver's type decides that this overload is picked; the KClass value is unused, and
 * parentComponent must be the matching Traders-path parent.
 */
KClass<ChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
    parentComponent:
      AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
): ChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent {
  // Returns a new child on every call, tied to parentComponent; callers keep the instance if they
  // need it reused.
  return InjectChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
      parentComponent)
}
