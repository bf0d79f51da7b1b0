package com.garmetor.core.ui.viewmodel

import androidx.compose.runtime.Stable
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.tatarka.inject.annotations.Inject
import ru.evlarex.mvi.BaseViewModel

@Stable
class ViewModelStore @Inject constructor() {

    internal val mutex = Mutex()

    internal val viewModels = ConcurrentHashMap<RegistrationKey, BaseViewModel<*, *, *>>()
    private val _registrations = ConcurrentHashMap<RegistrationKey, VMRegistration>()

    internal fun <T : BaseViewModel<*, *, *>> create(key: RegistrationKey, vararg params: Any): T {
        // Exact key first; a key built with params will not match a registered key, so the
        // registration with the same flow and model key is used.
        return ((_registrations[key] ?: _registrations.entries.find { it.key.flowKey == key.flowKey && it.key.modelKey == key.modelKey }?.value)
            ?.provider?.factory?.build(*params)
            ?: error("ViewModel key $key is not registered")) as T
    }

    internal fun removeViewModel(key: RegistrationKey) {
        // Ignores the params hash, so an instance of this model in this flow is destroyed whatever
        // params built it.
        viewModels.keys.find { it.flowKey == key.flowKey && it.modelKey == key.modelKey }?.let {
            viewModels[it]?.destroy()
            viewModels.remove(it)
        }
    }

    /**
     * Gets or creates new [BaseViewModel] instance
     * @param flowKey Flow name key (has to be unique on specific screen as combined with key this is unique ViewModel id)
     * @param modelClass Registered ViewModel class
     * @param forceNewInstance Creates new ViewModel instance
     * @param params Optional ViewModel parameters
     * @return Retrieved ViewModel instance
     */
    fun get(
        flowKey: String,
        modelClass: KClass<out BaseViewModel<*, *, *>>,
        forceNewInstance: Boolean,
        vararg params: Any
    ): BaseViewModel<*, *, *> = runBlocking {

        // No params gives a null hash, so parameterless lookups share one key per flow and class.
        val registrationKey = RegistrationKey(flowKey, modelClass.qualifiedName ?: "", params.takeUnless { it.isEmpty() }?.contentHashCode())

        // Mutex is not reentrant, so helpers called inside it never lock.
        mutex.withLock {
            when {
                forceNewInstance -> {
                    removeViewModel(registrationKey)
                    create<BaseViewModel<*, *, *>>(registrationKey, *params).also {
                        viewModels[registrationKey] = it
                    }
                }

                // putIfAbsent keeps an instance already stored under this key.
                params.isEmpty() -> viewModels[registrationKey] ?: create<BaseViewModel<*, *, *>>(registrationKey).let {
                    viewModels.putIfAbsent(registrationKey, it) ?: it
                }
                else -> {
                    // New params replace the earlier instance of this model in the flow.
                    viewModels[registrationKey] ?: run {
                        removeViewModel(registrationKey)
                        create<BaseViewModel<*, *, *>>(registrationKey, *params).also {
                            viewModels[registrationKey] = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Register new ViewModel on specific scope dedicated to give Compose context
     * @param flowKey Flow name key (has to be unique on specific screen as combined with key this is unique ViewModel)
     * @param providers Registered ViewModels to be created per scope
     */
    suspend fun register(flowKey: String, providers: Set<ViewModelProvider>) {
        mutex.withLock {
            providers.map {
                val key = RegistrationKey(flowKey, it.key)
                // Re-registering an existing key updates its registration and destroys the live
                // instance, so the next get builds from the new provider.
                key to (_registrations[key]?.register(it)?.also {
                    removeViewModel(key)
                } ?: VMRegistration(it))
            }.let {
                _registrations.putAll(it)
            }
        }
    }

    /**
     * Unregister all ViewModels from specific flow and automatically removes and destroys models
     * (use it with caution, unregistered ViewModels will be destroyed even if they are used, so these ViewModels might not be able to execute Side Effects)
     */
    suspend fun unregister(flowKey: String, providers: Set<ViewModelProvider>) {
        mutex.withLock {
            unregister(flowKey, providers.map { it.key })
        }
    }

    /**
     * Caller must hold the mutex.
     */
    private fun unregister(flowKey: String, modelKeys: List<String>) {
        val removing = mutableSetOf<RegistrationKey>()
        modelKeys.forEach { key ->
            val internalKey = RegistrationKey(flowKey, key)

            _registrations[internalKey]?.unregister()?.also {
                // Registrations are counted; only the last unregister destroys the instance and
                // drops the key.
                if (it.registrationCount > 0) {
                    _registrations[internalKey] = it
                } else {
                    removing.add(internalKey)
                }
            }
        }

        removing.forEach { key ->
            viewModels.keys.filter { it.flowKey == key.flowKey && it.modelKey == key.modelKey }.forEach { removeViewModel(it) }
        }

        _registrations.keys.removeAll(removing)
    }

}
