/*
 * Hosts the libgdx game view with a banner ad laid over the bottom edge of the screen. The game
 * reaches the platform through the BoshqagaIntent passed to OqGame: share sends text out, and
 * showAd posts a message to handler. Handler then enables and loads the banner, or hides it, and
 * records the choice in kursat. onAdLoaded reads kursat so that a banner which loads late does not
 * appear after being hidden.
 */
package uz.sherkulov.oq;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AndroidApplication {
	View gameView;
	AdView adView;
	/**
	 * The last visibility requested through showAd; it starts as true.
	 */
	boolean kursat = true;

	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	
	/**
	 * Created without a Looper, so it binds to the thread that builds the activity. View changes
	 * then run there, whichever thread called showAd.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case SHOW_ADS: {
				adView.setEnabled(true);
				adView.setVisibility(View.VISIBLE);
				// A new ad request is made every time the banner is shown.
				adView.loadAd(new AdRequest.Builder().build());
				kursat=true;
				break;
			}
			case HIDE_ADS: {
				adView.setEnabled(false);
				adView.setVisibility(View.GONE);
				kursat = false;
				break;
			}

			}
		}
	};
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Create the layout
		RelativeLayout layout = new RelativeLayout(this);

		// Do the stuff that initialize() would do for you
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Create the libgdx View
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.useImmersiveMode = true;
		gameView = initializeForView(new OqGame(new BoshqagaIntent() {

			@Override
			public void go() {
				
			}

			@Override
			public void share(String msg) {
				// Hands the text to any app that accepts ACTION_SEND with text/plain.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
				startActivity(sendIntent);
			}

			@Override
			public void showAd(boolean visibility) {
				// Does not touch the views directly; it only queues the request for handler.
				handler.sendEmptyMessage((visibility) ? SHOW_ADS : HIDE_ADS);
			}

		}), cfg);

		// Create the AdView
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); 
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Only re-shows the banner when the latest request was to show it, so an ad that
				// finishes loading after HIDE_ADS stays hidden.
				if(kursat){
					adView.setVisibility(View.GONE);
					adView.setVisibility(View.VISIBLE);
				}
			}
		});

		// Add the libgdx view
		layout.addView(gameView);
		// Add the AdMob view
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Pins the banner to the bottom, above the game view added before it.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		layout.addView(adView, adParams);

		// Hook it all up
		setContentView(layout);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Gives focus back to the game view, so keys such as BACK keep reaching the game.
		gameView.requestFocus();
		gameView.requestFocusFromTouch();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Focus is also taken back after resuming, because the ad view may have held it before the
		// activity was paused.
		gameView.requestFocus();
		gameView.requestFocusFromTouch();
	}

}
