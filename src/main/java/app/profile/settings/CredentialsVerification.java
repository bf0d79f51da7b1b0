/*
 * Settings action value that pairs a ContactType with an editOnVerified flag; ProfileEffectHandler
 * dispatches it for Email and PhoneNumber, both with the flag false. Equality, hash and text all
 * use both fields.
 */
package app.profile.settings;

import account.ContactType;

public final class CredentialsVerification implements SettingsAction {
    public final ContactType type;
    public final boolean editOnVerified;

    public CredentialsVerification(ContactType contactType, boolean editOnVerified) {
        this.type = contactType;
        this.editOnVerified = editOnVerified;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CredentialsVerification) {
                CredentialsVerification credentialsVerification = (CredentialsVerification)obj;
                // Types are compared with ==, so two instances are equal only when they hold the
                // same ContactType object and the same flag.
                if (type == credentialsVerification.type && editOnVerified == credentialsVerification.editOnVerified) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, e.g. (Email,
        // false) hashes to Email.hashCode() * 31 + 1237; a null type throws NullPointerException
        // here.
        return type.hashCode() * 31 + (editOnVerified ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "CredentialsVerification(type=" + type + ", editOnVerified=" + editOnVerified + ")";
    }
}
