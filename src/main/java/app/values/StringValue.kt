/*
 * Serializable string variant of `PolymorphicValue`.
 */
package app.values

import com.garmetor.core.data.network.entity.PolymorphicValue
import kotlinx.serialization.Serializable

@Serializable
public data class StringValue(
    val value: String
) : PolymorphicValue
