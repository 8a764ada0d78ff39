/*
 * Has no fields, so every SGChatMember equals every other and all share one fixed hash; toString
 * prints null for user, role and createdAt.
 */
package im.getsocial.sdk.internal.model;

public final class SGChatMember {

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (!(object instanceof SGChatMember)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1210879623;
    }

    @Override
    public final String toString() {
        return "SGChatMember{" +
                "user=" + null +
                ", role=" + null +
                ", createdAt=" + null +
                "}";
    }
}
