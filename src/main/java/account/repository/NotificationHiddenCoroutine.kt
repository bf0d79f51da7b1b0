package account.repository

import app.preferences.applyWhenChanged
import kotlinx.coroutines.CoroutineScope

// Index 0 stores the copying notification flag, any other index the demo one
class NotificationHiddenCoroutine(private val index: Int, private val api: AccountRepositoryImpl) : suspend (CoroutineScope) -> Unit {

    /**
     * Only 0 selects the copying key. Every other index, negative ones included, sets the demo
     * key, and the value is always true.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (index == 0) {
            api.resources.applyWhenChanged("copyingNotificationHidden") { true }
        } else {
            api.resources.applyWhenChanged("demoNotificationHidden") { true }
        }
    }
}
