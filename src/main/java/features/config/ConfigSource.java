package features.config;

/**
 * Tells which kind of FeatureConfiguration supplied the states; DefaultFeatureConfiguration always
 * reports Default.
 */
public enum ConfigSource {
    Debug,
    Remote,
    Default
}
