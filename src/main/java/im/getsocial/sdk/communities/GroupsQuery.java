/*
 * Mutable filter for group lookups with chaining setters. Only searchTerm and target have
 * package-private accessors; the other fields have none.
 */
package im.getsocial.sdk.communities;

import java.util.List;
import java.util.Map;

public final class GroupsQuery {
    SearchTerm searchTerm;
    UserId target;
    boolean flag;
    List<String> ids;
    Map<String, String> properties;

    /**
     * Wraps the text in a new SearchTerm on each call, replacing any earlier term.
     */
    public GroupsQuery withSearchTerm(String text) {
        this.searchTerm = new SearchTerm(text);
        return this;
    }

    public GroupsQuery withTarget(UserId target) {
        this.target = target;
        return this;
    }

    public GroupsQuery withFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public GroupsQuery withIds(List<String> ids) {
        this.ids = ids;
        return this;
    }

    public GroupsQuery withProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }

    SearchTerm searchTerm() {
        return searchTerm;
    }

    UserId target() {
        return target;
    }
}
