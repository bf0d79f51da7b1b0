/*
 * Chooses the API base URL from the build environment. Production gets a fixed address. Staging
 * and demo builds load one through a blocking coroutine call and fall back to the staging address
 * when that call yields null.
 */
package app.environment2;

import app.coroutine.state.Coroutines;
import app.config4.ApiConfigStore;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;

import app.coroutine2.MultiStateContinuation;

public final class ApiEndpointResolver {

    public final BuildEnvironment environment;
    public final ApiSettings settings;

    public ApiEndpointResolver(BuildEnvironment environment, ApiConfigStore apiConfigStore) {
        this.environment = environment;
        this.settings = apiConfigStore;
    }

    public final String resolveBaseUrl() {
        String baseUrl;

        if (!(this.environment instanceof StagingEnvironment) && !(this.environment instanceof DemoEnvironment)) {
            if (!(this.environment instanceof ProductionEnvironment)) {
                // Any environment other than the three known kinds fails here with
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }

            baseUrl = "https://api-app.broker.example";
        } else {
            // Non-production builds load the base URL synchronously and fall back to staging.
            MultiStateContinuation continuation = new MultiStateContinuation(this, null, 7);
            final Object runBlocking = Coroutines.runBlocking(EmptyCoroutineContext.INSTANCE, continuation);

            // The result of the blocking call is cast to String; a non-String result throws
            // ClassCastException.
            String endpoints = (String) runBlocking;

            // Only null triggers the fallback; any other string is returned unchanged.
            if (endpoints == null) {
                ContentLambdaTwo staging = ContentLambdaTwo.Staging;
                endpoints = "https://api-staging.broker.example";
            }
            baseUrl = endpoints;
        }

        return baseUrl;
    }
}
