/*
 * Lets callers write DebugComponentFinalKotlinInjectCabinetAppComponent::class.create(...) and
 * receive the concrete injecting subclass typed as the abstract component; each call builds a new
 * component with its own empty scope cache.
 */
package com.garmetor.common.debug.di

import android.app.Activity

import com.garmetor.jaldalia.app.di.KotlinInjectCabinetAppComponent

import kotlin.reflect.KClass

import ru.evlarex.mvi.event.ViewEventsHostMediator

fun KClass<DebugComponentFinalKotlinInjectCabinetAppComponent>.create(
  parentComponent: KotlinInjectCabinetAppComponent,
  activity: Activity,
  mediator: ViewEventsHostMediator,
): DebugComponentFinalKotlinInjectCabinetAppComponent = InjectDebugComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent = parentComponent,
  activity = activity,
  mediator = mediator,
)
