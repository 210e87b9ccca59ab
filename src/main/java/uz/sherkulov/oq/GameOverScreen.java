/*
 * Shows the end-of-round result screen: a constructor records the mode, score and record, show()
 * builds the camera, batch and button areas, plays a sound and turns those values into display
 * strings, and render() draws them each frame on a green or red background. The constructor used
 * decides the state: record-only overloads set yutti, the int overloads set intmi, and the
 * five-argument one sets yutqazdi. Touch releases on three areas pass a message to
 * game.boshqaga.share, return to MenuScreen or start a new GameScreen with the same turi, and Back
 * or Escape also returns to the menu. Strings and rectangles exist only after show(), so render
 * and touch handling depend on it having run first.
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
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Extends InputAdapter so show() can register the screen itself as input processor, overriding
 * only keyUp and touchUp.
 */
public class GameOverScreen extends InputAdapter implements Screen {
	OrthographicCamera camera;
	SpriteBatch batch;
	/**
	 * Seconds since show() last reset it; touchUp ignores releases until it reaches half a second.
	 */
	private float time = 0;
	private ShapeRenderer shapeRenderer;
	/**
	 * Button hit areas in the camera's 480x800 world units, matching the labels drawn at x 95, 235
	 * and 384.
	 */
	private Rectangle rect_ulashish, rect_qaytadan, rect_chiqish;
	
	// MATNLAR
	String scoreText, recordText, uyinNomi, katak;
	
	// O'YIN VAZIYATLARI
	OqGame game;
	/**
	 * Mode constant from GameScreen; picks the texts in stringBelgila and is passed back to
	 * GameScreen on restart.
	 */
	int turi;
	/**
	 * yutti selects the record layout and green background; intmi selects whether the int or float
	 * record goes into the shared message.
	 */
	boolean yutti, intmi;
	float recordFloat, ochkoFloat;
	int recordInt, ochkoInt;
	/**
	 * Read by render and only by the KLASSIK cases; when set, scoreText holds a fixed word drawn
	 * with font_o_s1_loose.
	 */
	boolean yutqazdi;
	
	/**
	 * Record-only float overload: scoreText shows the record itself and recordText a fixed
	 * heading.
	 */
	public GameOverScreen(OqGame game, int turi, float record) {
		this.game = game;
		this.turi = turi;
		this.yutti = true;
		this.intmi = false;
		this.recordFloat = record;
	}
	
	public GameOverScreen(OqGame game, int turi, float ochko, float record) {
		this.game = game;
		this.turi = turi;
		this.yutti = false;
		this.intmi = false;
		this.ochkoFloat = ochko;
		this.recordFloat = record;
	}
	public GameOverScreen(OqGame game, int turi, float ochko, float record, boolean yutqazdi) {
		this.game = game;
		this.turi = turi;
		this.yutti = false;
		this.intmi = false;
		this.recordFloat = record;
		this.yutqazdi =  true;
	}
	
	/**
	 * Int counterparts of the float overloads; they set intmi so sharing uses recordInt.
	 */
	public GameOverScreen(OqGame game, int turi, int record) {
		this.game = game;
		this.turi = turi;
		this.yutti = true;
		this.intmi = true;
		this.recordInt = record;
	}
	
	public GameOverScreen(OqGame game, int turi, int ochko, int record) {
		this.game = game;
		this.turi = turi;
		this.yutti = false;
		this.intmi = true;
		this.ochkoInt = ochko;
		this.recordInt = record;
	}
	
