/*
 * Main menu laid out as a 2 by 4 grid of tiles: four game modes, a sound setting, a grid-size
 * setting and a colour setting, drawn by render() and hit-tested by touchUp() against rectangles
 * built in the constructor. Tapping a mode tile first expands it into three stacked choices,
 * recorded in state, and a second tap on one of those thirds starts a GameScreen with the matching
 * mode constant. Tapping a setting tile collapses any expanded mode, advances that setting's index
 * and saves it through Prefs. show() must run before render() or touchUp(), since it creates the
 * camera and batch they use, and hide() disposes the batch.
 */
package uz.sherkulov.oq;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MenuScreen extends InputAdapter implements Screen {
	/**
	 * Values of state: MENU means no mode tile is expanded, and each other value names the mode
	 * tile whose three choices render() overlays and touchUp() accepts.
	 */
	private static final int MENU = 0, MENU_KLASSIK = 1, MENU_ARKADA = 2,
			MENU_VAQTLI = 3, MENU_TEZLIK = 4, MENU_ESTAFETA = 5;

	private SpriteBatch batch;
	private OrthographicCamera camera;
	
	/**
	 * The camera size in show(); every rectangle below is in these world units.
	 */
	private float ekran_w = 480, ekran_h = 800;
	/**
	 * Each full tile is half the world width and a quarter of its height, so eight tiles fill it
	 * exactly: 240 by 200 units, with rows at y = 0, 200, 400 and 600.
	 */
	private float bg_w = ekran_w / 2, bg_h = ekran_h / 4;
	/**
	 * A choice strip is a third of a tile's height (about 66.7 units), so three strips stacked
	 * from a tile's bottom edge cover that tile completely.
	 */
	private float bg_mini_w = bg_w, bg_mini_h = bg_h / 3;  
	/**
	 * Labels for the grid-size setting, indexed by tanlangan_k; touchUp cycles that index over all
	 * three entries.
	 */
	private String[] katak = {"4x4", "5x5", "6x6"};
	/**
	 * Labels indexed by tanlangan_r; touchUp toggles that index between the two entries.
	 */
	private String[] rangi = {"rangli", "oq-qora"};
	/**
	 * Labels indexed by tanlangan_t; touchUp cycles that index over all three entries.
	 */
	private String[] tovush = {"chiq-chiq", "musiqa", "yo'q"};
	private OqGame game;

	/**
	 * tanlangan_t, tanlangan_k and tanlangan_r index tovush, katak and rangi; they are read from
	 * Prefs once, here, and written back on every change.
	 */
	private int state, tanlangan_t, tanlangan_k, tanlangan_r;

	/**
	 * Hit areas in world units with y growing upward: eight full tiles, then for each expandable
	 * mode three strips, the teppa one highest, urta in the middle and past at the tile's bottom
	 * edge.
	 */
	private Rectangle rect_katak, rect_rangi, 
			rect_estafeta, rect_tovush, rect_vaqtli, rect_tezlik,
			rect_klassik, rect_arkada, rect_est_teppa, rect_est_urta, rect_est_past, 
			rect_vaq_teppa, rect_vaq_urta, rect_vaq_past, rect_tez_teppa, rect_tez_urta, rect_tez_past,
			rect_klas_teppa, rect_klas_urta, rect_klas_past, rect_ark_teppa, rect_ark_urta, rect_ark_past;

	public MenuScreen(OqGame game) {
		this.game = game;
		
		game.boshqaga.showAd(false);

		state = MENU;
		tanlangan_t = Prefs.tovush;
		// Prefs.katak is stored as the index plus 4 (see touchUp), so a stored 5 becomes index 1,
		// labelled "5x5".
		tanlangan_k = Prefs.katak - 4;
		tanlangan_r = Prefs.rang;
		// Bottom row: grid-size tile on the left, colour tile on the right; each later pair sits
		// bg_h higher, with the left column at x = 0 and the right at x = bg_w.
		rect_katak = new Rectangle(0, 0, bg_w, bg_h);
		rect_rangi = new Rectangle(bg_w + 0, 0, bg_w, bg_h);
		rect_estafeta = new Rectangle(0, bg_h, bg_w, bg_h);
		rect_tovush = new Rectangle(bg_w + 0, bg_h, bg_w, bg_h);
		rect_vaqtli = new Rectangle(0, bg_h * 2, bg_w, bg_h);
		rect_tezlik = new Rectangle(bg_w + 0, bg_h * 2, bg_w, bg_h);
		rect_klassik = new Rectangle(0, bg_h * 3, bg_w, bg_h);
		rect_arkada = new Rectangle(bg_w + 0, bg_h * 3, bg_w, bg_h);
		
		// Strips are stacked from the tile's bottom edge, past at the bottom, urta one strip up
		// and teppa two strips up, at the same offsets where render() draws the matching labels.
		rect_est_teppa = new Rectangle(0, bg_h + bg_mini_h * 2, bg_mini_w, bg_mini_h);
		rect_est_urta = new Rectangle(0, bg_h + bg_mini_h, bg_mini_w, bg_mini_h);
		rect_est_past = new Rectangle(0, bg_h, bg_mini_w, bg_mini_h);
		
		rect_vaq_teppa = new Rectangle(0, bg_h * 2 + bg_mini_h * 2, bg_mini_w, bg_mini_h);
		rect_vaq_urta = new Rectangle(0, bg_h * 2 + bg_mini_h, bg_mini_w, bg_mini_h);
		rect_vaq_past = new Rectangle(0, bg_h * 2, bg_mini_w, bg_mini_h);
		
		rect_tez_teppa = new Rectangle(bg_w, bg_h * 2 + bg_mini_h * 2, bg_mini_w, bg_mini_h);
		rect_tez_urta = new Rectangle(bg_w, bg_h * 2 + bg_mini_h, bg_mini_w, bg_mini_h);
		rect_tez_past = new Rectangle(bg_w, bg_h * 2, bg_mini_w, bg_mini_h);
		
		rect_klas_teppa = new Rectangle(0, bg_h * 3 + bg_mini_h * 2, bg_mini_w, bg_mini_h);
		rect_klas_urta = new Rectangle(0, bg_h * 3 + bg_mini_h, bg_mini_w, bg_mini_h);
		rect_klas_past = new Rectangle(0, bg_h * 3, bg_mini_w, bg_mini_h);
		
		rect_ark_teppa = new Rectangle(bg_w, bg_h * 3 + bg_mini_h * 2, bg_mini_w, bg_mini_h);
		rect_ark_urta = new Rectangle(bg_w, bg_h * 3 + bg_mini_h, bg_mini_w, bg_mini_h);
		rect_ark_past = new Rectangle(bg_w, bg_h * 3, bg_mini_w, bg_mini_h);
	}

	@Override
	public void render(float delta) {
		// Clears to black each frame; every tile is then redrawn from scratch.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Uses the fixed 480x800 camera, so every coordinate below is in world units rather than
		// pixels.
		batch.setProjectionMatrix(camera.combined);
		
		batch.begin();
		
		// k is the x offset of the current column: 0 for the left column, bg_w for the right.
		float k = 0;
		
		batch.draw(Assets.bg_qora, k + 0, 0, bg_w, bg_h);
		
		BitmapFont.TextBounds bound =  Assets.font_m_oq.getBounds(katak[tanlangan_k]);
		// Centres the text in its tile: x backs off half the text width from the tile centre, and
		// y adds half the text height because BitmapFont draws from the top of the text downward.
		Assets.font_m_oq.draw(batch, katak[tanlangan_k], k + 0 + bg_w/2 - bound.width / 2,	0 + bg_h/2 + bound.height/2); 
		
		k = bg_w;
		
		batch.draw(Assets.bg_oq, k + 0, 0, bg_w, bg_h);
		
		bound =  Assets.font_m_qora.getBounds(rangi[tanlangan_r]);
		Assets.font_m_qora.draw(batch, rangi[tanlangan_r], k + bg_w/2 - bound.width / 2, 0 + bg_h/2 + bound.height/2);
		
		k = 0;
		batch.draw(Assets.bg_oq, k + 0, bg_h, bg_w, bg_h);
		bound =  Assets.font_m_qora.getBounds("Estafeta");
		Assets.font_m_qora.draw(batch, "Estafeta", 0 + bg_w/2 - bound.width / 2, bg_h + bg_h/2 + bound.height/2);
		// While this mode is expanded, its three strips are drawn over the tile from bottom to
		// top, with alternating backgrounds and matching font colours so each label stays
		// readable.
		if(state == MENU_ESTAFETA){
			batch.draw(Assets.bg_mini_oq, 0, bg_h, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_qora.getBounds("12\"");
			Assets.font_mini_qora.draw(batch, "12\"", 0 + bg_mini_w/2 - bound.width / 2, bg_h + bg_mini_h/2 + bound.height/2);
			
			batch.draw(Assets.bg_mini_qora, 0, bg_h + bg_mini_h, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_oq.getBounds("10\"");
			Assets.font_mini_oq.draw(batch, "10\"", 0 + bg_mini_w/2 - bound.width / 2, bg_h + bg_mini_h + bg_mini_h/2 + bound.height/2);
			
			batch.draw(Assets.bg_oq, 0, bg_h + bg_mini_h * 2, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_qora.getBounds("8\"");
			Assets.font_mini_qora.draw(batch, "8\"", 0 + bg_mini_w/2 - bound.width / 2, bg_h + bg_mini_h * 2 + bg_mini_h/2 + bound.height/2);
		}
		k = bg_w;
		batch.draw(Assets.bg_qora, k + 0, bg_h, bg_w, bg_h);
		
		
		bound =  Assets.font_m_tovush.getBounds("Tovush:");
		// The sound tile shows two lines: the heading bg_h/10 (20 units) above centre and the
		// current choice 20 units below centre.
		Assets.font_m_tovush.draw(batch, "Tovush:", bg_w + bg_w/2 - bound.width / 2, bg_h + bg_h/10 + bg_h/2 + bound.height/2);
		 
		
		bound =  Assets.font_m_tovush.getBounds(tovush[tanlangan_t]);
		Assets.font_m_tovush.draw(batch, tovush[tanlangan_t], bg_w + bg_w/2 - bound.width / 2, bg_h - bg_h/10 + bg_h/2 + bound.height/2);
		
		k = 0;
		batch.draw(Assets.bg_qora, k + 0, bg_h * 2, bg_w, bg_h);
		bound =  Assets.font_m_oq.getBounds("Vaqtli");
		Assets.font_m_oq.draw(batch, "Vaqtli", 0 + bg_w/2 - bound.width / 2, bg_h * 2 + bg_h/2 + bound.height/2);
		if(state == MENU_VAQTLI){
			batch.draw(Assets.bg_mini_qora, 0, bg_h * 2, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_oq.getBounds("45\"");
			Assets.font_mini_oq.draw(batch, "45\"", 0 + bg_mini_w/2 - bound.width / 2, bg_h * 2 + bg_mini_h/2 + bound.height/2);
			
			batch.draw(Assets.bg_mini_oq, 0, bg_h * 2 + bg_mini_h, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_qora.getBounds("30\"");
			Assets.font_mini_qora.draw(batch, "30\"", 0 + bg_mini_w/2 - bound.width / 2, bg_h * 2 + bg_mini_h + bg_mini_h/2 + bound.height/2);
			
			batch.draw(Assets.bg_mini_qora, 0, bg_h * 2 + bg_mini_h * 2, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_oq.getBounds("15\"");
			Assets.font_mini_oq.draw(batch, "15\"", 0 + bg_mini_w/2 - bound.width / 2, bg_h * 2 + bg_mini_h * 2 + bg_mini_h/2 + bound.height/2);
		}
		k = bg_w;
		
		batch.draw(Assets.bg_oq, k + 0, bg_h * 2, bg_w, bg_h);
		bound =  Assets.font_m_qora.getBounds("Tezlik");
		Assets.font_m_qora.draw(batch, "Tezlik", bg_w + bg_w/2 - bound.width / 2, bg_h * 2 + bg_h/2 + bound.height/2);
		
		if(state == MENU_TEZLIK){
			batch.draw(Assets.bg_mini_oq, k + 0, bg_h * 2, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_qora.getBounds("Juda Tez");
			Assets.font_mini_qora.draw(batch, "Juda Tez", k + bg_mini_w/2 - bound.width / 2, bg_h * 2 + bg_mini_h/2 + bound.height/2);
			
			batch.draw(Assets.bg_mini_qora, k + 0, bg_h * 2 + bg_mini_h, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_oq.getBounds("Tez");
			Assets.font_mini_oq.draw(batch, "Tez", k + bg_mini_w/2 - bound.width / 2, bg_h * 2 + bg_mini_h + bg_mini_h/2 + bound.height/2);
			
			batch.draw(Assets.bg_mini_oq, k + 0, bg_h * 2 + bg_mini_h * 2, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_qora.getBounds("Oddiy");
			Assets.font_mini_qora.draw(batch, "Oddiy", k + bg_mini_w/2 - bound.width / 2, bg_h * 2 + bg_mini_h * 2 + bg_mini_h/2 + bound.height/2);
		}
		k = 0;
		batch.draw(Assets.bg_oq, k + 0, bg_h * 3, bg_w, bg_h);
		bound =  Assets.font_m_qora.getBounds("Klassik");
		Assets.font_m_qora.draw(batch, "Klassik", 0 + bg_w/2 - bound.width / 2, bg_h * 3 + bg_h/2 + bound.height/2);
		
		// Labels run 100, 50, 25 from bottom to top, matching KLASSIK_100, KLASSIK_50 and
		// KLASSIK_25, which touchUp picks for the same strips.
		if(state == MENU_KLASSIK){
			batch.draw(Assets.bg_mini_oq, k + 0, bg_h * 3, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_qora.getBounds("100");
			Assets.font_mini_qora.draw(batch, "100", k + bg_mini_w/2 - bound.width / 2, bg_h * 3 + bg_mini_h/2 + bound.height/2);
			
			batch.draw(Assets.bg_mini_qora, k + 0, bg_h * 3 + bg_mini_h, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_oq.getBounds("50");
			Assets.font_mini_oq.draw(batch, "50", k + bg_mini_w/2 - bound.width / 2, bg_h * 3 + bg_mini_h + bg_mini_h/2 + bound.height/2);
			
			batch.draw(Assets.bg_oq, k + 0, bg_h * 3 + bg_mini_h * 2, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_qora.getBounds("25");
			Assets.font_mini_qora.draw(batch, "25", k + bg_mini_w/2 - bound.width / 2, bg_h * 3 + bg_mini_h * 2 + bg_mini_h/2 + bound.height/2);
		}
		
		k = bg_w;
		batch.draw(Assets.bg_qora, k + 0, bg_h * 3, bg_w, bg_h);
		bound =  Assets.font_m_oq.getBounds("Arkada");
		Assets.font_m_oq.draw(batch, "Arkada", bg_w + bg_w/2 - bound.width / 2, bg_h * 3 + bg_h/2 + bound.height/2);
		
		if(state == MENU_ARKADA){
			batch.draw(Assets.bg_mini_qora, k + 0, bg_h * 3, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_oq.getBounds("Juda Tez");
			Assets.font_mini_oq.draw(batch, "Juda Tez", k + bg_mini_w/2 - bound.width / 2, bg_h * 3 + bg_mini_h/2 + bound.height/2);
			
			batch.draw(Assets.bg_mini_oq, k + 0, bg_h * 3 + bg_mini_h, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_qora.getBounds("Tez");
			Assets.font_mini_qora.draw(batch, "Tez", k + bg_mini_w/2 - bound.width / 2, bg_h * 3 + bg_mini_h + bg_mini_h/2 + bound.height/2);
			
			batch.draw(Assets.bg_qora, k + 0, bg_h * 3 + bg_mini_h * 2, bg_mini_w, bg_mini_h);
			bound =  Assets.font_mini_oq.getBounds("Oddiy");
			Assets.font_mini_oq.draw(batch, "Oddiy", k + bg_mini_w/2 - bound.width / 2, bg_h * 3 + bg_mini_h * 2 + bg_mini_h/2 + bound.height/2);
		}
		
		batch.end();
	}

	/**
	 * There is no resize handling: the camera keeps its 480x800 world, so the menu stretches to
	 * whatever window shape it gets.
	 */
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// The camera is centred on (240, 400), so world (0,0) is the bottom-left corner and the
		// tile rectangles line up with the screen.
		camera = new OrthographicCamera(ekran_w, ekran_h);
		camera.position.set(ekran_w / 2, ekran_h / 2, 0);
		camera.update();
		
		// A new batch is made on every show and freed in hide, so the screen can be shown again
		// after being hidden.
		batch = new SpriteBatch();
		
		// Sends touch and key events to this screen's touchUp and keyUp.
		Gdx.input.setInputProcessor(this);
		// Catching the back key lets keyUp receive BACK instead of the system handling it.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on the outgoing screen, so the batch is freed when a
		// GameScreen replaces the menu; dispose() frees nothing.
		batch.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean keyUp(int keycode) {
		
		 // Back, Escape and Menu all quit the whole application, even while a mode tile is
		 // expanded.
		 if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE || keycode == Input.Keys.MENU) {
			 Gdx.app.exit();
		 }
		
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		// Screen coordinates have y growing downward; unproject turns them into world units with y
		// growing upward, the space the rectangles use. For example, a tap at the very top of the
		// screen maps to y near 800, inside the Klassik/Arkada row.
		Vector3 pos = new Vector3(screenX, screenY, 0);
		camera.unproject(pos);
		
		// Only one branch runs per tap because the tiles don't overlap. A first tap on a mode tile
		// only expands it; the three strips are tested only once it is already expanded, so a
		// first tap never starts a game.
		if(rect_klassik.contains(pos.x, pos.y)){
			if(state != MENU_KLASSIK){
				state = MENU_KLASSIK;	
			}
			else if(rect_klas_teppa.contains(pos.x, pos.y)){
				// The top strip carries the label 25, so it starts the 25 variant.
				game.setScreen(new GameScreen(game, GameScreen.KLASSIK_25));
			}else if(rect_klas_urta.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.KLASSIK_50));
			}else if(rect_klas_past.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.KLASSIK_100));
			}
		}else if(rect_arkada.contains(pos.x, pos.y)){
			if(state != MENU_ARKADA){
				state = MENU_ARKADA;	
			}else if(rect_ark_teppa.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.ARKADA_ODDIY));
			}else if(rect_ark_urta.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.ARKADA_TEZ));
			}else if(rect_ark_past.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.ARKADA_JUDA_TEZ));
			}
		}else if(rect_vaqtli.contains(pos.x, pos.y)){
			if(state != MENU_VAQTLI){
				state = MENU_VAQTLI;
			}else if(rect_vaq_teppa.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.VAQTLI_15));
			}else if(rect_vaq_urta.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.VAQTLI_30));
			}else if(rect_vaq_past.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.VAQTLI_45));
			}
		}else if(rect_tezlik.contains(pos.x, pos.y)){
			if(state != MENU_TEZLIK){
				state = MENU_TEZLIK;
			}
			else if(rect_tez_teppa.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.TEZLIK_ODDIY));
			}else if(rect_tez_urta.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.TEZLIK_TEZ));
			}else if(rect_tez_past.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.TEZLIK_JUDA_TEZ));
			}
		}else if(rect_estafeta.contains(pos.x, pos.y)){
			if(state != MENU_ESTAFETA){
				state = MENU_ESTAFETA;
			}
			else if(rect_est_teppa.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.ESTAFETA_8));
			}else if(rect_est_urta.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.ESTAFETA_10));
			}else if(rect_est_past.contains(pos.x, pos.y)){
				game.setScreen(new GameScreen(game, GameScreen.ESTAFETA_12));
			}
		}else if(rect_tovush.contains(pos.x, pos.y)){
			// A tap on a setting tile collapses any expanded mode. The index wraps 0, 1, 2, then
			// back to 0 over the three tovush labels, and is saved immediately.
			state = MENU;
			tanlangan_t = (tanlangan_t < 2 ? tanlangan_t + 1 : 0);
			Prefs.tovush_quy(tanlangan_t);
		}else if(rect_katak.contains(pos.x, pos.y)){
			state = MENU;
			tanlangan_k = (tanlangan_k < 2 ? tanlangan_k + 1 : 0);
			// Saved as the index plus 4, the inverse of the constructor's subtraction: index 2 is
			// stored as 6.
			Prefs.katak_quy(tanlangan_k + 4);
		}else if(rect_rangi.contains(pos.x, pos.y)){
			state = MENU;
			// There are two colour choices, so the index toggles between 0 and 1.
			tanlangan_r = (tanlangan_r < 1 ? tanlangan_r + 1 : 0);
			Prefs.rang_quy(tanlangan_r);
		}		
		// Returns false whether or not a tile was hit.
		return false;
	}
}
