/*
 * Pairs an Integer entity type with a set of ids. It holds data only.
 */
package im.getsocial.sdk.internal.model;

import java.util.Set;

public final class FollowingQueryData {
    public Integer entityType;
    public Set<String> ids;
}
