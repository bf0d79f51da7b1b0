/*
 * A CacheError carrying the underlying Throwable as its cause, with equality and hash based only
 * on that cause.
 */
package cache.model

class TimeOut (override val cause: Throwable) : CacheError() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeOut) return false
        // Throwable inherits identity equals from Object, so unless the cause's class overrides
        // it, two TimeOuts match only when they share one cause instance.
        if (cause != other.cause) return false
        return true
    }

    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString(): String {
        return "TimeOut(" +
                "cause=$cause" +
                ")"
    }
}
