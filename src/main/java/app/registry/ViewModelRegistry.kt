/*
 * Caches ViewModel instances per flow and model class, creating them through factories that
 * callers register per flow with a reference count. `register` must come before `getOrCreate` for
 * a model key, or creation fails with an error. A mutex serializes all three public entry points,
 * and `getOrCreate` blocks its calling thread through `runBlocking` while it waits. A cached
 * instance is cleared when its model is registered again or when its count falls to zero on
 * `unregister`.
 */
package app.registry

import app.coroutine.ViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

internal class ViewModelRegistry() {
    private val lock = Mutex()

    private val instances = ConcurrentHashMap<RegistrationKey, ViewModel>()
    private val references = ConcurrentHashMap<RegistrationKey, VMRegistration>()

    fun getOrCreate(
        flowKey: String,
        modelClass: KClass<out ViewModel>,
        reCreate: Boolean,
        vararg params: Any
    ): ViewModel =
        runBlocking(EmptyCoroutineContext) {
            // Classes without a qualified name all fall back to the same model key, so they share
            // one slot per flow.
            val modelKey = modelClass.qualifiedName ?: ""
            val key = RegistrationKey(
                flowKey,
                modelKey,
                if (params.isEmpty()) null else params.contentHashCode()
            )

            lock.withLock {
                when {
                    // Drops any instance for this flow and model, whatever its parameters, and
                    // stores a fresh one.
                    reCreate -> {
                        removeInstance(key)
                        createViewModel(key, params).also { intent ->
                            instances[key] = intent
                        }
                    }

                    params.isEmpty() -> {
                        instances[key] ?: createViewModel(key, emptyArray())
                            .let { intent ->
                                instances.putIfAbsent(key, intent) ?: intent
                            }
                    }

                    else -> instances[key] ?: run {
                        // Example: an instance made with (1) is cached; a request with (2) misses,
                        // removes the (1) instance here, then creates and caches the (2) one.
                        removeInstance(key)                                             // Eliminates previous ViewModel instance
                        createViewModel(key, params).also { intent ->
                            instances[key] = intent
                        }
                    }
                }
            }
        }

    suspend fun register(flowKey: String, providers: Set<ViewModelProvider>) {
        this.lock.withLock {
            val registrations = providers.map { provider ->
                val key = RegistrationKey(flowKey, provider.key, null)
                val currentRegistration = references[key]
                // Registering again raises the count and discards the cached instance, so the next
                // `getOrCreate` uses the new provider's factory.
                val newRegistration = if (currentRegistration != null) {
                    val newCount = currentRegistration.registrationCount + 1
                    VMRegistration(provider, newCount).apply {
                        removeInstance(key)
                    }
                } else {
                    VMRegistration(provider, 1)
                }
                key to newRegistration
            }
            references.putAll(registrations)
        }
    }

    suspend fun unregister(flowKey: String, providers: Set<ViewModelProvider>) {
        this.lock.withLock {
            val providerKeys = providers.map { it.key }
            // The count drops by one per provider, and instances are cleared only once it reaches
            // zero.
            release(flowKey, providerKeys)
        }
    }

    private fun removeInstance(key: RegistrationKey) {
        // Matches on flow and model only and removes at most one instance, even if several
        // parameter variants are cached.
        val intent = instances.keys.firstOrNull { instanceKey ->
            instanceKey.flowKey == key.flowKey &&
                    instanceKey.modelKey == key.modelKey
        }
        if (intent != null) {
            instances[intent]?.clear()
            instances.remove(intent)
        }
    }

    private fun release(flowKey: String, classKeys: List<String>) {

        // Collects the keys whose count reaches zero; counts still above zero are written back
        // with their provider.
        val keysToCleanUp = buildSet {
            classKeys.forEach { modelKey ->
                val key = RegistrationKey(flowKey, modelKey, null)
                val currentRegistration = references[key]
                if (currentRegistration != null) {
                    val newCount = currentRegistration.registrationCount - 1
                    val newRegistration = VMRegistration(
                        currentRegistration.provider,
                        newCount
                    )
                    if (newCount > 0) {
                        references[key] = newRegistration
                    } else {
                        add(key)
                    }
                }
            }
        }

        // Clears every parameter variant of each released model before removing its registration.
        keysToCleanUp.forEach { key ->
            instances.keys.filter { instanceKey ->
                instanceKey.flowKey == key.flowKey &&
                        instanceKey.modelKey == key.modelKey
            }.forEach { instanceKey ->
                instances[instanceKey]?.clear()
                instances.remove(instanceKey)
            }
        }
        references.keys.removeAll(keysToCleanUp)
    }

    companion object {
        /**
         * Tries the exact key first, then any registration with the same flow and model, since
         * registrations always carry a null hash. Example: a key with hash 42 falls back to the
         * key with a null hash.
         */
        private fun ViewModelRegistry.createViewModel(
            key: RegistrationKey,
            params: Array<out Any>
        ): ViewModel = (references[key] ?: references.entries.firstOrNull { (regKey, _) ->
            regKey.flowKey == key.flowKey && regKey.modelKey == key.modelKey
        }?.value)?.provider
            ?.factory?.createIntent(*params)
            ?: error("ViewModel key $key is not registered")
    }
}
