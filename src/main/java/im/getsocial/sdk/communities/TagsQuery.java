/*
 * Filter for listing tags: an optional search term, a flag and a post target, each set by a
 * chaining with-method.
 */
package im.getsocial.sdk.communities;

public final class TagsQuery {
    SearchTerm searchTerm;
    boolean flag;
    PostActivityTarget target;

    public TagsQuery withSearchTerm(String text) {
        // Wraps the text in a SearchTerm, so searchTerm() stays null until this is called.
        this.searchTerm = new SearchTerm(text);
        return this;
    }

    public TagsQuery withFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public TagsQuery withTarget(PostActivityTarget target) {
        this.target = target;
        return this;
    }

    SearchTerm searchTerm() {
        return searchTerm;
    }

    public PostActivityTarget getTarget() {
        return target;
    }
}
