// Stands in for me.tatarka.inject.annotations.Inject of kotlin-inject-runtime, whose JVM artifact
// (kotlin-inject-runtime-jvm) the registry does not serve: marks a class or constructor that the component can create.
package me.tatarka.inject.annotations

@Target(AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class Inject
