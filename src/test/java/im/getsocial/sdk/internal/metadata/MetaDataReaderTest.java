/*
 * Builds a MetaDataReader over a JSON string and checks three things: nested keys resolve through
 * their parent objects, numbers and booleans come back as strings, and absent keys give null.
 */
package im.getsocial.sdk.internal.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MetaDataReaderTest {

    @Test
    public void keysAreFoundThroughTheirParents() {
        final MetaDataReader reader = new MetaDataReader("{\"appId\": \"a1\", \"icon\": \"top\", \"pushNotifications\": "
                + "{\"autoRegister\": false, \"android\": {\"icon\": \"ic_push\", \"priority\": 2}}}");

        assertEquals("a1", reader.get(MetaDataKey.APP_ID));
        // The nested android icon is expected instead of the top-level "icon" of "top", so lookup
        // follows the key's parents rather than matching the bare name.
        assertEquals("ic_push", reader.get(MetaDataKey.AndroidKeys.NotificationKeys.ICON));
        assertEquals("2", reader.get(MetaDataKey.AndroidKeys.NotificationKeys.PRIORITY));
        assertEquals("false", reader.get(MetaDataKey.AndroidKeys.AUTO_REGISTER));
        assertNull(reader.get(MetaDataKey.AndroidKeys.NotificationKeys.COLOR));
        assertNull(reader.get(MetaDataKey.RuntimeKeys.NAME));
    }
}
