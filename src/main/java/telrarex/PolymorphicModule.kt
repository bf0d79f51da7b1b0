/*
 * Answers kotlinx.serialization lookups from five maps fixed at construction: contextual
 * serializers by class, subclass serializers per base class, subclass deserializers by serial
 * name, and per-base default providers for each direction. Method a checks every registered
 * subclass serializer against the collector's settings and throws on the first conflict. The
 * lookup methods try the exact map entry first, then fall back to the base class's default
 * provider, and return null when neither exists.
 */
package telrarex

import kotlin.reflect.KClass

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModule

import serialconfig.MetaTraderOption

import tb0.c_2
import tb0.e_2
import tb0.g_2
import tb0.h_2
import tb0.i_2

class PolymorphicModule(
    val contextualSerializers: Map<KClass<*>, SerializerHolder>,
    val polymorphicSerializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    val polymorphicDefaultSerializers: Map<KClass<*>, (Any) -> SerializationStrategy<*>?>,
    val polymorphicDeserializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    val polymorphicDefaultDeserializers: Map<KClass<*>, (String) -> DeserializationStrategy<*>?>
) : SerializersModule() {

    override fun a(collector: MetaTraderOption) {
        contextualSerializers.forEach { (_, _) ->
        }
        polymorphicSerializers.forEach { (_, classMap) ->
            classMap.forEach { (actualClass, actualSerializer) ->
                val descriptor = actualSerializer.descriptor
                val kind = descriptor.kind
                // Check that there is no conflicts and `actualClass` can be registered as subclass of `baseClass`
                if (kind is c_2 || kind == g_2.b) {
                    throw IllegalArgumentException(
                        "Serializer for ${actualClass.simpleName} can't be registered as a subclass for polymorphic serialization " +
                                "because its kind $kind is not concrete. To work with multiple hierarchies, register it as a base class."
                    )
                }
                if (kind == i_2.c || kind == i_2.d ||
                    kind is e_2 ||
                    kind is h_2
                ) {
                    throw IllegalArgumentException(
                        "Serializer for ${actualClass.simpleName} of kind ${kind} cannot be serialized polymorphically with class discriminator."
                    )
                }
                // Every element name is compared with collector.classDiscriminator. For example,
                // with a discriminator of "type", a subclass that has a property named "type" is
                // rejected.
                for (index in 0 until descriptor.elementsCount) {
                    val name = descriptor.getElementName(index)
                    if (name == collector.classDiscriminator) {
                        throw IllegalArgumentException(
                            "Polymorphic serializer for $actualClass has property '$name' that conflicts with JSON class discriminator. " +
                                    "You can either change class discriminator in JsonConfiguration, " +
                                    "rename property with @SerialName annotation or fall back to array polymorphism"
                        )
                    }
                }
            }
        }

        polymorphicDefaultSerializers.forEach { (_, _) ->
        }
        polymorphicDefaultDeserializers.forEach { (_, _) ->
        }
    }

    /**
     * Returns the holder's serializer registered for kClass, or null when none is registered.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>? = contextualSerializers[kClass]?.serializer as? KSerializer<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getPolymorphic(baseClass: KClass<in T>, value: T): SerializationStrategy<T>? {
        // A value that is not an instance of baseClass gets null here and never reaches the
        // default provider.
        if (!baseClass.isInstance(value)) return null
        // The lookup key is the value's exact runtime class. An instance of an unregistered
        // subclass of a registered subclass therefore misses here and falls to the default.
        val serializer = polymorphicSerializers[baseClass]?.get(value::class) as? SerializationStrategy<T>
        if (serializer != null) return serializer
        return (polymorphicDefaultSerializers[baseClass] as? (T) -> SerializationStrategy<T>?)
            ?.invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> c(serializedClassName: String?, baseClass: KClass<in T>): DeserializationStrategy<T>? {
        // A null or unknown serializedClassName finds no entry and is passed unchanged to the base
        // class's default provider, if one is registered.
        val serializer = polymorphicDeserializers[baseClass]?.get(serializedClassName) as? KSerializer<T>
        if (serializer != null) return serializer
        return (polymorphicDefaultDeserializers[baseClass] as? (String?) -> DeserializationStrategy<T>?)
            ?.invoke(serializedClassName)
    }
}