	@Override
	public void render(float delta) {
		// Reset in show(), so the touch delay counts from when the screen appears.
		time += delta;
		if(yutti){
			Gdx.gl.glClearColor(0.3254902f, 0.84313726f, 0.4117647f, 1);		// YASHIL	
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		} else {
			Gdx.gl.glClearColor(0.9f, 0f, 0f, 1);						// QIZIL
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		}
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		// Centres the title on x 240, half the 480-wide world, by subtracting half its measured
		// width.
		BitmapFont.TextBounds bound = Assets.font_o_title.getBounds(uyinNomi);
		Assets.font_o_title.draw(batch, uyinNomi, 240-bound.width/2f, 640);
		BitmapFont.TextBounds katakBounds = Assets.font_o_turi.getBounds(katak);
		// Right-aligns the katak text with the title's right edge and raises it by the title
		// height plus 10 units.
		Assets.font_o_turi.draw(batch, katak, 240+(bound.width/2f) - katakBounds.width, 640+bound.height+10);
		
		if(!yutqazdi) {
			bound = Assets.font_o_s1.getBounds(scoreText);
			Assets.font_o_s1.draw(batch, scoreText, 240-bound.width/2f, 520);
		} else {
			BitmapFont.TextBounds looseBounds = Assets.font_o_s1_loose.getBounds(scoreText);
			Assets.font_o_s1_loose.draw(batch, scoreText, 240-looseBounds.width/2, 520);
		}
		
		bound = Assets.font_o_s2.getBounds(recordText);
		Assets.font_o_s2.draw(batch, recordText, 240-bound.width/2f, 430);
		
		// Each label is centred on the middle of its rectangle: 20+148/2 = 94, 170+131/2 ≈ 235,
		// 304+160/2 = 384.
		bound = Assets.font_o_past.getBounds("Ulashish");
		Assets.font_o_past.draw(batch, "Ulashish", 95-bound.width/2f, 330);
		bound = Assets.font_o_past.getBounds("Chiqish");
		Assets.font_o_past.draw(batch, "Chiqish", 235-bound.width/2f, 330);
		bound = Assets.font_o_past.getBounds("Qaytadan");
		Assets.font_o_past.draw(batch, "Qaytadan", 384-bound.width/2f, 330);
		
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		game.boshqaga.showAd(true);
		// A fixed 480x800 viewport centred on its own middle makes world coordinates run from 0 to
		// 480 and 0 to 800, which the rectangles and draw positions rely on.
		camera = new OrthographicCamera(480, 800);
		camera.position.set(480/2f, 800/2f, 0);
		camera.update();
		// Registers this screen so keyUp and touchUp receive events.
		Gdx.input.setInputProcessor(this);
		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		rect_ulashish = new Rectangle(20, 280, 148, 80);
		rect_chiqish = new Rectangle(170, 280, 131, 80);
		rect_qaytadan = new Rectangle(304, 280, 160, 80);
		// Resetting on every show restarts the half-second touch delay even if the same instance
		// is shown again.
		time = 0;
		
		if(yutti){
			Assets.playSound(Assets.win);
		} else {
			Assets.playSound(Assets.lose);
		}
		// Must run after a constructor has set the state fields, since it only reads them.
		stringBelgila();
	}

