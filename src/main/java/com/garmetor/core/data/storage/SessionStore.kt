/*
 * Declares the contract for holding a session, meaning a name plus a token, alongside keyed
 * entries stored as raw strings or through a kotlinx KSerializer, with suspending reads and Flow
 * views.
 */
package com.garmetor.core.data.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer

interface SessionStore {
    val name: Flow<String?>
    val token: String?

    fun sessionExists(): Boolean
    suspend fun readName(): String
    fun createSession(name: String, token: String)

    fun updateSession(name: String, token: String, secretId: String, tokenExpire: String)

    suspend fun <T : Any> save(key: String, value: T?, serializer: KSerializer<T>)
    suspend fun save(key: String, value: String?)
    suspend fun <T : Any> read(key: String, serializer: KSerializer<T>): T?
    suspend fun read(key: String): String?

    fun clearSession()

    suspend fun reset()

    interface Data {
        fun read(key: String): String?
    }

    /**
     * Each Data snapshot is mapped through transform; data emits the results over time, while
     * getData returns a single nullable result.
     */
    abstract fun <T> data(transform: (Data) -> (T)): Flow<T>

    abstract fun <T> getData(transform: (Data) -> (T)): T?
}
