package com.garmetor.common.feature.auth.routing.di

import com.garmetor.common.app.routing.di.AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass

/**
 * Creates a new [ChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent]
 * as a child of the given [parentComponent].
 */
fun
/**
 * The receiver's type alone picks this overload from the same-named create functions here; its
 * KClass value is never read. Each call builds a new child of parentComponent.
 */
KClass<ChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
    parentComponent: AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
): ChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
  InjectChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)
