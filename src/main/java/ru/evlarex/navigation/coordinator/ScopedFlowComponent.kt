package ru.evlarex.navigation.coordinator

import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/**
 * Marks a component class that is scoped to a flow; [value] is the associated class.
 * */
@Target(AnnotationTarget.CLASS)
annotation class ScopedFlowComponent(val value: KClass<*>)
