/*
 * Static holder for the game's textures, fonts, sounds, colors and melodies. load must run before
 * any of these fields are read: it opens the atlas, builds thirteen fonts from one font file,
 * loads every sound and registers the melodies. The helpers read Prefs.rang and Prefs.tovush on
 * each call to pick a palette or a sound. In music mode soundBer plays the current melody one note
 * per call through the shared uynayotganQushiq and uynayotgani. yangiQushiq must run once before
 * that, because load leaves uynayotganQushiq unset.
 */
package uz.sherkulov.oq;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import java.util.LinkedList;

public class Assets {
    /**
     * Alpha used for every background tint: the fonlar_rangli entries and the grey fon in rangber.
     */
    public static final float FON_ALFA = 0.25f;

    public static TextureAtlas atlas;
    public static AtlasRegion bg_oq;
    public static AtlasRegion bg_qora;
    public static AtlasRegion bg_mini_oq;
    public static AtlasRegion bg_mini_qora;
    public static TextureRegion plitka;
    public static BitmapFont font;
    public static BitmapFont fontSoya;
    public static BitmapFont font_m_oq;
    public static BitmapFont font_m_qora;
    public static BitmapFont font_m_tovush;
    public static BitmapFont font_mini_oq;
    public static BitmapFont font_mini_qora;
    public static BitmapFont font_o_s1;
    public static BitmapFont font_o_s2;
    public static BitmapFont font_o_title;
    public static BitmapFont font_o_turi;
    public static BitmapFont font_o_past;
    public static BitmapFont font_o_s1_loose;
    public static Sound lose;
    public static Sound win;
    public static Sound[][] tovushlar;
    public static Sound chiqchiq;
    public static Sound chiqchiqYutqazganda;

    /**
     * The melody now playing, as set by yangiQushiq; it stays null until yangiQushiq first runs.
     */
    static int[] uynayotganQushiq;
    static public LinkedList<int[]> qushiqlar = new LinkedList<>();
    /**
     * Index of the next note in uynayotganQushiq: soundBer advances it and yangiQushiq resets it
     * to 0.
     */
    public static int uynayotgani = 0;

    public static final Color pasidagiRang = new Color(0.97647058823528f, 0.90588235294117f, 0.09411764705882f, 1);
    public static final Color tepasidagiRang = new Color(0.32549019607843f, 0.84313725490196f, 0.41176470588235f, 1);
    /**
     * ranglar_rangli and fonlar_rangli are parallel arrays, with the same RGB at the same index
     * and the background copy at FON_ALFA. rangber uses one index for both, so the two arrays must
     * keep the same order and length.
     */
    public static Color[] ranglar_rangli = {new Color(1f, 0.69803921568627f, 0, 1),
            new Color(0.89803921568627f, 0, 0.2f, 1),
            new Color(1, 0.34901960784313f, 0.09803921568627f, 1),
            new Color(0.09803921568627f, 0.69803921568627f, 1, 1),
            new Color(0.6f, 0.090196078431372f, 1, 1)};

    public static Color[] fonlar_rangli = {new Color(1f, 0.69803921568627f, 0, FON_ALFA),
            new Color(0.89803921568627f, 0, 0.2f, FON_ALFA),
            new Color(1, 0.34901960784313f, 0.09803921568627f, FON_ALFA),
            new Color(0.09803921568627f, 0.69803921568627f, 1, FON_ALFA),
            new Color(0.6f, 0.090196078431372f, 1, FON_ALFA)};


    /**
     * Only RANG_RANGLI gives Color.RED; every other setting gives Color.BLACK.
     */
    public static Color yutqazgandagiRang() {
        return (Prefs.rang == Prefs.RANG_RANGLI) ? Color.RED : Color.BLACK;
    }

    /**
     * Prefs.rang 1 gives a fixed dark grey pair. Any other value picks one palette entry at
     * random. The entries are handed out as the array's own Color objects, so changing r.rang or
     * r.fon changes the palette itself.
     */
    public static Rang rangber() {
        Rang r = new Rang();
        if (Prefs.rang == Prefs.RANG_OQQORA) {
            r.rang = new Color(0.1254902f, 0.1254902f, 0.1254902f, 1);
            r.fon = new Color(0.1254902f, 0.1254902f, 0.1254902f, FON_ALFA);
        } else {
            // MathUtils.random(int) includes its bound, so 4 here can pick any of the five
            // entries, 0 to 4.
            int num = MathUtils.random(ranglar_rangli.length - 1);
            r.rang = ranglar_rangli[num];
            r.fon = fonlar_rangli[num];
        }
        return r;
    }


