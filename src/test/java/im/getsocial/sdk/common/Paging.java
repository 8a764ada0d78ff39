package im.getsocial.sdk.common;

/**
 * Builds paging queries for tests in other packages.
 */
public final class Paging {

    public static <Q> PagingQuery<Q> query(Q query, int limit, String next) {
        PagingQuery<Q> paging = new PagingQuery<>();
        paging.query = query;
        paging.limit = limit;
        paging.next = next;
        return paging;
    }

    public static SimplePagingQuery simple(int offset, int limit) {
        SimplePagingQuery paging = new SimplePagingQuery();
        paging.offset = offset;
        paging.limit = limit;
        return paging;
    }
}
