/*
 * Abstracts a flag-state source with a one-shot fetch, list and single-flag observation, and a
 * ConfigSource identifier.
 */
package features.config;

import java.util.List;

import jb0.i_2;

import featureflags.Identifiable;

public interface FeatureConfiguration {

    public Object fetchState(Identifiable flag, v70.a_2 ctx);

    public i_2 observeStates(List flags);

    public i_2 observeState(Identifiable flag);

    public ConfigSource getId();
}
