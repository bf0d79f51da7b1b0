package app.cabinet3

import com.garmetor.common.app.component.AppComponent
import com.garmetor.common.feature.toggle.entity.Feature
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The startup values that onCreate reads before building content: 0 the app locale, 1 whether the
 * Decompose navigation is on, 2 whether a session is stored (the user is registered), 3 whether the
 * one-time clearing of the stored session ran now; onCreate runs 3 first, so 2 reads the session
 * after it.
 */
internal class StartupQuery(
    private val appComponent: AppComponent,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any = when (variant) {
        0 -> appComponent.appLocaleModel().locale.first()
        1 -> appComponent.featureManager().readIsEnabled(Feature.Common.UseDecomposeNavigation)
        2 -> appComponent.authSessionRepository().hasSession()
        else -> appComponent.authSessionRepository().clearSessionIfNeeded()
    }
}

/**
 * Runs the query, blocking the calling thread until its value is read.
 */
internal fun StartupQuery.runBlocking(context: CoroutineContext): Any = kotlinx.coroutines.runBlocking(context, this)
