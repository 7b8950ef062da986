/*
 * Checks that the launcher entry is LogoActivity, that it shows the logo drawable, and that it
 * starts AppActivity after about a second unless it has already stopped. The launch intent is
 * resolved through the package manager as a home screen would resolve it. The main looper is idled
 * while real time passes, since the expected delay is measured in wall-clock time.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.taldevio.dragonwolf.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app from its launcher entry, as a device would, and prints what the splash does. */
@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

	@Test
	public void splashShowsLogoThenOpensGame() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first MAIN/LAUNCHER activity in this package is taken as the entry.
		ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		Class<?> launcher = Class.forName(entry.activityInfo.name);
		assertEquals(LogoActivity.class, launcher);

		long start = System.currentTimeMillis();
		ActivityController<LogoActivity> controller = Robolectric.buildActivity(LogoActivity.class,
				launch.setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup();
		LogoActivity splash = controller.get();
		ImageView logo = (ImageView) splash.findViewById(R.id.imageView1);
		// getCreatedFromResId ties the ImageView's drawable to R.drawable.logo.
		assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
		System.out.println("Splash " + entry.activityInfo.name + " shows layout "
				+ splash.getResources().getResourceEntryName(R.layout.logo_layout) + " with drawable "
				+ splash.getResources().getResourceEntryName(R.drawable.logo));

		Intent next = null;
		// Polls every 20 ms for up to 5 s, idling the main looper so posted work runs.
		while (next == null && System.currentTimeMillis() - start < 5000) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		// At least 900 ms must pass before the game opens.
		assertTrue(System.currentTimeMillis() - start >= 900);
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		System.out.println("After " + (System.currentTimeMillis() - start) + " ms it opens " + next.getComponent().getClassName());

		// Stopping the splash after it has started the game must leave it finishing.
		controller.pause().stop();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashLeftWithinTheSecondOpensNothing() throws Exception {
		ActivityController<LogoActivity> controller = Robolectric.buildActivity(LogoActivity.class).setup();
		controller.pause().stop();
		// 1.5 s is past the splash delay, so a pending start would already have happened.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
