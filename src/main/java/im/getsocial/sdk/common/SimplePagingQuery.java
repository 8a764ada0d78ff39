package im.getsocial.sdk.common;

/**
 * A page given by offset and size.
 */
public final class SimplePagingQuery {
    int offset;
    int limit;

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }
}
