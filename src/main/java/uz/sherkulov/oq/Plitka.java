/*
 * A single cell of a row, either the one correct tile (ok) or a wrong one. bosildi starts a win or
 * loss animation, update advances it each frame through the shared stateTime and stateKadr
 * counters, and renderOddiy and renderYutti draw the tile from the flags. The flags only move
 * forward: yutti ends in yutibBuldi, and yutqazdi or utibKetdi end in uldi, after which update
 * stops counting for that phase.
 */
package uz.sherkulov.oq;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Plitka {
    Vector2 pos;
    boolean ok, yutqazdi = false, uldi = false, yutti = false, yutibBuldi = false;
    Sound sound;
    /**
     * Seconds and update calls since the current animation started; bosildi sets both back to
     * zero.
     */
    float stateTime = 0;
    int stateKadr = 0;
    boolean utibKetdi = false;
    Color rang, fon;

    public Plitka(Vector2 pos, boolean ok, Sound sound, Rang rang) {
        this.pos = new Vector2(pos);
        this.ok = ok;
        // Only the ok tile keeps a sound and colours; for a wrong tile they stay null.
        if (ok) {
            this.sound = sound;
            this.rang = rang.rang;
            this.fon = rang.fon;
        }
    }

    public void posBelgila(float y) {
        this.pos.y = y;
    }

    /**
     * Returns ok so the caller learns whether the press was correct; resetting the counters makes
     * the chosen animation start from zero.
     */
    public boolean bosildi() {
        if (ok) {
            yutti = true;
            Assets.playSoundMusic(sound);
            stateTime = 0;
            stateKadr = 0;
        } else {
            yutqazdi = true;
            Assets.playSoundMusic(Assets.yutqazganda());
            stateTime = 0;
            stateKadr = 0;
        }
        return ok;
    }

    public void update(float deltaTime) {
        if (utibKetdi && !uldi) {
            stateTime += deltaTime;
            stateKadr++;
            if (stateTime > Sonlar.YUTQAZISH_VAQTI) {
                uldi = true;
                stateTime = 0;
            }
        } else if (yutti && !yutibBuldi) {
            stateTime += deltaTime;
            stateKadr++;
            // Either limit ends the win animation. At 30 frames a second, 4 updates give about
            // 0.133 s, which is past TUSHISH_VAQTI of 0.1. At 120 frames a second, 7 updates take
            // only 0.058 s but are past TUSHISH_KADRI of 6.
            if (stateKadr > Sonlar.TUSHISH_KADRI || stateTime > Sonlar.TUSHISH_VAQTI) {
                yutibBuldi = true;
                stateTime = 0;
                stateKadr = 0;
            }
        } else if (yutqazdi && !uldi) {
            stateTime += deltaTime;
            stateKadr++;
            if (stateTime > Sonlar.YUTQAZISH_VAQTI) {
                uldi = true;
                stateTime = 0;
            }
        }
    }

    public void renderOddiy(SpriteBatch batch) {
        if (utibKetdi) {
            if (uldi) {
                batch.setColor(rang);
                // Centred in its unit cell: with width 0.99 the left edge is pos.x + 0.005,
                // leaving a thin gap between neighbours. The tint is then reset to white because
                // SpriteBatch keeps it for later draws.
                batch.draw(Assets.plitka, pos.x + 0.5f - Sonlar.PLITKA_KURINISHIX / 2, pos.y + 0.5f - Sonlar.PLITKA_KURINISHIY / 2, Sonlar.PLITKA_KURINISHIX, Sonlar.PLITKA_KURINISHIY);
                batch.setColor(1, 1, 1, 1);
            } else {
                // alfaTime runs from 0 to 1 over the loss period, and the tile shows only in the
                // first half of each quarter, giving four flashes: 0.3 is drawn and 0.4 is not.
                float alfaTime = stateTime / Sonlar.YUTQAZISH_VAQTI;
                if ((alfaTime >= 0 && alfaTime < 0.125f) || (alfaTime >= 0.25f && alfaTime < 0.375f) || (alfaTime >= 0.5f && alfaTime < 0.625f) || (alfaTime >= 0.75f && alfaTime < 0.875f)) {
                    batch.setColor(rang);
                    batch.draw(Assets.plitka, pos.x + 0.5f - Sonlar.PLITKA_KURINISHIX / 2, pos.y + 0.5f - Sonlar.PLITKA_KURINISHIY / 2, Sonlar.PLITKA_KURINISHIX, Sonlar.PLITKA_KURINISHIY);
                    batch.setColor(1, 1, 1, 1);
                }
            }
        } else {
            if (ok) {
                if (!yutti) {
                    batch.setColor(rang);
                    batch.draw(Assets.plitka, pos.x + 0.5f - Sonlar.PLITKA_KURINISHIX / 2, pos.y + 0.5f - Sonlar.PLITKA_KURINISHIY / 2, Sonlar.PLITKA_KURINISHIX, Sonlar.PLITKA_KURINISHIY);
                    batch.setColor(1, 1, 1, 1);
                }
            } else {
                // A wrong tile draws nothing here unless its loss flash is running.
                if (yutqazdi && !uldi) {
                    float alfaTime = stateTime / Sonlar.YUTQAZISH_VAQTI;
                    if ((alfaTime >= 0 && alfaTime < 0.125f) || (alfaTime >= 0.25f && alfaTime < 0.375f) || (alfaTime >= 0.5f && alfaTime < 0.625f) || (alfaTime >= 0.75f && alfaTime < 0.875f)) {
                        batch.setColor(Assets.yutqazgandagiRang());
                        batch.draw(Assets.plitka, pos.x + 0.5f - Sonlar.PLITKA_KURINISHIX / 2, pos.y + 0.5f - Sonlar.PLITKA_KURINISHIY / 2, Sonlar.PLITKA_KURINISHIX, Sonlar.PLITKA_KURINISHIY);
                        batch.setColor(1, 1, 1, 1);
                    }
                }
            }
        }
    }

    public void renderYutti(SpriteBatch batch) {
        if (yutti) {
            if (yutibBuldi) {
                // Drawn once with the batch's current tint, then again tinted with fon on top.
                batch.draw(Assets.plitka, pos.x + 0.5f - Sonlar.PLITKA_KURINISHIX / 2, pos.y + 0.5f - Sonlar.PLITKA_KURINISHIY / 2, Sonlar.PLITKA_KURINISHIX, Sonlar.PLITKA_KURINISHIY);
                batch.setColor(fon);
                batch.draw(Assets.plitka, pos.x + 0.5f - Sonlar.PLITKA_KURINISHIX / 2, pos.y + 0.5f - Sonlar.PLITKA_KURINISHIY / 2, Sonlar.PLITKA_KURINISHIX, Sonlar.PLITKA_KURINISHIY);
                batch.setColor(1, 1, 1, 1);
            } else {
                // The tile grows from MIN_ALFA to full size over the frames: at stateKadr 3 the
                // factor is 0.9 + 0.1 * 3 / 6 = 0.95. It stays centred across but rests on pos.y,
                // so it grows upward.
                float alfaX = Sonlar.MIN_ALFA + ((1 - Sonlar.MIN_ALFA) * stateKadr / Sonlar.TUSHISH_KADRI);
                float alfaY = Sonlar.MIN_ALFA + ((1 - Sonlar.MIN_ALFA) * stateKadr / Sonlar.TUSHISH_KADRI);
                batch.draw(Assets.plitka, pos.x + 0.5f - Sonlar.PLITKA_KURINISHIX * alfaX / 2, pos.y, Sonlar.PLITKA_KURINISHIX * alfaX, Sonlar.PLITKA_KURINISHIY * alfaY);
                batch.setColor(fon);
                batch.draw(Assets.plitka, pos.x + 0.5f - Sonlar.PLITKA_KURINISHIX * alfaX / 2, pos.y, Sonlar.PLITKA_KURINISHIX * alfaX, Sonlar.PLITKA_KURINISHIY * alfaY);
                batch.setColor(1, 1, 1, 1);
            }
        }
    }
}
