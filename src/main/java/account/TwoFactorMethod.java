/*
 * Names three second-factor methods: GoogleAuthenticator, Sms and Email, with no data.
 */
package account;

public enum TwoFactorMethod {
    GoogleAuthenticator,
    Sms,
    Email
}
