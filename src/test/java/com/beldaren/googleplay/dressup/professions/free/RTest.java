/*
 * Robolectric tests check that each public constant in the generated R drawable and raw classes
 * names a real, loadable resource. Each test reads ids by reflection with getInt(null) and checks
 * them against the test application's resources. A package-manager lookup must map each name back
 * to the same id, and the manifest's icon and banner must use the expected drawables.
 */
package com.beldaren.googleplay.dressup.professions.free;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources resources = context.getResources();

	@Test
	public void drawablesLoad() throws Exception {
		for (Field field : R.drawable.class.getFields()) {
			// The entry name must equal the field name, which catches a constant that points at
			// another entry.
			assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
			assertNotNull(resources.getDrawable(field.getInt(null), null));
		}
	}

	@Test
	public void rawResourcesOpen() throws Exception {
		for (Field field : R.raw.class.getFields()) {
			assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
			try (InputStream in = resources.openRawResource(field.getInt(null))) {
				// read() returns -1 only at end of stream, so an empty raw file fails.
				assertNotEquals(-1, in.read());
			}
		}
	}

	@Test
	public void namesResolveThroughPackageManager() throws Exception {
		String name = R.class.getPackage().getName();
		Resources app = context.getPackageManager().getResourcesForApplication(name);
		for (Class<?> type : new Class<?>[] {R.drawable.class, R.raw.class}) {
			for (Field field : type.getFields()) {
				// getSimpleName gives "drawable" or "raw", which is also the resource type string
				// getIdentifier needs.
				assertEquals(field.getInt(null), app.getIdentifier(field.getName(), type.getSimpleName(), name));
			}
		}
		// getIdentifier returns 0 when no resource matches.
		assertEquals(0, app.getIdentifier("missing", "raw", name));
	}

	@Test
	public void manifestRegistersIconAndBanner() {
		assertEquals(R.drawable.icon, context.getApplicationInfo().icon);
		assertEquals(R.drawable.banner, context.getApplicationInfo().banner);
	}
}
