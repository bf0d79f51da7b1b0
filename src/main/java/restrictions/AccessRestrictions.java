/*
 * Shared ApiError constants for two access restrictions, each carrying only its code string, with
 * the remaining constructor arguments null.
 */
package restrictions;

import com.garmetor.core.domain.entity.ApiError;

public abstract class AccessRestrictions {
    public static final ApiError.AccessDenied noAccountsRestriction = new ApiError.AccessDenied("NO_ACCOUNTS_RESTRICTION", null, null, null);
    public static final ApiError.OnboardingAccessRestriction userModeRestriction = new ApiError.OnboardingAccessRestriction("USER_MODE_RESTRICTION", null, null, null);
}
