// Stands in for me.tatarka.inject.annotations.Qualifier of kotlin-inject-runtime, whose JVM
// artifact (kotlin-inject-runtime-jvm) the registry does not serve: the meta-annotation of
// qualifier annotations such as com.garmetor.lib.annotation.FlowCoroutineScope.
package me.tatarka.inject.annotations

@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class Qualifier
