/*
 * Wraps one configuration value with typed readers and a tag for where the value came from.
 */
package com.garmetor.core.domain.remoteconfig

interface RemoteValue {
    val asString: String

    val asLong: Long

    val asDouble: Double

    val asBoolean: Boolean

    val source: Source

    enum class Source {
        Remote,
        Default,
        Fallback
    }
}
