/*
 * A row of nechta tiles laid out at x = 0, 1, 2 and so on, exactly one of which is the ok tile. It
 * forwards presses, moves and updates to its tiles and draws unpressed and won tiles in separate
 * passes.
 */
package uz.sherkulov.oq;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Qator {
    int nechta; // Plitkalar soni
    int yutadigani;
    Vector2 pos;
    Plitka[] plitkalar;

    public Qator(int nechta, float posY) {
        this.nechta = nechta;
        this.pos = new Vector2(0, posY);
        this.plitkalar = new Plitka[nechta];
        // MathUtils.random(int) includes both ends, so the winner index is 0 to nechta - 1 and
        // every row has one ok tile.
        this.yutadigani = MathUtils.random(nechta - 1);
        for (int i = 0; i < nechta; i++) {
            Plitka plitka;
            if (i == yutadigani) {
                Sound ovoz = Assets.soundBer();
                plitka = new Plitka(new Vector2(pos.x + i, pos.y), true, ovoz, Assets.rangber());
            } else {
                plitka = new Plitka(new Vector2(pos.x + i, pos.y), false, null, null);
            }
            plitkalar[i] = plitka;
        }
    }

    public boolean bosildi(int x) {
        return plitkalar[x].bosildi();
    }

    public void posBelgila(float y) {
        this.pos.y = y;
        for (int i = 0; i < nechta; i++) {
            plitkalar[i].posBelgila(y);
        }
    }

    public void update(float deltaTime) {
        for (int i = 0; i < nechta; i++) {
            plitkalar[i].update(deltaTime);
        }
    }

    public void renderOddylari(SpriteBatch batch) {
        for (int i = 0; i < nechta; i++) {
            if (!plitkalar[i].yutti) {
                // The base tile is drawn first with the batch's current tint, then the tile's own
                // tinted layer goes on top; won tiles are skipped here and drawn by
                // renderYutganlari.
                batch.draw(Assets.plitka, i + 0.5f - Sonlar.PLITKA_KURINISHIX / 2, pos.y + 0.5f - Sonlar.PLITKA_KURINISHIY / 2, Sonlar.PLITKA_KURINISHIX, Sonlar.PLITKA_KURINISHIY);
                plitkalar[i].renderOddiy(batch);
            }
        }
    }

    public void renderYutganlari(SpriteBatch batch) {
        for (int i = 0; i < nechta; i++) {
            if (plitkalar[i].yutti) {
                plitkalar[i].renderYutti(batch);
            }
        }
    }
}
