package im.getsocial.sdk.common;

/**
 * A query of type Q with the page size and the cursor of the page to read.
 */
public final class PagingQuery<Q> {
    Q query;
    int limit;
    String next;

    public Q getQuery() {
        return query;
    }

    public int getLimit() {
        return limit;
    }

    public String getNext() {
        return next;
    }
}
