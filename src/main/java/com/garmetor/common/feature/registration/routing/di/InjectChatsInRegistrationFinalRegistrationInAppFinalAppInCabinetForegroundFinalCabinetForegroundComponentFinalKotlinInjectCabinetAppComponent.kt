package com.garmetor.common.feature.registration.routing.di

import com.garmetor.common.app.routing.di.RegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass

/**
 * The generated factory function to create KClass<ChatsInRegistrationFinalRegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>
 * with its direct parents as constructor  arguments.
 */
fun
    /**
     * Creates the chats component on top of the given registration component; parent bindings are
     * read from it, so pass the registration component that owns this chats flow.
     */
    KClass<ChatsInRegistrationFinalRegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: RegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent):
    ChatsInRegistrationFinalRegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
        InjectChatsInRegistrationFinalRegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)
