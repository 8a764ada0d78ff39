package im.getsocial.sdk.communities;

/**
 * The text a query searches for.
 */
final class SearchTerm {
    private final String text;

    /**
     * Keeps the text as given; null and empty text are not rejected.
     */
    SearchTerm(String text) {
        this.text = text;
    }

    String asString() {
        return text;
    }
}
