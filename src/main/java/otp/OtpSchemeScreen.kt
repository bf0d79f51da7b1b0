package otp

import app.auth.keys.AuthKey

data class OtpSchemeScreen(val scheme: AuthKey) {

    // Mixes the scheme's class name into the hash.
    override fun hashCode(): Int {
        return scheme.javaClass.name.hashCode() * 31 + scheme.hashCode()
    }

    /**
     * Prints as OtpScreen rather than as OtpSchemeScreen.
     */
    override fun toString(): String {
        return "OtpScreen(scheme=$scheme)"
    }
}
