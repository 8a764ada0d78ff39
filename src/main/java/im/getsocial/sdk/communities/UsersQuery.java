/*
 * Filter for finding users by text. searchTerm() stays null until withSearchTerm wraps the text.
 */
package im.getsocial.sdk.communities;

public final class UsersQuery {
    SearchTerm searchTerm;

    public UsersQuery withSearchTerm(String text) {
        this.searchTerm = new SearchTerm(text);
        return this;
    }

    SearchTerm searchTerm() {
        return searchTerm;
    }
}
