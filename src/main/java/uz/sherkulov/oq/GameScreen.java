/*
 * Runs one round of the mode picked by turi, from start to hand-off to the game-over screen. The
 * constructor chooses a Uyin subclass and its arguments, wraps it in a Stol, and shows or hides
 * the banner ad. Each frame, render advances stol, draws the board through stol.camera and then a
 * centred status line through guiCamera. Once stol reaches YUTTI or YUTQAZDI, yutishEkrani opens a
 * GameOverScreen with that mode's score. show must run before render, because batch and guiCamera
 * are created there.
 */
package uz.sherkulov.oq;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class GameScreen extends InputAdapter implements Screen {
	/**
	 * Mode ids that MenuScreen passes and init(), yutishEkrani() and GameOverScreen read. Any other
	 * turi leaves stol null, and render then fails.
	 */
	public static final int KLASSIK_25 = 0;
	public static final int KLASSIK_50 = 1;
	public static final int KLASSIK_100 = 2;
	public static final int ARKADA_ODDIY = 3;
	public static final int ARKADA_TEZ = 4;
	public static final int ARKADA_JUDA_TEZ = 5;
	public static final int VAQTLI_15 = 6;
	public static final int VAQTLI_30 = 7;
	public static final int VAQTLI_45 = 8;
	public static final int TEZLIK_ODDIY = 9;
	public static final int TEZLIK_TEZ = 10;
	public static final int TEZLIK_JUDA_TEZ = 11;
	public static final int ESTAFETA_8 = 12;
	public static final int ESTAFETA_10 = 13;
	public static final int ESTAFETA_12 = 14;

	
	/**
	 * Built once by init; render, yutishEkrani and touchDown all read its uyin, camera and state.
	 */
	Stol stol;
	/**
	 * Reused for every touch, so touchDown allocates nothing.
	 */
	Vector3 touchPos = new Vector3();
	/**
	 * Exists only between show and hide: show creates it and hide disposes it.
	 */
	private SpriteBatch batch;
	OrthographicCamera guiCamera;
	OqGame game;
	int turi;
	public GameScreen(OqGame game, int turi) {
		this.game = game;
		this.turi = turi;
		Assets.yangiQushiq();
		init();
	}
	/**
	 * Every game gets Prefs.katak as its first argument. KlasikUyin uses it as the row width and
	 * uses 25/50/100 as the total number of rows. The Klassik, Vaqtli and Estafeta modes turn the
	 * banner on; the Arkada and Tezlik modes turn it off.
	 */
	private void init(){
		switch(turi){
		case KLASSIK_25:
			stol = new Stol(new KlasikUyin(Prefs.katak,25));
			game.boshqaga.showAd(true);
			break;
		case KLASSIK_50:
			stol = new Stol(new KlasikUyin(Prefs.katak,50));
			game.boshqaga.showAd(true);
			break;
		case KLASSIK_100:
			stol = new Stol(new KlasikUyin(Prefs.katak,100));
			game.boshqaga.showAd(true);
			break;
		case ARKADA_ODDIY:
			stol = new Stol(new ArkadaUyin(Prefs.katak,-3f));
			game.boshqaga.showAd(false);
			break;
		case ARKADA_TEZ:
			stol = new Stol(new ArkadaUyin(Prefs.katak,-4f));
			game.boshqaga.showAd(false);
			break;
		case ARKADA_JUDA_TEZ:
			stol = new Stol(new ArkadaUyin(Prefs.katak,-5f));
			game.boshqaga.showAd(false);
			break;
		case VAQTLI_15:
			stol = new Stol(new VaqtliUyin(Prefs.katak,15f));
			game.boshqaga.showAd(true);
			break;
		case VAQTLI_30:
			stol = new Stol(new VaqtliUyin(Prefs.katak,30f));
			game.boshqaga.showAd(true);
			break;
		case VAQTLI_45:
			stol = new Stol(new VaqtliUyin(Prefs.katak,45f));
			game.boshqaga.showAd(true);
			break;
		case TEZLIK_ODDIY:
			stol = new Stol(new TezlikUyin(Prefs.katak,-3f));
			game.boshqaga.showAd(false);
			break;
		case TEZLIK_TEZ:
			stol = new Stol(new TezlikUyin(Prefs.katak,-4f));
			game.boshqaga.showAd(false);
			break;
		case TEZLIK_JUDA_TEZ:
			stol = new Stol(new TezlikUyin(Prefs.katak,-5f));
			game.boshqaga.showAd(false);
			break;
		case ESTAFETA_8:
			stol = new Stol(new EstafetaUyin(Prefs.katak,8f,40));
			game.boshqaga.showAd(true);
			break;
		case ESTAFETA_10:
			stol = new Stol(new EstafetaUyin(Prefs.katak,10f,40));
			game.boshqaga.showAd(true);
			break;
		case ESTAFETA_12:
			stol = new Stol(new EstafetaUyin(Prefs.katak,12f,40));
			game.boshqaga.showAd(true);
			break;
		}

	}

	@Override
	public void render(float deltaTime) {
		// The state is updated before anything is drawn, so the frame shows the result of this
		// deltaTime.
		stol.update(deltaTime);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(stol.camera.combined);
		batch.begin();
			stol.render(batch);
		batch.end();
		
		// guiCamera is 480x800 and centred on the origin, so the visible y runs from -400 to 400.
		// An x of -width/2 centres the text, and y 360 places it 40 units below the top edge.
		batch.setProjectionMatrix(guiCamera.combined);
		batch.begin();
		// A non-empty yozuv2 takes the place of yozuv. The shadow font is drawn first, 2 units
		// right and 2 units down, so the main text lands on top of it.
		if(!stol.uyin.yozuv2.equals("")){
			BitmapFont.TextBounds bound2 = Assets.font.getBounds(stol.uyin.yozuv2);
			Assets.fontSoya.draw(batch, stol.uyin.yozuv2, -bound2.width/2+2, 358);
			Assets.font.draw(batch, stol.uyin.yozuv2, -bound2.width/2, 360);
		}else{

			BitmapFont.TextBounds bound = Assets.font.getBounds(stol.uyin.yozuv);
			Assets.fontSoya.draw(batch, stol.uyin.yozuv, -bound.width/2+2, 358);
			Assets.font.draw(batch, stol.uyin.yozuv, -bound.width/2, 360);
		}
		batch.end();

		// Checked only after batch.end(), so the screen switch never happens in the middle of a
		// draw.
		if(stol.state==Stol.YUTTI||stol.state==Stol.YUTQAZDI)
			yutishEkrani();

	}

	/**
	 * Picks the score for each mode: uyinTime for Klassik, bosilganSon for Arkada, Vaqtli and
	 * Estafeta, and the negated tezlik for Tezlik. When the Prefs record method returns true, the
	 * short GameOverScreen constructor is used; otherwise the stored record is passed. Records are
	 * read at index Prefs.katak-4, so katak must be at least 4; for example, katak 4 reads index
	 * 0.
	 */
	private void yutishEkrani(){
		switch(turi){
		case KLASSIK_25:
			float vaqti = stol.uyin.uyinTime;
			// A lost Klassik round skips the record check entirely and passes the stored record
			// together with the true flag.
			if(stol.state == Stol.YUTQAZDI)
				game.setScreen(new GameOverScreen(game, turi, vaqti, Prefs.record_klassik[Prefs.katak-4],true));
			else if(Prefs.record_klassik(vaqti)){
				game.setScreen(new GameOverScreen(game, turi, vaqti));
			}else
				game.setScreen(new GameOverScreen(game, turi, vaqti,Prefs.record_klassik[Prefs.katak-4]));
			break;
		case KLASSIK_50:
			vaqti = stol.uyin.uyinTime;
			if(stol.state == Stol.YUTQAZDI)
				game.setScreen(new GameOverScreen(game, turi, vaqti, Prefs.record_klassik1[Prefs.katak-4],true));
			else if(Prefs.record_klassik1(vaqti)){
				game.setScreen(new GameOverScreen(game, turi, vaqti));
			}else
				game.setScreen(new GameOverScreen(game, turi, vaqti,Prefs.record_klassik1[Prefs.katak-4]));
			break;
		case KLASSIK_100:
			vaqti = stol.uyin.uyinTime;
			if(stol.state == Stol.YUTQAZDI)
				game.setScreen(new GameOverScreen(game, turi, vaqti, Prefs.record_klassik2[Prefs.katak-4],true));
			else if(Prefs.record_klassik2(vaqti)){
				game.setScreen(new GameOverScreen(game, turi, vaqti));
			}else
				game.setScreen(new GameOverScreen(game, turi, vaqti,Prefs.record_klassik2[Prefs.katak-4]));
			break;
		case ARKADA_ODDIY:
			// The remaining modes do not branch on YUTTI or YUTQAZDI; every ending is scored the
			// same way.
			int soni = stol.uyin.bosilganSon;
			if(Prefs.record_arkada(soni))
				game.setScreen(new GameOverScreen(game, turi, soni));
			else
				game.setScreen(new GameOverScreen(game, turi, soni,Prefs.record_arkada[Prefs.katak-4]));
			break;
		case ARKADA_TEZ:
			soni = stol.uyin.bosilganSon;
			if(Prefs.record_arkada1(soni))
				game.setScreen(new GameOverScreen(game, turi, soni));
			else
				game.setScreen(new GameOverScreen(game, turi, soni,Prefs.record_arkada1[Prefs.katak-4]));
			break;
		case ARKADA_JUDA_TEZ:
			soni = stol.uyin.bosilganSon;
			if(Prefs.record_arkada2(soni))
				game.setScreen(new GameOverScreen(game, turi, soni));
			else
				game.setScreen(new GameOverScreen(game, turi, soni,Prefs.record_arkada2[Prefs.katak-4]));
			break;
		case VAQTLI_15:
			soni = stol.uyin.bosilganSon;
			if(Prefs.record_vaqtli(soni))
				game.setScreen(new GameOverScreen(game, turi, soni));
			else
				game.setScreen(new GameOverScreen(game, turi, soni,Prefs.record_vaqtli[Prefs.katak-4]));
			break;
		case VAQTLI_30:
			soni = stol.uyin.bosilganSon;
			if(Prefs.record_vaqtli1(soni))
				game.setScreen(new GameOverScreen(game, turi, soni));
			else
				game.setScreen(new GameOverScreen(game, turi, soni,Prefs.record_vaqtli1[Prefs.katak-4]));
			break;
		case VAQTLI_45:
			soni = stol.uyin.bosilganSon;
			if(Prefs.record_vaqtli2(soni))
				game.setScreen(new GameOverScreen(game, turi, soni));
			else
				game.setScreen(new GameOverScreen(game, turi, soni,Prefs.record_vaqtli2[Prefs.katak-4]));
			break;
		case TEZLIK_ODDIY:
			// The Tezlik modes are built with negative values such as -3f. While uyin.tezlik stays
			// negative, flipping the sign passes a positive figure, so -3 becomes 3.
			float tezlik = -1*stol.uyin.tezlik;
			if(Prefs.record_tezlik(tezlik))
				game.setScreen(new GameOverScreen(game, turi, tezlik));
			else
				game.setScreen(new GameOverScreen(game, turi, tezlik,Prefs.record_tezlik[Prefs.katak-4]));
			break;
		case TEZLIK_TEZ:
			tezlik = -1*stol.uyin.tezlik;
			if(Prefs.record_tezlik1(tezlik))
				game.setScreen(new GameOverScreen(game, turi, tezlik));
			else
				game.setScreen(new GameOverScreen(game, turi, tezlik,Prefs.record_tezlik1[Prefs.katak-4]));
			break;
		case TEZLIK_JUDA_TEZ:
			tezlik = -1*stol.uyin.tezlik;
			if(Prefs.record_tezlik2(tezlik))
				game.setScreen(new GameOverScreen(game, turi, tezlik));
			else
				game.setScreen(new GameOverScreen(game, turi, tezlik,Prefs.record_tezlik2[Prefs.katak-4]));
			break;
		case ESTAFETA_8:
			soni = stol.uyin.bosilganSon;
			if(Prefs.record_estafeta(soni))
				game.setScreen(new GameOverScreen(game, turi, soni));
			else
				game.setScreen(new GameOverScreen(game, turi, soni,Prefs.record_estafeta[Prefs.katak-4]));
			break;
		case ESTAFETA_10:
			soni = stol.uyin.bosilganSon;
			if(Prefs.record_estafeta1(soni))
				game.setScreen(new GameOverScreen(game, turi, soni));
			else
				game.setScreen(new GameOverScreen(game, turi, soni,Prefs.record_estafeta1[Prefs.katak-4]));
			break;
		case ESTAFETA_12:
			soni = stol.uyin.bosilganSon;
			if(Prefs.record_estafeta2(soni))
				game.setScreen(new GameOverScreen(game, turi, soni));
			else
				game.setScreen(new GameOverScreen(game, turi, soni,Prefs.record_estafeta2[Prefs.katak-4]));
			break;
		}
	}
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		guiCamera = new OrthographicCamera(480, 800);
		// Input is claimed again on every show, since another screen may have taken it in the
		// meantime.
		Gdx.input.setInputProcessor(this);
		batch = new SpriteBatch();
	}

	@Override
	public void hide() {
		// Because show creates a fresh batch each time, hiding this screen and showing it again
		// still works.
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
		// BACK or ESCAPE leaves the round at once; no score or record is handled on this path.
		if(keycode == Keys.BACK || keycode == Keys.ESCAPE)
			game.setScreen(new MenuScreen(game));
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Screen pixels are unprojected through stol.camera, so stol.bosildi receives board
		// coordinates rather than screen coordinates.
		touchPos.set(screenX,screenY,0);
		stol.camera.unproject(touchPos);
		stol.bosildi(touchPos.x, touchPos.y);
		return false;
	}
}
