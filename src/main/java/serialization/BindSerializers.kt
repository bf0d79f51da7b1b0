package serialization

import com.garmetor.common.feature.form.data.entity.FormResult
import com.garmetor.common.feature.form.data.serializer.FormResultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

/**
 * Registers the form response serializers as the contextual serializer of FormResult, which picks
 * one of them by the fields of the response.
 */
@Suppress("UNCHECKED_CAST")
fun bindSerializers(serializers: Set<KSerializer<*>>): SerializersModule = SerializersModule {
    contextual(FormResult::class, FormResultSerializer(serializers as Set<KSerializer<out FormResult>>))
}
