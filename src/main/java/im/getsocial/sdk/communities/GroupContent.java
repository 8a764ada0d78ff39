/*
 * Mutable builder for the payload of a group create or update. Each with-method sets one field and
 * returns this, and each getter returns the stored value. Discoverable and isPrivate are boxed, so
 * null can be told apart from an explicit false. Properties and permissions start as empty maps,
 * while the other references start null.
 */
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
    /**
     * Maps each action to a Role, the same shape as CommunitiesSettings.roles, not the Boolean map
     * in CommunitiesSettings.permissions.
     */
    Map<CommunitiesAction, Role> permissions = new HashMap<>();
    List<String> labels;

    public GroupContent withId(String id) {
        this.id = id;
        return this;
    }

    public GroupContent withTitle(String title) {
        this.title = title;
        return this;
    }

    public GroupContent withDescription(String description) {
        this.description = description;
        return this;
    }

    public GroupContent withAvatar(MediaAttachment avatar) {
        this.avatar = avatar;
        return this;
    }

    public GroupContent withDiscoverable(Boolean discoverable) {
        this.discoverable = discoverable;
        return this;
    }

    public GroupContent withPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
        return this;
    }

    /**
     * Replaces the default map; passing null leaves getProperties returning null.
     */
    public GroupContent withProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }

    public GroupContent withPermissions(Map<CommunitiesAction, Role> permissions) {
        this.permissions = permissions;
        return this;
    }

    public GroupContent withLabels(List<String> labels) {
        this.labels = labels;
        return this;
    }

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

    /**
     * Returns the boxed value, so unboxing it where it was never set throws NullPointerException.
     */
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
