package app.referral;

/**
 * Enum with three constants, ordinals 0 to 2 in declaration order.
 */
public enum ReferralFilter {
    All,
    Received,
    Expected
}
