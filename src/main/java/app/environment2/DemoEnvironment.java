package app.environment2;

/**
 * Abstract subtype with no members; the endpoint resolver loads the base URL for it as it does for
 * staging.
 */
public abstract class DemoEnvironment extends BuildEnvironment {
}
