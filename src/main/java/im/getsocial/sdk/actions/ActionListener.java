package im.getsocial.sdk.actions;

/**
 * Carries out an action, such as the one of a clicked notification.
 */
public interface ActionListener {
    /**
     * Implementations decide what each action type does. Init binds an ActionHandler here.
     */
    void handleAction(Action action);
}
