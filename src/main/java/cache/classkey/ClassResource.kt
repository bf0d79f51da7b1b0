/*
 * Identifies a class by its Class object and derives the classpath resource name of its bytecode
 * file.
 */
package cache.classkey

import resource.ResourceSource

internal class ClassResource(val type: Class<*>, val source: ResourceSource) {

    fun resourcePath(): String {
        val className = type.name
        // For example, the name a.b.C becomes a/b/C.class.
        return className.replace('.', '/') + ".class"
    }

    /**
     * The source is ignored here, so two instances for the same class from different sources are
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is ClassResource && type == other.type

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String {
        return ClassResource::class.java.name + ": " + type
    }
}
