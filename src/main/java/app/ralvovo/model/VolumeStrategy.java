/*
 * Four volume strategy options, from proportional to full volume.
 */
package app.ralvovo.model;

public enum VolumeStrategy {
    Proportional,
    TradeVolumePercent,
    FixVolume,
    FullVolume
}
