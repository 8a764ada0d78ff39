/*
 * Immutable pairing of an action type string with its data map, built only through create. The map
 * is stored as given, not copied.
 */
package im.getsocial.sdk.actions;

import java.util.Map;

/**
 * An action of a type with its data.
 */
public final class Action {
    private final String type;
    private final Map<String, String> data;

    private Action(String type, Map<String, String> data) {
        this.type = type;
        this.data = data;
    }

    public static Action create(String type, Map<String, String> data) {
        return new Action(type, data);
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getData() {
        return data;
    }
}
