/*
 * Declares an initialization hook plus keyed lookups of remote configuration, either typed or as
 * wrapped values.
 */
package com.garmetor.core.domain.remoteconfig

interface RemoteConfig {

    fun initialize()

    fun get(key: String): RemoteValue

    fun getString(key: String): String

    fun getBoolean(key: String): Boolean

    fun getLong(key: String): Long

    fun getAll(): Map<String, RemoteValue>
}
