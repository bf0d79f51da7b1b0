/*
 * Holds three API clients given to the constructor: repository keeps the AuthApi, prefs the
 * VerificationApi and clock the UserApi.
 */
package app.auth.remote;

import app.coroutines.UserApi;
import app.environment.AppEnvironment;

public final class AuthRepository {
    public final AuthApi repository;
    public final UserApi clock;
    public final VerificationApi prefs;

    public AuthRepository(AuthApi authApi, VerificationApi verificationApi, UserApi userApi) {
        AppEnvironment appEnvironment = AppEnvironment.Cabinet;
        this.repository = authApi;
        this.prefs = verificationApi;
        this.clock = userApi;
    }
}
