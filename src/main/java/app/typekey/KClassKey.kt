/*
 * Wraps a KClass so that equality and hashing depend only on the class, and prints its JVM class
 * name.
 */
package app.typekey

import kotlin.reflect.KClass

class KClassKey(val kClass: KClass<*>) {
    override fun equals(other: Any?): Boolean {
        if (other !is KClassKey) return false

        if (kClass != other.kClass) return false

        return true
    }

    override fun hashCode(): Int {
        return kClass.hashCode()
    }

    override fun toString(): String {
        return kClass.java.name
    }
}
