/*
 * Immutable request settings copied from a ConfigBuilder: policy, session config, headers, bundle,
 * clock and timeouts.
 */
package app.ui2;

import app.config.ConfigBuilder;

public final class RequestContext {
    public final SessionConfig2 policy;
    public final SessionConfig3 sessionConfig;

    public RequestContext(ConfigBuilder configBuilder) {
        // Each cast throws ClassCastException if the builder holds another type; null values pass
        // through unchanged, and all six fields are set only here.
        this.policy = (SessionConfig2) configBuilder.policy;
        this.sessionConfig = (SessionConfig3) configBuilder.sessionConfig;
        this.headers = (HeaderMap) configBuilder.headers;
        this.bundle = (ConfigBundle) configBuilder.bundle;
        this.clock = (Clock) configBuilder.clock;
        this.timeouts = (TaggedValue) configBuilder.timeouts;
    }
    public final HeaderMap headers;
    public final ConfigBundle bundle;
    public final Clock clock;
    public final TaggedValue timeouts;
}
