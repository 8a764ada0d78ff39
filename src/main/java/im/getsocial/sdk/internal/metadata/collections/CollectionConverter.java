/*
 * A non-null collection comes back as the same object. A null one gets a new, mutable, empty
 * HashMap or ArrayList on each call.
 */
package im.getsocial.sdk.internal.metadata.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null collections read as empty ones.
 */
public final class CollectionConverter {

    private CollectionConverter() {
    }

    public static <K, V> Map<K, V> orEmpty(Map<K, V> map) {
        return map == null ? new HashMap<K, V>() : map;
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }
}
