// Stands in for kotlin-inject's runtime interface me.tatarka.inject.internal.ScopedComponent (its JVM
// jar is not served here): a generated component that holds its scoped bindings.
package me.tatarka.inject.internal

interface ScopedComponent {
    val _scoped: LazyMap
}
