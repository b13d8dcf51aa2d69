/*
 * Robolectric tests that use reflection to walk the generated resource classes, checking that each
 * drawable and raw entry maps back to its own name and type and can actually be loaded or opened.
 * A final test checks that the C2D_MESSAGE permission is defined by this package with signature
 * protection and is also requested by it.
 */
package jp.co.bramefen.ditch.boyfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources resources = context.getResources();

	/**
	 * A field whose id points at a resource of another name or type fails here, before any loading
	 * is attempted.
	 */
	private void assertNamed(String type, Field field, int id) {
		assertEquals(field.getName(), resources.getResourceEntryName(id));
		assertEquals(type, resources.getResourceTypeName(id));
	}

	@Test
	public void eachDrawableResolvesAndLoads() throws Exception {
		for (Field field : R.drawable.class.getFields()) {
			// The receiver is null because generated resource fields are static int constants.
			int id = field.getInt(null);
			assertNamed("drawable", field, id);
			assertNotNull(field.getName(), resources.getDrawable(id, null));
		}
	}

	@Test
	public void eachRawResolvesAndOpens() throws Exception {
		for (Field field : R.raw.class.getFields()) {
			int id = field.getInt(null);
			assertNamed("raw", field, id);
			// Opening then closing the stream is the check; a resource that cannot be opened
			// throws and fails the test.
			resources.openRawResource(id).close();
		}
	}

	@Test
	public void c2dMessageIsDeclaredAndRequested() throws Exception {
		PackageManager packages = context.getPackageManager();
		PermissionInfo permission = packages.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals(context.getPackageName(), permission.packageName);
		// getProtection compares only the base protection level, ignoring any extra flags.
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
		String[] requested = packages.getPackageInfo(context.getPackageName(),
				PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
	}
}
