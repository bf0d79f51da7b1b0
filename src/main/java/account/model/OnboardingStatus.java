/*
 * Immutable value holding one EU flag and exposing it through EuAware. Equality, hashing and text
 * form all come from that one field, so two instances with the same flag are interchangeable.
 */
package account.model;

import glance.GlanceUtils;

public final class OnboardingStatus implements EuAware {
  public final boolean isEu;

  public OnboardingStatus(boolean isEu) {
      this.isEu = isEu;
  }

  @Override
  public final boolean isEu() {
    return isEu;
}

@Override
  public final boolean equals(Object otherValue) {
    if (this == otherValue) return true;
    if (!(otherValue instanceof OnboardingStatus)) return false;
    OnboardingStatus other = (OnboardingStatus) otherValue;
    if (isEu != other.isEu) return false;
    return true;
}

@Override
  public final int hashCode() {
    // Uses Boolean's own hash constants: 1231 for true and 1237 for false.
    return isEu ? 1231 : 1237;
}

@Override
  public final String toString() {
    return GlanceUtils.concatBoolean("Onboarding(isEu=", ")", isEu);
}
}
