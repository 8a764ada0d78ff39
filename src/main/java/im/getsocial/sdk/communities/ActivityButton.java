/*
 * Immutable pair of a button title and the Action it runs, created only through the static create
 * factory. Neither value is checked for null.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.actions.Action;

/**
 * A button under an activity that runs an action.
 */
public final class ActivityButton {
    private final String title;
    private final Action action;

    private ActivityButton(String title, Action action) {
        this.title = title;
        this.action = action;
    }

    public static ActivityButton create(String title, Action action) {
        return new ActivityButton(title, action);
    }

    public String getTitle() {
        return title;
    }

    public Action getAction() {
        return action;
    }
}
