/*
 * Adds create(parentComponent, activity, viewEventsHostMediator) to the foreground component's
 * class token, and each call returns a new component with an empty cache tied to that Activity.
 */
package com.garmetor.jaldalia.app.di

import android.app.Activity
import kotlin.reflect.KClass
import ru.evlarex.mvi.event.ViewEventsHostMediator

fun KClass<CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: KotlinInjectCabinetAppComponent, activity: Activity, viewEventsHostMediator: ViewEventsHostMediator): CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
InjectCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent, activity, viewEventsHostMediator)
