// Stands in for me.tatarka.inject.annotations.Assisted of kotlin-inject-runtime, whose JVM artifact
// (kotlin-inject-runtime-jvm) the registry does not serve: marks a constructor parameter that the caller passes in rather than the component.
package me.tatarka.inject.annotations

@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Assisted
