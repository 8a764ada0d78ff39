package im.getsocial.sdk.invites;

import java.util.Locale;
import java.util.Map;

/**
 * A text in several languages, keyed by language code.
 */
public final class LocalizableText {
    private final Map<String, String> texts;

    public LocalizableText(Map<String, String> texts) {
        // Kept as given, not copied, so later changes to the map show here.
        this.texts = texts;
    }

    /**
     * The text in the default locale's language, else the first one; null when there is none.
     */
    public String getLocalisedString() {
        if (texts == null || texts.isEmpty()) {
            return null;
        }
        String text = texts.get(Locale.getDefault().getLanguage());
        // Which text counts as first follows the given map's iteration order.
        return text != null ? text : texts.values().iterator().next();
    }
}
