/*
 * Registration states from phone entry through registered, plus Generic and Resume.
 */
package progress;

public enum RegistrationStep {
    Phone,
    PhoneVerification,
    SumSub,
    PersonalDetails,
    Submit,
    Registered,
    Generic,
    Resume
}
