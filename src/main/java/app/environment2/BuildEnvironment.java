package app.environment2;

/**
 * Base type for build environments, each supplying a build type and a version string.
 */
public abstract class BuildEnvironment {

    public abstract String getBuildType();

    public abstract String getVersion();
}
