package im.getsocial.sdk.communities;

import java.util.List;

public final class RemoveActivitiesQuery {
    List<String> ids;

    List<String> ids() {
        return ids;
    }
}
