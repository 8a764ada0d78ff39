/*
 * Immutable settings of an entity: a Boolean per action, a Role per action, labels, categories,
 * and the allow-edits and public flags.
 */
package im.getsocial.sdk.communities;

import java.util.List;
import java.util.Map;

/**
 * What members of a topic or a group may do.
 */
public final class CommunitiesSettings {
    public final Map<CommunitiesAction, Boolean> permissions;
    public final List<String> labels;
    public final boolean allowEdits;
    public final boolean isPublic;
    public final Map<CommunitiesAction, Role> roles;
    public final List<String> categories;

    /**
     * Maps and lists are kept exactly as passed; nothing is copied, defaulted or checked here.
     */
    public CommunitiesSettings(Map<CommunitiesAction, Boolean> permissions, List<String> labels, boolean allowEdits, boolean isPublic,
                               Map<CommunitiesAction, Role> roles, List<String> categories) {
        this.permissions = permissions;
        this.labels = labels;
        this.allowEdits = allowEdits;
        this.isPublic = isPublic;
        this.roles = roles;
        this.categories = categories;
    }
}
