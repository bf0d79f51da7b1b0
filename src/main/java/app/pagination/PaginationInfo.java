/*
 * Immutable page-position value with three int counters. Equality and hashing cover all three
 * fields, and toString lists them by name.
 */
package app.pagination;

import app.concat.StringConcat;

public final class PaginationInfo {
    public final int currentPage;
    public final int pageCount;
    public final int totalCount;

    public PaginationInfo(int currentPage, int pageCount, int totalCount) {
        this.currentPage = currentPage;
        this.pageCount = pageCount;
        this.totalCount = totalCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type, including null, is unequal.
        if (!(obj instanceof PaginationInfo)) {
            return false;
        }
        PaginationInfo paginationInfo = (PaginationInfo) obj;
        if (this.currentPage != paginationInfo.currentPage) {
            return false;
        }
        if (this.pageCount != paginationInfo.pageCount) {
            return false;
        }
        if (this.totalCount != paginationInfo.totalCount) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Polynomial hash with base 31 over all three fields; for example (1, 2, 3) gives
        // (1*31+2)*31+3 = 1026.
        return (this.currentPage * 31 + this.pageCount) * 31 + this.totalCount;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PaginationInfo(currentPage=");
        sb.append(this.currentPage);
        sb.append(", pageCount=");
        sb.append(this.pageCount);
        sb.append(", totalCount=");
        // finish receives the last value and the closing parenthesis to complete the text.
        return StringConcat.finish(sb, this.totalCount, ")");
    }
}
