/*
 * UserKey that holds a long user id. Two SmsUserKey objects are equal exactly when their ids are
 * equal, and hashCode uses UserId.hashValue, so equal keys always share a hash. Its text is
 * labelled Sms.
 */
package app.auth.keys;

import app.text.StringConcat;

public final class SmsUserKey implements UserKey {
    public final long userId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmsUserKey)) {
            return false;
        }
        return UserId.areEqual(this.userId, ((SmsUserKey) obj).userId);
    }

    @Override
    public int hashCode() {
        return UserId.hashValue(this.userId);
    }

    @Override
    public String toString() {
        return StringConcat.concat("Sms(key=", UserId.asString(this.userId), ")");
    }

    public SmsUserKey(long j) {
        this.userId = j;
    }
}
