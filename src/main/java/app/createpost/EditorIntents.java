/*
 * Declares the post editor's seven named intents, each built from its field name: fields made with
 * j have type m_2, and those made with k have type n_2 and take an argument.
 */
package app.createpost;

import de.l;
import app.coroutine.m_2;
import app.coroutine.n_2;

public final class EditorIntents extends l {
    public final m_2 navigateBack = j("navigateBack");
    public final n_2 changeText = k("changeText");
    public final m_2 pickImages = j("pickImages");
    public final n_2 setAttachedImages = k("setAttachedImages");
    public final n_2 removeAttachedImage = k("removeAttachedImage");
    public final n_2 insertAtCursor = k("insertAtCursor");
    public final m_2 submit = j("submit");

    public EditorIntents() {
        super(1, false);
    }
}
