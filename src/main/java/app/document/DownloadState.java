/*
 * Three download states: idle, downloaded, or failed with an error.
 */
package app.document;

public enum DownloadState {
    Idle,
    Downloaded,
    Error
}
