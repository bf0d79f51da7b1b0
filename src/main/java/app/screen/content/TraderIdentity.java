package app.screen.content;

/**
 * Marker type with no members. QuateVelId is one implementation.
 */
public interface TraderIdentity {}
