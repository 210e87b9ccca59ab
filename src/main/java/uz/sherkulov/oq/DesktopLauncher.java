package uz.sherkulov.oq;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

// Kompyuterda ishga tushirish (faqat x86: LWJGL 2 va libGDX 1.5.5 da Arm uchun natives yo'q)
public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.width = 480;
		cfg.height = 800;
		new LwjglApplication(new OqGame(new BoshqagaIntent() {

			@Override
			public void showAd(boolean isShow) {
				// Kompyuterda banner yo'q
			}

			@Override
			public void share(String text) {
				System.out.println(text);
			}

			@Override
			public void go() {
			}

		}), cfg);
	}
}
