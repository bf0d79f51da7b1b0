/*
 * Merges the app's chosen language with the system language into one locale stream and pushes each
 * change to a LocaleSynchronizer. The config and locale flows both read
 * appLocaleRepository.current, and locale uses the system configuration's locale whenever the
 * choice is AppLocale.System. Syncing starts only after init() supplies the recreate flag. set,
 * fetchAvailableLocales and syncLocale each launch on one shared background scope and return the
 * Job.
 */
package com.garmetor.common.app.domain.locale

import com.garmetor.common.app.domain.configuration.SystemConfigurationRepository
import com.garmetor.common.app.domain.configuration.toLocale
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.AppLocaleConfig
import com.garmetor.core.domain.entity.AppLocaleError
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.lib.multilanguage.LocaleSynchronizer
import com.garmetor.lib.multilanguage.entity.AppLocale
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import timber.log.Timber

@SingleIn(AppScope::class)
class AppLocaleModel @Inject constructor(
    private val appLocaleRepository: AppLocaleRepository,
    configurationRepository: SystemConfigurationRepository,
    private val localeSynchronizer: LocaleSynchronizer,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and the handler logs any
     * uncaught exception.
     */
    private val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
        },
    )

    /**
     * Null means init() has not run yet; filterNotNull below holds syncing back until then.
     */
    private val recreateActivityOnSync = MutableStateFlow<Boolean?>(null)

    val config: Flow<AppLocaleConfig> = combine(
        appLocaleRepository.current,
        appLocaleRepository.available,
    ) { current, available ->
        AppLocaleConfig(current, available)
    }

    /**
     * tryEmit never suspends: up to 3 errors can wait for slow collectors, and once that buffer is
     * full tryEmit returns false and the error is lost.
     */
    val errorEvents = MutableSharedFlow<AppLocaleError>(extraBufferCapacity = 3)

    val locale: Flow<Locale> = combine(
        configurationRepository.localeConfiguration,
        appLocaleRepository.current,
    ) { configuration, locale ->
        if (locale == AppLocale.System) {
            configuration.current
        } else {
            locale.toLocale()
        }
    }.distinctUntilChanged()

    init {
        // Once init() has been called, every locale change is pushed to the synchronizer on the main thread.
        recreateActivityOnSync.filterNotNull().flatMapLatest { recreate ->
            locale.onEach {
                localeSynchronizer.syncCurrentLanguage(it, recreateActivity = recreate)
            }
        }.flowOn(Dispatchers.Main.immediate).launchIn(scope)
    }

    fun fetchAvailableLocales(): Job = scope.launch { appLocaleRepository.fetch() }

    fun init(recreateActivityOnSync: Boolean) {
        // A second call would throw IllegalStateException.
        check(this.recreateActivityOnSync.value == null) {
            "init has already been called before"
        }
        this.recreateActivityOnSync.value = recreateActivityOnSync
    }

    fun set(newLocale: AppLocale): Job = scope.launch {
        try {
            // Reading first skips the write when the same locale is chosen again. An
            // AppLocaleError from read or set goes to errorEvents rather than to the scope's
            // handler.
            val currentLocale = appLocaleRepository.read()
            if (currentLocale != newLocale) {
                appLocaleRepository.set(newLocale)
            }
        } catch (error: AppLocaleError) {
            errorEvents.tryEmit(error)
        }
    }

    fun syncLocale(): Job = scope.launch {
        // Syncs the current locale once, whether or not init() has run, and never recreates the
        // activity.
        localeSynchronizer.syncCurrentLanguage(
            locale = locale.first(),
            recreateActivity = false,
        )
    }
}
