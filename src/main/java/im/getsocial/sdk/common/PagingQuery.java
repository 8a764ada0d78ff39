package im.getsocial.sdk.common;

/**
 * A query of type Q with the page size and the cursor of the page to read.
 */
public final class PagingQuery<Q> {
    Q query;
    /**
     * limit stays 0 and next stays null until their with-methods set them.
     */
    int limit;
    String next;

    private PagingQuery(Q query) {
        this.query = query;
    }

    public static <Q> PagingQuery<Q> create(Q query) {
        return new PagingQuery<>(query);
    }

    /**
     * Changes this instance and returns it, so every holder of a shared query sees the change.
     */
    public PagingQuery<Q> withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public PagingQuery<Q> withNext(String next) {
        this.next = next;
        return this;
    }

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
