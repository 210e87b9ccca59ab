package uz.sherkulov.oq;

import com.badlogic.gdx.graphics.Color;

/**
 * rang1 tints an unpressed ok tile; rang2 tints its overlay after a win.
 */
public class Rang {
	public Color rang1;
    public Color rang2;
}
