/*
 * Picks a timeout value from the build environment: staging and demo both get the value built from
 * 60 TimeUnit2.SECONDS, and production gets the one built from 20 seconds.
 */
package app.timeouts;

import app.duration.TimeUnit2;
import app.environment2.BuildEnvironment;
import app.environment2.DemoEnvironment;
import app.environment2.ProductionEnvironment;
import app.environment2.StagingEnvironment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.time.Duration;

public abstract class TimeoutProvider {
    /**
     * Only these three subtypes are handled; any other BuildEnvironment, or null, fails every
     * instanceof test and reaches the NoWhenBranchMatchedException.
     */
    public static final long timeoutFor(BuildEnvironment environment) {
        if (environment instanceof StagingEnvironment) {
            Duration.Companion mark = Duration.Companion;
            return kotlin.time.b_2.e(60, TimeUnit2.SECONDS);
        }
        if (environment instanceof DemoEnvironment) {
            Duration.Companion mark = Duration.Companion;
            return kotlin.time.b_2.e(60, TimeUnit2.SECONDS);
        }
        if (environment instanceof ProductionEnvironment) {
            Duration.Companion mark2 = Duration.Companion;
            return kotlin.time.b_2.e(20, TimeUnit2.SECONDS);
        }
        throw new NoWhenBranchMatchedException();
    }
}
