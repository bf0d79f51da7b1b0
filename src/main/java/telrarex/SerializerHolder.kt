/*
 * Wraps a KSerializer so that two holders are equal and hash alike exactly when their wrapped
 * serializers are equal.
 */
package telrarex

import kotlinx.serialization.KSerializer

class SerializerHolder(@JvmField val serializer: KSerializer<Any>) {

    override fun equals(other: Any?): Boolean {
        return other is SerializerHolder && other.serializer == serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