	/**
	 * Truncates, not rounds, to two decimals: 2.25 gives x = 225 and "2.25"; 1.0625 gives 106, so
	 * x%100 is 6 and a "0" is inserted to make "1.06".
	 */
	private String floatString(float f){
		int x = (int) (100*f);
		return (x/100)+"."+(x%100 < 10 ? "0" : "")+(x%100); 		// 12.36
	}
	/**
	 * Three formats: KLASSIK modes print seconds with a trailing double quote, TEZLIK modes print
	 * a rate with "/s", both via floatString, and the other modes print plain integers. An
	 * unmatched turi leaves uyinNomi, scoreText and recordText null.
	 */
	private void stringBelgila() {
		switch (turi) {
		case GameScreen.KLASSIK_25:
			uyinNomi = "KLASSIK 25";
			if(yutti){
				scoreText = floatString(recordFloat)+"\"";
				recordText = "YANGI RECORD";
			} else if (yutqazdi){
				scoreText = "YUTQAZDINGIZ";
				recordText = " RECORD : "+floatString(recordFloat)+"\"";
			} else {
				scoreText = floatString(ochkoFloat)+"\"";
				recordText = " RECORD : "+floatString(recordFloat)+"\"";
			}
			break;
		case GameScreen.KLASSIK_50:
			uyinNomi = "KLASSIK 50";
			if(yutti){
				scoreText = floatString(recordFloat)+"\"";
				recordText = "YANGI RECORD";
			} else if (yutqazdi){
				scoreText = "YUTQAZDINGIZ";
				recordText = " RECORD : "+floatString(recordFloat)+"\"";
			} else {
				scoreText = floatString(ochkoFloat)+"\"";
				recordText = " RECORD : "+floatString(recordFloat)+"\"";
			}
			break;
		case GameScreen.KLASSIK_100:
			uyinNomi = "KLASSIK 100";
			if(yutti){
				scoreText = floatString(recordFloat)+"\"";
				recordText = "YANGI RECORD";
			} else if (yutqazdi){
				scoreText = "YUTQAZDINGIZ";
				recordText = " RECORD : "+floatString(recordFloat)+"\"";
			} else {
				scoreText = floatString(ochkoFloat)+"\"";
				recordText = " RECORD : "+floatString(recordFloat)+"\"";
			}
			break;
			
		case GameScreen.ARKADA_ODDIY:
			uyinNomi = "ARKADA Oddiy";
			if(yutti){
				scoreText = ""+recordInt;
				recordText = "YANGI RECORD";
			} else {
				scoreText = ""+ochkoInt;
				recordText = " RECORD : "+recordInt;
			}
			break;
		case GameScreen.ARKADA_TEZ:
			uyinNomi = "ARKADA Tez";
			if(yutti){
				scoreText = ""+recordInt;
				recordText = "YANGI RECORD";
			} else {
				scoreText = ""+ochkoInt;
				recordText = " RECORD : "+recordInt;
			}
			break;
		case GameScreen.ARKADA_JUDA_TEZ:
			uyinNomi = "ARKADA Juda Tez";
			if(yutti){
				scoreText = ""+recordInt;
				recordText = "YANGI RECORD";
			} else {
				scoreText = ""+ochkoInt;
				recordText = " RECORD : "+recordInt;
			}
			break;
			
		case GameScreen.VAQTLI_15:
			uyinNomi = "VAQTLI 15\"";
			if(yutti){
				scoreText = ""+recordInt;
				recordText = "YANGI RECORD";
			} else {
				scoreText = ""+ochkoInt;
				recordText = " RECORD : "+recordInt;
			}
			break;
		case GameScreen.VAQTLI_30:
			uyinNomi = "VAQTLI 30\"";
			if(yutti){
				scoreText = ""+recordInt;
				recordText = "YANGI RECORD";
			} else {
				scoreText = ""+ochkoInt;
				recordText = " RECORD : "+recordInt;
			}
			break;
		case GameScreen.VAQTLI_45:
			uyinNomi = "VAQTLI 45\"";
			if(yutti){
				scoreText = ""+recordInt;
				recordText = "YANGI RECORD";
			} else {
				scoreText = ""+ochkoInt;
				recordText = " RECORD : "+recordInt;
			}
			break;
			
		case GameScreen.TEZLIK_ODDIY:
			uyinNomi = "TEZLIK Oddiy";
			if(yutti){
				scoreText = floatString(recordFloat)+"/s";
				recordText = "YANGI RECORD";
			} else {
				scoreText = floatString(ochkoFloat)+"/s";
				recordText = " RECORD : "+floatString(recordFloat)+"/s";
			}
			break;
		case GameScreen.TEZLIK_TEZ:
			uyinNomi = "TEZLIK Tez";
			if(yutti){
				scoreText = floatString(recordFloat)+"/s";
				recordText = "YANGI RECORD";
			} else {
				scoreText = floatString(ochkoFloat)+"/s";
				recordText = " RECORD : "+floatString(recordFloat)+"/s";
			}
			break;
		case GameScreen.TEZLIK_JUDA_TEZ:
			uyinNomi = "TEZLIK Juda Tez";
			if(yutti){
				scoreText = floatString(recordFloat)+"/s";
				recordText = "YANGI RECORD";
			} else {
				scoreText = floatString(ochkoFloat)+"/s";
				recordText = " RECORD : "+floatString(recordFloat)+"/s";
			}
			break;
			
		case GameScreen.ESTAFETA_8:
			uyinNomi = "ESTAFETA 8\"";
			if(yutti){
				scoreText = ""+recordInt;
				recordText = "YANGI RECORD";
			} else {
				scoreText = ""+ochkoInt;
				recordText = " RECORD : "+recordInt;
			}
			break;
		case GameScreen.ESTAFETA_10:
			uyinNomi = "ESTAFETA 10\"";
			if(yutti){
				scoreText = ""+recordInt;
				recordText = "YANGI RECORD";
			} else {
				scoreText = ""+ochkoInt;
				recordText = " RECORD : "+recordInt;
			}
			break;
		case GameScreen.ESTAFETA_12:
			uyinNomi = "ESTAFETA 12\"";
			if(yutti){
				scoreText = ""+recordInt;
				recordText = "YANGI RECORD";
			} else {
				scoreText = ""+ochkoInt;
				recordText = " RECORD : "+recordInt;
			}
			break;
		default:
			break;
		}
		
		// With Prefs.katak equal to 4 this gives "4x4"; it is set for every turi, including
		// unmatched ones.
		katak = Prefs.katak+"x"+Prefs.katak;
	}

	@Override
	public void hide() {
		// Pairs with the allocations in show(), so a later show() creates fresh ones.
		batch.dispose();
		shapeRenderer.dispose();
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
		// Both keys return to the menu; false is returned so the event is not marked handled.
		if(keycode == Keys.BACK || keycode == Keys.ESCAPE){
			game.setScreen(new MenuScreen(game));
		}
		return false;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Stops the release of a touch made just as the screen appeared from pressing a button.
		if(time < .5f) return false;
		Vector3 pos = new Vector3(screenX, screenY, 0);
		// Converts screen pixels, with y growing downward, into the camera's world units so the
		// rectangles can be tested directly.
		camera.unproject(pos);
		if(rect_ulashish.contains(pos.x, pos.y)) {
			String s = "Men OqniBosma o'yinida \n"+uyinNomi+" "+ katak +" rejimida\n";
			// The shared text carries the record, as an int or through floatString depending on
			// intmi, even when the round did not set a new record.
			if(intmi){
				s+= recordInt;
			} else {
				s+= floatString(recordFloat);
			}
			s+=" RECORD o'rnatdim !!!. \nMendan o'taolasizmi ??? \nhttps://apps.example/details?id=example.game \n";
			game.boshqaga.share(s);
		} else if(rect_chiqish.contains(pos.x, pos.y)) {
			game.setScreen(new MenuScreen(game));
		} else if(rect_qaytadan.contains(pos.x, pos.y)) {
			// Restarts with the same turi, so the player repeats the mode just finished.
			game.setScreen(new GameScreen(game, turi));
		}
		return false;
	}
}