    /**
     * Each melody is a sequence of two-digit codes that soundBer decodes into tovushlar indices.
     */
    private static void loadQushiq() {
        // Har bir son: o'nligi - tovushlar qatori, birligi - qatordagi tovush
        qushiqlar.add(new int[]{34, 33, 32, 31, 35, 35, 34, 33, 32, 31, 34, 36, 36, 34, 33, 35, 35, 33, 31, 32, 33, 34,
                32, 32, 31});
        qushiqlar.add(new int[]{33, 33, 32, 32, 33, 33, 32, 32, 33, 33, 32, 32, 31, 31, 31, 31, 33, 33, 32, 33, 33, 35,
                33, 33, 32, 32, 31, 31, 31});
    }

    /**
     * Music mode reuses the first music sample, tovushlar[0][0], as the losing sound. Click mode
     * gets its own error click, and any other mode gets null.
     */
    public static Sound yutqazganda() {
        return (Prefs.tovush == Prefs.TOVUSH_MUZIKA) ? tovushlar[0][0] : (Prefs.tovush == Prefs.TOVUSH_CHIQ) ? chiqchiqYutqazganda : null;
    }


    /**
     * Click mode always returns the same chiqchiq. Music mode returns the next note of the current
     * melody and moves on by one. Every other mode returns null.
     */
    public static Sound soundBer() {
        Sound sound;
        if (Prefs.tovush == Prefs.TOVUSH_CHIQ) {
            sound = chiqchiq;
        } else if (Prefs.tovush == Prefs.TOVUSH_MUZIKA) {
            // A code is decoded as row = tens - 1 and column = units - 1. For example, 34 gives 34
            // / 10 - 1 = 2 and 34 % 10 - 1 = 3, so tovushlar[2][3]. Tens must be 1 to 3 and units
            // 1 to 7 to fit the 3 by 7 array.
            sound = tovushlar[uynayotganQushiq[uynayotgani] / 10 - 1][uynayotganQushiq[uynayotgani] % 10 - 1];
            uynayotgani++;
            // After the last note a new melody is drawn at once, so the next call starts its first
            // note.
            if (uynayotgani >= uynayotganQushiq.length) yangiQushiq();
        } else {
            sound = null;
        }
        return sound;
    }

    /**
     * Picks any registered melody at random, possibly the same one again, and restarts at its
     * first note. qushiqlar must not be empty, which load ensures through loadQushiq.
     */
    public static void yangiQushiq() {
        uynayotganQushiq = qushiqlar.get(MathUtils.random(qushiqlar.size() - 1));
        uynayotgani = 0;
    }

