// Stands in for me.tatarka.inject.annotations.Component of kotlin-inject-runtime, whose JVM artifact
// (kotlin-inject-runtime-jvm) the registry does not serve: marks a component, or a constructor parameter that is its parent.
package me.tatarka.inject.annotations

@Target(AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER)
annotation class Component
