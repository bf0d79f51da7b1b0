/*
 * Sets up AppsFlyer attribution as one suspend step that reports failures and rethrows
 * cancellation. It resets the saved-attribution flag and subscribes the deep link listener. It
 * then initializes the SDK with a conversion listener whose two callbacks share the scope and
 * preferences. Finally it sets the customer id from the session, starts the SDK and initializes
 * analytics. Any failure skips the remaining steps.
 */
package app.attribution

import com.appsflyer.AppsFlyerLib
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import app.cabinet3.AppConfig
import app.coroutine.state.CoroutineScope
import app.di7.AppContainer
import app.error.ErrorReporter
import java.util.concurrent.CancellationException

internal class AttributionSetupCoroutine(
    private val appConfig: AppConfig,
    private val applicationDelegate: CabinetApplicationDelegate,
    private val parentScope: CoroutineScope
) {
    suspend fun run() {
        runCatching {
            val appsFlyerLib = AppsFlyerLib.getInstance()

            // If the config is not also the container, the cast throws and the failure handler
            // reports it.
            val container = appConfig as AppContainer

            val generalPreferences = container.getGeneralPreferences()

            generalPreferences.editPreferences {
                it.put(AUTHENTICATION_ATTRIBUTION_SAVED, false)
            }

            // Subscribing before start lets the SDK deliver a deep link for this launch.
            appsFlyerLib.subscribeForDeepLink(listener = LinkListener(
                parentScope = parentScope,
                generalPreferences = generalPreferences,
                appConfig = container
            ))

            appsFlyerLib.init(
                "YOUR_APPSFLYER_DEV_KEY",
                AttributionListener(
                    codeCallback = DispatchLambda(
                        parentScope,
                        generalPreferences,
                        0
                    ),
                    firstLaunchCallback = DispatchLambda(
                        parentScope,
                        generalPreferences,
                        1
                    ),
                ),
                applicationDelegate
            )

            val sessionStore = container.getAccountManagerSessionStore()

            // Without a stored uid, the SDK starts with no customer id.
            sessionStore.getUserData("uid")?.let { userName ->
                appsFlyerLib.setCustomerUserId(userName)
            }

            appsFlyerLib.start(applicationDelegate)

            container.getAnalyticsEngine().initialize()
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                throw throwable
            }

            ErrorReporter.report(throwable)
        }
    }
}
