/*
 * Holds an immutable set of session settings copied field by field from a SessionConfigBuilder.
 * Several values are cast while copying, so a builder value of the wrong type makes the
 * constructor throw ClassCastException. Reassigning builder fields afterwards does not change a
 * built instance.
 */
package app.ui2;

public final class SessionConfig2 {

    public final String key;
    public final String label;
    public final String parentId;
    public final String sourceId;
    public final ArrayBackedList mode;
    public final String token;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean secure;
    public final Integer sortOrder;
    public final Integer retryCount;

    public SessionConfig2(SessionConfigBuilder builder) {
        key = builder.key;
        label = builder.label;
        parentId = builder.parentId;
        sourceId = builder.sourceId;
        mode = (ArrayBackedList) builder.mode;
        token = builder.token;
        enabled = (Boolean) builder.enabled;
        visible = (Boolean) builder.visible;
        secure = (Boolean) builder.secure;
        sortOrder = builder.sortOrder;
        retryCount = (Integer) builder.retryCount;
    }
}
