/*
 * Reflective property reference to the reportPost field of PostIntents via the shared instance;
 * get casts its receiver, so a wrong type throws ClassCastException.
 */
package app.postdetail;

public final class ReportPostProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ReportPostProperty instance = new ReportPostProperty(PostIntents.class, "reportPost", "getReportPost()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PostIntents) receiver).reportPost;
    }

    public ReportPostProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
