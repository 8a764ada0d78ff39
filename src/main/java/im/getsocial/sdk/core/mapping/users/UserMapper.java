/*
 * Converts wire Author records into public User values, replacing null property and identity maps
 * with empty ones through CollectionConverter.orEmpty.
 */
package im.getsocial.sdk.core.mapping.users;

import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.metadata.collections.CollectionConverter;
import im.getsocial.sdk.internal.model.Author;

import java.util.Map;

public final class UserMapper {

    /**
     * Private, so the class is only a holder of static methods.
     */
    private UserMapper() {
    }

    /**
     * Reads author fields directly, so a null author throws NullPointerException.
     */
    public static User toUser(Author author) {
        return new User(author.id, author.displayName, author.avatar, toProperties(author.properties),
                CollectionConverter.orEmpty(author.identities));
    }

    public static Map<String, String> toProperties(Map<String, String> properties) {
        return CollectionConverter.orEmpty(properties);
    }
}
