package app.traders

import cache.model.UserId
import app.ralvovo.model.CopyingConfiguration

/**
 * Passes a user's copying configuration to the repository; [kind] picks the repository call.
 */
class LoadRecordLambda(
    private val api: TradersViewModel,
    private val kind: Int,
) {
    /**
     * Kind 0 starts copying; any other value, negatives included, updates the existing
     * configuration.
     */
    suspend operator fun invoke(userId: UserId, configuration: CopyingConfiguration): Any? =
        when (kind) {
            0 -> api.repository.startCopying(userId.value, configuration)
            else -> api.repository.updateCopying(userId.value, configuration)
        }
}
