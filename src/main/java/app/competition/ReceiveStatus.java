/*
 * Receive filter values All, Received and Expected; ReferralFilter reports All.
 */
package app.competition;

public enum ReceiveStatus {
    All(),
    Received(),
    Expected();

    ReceiveStatus() {
    }
}
