/*
 * Same shape as UserPage, an author list and a cursor string, with no read or write method.
 */
package im.getsocial.sdk.internal.model;

import java.util.List;

public final class UsersResponse {
    public List<Author> users;
    public String nextCursor;
}
