/*
 * Static helpers for mapping wire models to public ones and public queries back to wire
 * parameters. Null boxed values become defaults, null lists become empty collections, and paging
 * queries become the wire paging records. No state is held, so each method depends only on its
 * arguments.
 */
package im.getsocial.sdk.internal.converters;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.core.mapping.users.UserMapper;
import im.getsocial.sdk.internal.model.Author;
import im.getsocial.sdk.internal.model.ChatUser;
import im.getsocial.sdk.internal.model.MessagesCursor;
import im.getsocial.sdk.internal.model.PagingParams;
import im.getsocial.sdk.internal.model.SimplePagingParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/**
 * Conversions between wire values and public values: missing numbers and flags read as 0 and
 * false, missing lists as empty ones.
 */
public final class ValueConverter {

    private ValueConverter() {
    }

    public static int orDefault(Integer value) {
        return value == null ? 0 : value;
    }

    public static long orDefault(Long value) {
        return value == null ? 0L : value;
    }

    /**
     * Null and false both give false; only a true value gives true.
     */
    public static boolean orDefault(Boolean value) {
        return value != null && value;
    }

    /**
     * Unlike the other overloads, the default comes from the caller; for example, orDefault(null,
     * 1.0) gives 1.0.
     */
    public static double orDefault(Double value, double defaultValue) {
        return value == null ? defaultValue : value;
    }

    /**
     * The author when given, else the user the reference carries; null when there is neither.
     */
    public static User toUser(Author author, ChatUser ref) {
        // The author wins even when ref also carries a user. Example: a null author and a ref
        // whose user is set gives that user mapped, while a null author and a null ref give null.
        Author from = author != null ? author : ref == null ? null : ref.user;
        return from == null ? null : UserMapper.toUser(from);
    }

    /**
     * A null list gives an empty one; entries converted to null are left out.
     */
    public static <A, B> List<B> toList(List<A> from, Function<A, B> converter) {
        List<B> to = new ArrayList<>();
        if (from != null) {
            for (A item : from) {
                B converted = converter.apply(item);
                // Lets a converter return null to drop an item; converting [a, b, c] where b maps
                // to null gives two entries, for a and c.
                if (converted != null) {
                    to.add(converted);
                }
            }
        }
        return to;
    }

    public static <A, B> Set<B> toSet(List<A> from, Function<A, B> converter) {
        // The list goes into a HashSet, so duplicates collapse and order is lost.
        return new HashSet<>(toList(from, converter));
    }

    /**
     * Seconds on the wire to milliseconds.
     */
    public static Long toTimestamp(Long seconds) {
        // Example: 90 becomes 90000. A long product wraps around silently for values above
        // Long.MAX_VALUE / 1000.
        return seconds == null ? null : seconds * 1000;
    }

    public static <A, B> PagingResult<B> toPagingResult(List<A> from, String nextCursor, Function<A, B> converter) {
        return new PagingResult<>(toList(from, converter), nextCursor);
    }

    /**
     * Copies the limit and next cursor as given; a null query throws NullPointerException.
     */
    public static PagingParams toPagingParams(PagingQuery<?> query) {
        PagingParams to = new PagingParams();
        to.limit = query.getLimit();
        to.next = query.getNext();
        return to;
    }

    public static SimplePagingParams toSimplePagingParams(SimplePagingQuery query) {
        SimplePagingParams to = new SimplePagingParams();
        to.offset = query.getOffset();
        to.limit = query.getLimit();
        return to;
    }

    public static String toCursor(MessagesCursor cursor) {
        // A null cursor gives null instead of throwing.
        return cursor == null ? null : cursor.value;
    }
}
