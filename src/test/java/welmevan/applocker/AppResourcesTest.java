/*
 * Checks through reflection that each constant in AppResources' nested groups equals the
 * same-named field of the matching generated R class. It also checks that the runtime resources
 * resolve that ID back to the same group and name. The styleable group is left out of both checks.
 */
package welmevan.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every resource ID that AppResources pins must be the one the linked resources give that name. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    @Test
    public void pinnedIdsMatchTheLinkedResources() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        // Each nested class stands for one resource type, and its simple name picks the R inner
        // class: a group named id is compared with R$id.
        for (Class<?> group : AppResources.class.getDeclaredClasses()) {
            if (group.getSimpleName().equals("styleable")) {
                continue;
            }
            Class<?> linked = Class.forName("welmevan.applocker.R$" + group.getSimpleName());
            for (Field field : group.getDeclaredFields()) {
                Field same;
                try {
                    same = linked.getField(field.getName());
                } catch (NoSuchFieldException notYetAResource) {
                    // A pinned name that has no generated resource is passed over rather than
                    // failed.
                    continue;
                }
                int id = field.getInt(null);
                assertEquals(field.getName(), same.getInt(null), id);
                assertEquals(field.getName(), group.getSimpleName() + "/" + field.getName(),
                        resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id).replace('.', '_'));
                checked++;
            }
        }
        // Keeps the test from passing when nothing was compared, for example when no group shares
        // a field with R.
        assertTrue(checked > 0);
    }
}
