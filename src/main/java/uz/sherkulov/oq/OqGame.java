/*
 * create() loads Assets and Prefs first, since MenuScreen's constructor reads Prefs and its render
 * draws Assets.
 */
package uz.sherkulov.oq;

import com.badlogic.gdx.Game;

public class OqGame extends Game {
	public BoshqagaIntent boshqaga;

	public OqGame(BoshqagaIntent boshqaga) {
		super();
		this.boshqaga = boshqaga;
	}

	@Override
	public void create() {
		Assets.load();

		Prefs.load();

		setScreen(new MenuScreen(this));
	}

}
