/*
 * Immutable snapshot of a chat: id, title, avatar, group flag, creation time, member count, last
 * message and other member.
 */
package im.getsocial.sdk.communities;

public final class Chat {
    public final String id;
    public final String title;
    public final String avatarUrl;
    public final boolean isGroup;
    public final long createdAt;
    public final int membersCount;
    public final ChatMessage lastMessage;
    public final User otherMember;

    /**
     * Assigns every argument directly, with no null checks and no copies of the message or user.
     */
    public Chat(String id, String title, String avatarUrl, boolean isGroup, long createdAt, int membersCount, ChatMessage lastMessage,
                User otherMember) {
        this.id = id;
        this.title = title;
        this.avatarUrl = avatarUrl;
        this.isGroup = isGroup;
        this.createdAt = createdAt;
        this.membersCount = membersCount;
        this.lastMessage = lastMessage;
        this.otherMember = otherMember;
    }
}
