package im.getsocial.sdk.communities;

import java.util.List;
import java.util.Map;

public final class TopicsQuery {
    SearchTerm searchTerm;
    boolean flag;
    List<String> ids;
    Map<String, String> properties;

    SearchTerm searchTerm() {
        return searchTerm;
    }
}
