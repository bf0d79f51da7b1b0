/*
 * Five profile field constants: leverage, name and three kinds of password.
 */
package app.account5;

public enum ProfileField {
    Leverage, TraderPassword, Name, InvestorPassword, PhonePassword
}
