/*
 * Carries the ids of groups to remove. create stores the list as given, and ids() reads it within
 * the package.
 */
package im.getsocial.sdk.communities;

import java.util.List;

public final class RemoveGroupsQuery {
    List<String> ids;

    private RemoveGroupsQuery() {
    }

    public static RemoveGroupsQuery create(List<String> ids) {
        final RemoveGroupsQuery query = new RemoveGroupsQuery();
        query.ids = ids;
        return query;
    }

    List<String> ids() {
        return ids;
    }
}
