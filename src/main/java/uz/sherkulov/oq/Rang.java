package uz.sherkulov.oq;

import com.badlogic.gdx.graphics.Color;

/**
 * rang tints an unpressed ok tile; fon tints its overlay after a win.
 */
public class Rang {
	public Color rang;
    public Color fon;
}
