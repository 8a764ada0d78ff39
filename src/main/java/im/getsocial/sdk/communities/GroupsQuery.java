package im.getsocial.sdk.communities;

import java.util.List;
import java.util.Map;

public final class GroupsQuery {
    SearchTerm searchTerm;
    UserId target;
    boolean flag;
    List<String> ids;
    Map<String, String> properties;

    SearchTerm searchTerm() {
        return searchTerm;
    }

    UserId target() {
        return target;
    }
}
