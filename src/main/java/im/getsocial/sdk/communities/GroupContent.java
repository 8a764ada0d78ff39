package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a group is created or updated with. Unset flags stay null.
 */
public final class GroupContent {
    String id;
    String title;
    String description;
    MediaAttachment avatar;
    Boolean discoverable;
    Boolean isPrivate;
    Map<String, String> properties = new HashMap<>();
    Map<CommunitiesAction, Role> permissions = new HashMap<>();
    List<String> labels;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public MediaAttachment getAvatar() {
        return avatar;
    }

    public Boolean isDiscoverable() {
        return discoverable;
    }

    public Boolean isPrivate() {
        return isPrivate;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public Map<CommunitiesAction, Role> getPermissions() {
        return permissions;
    }

    public List<String> getLabels() {
        return labels;
    }
}
