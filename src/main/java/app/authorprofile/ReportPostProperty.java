package app.authorprofile;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Kotlin property reference to PostViewModel.reportPost, with one shared instance. get casts its
 * argument to PostViewModel and returns the field.
 */
public final class ReportPostProperty extends PropertyReference1Impl {
    public static final ReportPostProperty instance = new ReportPostProperty(PostViewModel.class, "reportPost", "getReportPost()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object object) {
        return ((PostViewModel) object).reportPost;
    }

    public ReportPostProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
