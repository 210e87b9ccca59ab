/*
 * Exercises the game modes' win and loss rules, the saved records and settings, and the melody
 * player. Each test first builds a MainActivity so that Prefs can read and write Android
 * preferences. Prefs and Assets are static, so ilova resets them before every test. togriBos
 * drives a game the way frames and taps would.
 */
package uz.sherkulov.oq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game modes' rules, built as GameScreen builds them, with Prefs kept in Android's
 * preferences through the Gdx.app that MainActivity gives.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	static {
		// Set in a static block so it holds before ilova builds the activity for the first test.
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Before
	public void ilova() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Clearing before load makes each test start from empty storage instead of what an earlier
		// test saved.
		Prefs.pref.clear();
		Prefs.load();
		// Muted, so that no sound has to be loaded
		Prefs.tovush = Prefs.TOVUSH_YOQ;
	}

	/** Taps the ok tile of the active row after a few frames of dt seconds. */
	private static void togriBos(Uyin uyin, float dt) {
		// With dt 0.1 each call adds 0.3 s of play, which the clock check in the klassik test
		// counts on.
		for (int i = 0; i < 3; i++) uyin.update(dt);
		// Tapping the active row's own column at its own y always hits the ok tile.
		uyin.bosildi(uyin.uynayotgani.yutadigani, uyin.uynayotgani.pos.y);
	}

	@Test
	public void klassikIsWonOnTheLastRowAndLostOnAWrongTap() {
		KlasikUyin uyin = new KlasikUyin(Prefs.katak, 25);
		// A game of 25 rows is still running after 24 correct taps, and the 25th tap wins it.
		for (int i = 0; i < 24; i++) togriBos(uyin, 0.1f);
		assertFalse(uyin.uyinTugadi);
		togriBos(uyin, 0.1f);
		assertTrue(uyin.uyinTugadi);
		assertEquals(Uyin.YUTTI, uyin.tugadiState);
		// The clock starts at the first tap: 24 gaps of three 0.1 s frames
		assertEquals(7.2f, uyin.uyinTime, 1e-3f);

		uyin = new KlasikUyin(Prefs.katak, 25);
		// The column one to the right of the ok tile wraps with the modulo, so with katak 4 and ok
		// tile 3 the tap goes to column 0, which is always wrong.
		uyin.bosildi((uyin.uynayotgani.yutadigani + 1) % Prefs.katak, 1);
		assertTrue(uyin.uyinTugadi);
		assertEquals(Uyin.NOTUGRI_BOSDI, uyin.tugadiState);
	}

	@Test
	public void arkadaAndTezlikEndWhenARowFallsAndSpeedUp() {
		for (Uyin uyin : new Uyin[] {new ArkadaUyin(Prefs.katak, -3f), new TezlikUyin(Prefs.katak, -3f)}) {
			togriBos(uyin, 0.1f);
			assertFalse(uyin.uyinTugadi);
			while (!uyin.uyinTugadi) uyin.update(0.1f);
			assertEquals(Uyin.PASTGA_UTIB_KETTI, uyin.tugadiState);
			// Speed starts at -3 and falls by 0.05 per second of play, so after 10 s it is -3.5.
			assertEquals(-3f - 0.05f * uyin.uyinTime, uyin.tezlik, 1e-3f);
		}
	}

	@Test
	public void vaqtliIsWonWhenTheClockRunsOut() {
		VaqtliUyin uyin = new VaqtliUyin(Prefs.katak, 15f);
		togriBos(uyin, 0.1f);
		while (uyin.uyinTime < 14.4f) uyin.update(0.1f);
		assertEquals("", uyin.yozuv2);
		uyin.update(0.2f);
		assertEquals("VAQT !!!", uyin.yozuv2);
		while (!uyin.uyinTugadi) uyin.update(0.1f);
		assertEquals(Uyin.YUTTI, uyin.tugadiState);
		// Running out the clock counts as a win even after a single tap.
		assertEquals(1, uyin.bosilganSon);
	}

	@Test
	public void estafetaStartsALongerStageAndEndsWhenTheClockRunsOut() {
		EstafetaUyin uyin = new EstafetaUyin(Prefs.katak, 8f, 40);
		for (int i = 0; i < 40; i++) togriBos(uyin, 0.01f);
		assertTrue(uyin.uyinTime > 0);
		uyin.update(0.01f);
		// Once the 40 taps of the stage are done, the next update resets the clock and sets a
		// target of 41.
		assertEquals(0f, uyin.uyinTime, 0f);
		assertEquals(41, uyin.qancha);
		assertFalse(uyin.uyinTugadi);
		while (!uyin.uyinTugadi) uyin.update(0.1f);
		// The game ends only after more than 8 s pass in the new stage.
		assertTrue(uyin.uyinTime > 8f);
		assertEquals(Uyin.YUTTI, uyin.tugadiState);
	}

	@Test
	public void recordsAreKeptPerGridSizeAndVariant() {
		Prefs.katak = 4;
		// Klassik records are times, so only a strictly lower time counts: 12 is saved, 15 and a
		// repeated 12 are not, and 10 is.
		assertTrue(Prefs.record_klassik(12f));
		assertFalse(Prefs.record_klassik(15f));
		assertFalse(Prefs.record_klassik(12f));
		assertTrue(Prefs.record_klassik(10f));
		assertTrue(Prefs.record_klassik1(30f));
		assertTrue(Prefs.record_arkada(5));
		// Arkada records are counts, and an equal count is not a new record.
		assertFalse(Prefs.record_arkada(5));
		assertTrue(Prefs.record_tezlik2(3.5f));
		Prefs.katak = 5;
		assertTrue(Prefs.record_klassik(20f));
		assertTrue(Prefs.record_arkada(1));

		Prefs.load();
		// Index 0 holds records for katak 4 and index 1 holds those for katak 5.
		assertEquals(10f, Prefs.record_klassik[0], 0f);
		assertEquals(20f, Prefs.record_klassik[1], 0f);
		assertEquals(30f, Prefs.record_klassik1[0], 0f);
		assertEquals(0f, Prefs.record_klassik2[0], 0f);
		assertEquals(5, Prefs.record_arkada[0]);
		assertEquals(1, Prefs.record_arkada[1]);
		assertEquals(3.5f, Prefs.record_tezlik2[0], 0f);
	}

	@Test
	public void settingsAreSavedAndReadBack() {
		Prefs.tovush_quy(Prefs.TOVUSH_MUZIKA);
		Prefs.katak_quy(Prefs.KATAK_6);
		Prefs.rang_quy(Prefs.RANG_OQQORA);
		// Overwriting the fields with -1 makes the asserts pass only if load reads the values back
		// from storage.
		Prefs.tovush = Prefs.katak = Prefs.rang = -1;
		Prefs.load();
		assertEquals(Prefs.TOVUSH_MUZIKA, Prefs.tovush);
		assertEquals(Prefs.KATAK_6, Prefs.katak);
		assertEquals(Prefs.RANG_OQQORA, Prefs.rang);
	}

	@Test
	public void melodyPlaysTheSongInOrderAndMutePlaysNothing() {
		List<Sound> chalindi = new ArrayList<>();
		Assets.tovushlar = new Sound[3][7];
		for (Sound[] qator : Assets.tovushlar) {
			for (int i = 0; i < qator.length; i++) {
				// A proxy of the Sound interface records every play call and returns 0L, which
				// fits play's long return type.
				qator[i] = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
						(tovush, amal, args) -> {
							if (amal.getName().equals("play")) chalindi.add((Sound) tovush);
							return 0L;
						});
			}
		}
		Assets.qushiqlar.clear();
		Assets.qushiqlar.add(new int[] {11, 27, 34});
		Prefs.tovush = Prefs.TOVUSH_MUZIKA;
		Assets.yangiQushiq();
		// Note 11 maps to [0][0], 27 to [1][6] and 34 to [2][3], so note n is tovushlar[n / 10 -
		// 1][n % 10 - 1], and the fourth call starts the song again.
		assertSame(Assets.tovushlar[0][0], Assets.soundBer());
		assertSame(Assets.tovushlar[1][6], Assets.soundBer());
		assertSame(Assets.tovushlar[2][3], Assets.soundBer());
		assertSame(Assets.tovushlar[0][0], Assets.soundBer());

		Assets.playSoundMusic(Assets.tovushlar[1][1]);
		assertEquals(1, chalindi.size());
		Prefs.tovush = Prefs.TOVUSH_YOQ;
		assertNull(Assets.soundBer());
		assertNull(Assets.yutqazganda());
		Assets.playSound(Assets.tovushlar[1][1]);
		Assets.playSoundMusic(Assets.tovushlar[1][1]);
		// When muted, the melody and loss sounds are null and nothing plays, so the count stays at
		// 1.
		assertEquals(1, chalindi.size());
	}
}
