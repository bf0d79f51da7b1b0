// Stands in for kotlin-inject's runtime class me.tatarka.inject.internal.LazyMap (its JVM jar is not
// served here): the cache behind the generated components' scoped bindings.
package me.tatarka.inject.internal

/**
 * Builds each key's value once, on first request, and hands the same value out afterwards. A
 * value's init may itself ask for other keys (the lock is reentrant); null values are kept too.
 */
class LazyMap {
    private val values = HashMap<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, init: () -> T): T = synchronized(this) {
        if (values.containsKey(key)) {
            values[key] as T
        } else {
            init().also { values[key] = it }
        }
    }
}
