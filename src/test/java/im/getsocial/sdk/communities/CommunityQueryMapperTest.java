/*
 * Checks that activities-query validation rejects search text combined with bookmarks with error
 * code 204. Search text alone passes with no error, and so do bookmarks with empty or null text.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.internal.ValidationResult;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CommunityQueryMapperTest {

    private static ValidationResult validate(String searchText, boolean bookmarks) {
        return CommunityQueryMapper.validateActivitiesQuery(new ActivitiesQuery().withSearchText(searchText).withBookmarks(bookmarks));
    }

    @Test
    public void activitiesQueryRefusesSearchTextWithBookmarks() {
        assertEquals(204, validate("cats", true).error.getCode());
        assertNull(validate("cats", false).error);
        assertNull(validate("", true).error);
        assertNull(validate(null, true).error);
    }
}
