// Stands in for me.tatarka.inject.annotations.IntoSet of kotlin-inject-runtime, whose JVM artifact
// (kotlin-inject-runtime-jvm) the registry does not serve: adds the provided value to the set of its type.
package me.tatarka.inject.annotations

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class IntoSet
