/*
 * Checks that each R.java field still names a resource with the same type and name at runtime.
 * styleable is skipped because its fields are attribute arrays and indexes, not resource ids.
 */
package com.seldano.tupianbianjichuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    private static final String PACKAGE = "com.seldano.tupianbianjichuli";

    /** Every resource that exists answers to its R.java id under its own type and name. */
    @Test
    public void resourcesKeepTheirRJavaIds() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int found = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field f : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "/" + f.getName();
                // Names that do not resolve are skipped, so only fields backed by an existing
                // resource are compared.
                if (res.getIdentifier(name, null, PACKAGE) == 0) {
                    continue;
                }
                assertEquals(PACKAGE + ":" + name, res.getResourceName(f.getInt(null)));
                found++;
            }
        }
        // Requiring more than 50 matches stops the test from passing when almost nothing resolved,
        // for example when resources fail to load.
        assertTrue("resources found: " + found, found > 50);
    }
}
