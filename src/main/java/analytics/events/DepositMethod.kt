/*
 * Builds the deposit_method analytics event from a method name and the target app environment. It
 * sends the environment converted by toCab under target_cab, and gives the event field-based
 * equality, hashing and text.
 */
package analytics.events

import app.environment.AppEnvironment
import app.util3.toCab

class DepositMethod(
    val depositMethodName: String,
    val targetApp: AppEnvironment
) : AnalyticsEvent(
        name = "deposit_method",
        eventProps = mapOf(
            "deposit_method_name" to depositMethodName,
            "target_cab" to targetApp.toCab()
        ),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositMethod) return false

        if (depositMethodName != other.depositMethodName) return false
        // Identity check, so two events are equal only if they hold the very same AppEnvironment
        // instance.
        if (targetApp !== other.targetApp) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = depositMethodName.hashCode()
        result = 31 * result + targetApp.hashCode()
        return result
    }

    override fun toString(): String {
        return "DepositMethod(depositMethodName=$depositMethodName, targetApp=$targetApp)"
    }
}
