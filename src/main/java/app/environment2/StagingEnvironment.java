package app.environment2;

/**
 * Any subclass is treated as non-production when the API base URL is resolved.
 */
public abstract class StagingEnvironment extends BuildEnvironment {
}
