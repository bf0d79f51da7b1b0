// Stands in for me.tatarka.inject.annotations.Provides of kotlin-inject-runtime, whose JVM artifact
// (kotlin-inject-runtime-jvm) the registry does not serve: marks a component function that provides a binding.
package me.tatarka.inject.annotations

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class Provides
