/*
 * Wraps a list of UserId values. create builds one entry per string, and asStrings resolves each
 * entry to its id string.
 */
package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.List;

public final class UserIdList {
    private final List<UserId> ids;

    UserIdList(List<UserId> ids) {
        this.ids = ids;
    }

    public static UserIdList create(String... ids) {
        List<UserId> list = new ArrayList<>();
        for (String id : ids) {
            list.add(new UserId(id));
        }
        return new UserIdList(list);
    }

    List<String> asStrings() {
        List<String> strings = new ArrayList<>();
        for (UserId id : ids) {
            // Order is kept. An entry with a null id resolves to the signed-in user's id, or to
            // null when no one is signed in.
            strings.add(id.asString());
        }
        return strings;
    }
}
