/*
 * Abstract CabinetLimits base that declares no members of its own.
 */
package app.trading.model;

public abstract class BaseCabinet implements CabinetLimits {
}
