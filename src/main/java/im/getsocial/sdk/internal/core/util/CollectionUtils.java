/*
 * Indexes authors into a new map keyed by id. When two authors share an id, the later one in the
 * list wins.
 */
package im.getsocial.sdk.internal.core.util;

import im.getsocial.sdk.internal.metadata.collections.CollectionConverter;
import im.getsocial.sdk.internal.model.Author;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * The authors by id; a null list gives an empty map.
     */
    public static Map<String, Author> mapById(List<Author> authors) {
        final Map<String, Author> byId = new HashMap<>();
        // A null list becomes an empty one, so the loop needs no null check.
        for (Author author : CollectionConverter.orEmpty(authors)) {
            byId.put(author.id, author);
        }
        return byId;
    }
}