    public static void load() {
        // Linear filtering on every atlas page keeps scaled sprites smooth.
        atlas = new TextureAtlas(Gdx.files.internal("images/Textures.atlas"));
        for (Texture t : atlas.getTextures()) {
            t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }

        bg_oq = atlas.findRegion("bg_oq");
        bg_qora = atlas.findRegion("bg_qora");
        bg_mini_oq = atlas.findRegion("bg_mini_oq");
        bg_mini_qora = atlas.findRegion("bg_mini_qora");
        plitka = atlas.findRegion("plitka");
        // Each font is its own BitmapFont built from the same file, because color and scale live
        // on the instance. One shared font would force a single color and size on every use.
        font = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        // Linear filtering suits these fonts, which are drawn at scales from 0.35 to 1.
        font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font.setColor(Color.RED);
        font.setScale(0.625f);

        fontSoya = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        fontSoya.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // The shadow font matches font's 0.625 scale and is black at 0.7 alpha.
        fontSoya.setColor(0, 0, 0, 0.7f);
        fontSoya.setScale(0.625f);

        font_m_oq = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        font_m_oq.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_m_oq.setColor(1, 1, 1, 1);
        font_m_oq.setScale(0.625f);

        font_m_qora = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        font_m_qora.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_m_qora.setColor(0, 0, 0, 1);
        font_m_qora.setScale(0.625f);

        font_m_tovush = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        font_m_tovush.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_m_tovush.setColor(1, 1, 1, 1);
        font_m_tovush.setScale(0.4f);

        font_mini_oq = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        font_mini_oq.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_mini_oq.setColor(1, 1, 1, 1);
        font_mini_oq.setScale(0.35f);

        font_mini_qora = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        font_mini_qora.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_mini_qora.setColor(0, 0, 0, 1);
        font_mini_qora.setScale(0.35f);

        font_o_title = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        font_o_title.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_o_title.setColor(1, 1, 1, 1);
        font_o_title.setScale(0.75f);

        font_o_turi = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        font_o_turi.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_o_turi.setColor(1, 1, 1, 1);
        font_o_turi.setScale(0.375f);

        font_o_s1 = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        font_o_s1.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_o_s1.setColor(0, 0, 0, 1);
        font_o_s1.setScale(1f);

        font_o_s2 = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        font_o_s2.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_o_s2.setColor(0, 0, 0, 1);
        font_o_s2.setScale(0.5f);

        font_o_past = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        font_o_past.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_o_past.setColor(1, 1, 1, 1);
        font_o_past.setScale(0.4f);

        font_o_s1_loose = new BitmapFont(Gdx.files.internal("images/SansBold80.fnt"), false);
        font_o_s1_loose.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_o_s1_loose.setColor(0, 0, 0, 1);
        font_o_s1_loose.setScale(0.75f);

        lose = Gdx.audio.newSound(Gdx.files.internal("Sounds/lose.ogg"));
        win = Gdx.audio.newSound(Gdx.files.internal("Sounds/win.ogg"));


        // The sound grid is 3 rows by 7 sounds. The file NM.mp3 lands at tovushlar[N-1][M-1], the
        // same mapping soundBer uses to decode a code NM.
        int[] olchamlar = {3, 7}; // 3 ta qator, har birida 7 ta tovush
        tovushlar = new Sound[olchamlar[0]][olchamlar[1]];

        tovushlar[0][0] = Gdx.audio.newSound(Gdx.files.internal("Sounds/11.mp3"));
        tovushlar[0][1] = Gdx.audio.newSound(Gdx.files.internal("Sounds/12.mp3"));
        tovushlar[0][2] = Gdx.audio.newSound(Gdx.files.internal("Sounds/13.mp3"));
        tovushlar[0][3] = Gdx.audio.newSound(Gdx.files.internal("Sounds/14.mp3"));
        tovushlar[0][4] = Gdx.audio.newSound(Gdx.files.internal("Sounds/15.mp3"));
        tovushlar[0][5] = Gdx.audio.newSound(Gdx.files.internal("Sounds/16.mp3"));
        tovushlar[0][6] = Gdx.audio.newSound(Gdx.files.internal("Sounds/17.mp3"));

        tovushlar[1][0] = Gdx.audio.newSound(Gdx.files.internal("Sounds/21.mp3"));
        tovushlar[1][1] = Gdx.audio.newSound(Gdx.files.internal("Sounds/22.mp3"));
        tovushlar[1][2] = Gdx.audio.newSound(Gdx.files.internal("Sounds/23.mp3"));
        tovushlar[1][3] = Gdx.audio.newSound(Gdx.files.internal("Sounds/24.mp3"));
        tovushlar[1][4] = Gdx.audio.newSound(Gdx.files.internal("Sounds/25.mp3"));
        tovushlar[1][5] = Gdx.audio.newSound(Gdx.files.internal("Sounds/26.mp3"));
        tovushlar[1][6] = Gdx.audio.newSound(Gdx.files.internal("Sounds/27.mp3"));

        tovushlar[2][0] = Gdx.audio.newSound(Gdx.files.internal("Sounds/31.mp3"));
        tovushlar[2][1] = Gdx.audio.newSound(Gdx.files.internal("Sounds/32.mp3"));
        tovushlar[2][2] = Gdx.audio.newSound(Gdx.files.internal("Sounds/33.mp3"));
        tovushlar[2][3] = Gdx.audio.newSound(Gdx.files.internal("Sounds/34.mp3"));
        tovushlar[2][4] = Gdx.audio.newSound(Gdx.files.internal("Sounds/35.mp3"));
        tovushlar[2][5] = Gdx.audio.newSound(Gdx.files.internal("Sounds/36.mp3"));
        tovushlar[2][6] = Gdx.audio.newSound(Gdx.files.internal("Sounds/37.mp3"));

        // chiqchiq is returned for every tap in click mode; chiqchiqYutqazganda is returned on
        // losing in that mode.
        chiqchiq = Gdx.audio.newSound(Gdx.files.internal("Sounds/chiqchiq.wav"));
        chiqchiqYutqazganda = Gdx.audio.newSound(Gdx.files.internal("Sounds/chiqchiqHato.ogg"));

        // Melodies are appended to qushiqlar, so each call to load adds both of them again.
        loadQushiq();
    }

    /**
     * Plays at full volume unless sound is turned off; which Sound it gets, and whether it is
     * null, is up to the caller.
     */
    public static void playSound(Sound sound) {
        if (Prefs.tovush != Prefs.TOVUSH_YOQ) {
            sound.play();
        }
    }

    /**
     * Same check as playSound, but plays at volume 0.6.
     */
    public static void playSoundMusic(Sound sound) {
        if (Prefs.tovush != Prefs.TOVUSH_YOQ) {
            sound.play(0.6f);
        }
    }

}
