/*
 * Scan phase, in declaration order: idle, scanning and completed.
 */
package app.camera;

public enum ScanState2 {
    IDLE,
    SCANNING,
    COMPLETED
}
