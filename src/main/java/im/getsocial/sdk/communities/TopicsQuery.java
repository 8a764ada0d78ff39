/*
 * Filter for listing topics by search text, a flag, ids and properties. Every with-method
 * overwrites its field and returns this; unset fields stay null, or false for the flag.
 */
package im.getsocial.sdk.communities;

import java.util.List;
import java.util.Map;

public final class TopicsQuery {
    SearchTerm searchTerm;
    boolean flag;
    List<String> ids;
    Map<String, String> properties;

    public TopicsQuery withSearchTerm(String text) {
        // Each call makes a new SearchTerm, so the last call wins.
        this.searchTerm = new SearchTerm(text);
        return this;
    }

    public TopicsQuery withFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public TopicsQuery withIds(List<String> ids) {
        this.ids = ids;
        return this;
    }

    public TopicsQuery withProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }

    SearchTerm searchTerm() {
        return searchTerm;
    }
}
