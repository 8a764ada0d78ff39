/*
 * Carries the ids of activities to remove. create stores the list as given, and ids() reads it
 * only inside this package.
 */
package im.getsocial.sdk.communities;

import java.util.List;

public final class RemoveActivitiesQuery {
    List<String> ids;

    private RemoveActivitiesQuery() {
    }

    public static RemoveActivitiesQuery create(List<String> ids) {
        final RemoveActivitiesQuery query = new RemoveActivitiesQuery();
        query.ids = ids;
        return query;
    }

    List<String> ids() {
        return ids;
    }
}
