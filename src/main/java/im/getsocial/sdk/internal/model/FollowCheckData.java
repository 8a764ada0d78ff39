/*
 * Holds an Integer entity type, a set of ids and a user id, and has no methods.
 */
package im.getsocial.sdk.internal.model;

import java.util.Set;

public final class FollowCheckData {
    public Integer entityType;
    public Set<String> ids;
    public String userId;
}
