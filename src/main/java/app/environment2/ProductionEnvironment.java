/*
 * Production environment whose build type is release. All instances are equal, share one fixed
 * hash code and print a fixed description.
 */
package app.environment2;

public final class ProductionEnvironment extends BuildEnvironment {

    @Override
    public String getBuildType() {
        return "release";
    }

    @Override
    public String getVersion() {
        return "v2.1.2045-cabinet-release";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            return object instanceof ProductionEnvironment;
        }
    }

    @Override
    public int hashCode() {
        return -324958550;
    }

    @Override
    public String toString() {
        // The printed text is a constant and does not call the getters.
        return "Production(buildType=release, version=v2.1.2045-cabinet-release, fileProviderAuthority=com.broker.cabinet.provider)";
    }
}
