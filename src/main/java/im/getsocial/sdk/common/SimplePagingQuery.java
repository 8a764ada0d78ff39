/*
 * Mutable offset-and-size page request whose setters return this for chaining. Both values are
 * zero until set.
 */
package im.getsocial.sdk.common;

/**
 * A page given by offset and size.
 */
public final class SimplePagingQuery {
    int offset;
    int limit;

    public SimplePagingQuery withOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public SimplePagingQuery withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }
}
