/*
 * Mutable label filter. WithSearchTerm wraps the text in a new SearchTerm, withFlag sets a
 * boolean, and both return this.
 */
package im.getsocial.sdk.communities;

public final class LabelsQuery {
    SearchTerm searchTerm;
    boolean flag;

    public LabelsQuery withSearchTerm(String text) {
        this.searchTerm = new SearchTerm(text);
        return this;
    }

    public LabelsQuery withFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    SearchTerm searchTerm() {
        return searchTerm;
    }
}
