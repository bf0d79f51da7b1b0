/*
 * An auth request key made from a method, an optional type and a crypto flag, compared by value
 * through hand-written equals and hashCode.
 */
package app.auth.keys

public class UniversalAuth(
    public val method: String,
    public val type: String?,
    public val isCrypto: Boolean,
) : AuthRequestKey {
    /**
     * Two keys are equal only when all three fields match, and a null type matches only a null
     * type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniversalAuth) return false
        return method == other.method && type == other.type && isCrypto == other.isCrypto
    }

    // 723083537 is the fixed key's share of the hash
    override fun hashCode(): Int =
        ((723083537 + method.hashCode()) * 31 + (type?.hashCode() ?: 0)) * 31 + isCrypto.hashCode()

    /**
     * The text is labelled Universal and puts UniversalKey ahead of the three fields.
     */
    override fun toString(): String =
        "Universal(key=$UniversalKey, method=$method, type=$type, isCrypto=$isCrypto)"
}
