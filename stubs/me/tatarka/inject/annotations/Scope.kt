// Stands in for me.tatarka.inject.annotations.Scope of kotlin-inject-runtime, whose JVM artifact
// (kotlin-inject-runtime-jvm) the registry does not serve: the meta-annotation of scope
// annotations such as com.garmetor.lib.annotation.SingleIn.
package me.tatarka.inject.annotations

@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class Scope
