package com.garmetor.jaldalia.app

import com.garmetor.core.domain.remoteconfig.RemoteConfig
import com.garmetor.core.domain.remoteconfig.RemoteValue

/**
 * Stands in for the remote config service, which is not reached here: nothing is fetched, so every
 * key reads its fallback value ("", 0, false).
 */
internal class DefaultsRemoteConfig : RemoteConfig {

    override fun initialize() = Unit

    override fun get(key: String): RemoteValue = FallbackValue

    override fun getString(key: String): String = get(key).asString

    override fun getBoolean(key: String): Boolean = get(key).asBoolean

    override fun getLong(key: String): Long = get(key).asLong

    override fun getAll(): Map<String, RemoteValue> = emptyMap()

    private object FallbackValue : RemoteValue {
        override val asString: String = ""
        override val asLong: Long = 0
        override val asDouble: Double = 0.0
        override val asBoolean: Boolean = false
        override val source: RemoteValue.Source = RemoteValue.Source.Fallback
    }
}
