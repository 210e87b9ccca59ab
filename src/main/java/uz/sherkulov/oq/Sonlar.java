/*
 * Shared sizing and timing constants for the tiles and their animations.
 */
package uz.sherkulov.oq;

import com.badlogic.gdx.Gdx;

public class Sonlar {

    public final static float PLITKA_KURINISHIX = 0.99f;
    /**
     * Read once at class load from the screen size: 480 by 800 gives 1 - 0.00999999 * 0.6, about
     * 0.994.
     */
    public final static float PLITKA_KURINISHIY = 1 - 0.00999999f * Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
    public static final int TUSHISH_KADRI = 6;
    public static final float TUSHISH_VAQTI = 0.1f;
    public static final float MIN_ALFA = 0.9f;
    public static final float YUTQAZISH_VAQTI = 1;
    public static final double TEZLANISH = -0.05000000074505806;
}
