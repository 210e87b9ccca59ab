/*
 * Checks the view layout MainActivity builds and the BoshqagaIntent it passes to OqGame. JUnit
 * makes a new instance for each test, so each test gets its own activity.
 */
package uz.sherkulov.oq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static {
		// libGDX 1.5.5 has no Arm natives, and nothing here draws
		GdxNativesLoader.disableNativesLoading = true;
	}

	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	/**
	 * The callbacks are read from the game that the activity is running, so the tests exercise the
	 * activity's own implementation.
	 */
	BoshqagaIntent boshqaga = ((OqGame) activity.getApplicationListener()).boshqaga;

	@Test
	public void startsWithTheGameViewAndTheBanner() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertSame(activity.gameView, layout.getChildAt(0));
		// The game view is the first child and the banner is the second.
		assertSame(activity.adView, layout.getChildAt(1));
	}

	@Test
	public void showAdHidesAndShowsTheBanner() {
		boshqaga.showAd(false);
		// Running the main looper's pending work is needed before the banner's visibility reflects
		// the call.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.adView.getVisibility());

		boshqaga.showAd(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void shareSendsTheTextAsPlainText() {
		boshqaga.share("RECORD 12.50");
		// share starts an activity instead of returning a value, so the shadow's started intent is
		// what gets checked.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertEquals("RECORD 12.50", intent.getStringExtra(Intent.EXTRA_TEXT));
	}
}
