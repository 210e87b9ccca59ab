/*
 * Keeps the game settings and best scores as static fields backed by a libGDX Preferences store.
 * load copies every stored value into the fields. The record methods compare a new result with the
 * best for the current grid size and store it at once, while save and the setters write everything
 * back. Scores are held per mode name, per variant (no suffix, 1 or 2) and per grid size, where
 * katak 4, 5 or 6 maps to index 0, 1 or 2 through katak - 4. load must run first: until then katak
 * is 0, so a record method would index -4, and every best reads as zero.
 */
package uz.sherkulov.oq;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Prefs {
	/**
	 * tovush takes 0 to 2, rang 0 or 1, and katak 4 to 6; the KATAK values double as offsets,
	 * since katak - 4 selects the array slot.
	 */
	public static final int TOVUSH_CHIQ = 0, TOVUSH_MUZIKA = 1, TOVUSH_YOQ = 2, RANG_RANGLI = 0, RANG_OQQORA = 1, KATAK_4 = 4, KATAK_5 = 5, KATAK_6 = 6;
	public static int tovush, katak, rang;
	/**
	 * Created when the class is first touched, so Gdx.app must already exist by then.
	 */
	public static Preferences pref = Gdx.app.getPreferences("uz.sherkulov.oqqora");
	/**
	 * Three slots each, one per grid size; klassik and tezlik scores are floats, the rest whole
	 * numbers.
	 */
	public static float[] record_klassik = new float[3],record_klassik1 = new float[3],record_klassik2 = new float[3];
	public static int[] record_arkada = new int[3],record_vaqtli = new int[3],record_arkada1 = new int[3],record_vaqtli1 = new int[3],record_arkada2 = new int[3],record_vaqtli2 = new int[3];
	public static float[] record_tezlik = new float[3],record_tezlik1 = new float[3],record_tezlik2 = new float[3];
	public static int[] record_estafeta = new int[3],record_estafeta1 = new int[3],record_estafeta2 = new int[3];
	
	public static void load() {
		// Defaults on first run are sound setting 0, a 4-wide grid and colour setting 0; missing
		// scores read as 0.
		tovush = pref.getInteger("tovush", TOVUSH_CHIQ);
		katak = pref.getInteger("katak", KATAK_4);
		rang = pref.getInteger("rang", RANG_RANGLI);
		record_klassik[0] = pref.getFloat("record_klassik0", 0.0f);
		record_klassik[1] = pref.getFloat("record_klassik1", 0.0f);
		record_klassik[2] = pref.getFloat("record_klassik2", 0.0f);
		record_arkada[0] = pref.getInteger("record_arkada0", 0);
		record_arkada[1] = pref.getInteger("record_arkada1", 0);
		record_arkada[2] = pref.getInteger("record_arkada2", 0);
		record_vaqtli[0] = pref.getInteger("record_vaqtli0", 0);
		record_vaqtli[1] = pref.getInteger("record_vaqtli1", 0);
		record_vaqtli[2] = pref.getInteger("record_vaqtli2", 0);
		record_tezlik[0] = pref.getFloat("record_tezlik0", 0.0f);
		record_tezlik[1] = pref.getFloat("record_tezlik1", 0.0f);
		record_tezlik[2] = pref.getFloat("record_tezlik2", 0.0f);
		record_estafeta[0] = pref.getInteger("record_estafeta0", 0);
		record_estafeta[1] = pref.getInteger("record_estafeta1", 0);
		record_estafeta[2] = pref.getInteger("record_estafeta2", 0);
		
		// Variant keys add the variant digit before the slot, so record_klassik1[2] is stored
		// under record_klassik12. These never clash with the base keys, which end in a single
		// digit after the mode name.
		record_klassik1[0] = pref.getFloat("record_klassik10", 0.0f);
		record_klassik1[1] = pref.getFloat("record_klassik11", 0.0f);
		record_klassik1[2] = pref.getFloat("record_klassik12", 0.0f);
		record_arkada1[0] = pref.getInteger("record_arkada10", 0);
		record_arkada1[1] = pref.getInteger("record_arkada11", 0);
		record_arkada1[2] = pref.getInteger("record_arkada12", 0);
		record_vaqtli1[0] = pref.getInteger("record_vaqtli10", 0);
		record_vaqtli1[1] = pref.getInteger("record_vaqtli11", 0);
		record_vaqtli1[2] = pref.getInteger("record_vaqtli12", 0);
		record_tezlik1[0] = pref.getFloat("record_tezlik10", 0.0f);
		record_tezlik1[1] = pref.getFloat("record_tezlik11", 0.0f);
		record_tezlik1[2] = pref.getFloat("record_tezlik12", 0.0f);
		record_estafeta1[0] = pref.getInteger("record_estafeta10", 0);
		record_estafeta1[1] = pref.getInteger("record_estafeta11", 0);
		record_estafeta1[2] = pref.getInteger("record_estafeta12", 0);
		
		record_klassik2[0] = pref.getFloat("record_klassik20", 0.0f);
		record_klassik2[1] = pref.getFloat("record_klassik21", 0.0f);
		record_klassik2[2] = pref.getFloat("record_klassik22", 0.0f);
		record_arkada2[0] = pref.getInteger("record_arkada20", 0);
		record_arkada2[1] = pref.getInteger("record_arkada21", 0);
		record_arkada2[2] = pref.getInteger("record_arkada22", 0);
		record_vaqtli2[0] = pref.getInteger("record_vaqtli20", 0);
		record_vaqtli2[1] = pref.getInteger("record_vaqtli21", 0);
		record_vaqtli2[2] = pref.getInteger("record_vaqtli22", 0);
		record_tezlik2[0] = pref.getFloat("record_tezlik20", 0.0f);
		record_tezlik2[1] = pref.getFloat("record_tezlik21", 0.0f);
		record_tezlik2[2] = pref.getFloat("record_tezlik22", 0.0f);
		record_estafeta2[0] = pref.getInteger("record_estafeta20", 0);
		record_estafeta2[1] = pref.getInteger("record_estafeta21", 0);
		record_estafeta2[2] = pref.getInteger("record_estafeta22", 0);
		
	}

	/**
	 * Writes all 45 scores and the three settings, then flushes once.
	 */
	public static void save() {
		pref.putFloat("record_klassik0", record_klassik[0]);
		pref.putFloat("record_klassik1", record_klassik[1]);
		pref.putFloat("record_klassik2", record_klassik[2]);

		pref.putInteger("record_arkada0", record_arkada[0]);
		pref.putInteger("record_arkada1", record_arkada[1]);
		pref.putInteger("record_arkada2", record_arkada[2]);

		pref.putInteger("record_vaqtli0", record_vaqtli[0]);
		pref.putInteger("record_vaqtli1", record_vaqtli[1]);
		pref.putInteger("record_vaqtli2", record_vaqtli[2]);

		pref.putFloat("record_tezlik0", record_tezlik[0]);
		pref.putFloat("record_tezlik1", record_tezlik[1]);
		pref.putFloat("record_tezlik2", record_tezlik[2]);

		pref.putInteger("record_estafeta0", record_estafeta[0]);
		pref.putInteger("record_estafeta1", record_estafeta[1]);
		pref.putInteger("record_estafeta2", record_estafeta[2]);

		pref.putFloat("record_klassik10", record_klassik1[0]);
		pref.putFloat("record_klassik11", record_klassik1[1]);
		pref.putFloat("record_klassik12", record_klassik1[2]);

		pref.putInteger("record_arkada10", record_arkada1[0]);
		pref.putInteger("record_arkada11", record_arkada1[1]);
		pref.putInteger("record_arkada12", record_arkada1[2]);

		pref.putInteger("record_vaqtli10", record_vaqtli1[0]);
		pref.putInteger("record_vaqtli11", record_vaqtli1[1]);
		pref.putInteger("record_vaqtli12", record_vaqtli1[2]);

		pref.putFloat("record_tezlik10", record_tezlik1[0]);
		pref.putFloat("record_tezlik11", record_tezlik1[1]);
		pref.putFloat("record_tezlik12", record_tezlik1[2]);

		pref.putInteger("record_estafeta10", record_estafeta1[0]);
		pref.putInteger("record_estafeta11", record_estafeta1[1]);
		pref.putInteger("record_estafeta12", record_estafeta1[2]);

		pref.putFloat("record_klassik20", record_klassik2[0]);
		pref.putFloat("record_klassik21", record_klassik2[1]);
		pref.putFloat("record_klassik22", record_klassik2[2]);

		pref.putInteger("record_arkada20", record_arkada2[0]);
		pref.putInteger("record_arkada21", record_arkada2[1]);
		pref.putInteger("record_arkada22", record_arkada2[2]);

		pref.putInteger("record_vaqtli20", record_vaqtli2[0]);
		pref.putInteger("record_vaqtli21", record_vaqtli2[1]);
		pref.putInteger("record_vaqtli22", record_vaqtli2[2]);

		pref.putFloat("record_tezlik20", record_tezlik2[0]);
		pref.putFloat("record_tezlik21", record_tezlik2[1]);
		pref.putFloat("record_tezlik22", record_tezlik2[2]);

		pref.putInteger("record_estafeta20", record_estafeta2[0]);
		pref.putInteger("record_estafeta21", record_estafeta2[1]);
		pref.putInteger("record_estafeta22", record_estafeta2[2]);

		pref.putInteger("tovush", tovush);
		pref.putInteger("katak", katak);
		pref.putInteger("rang", rang);

		pref.flush();
	}

	/**
	 * Lower is better for klassik, but a stored 0 means no score yet and is always replaced. With
	 * a best of 12.5, a result of 11.0 is saved and returns true, while 13.0 returns false.
	 * Storing a result of 0 leaves the slot looking empty.
	 */
	public static boolean record_klassik(float qiymat) {
		if (record_klassik[katak - 4] > qiymat || record_klassik[katak - 4] == 0) {
			record_klassik[katak - 4] = qiymat;
			// Only the changed key is written and flushed, unlike save, so one new score does not
			// rewrite the rest.
			pref.putFloat("record_klassik" + (katak - 4), record_klassik[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Higher is better here: the new value must be strictly greater, so equalling the best returns
	 * false and stores nothing.
	 */
	public static boolean record_arkada(int qiymat) {
		if (record_arkada[katak - 4] < qiymat) {
			record_arkada[katak - 4] = qiymat;
			pref.putInteger("record_arkada" + (katak - 4), record_arkada[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Same rule as record_arkada: only a strictly higher whole-number result for the current grid
	 * size replaces the best.
	 */
	public static boolean record_vaqtli(int qiymat) {
		if (record_vaqtli[katak - 4] < qiymat) {
			record_vaqtli[katak - 4] = qiymat;
			pref.putInteger("record_vaqtli" + (katak - 4), record_vaqtli[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Float score where higher wins; starting from 0, any positive result becomes the first best.
	 */
	public static boolean record_tezlik(float qiymat) {
		if (record_tezlik[katak - 4] < qiymat) {
			record_tezlik[katak - 4] = qiymat;
			pref.putFloat("record_tezlik" + (katak - 4), record_tezlik[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * A strictly higher whole-number result wins and is stored under record_estafeta plus the slot
	 * digit.
	 */
	public static boolean record_estafeta(int qiymat) {
		if (record_estafeta[katak - 4] < qiymat) {
			record_estafeta[katak - 4] = qiymat;
			pref.putInteger("record_estafeta" + (katak - 4), record_estafeta[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Variant 1 of the klassik rule: the lowest non-zero value wins, and an empty slot accepts
	 * anything.
	 */
	public static boolean record_klassik1(float qiymat) {
		if (record_klassik1[katak - 4] > qiymat || record_klassik1[katak - 4] == 0) {
			record_klassik1[katak - 4] = qiymat;
			pref.putFloat("record_klassik1" + (katak - 4), record_klassik1[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Variant 1 arkada score; strictly greater wins and is stored under record_arkada1 plus the
	 * slot, e.g. record_arkada11 for a 5-wide grid.
	 */
	public static boolean record_arkada1(int qiymat) {
		if (record_arkada1[katak - 4] < qiymat) {
			record_arkada1[katak - 4] = qiymat;
			pref.putInteger("record_arkada1" + (katak - 4), record_arkada1[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Variant 1 vaqtli score, kept with the same strictly-greater rule.
	 */
	public static boolean record_vaqtli1(int qiymat) {
		if (record_vaqtli1[katak - 4] < qiymat) {
			record_vaqtli1[katak - 4] = qiymat;
			pref.putInteger("record_vaqtli1" + (katak - 4), record_vaqtli1[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Variant 1 tezlik score, a float where higher wins.
	 */
	public static boolean record_tezlik1(float qiymat) {
		if (record_tezlik1[katak - 4] < qiymat) {
			record_tezlik1[katak - 4] = qiymat;
			pref.putFloat("record_tezlik1" + (katak - 4), record_tezlik1[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Variant 1 estafeta score; ties leave the stored best untouched.
	 */
	public static boolean record_estafeta1(int qiymat) {
		if (record_estafeta1[katak - 4] < qiymat) {
			record_estafeta1[katak - 4] = qiymat;
			pref.putInteger("record_estafeta1" + (katak - 4), record_estafeta1[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Variant 2 klassik score: with katak 6 and an empty slot, a result of 20.0 is kept under
	 * record_klassik22 and returns true.
	 */
	public static boolean record_klassik2(float qiymat) {
		if (record_klassik2[katak - 4] > qiymat || record_klassik2[katak - 4] == 0) {
			record_klassik2[katak - 4] = qiymat;
			pref.putFloat("record_klassik2" + (katak - 4), record_klassik2[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Variant 2 arkada score under the strictly-greater rule.
	 */
	public static boolean record_arkada2(int qiymat) {
		if (record_arkada2[katak - 4] < qiymat) {
			record_arkada2[katak - 4] = qiymat;
			pref.putInteger("record_arkada2" + (katak - 4), record_arkada2[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Variant 2 vaqtli score, strictly greater wins.
	 */
	public static boolean record_vaqtli2(int qiymat) {
		if (record_vaqtli2[katak - 4] < qiymat) {
			record_vaqtli2[katak - 4] = qiymat;
			pref.putInteger("record_vaqtli2" + (katak - 4), record_vaqtli2[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Variant 2 tezlik float score, higher wins.
	 */
	public static boolean record_tezlik2(float qiymat) {
		if (record_tezlik2[katak - 4] < qiymat) {
			record_tezlik2[katak - 4] = qiymat;
			pref.putFloat("record_tezlik2" + (katak - 4), record_tezlik2[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Variant 2 estafeta score, strictly greater wins.
	 */
	public static boolean record_estafeta2(int qiymat) {
		if (record_estafeta2[katak - 4] < qiymat) {
			record_estafeta2[katak - 4] = qiymat;
			pref.putInteger("record_estafeta2" + (katak - 4), record_estafeta2[katak - 4]);
			pref.flush();
			return true;
		}
		return false;
	}

	/**
	 * Each setter stores its value and calls save, which rewrites every score as well as the
	 * setting.
	 */
	public static void tovush_quy(int qiymat) {
		tovush = qiymat;
		save();
	}

	/**
	 * Changing katak also changes which slot every record method reads and writes; a value outside
	 * 4 to 6 would make them index past the arrays.
	 */
	public static void katak_quy(int qiymat) {
		katak = qiymat;
		save();
	}

	public static void rang_quy(int qiymat) {
		rang = qiymat;
		save();
	}
}
