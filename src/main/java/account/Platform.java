/*
 * Five client platform constants: Android, IOS, MacOS, Windows and Unknown.
 */
package account;

public enum Platform {
    Android,
    IOS,
    MacOS,
    Windows,
    Unknown
}
