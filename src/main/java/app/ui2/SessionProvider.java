/*
 * Lets an implementer supply its session handle as an UploadEvent.
 */
package app.ui2;

public interface SessionProvider {

    UploadEvent getSessionHandle();
}
