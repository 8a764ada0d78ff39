/*
 * Converts between the public Action and the ActionData model in both directions. A null input
 * gives a null result.
 */
package im.getsocial.sdk.actions.handlers.converters;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.internal.metadata.collections.CollectionConverter;
import im.getsocial.sdk.internal.model.data.ActionData;

public final class ActionConverter {

    private ActionConverter() {
        //no instance
    }

    public static Action toAction(ActionData action) {
        // A model without a type yields null rather than a typeless Action. A null data map is
        // replaced by an empty one through orEmpty.
        if (action == null || action.type == null) {
            return null;
        }
        return Action.create(action.type, CollectionConverter.orEmpty(action.data));
    }

    public static ActionData toModel(Action action) {
        if (action == null) {
            return null;
        }
        ActionData model = new ActionData();
        model.type = action.getType();
        // Type and data are taken from the getters unchecked, so a null type or data is carried
        // into the model.
        model.data = action.getData();
        return model;
    }
}
