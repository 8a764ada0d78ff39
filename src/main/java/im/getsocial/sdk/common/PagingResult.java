package im.getsocial.sdk.common;

import java.util.List;

/**
 * One page of entries and the cursor of the next page (null or empty on the last page).
 */
public final class PagingResult<T> {
    /**
     * Entries and cursor are stored as given, and the list is not copied.
     */
    public final List<T> entries;
    public final String nextCursor;

    public PagingResult(List<T> entries, String nextCursor) {
        this.entries = entries;
        this.nextCursor = nextCursor;
    }
}
