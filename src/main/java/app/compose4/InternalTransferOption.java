/*
 * Marker interface with no members, implemented here by EditPost and PostDetail.
 */
package app.compose4;

public interface InternalTransferOption {
}
