/*
 * The static initializer calls HintSets.of once for each of the standard autofill hint names
 * listed, in order, when the class initializes. The result for "password" is stored in
 * passwordHints; INSTANCE is created first, as field initializers run before the static block.
 */
package app.autofill;

import app.ui2.HintSets;

public final class AutofillHintKeys {
    public static final AutofillHintKeys INSTANCE = new AutofillHintKeys();
    /**
     * Set for the "password" hint, assigned in the static block below, so it is ready once the
     * class has been initialized.
     */
    public static final AutofillHintSet passwordHints;

    static {
        HintSets.of("username");
        passwordHints = HintSets.of("password");
        HintSets.of("emailAddress");
        HintSets.of("newUsername");
        HintSets.of("newPassword");
        HintSets.of("postalAddress");
        HintSets.of("postalCode");
        HintSets.of("creditCardNumber");
        HintSets.of("creditCardSecurityCode");
        HintSets.of("creditCardExpirationDate");
        HintSets.of("creditCardExpirationMonth");
        HintSets.of("creditCardExpirationYear");
        HintSets.of("creditCardExpirationDay");
        HintSets.of("addressCountry");
        HintSets.of("addressRegion");
        HintSets.of("addressLocality");
        HintSets.of("streetAddress");
        HintSets.of("extendedAddress");
        HintSets.of("extendedPostalCode");
        HintSets.of("personName");
        HintSets.of("personGivenName");
        HintSets.of("personFamilyName");
        HintSets.of("personMiddleName");
        HintSets.of("personMiddleInitial");
        HintSets.of("personNamePrefix");
        HintSets.of("personNameSuffix");
        HintSets.of("phoneNumber");
        HintSets.of("phoneNumberDevice");
        HintSets.of("phoneCountryCode");
        HintSets.of("phoneNational");
        HintSets.of("gender");
        HintSets.of("birthDateFull");
        HintSets.of("birthDateDay");
        HintSets.of("birthDateMonth");
        HintSets.of("birthDateYear");
        HintSets.of("smsOTPCode");
    }
}
