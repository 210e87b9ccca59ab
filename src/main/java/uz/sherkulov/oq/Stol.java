/*
 * Wraps a running Uyin as a board: taps are passed on, each frame advances the game, and once the
 * game reports its ending code the board runs a short end phase before settling in YUTQAZDI or
 * YUTTI. The camera spans nechta units each way, so each row and column is one world unit.
 */
package uz.sherkulov.oq;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Stol {
	public static final int UYNAYAPTI = 0;
	public static final int YUTQAZAYAPTI = 1;
	public static final int UTIB_KETTI = 2;
	public static final int YUTQAZDI = 3;
	public static final int YUTAYAPTI = 4;
	public static final int YUTTI = 5;
	
	float stateTime = 0;
	float stateY = 0;
	Uyin uyin;
	int nechta;
	OrthographicCamera camera;
	int state;
	
	public Stol(Uyin uyin){
		this.uyin = uyin;
		nechta = uyin.nechta;
		camera = new OrthographicCamera(nechta, nechta);
		camera.position.set(nechta/2f, nechta/2f, 0);
		camera.update();
		state = UYNAYAPTI;
		
	}
	
	public void bosildi(float x, float y){
		if(state == UYNAYAPTI){
			// Only taps near the current row count: with its y at 1, taps in [0.5, 2.5) reach the
			// game and all others are dropped.
			if(y < uyin.uynayotgani.pos.y - 0.5f || y >= uyin.uynayotgani.pos.y + 1.5f){
				
			}else{
				uyin.bosildi(x, y);
			}
		}
	}
	public void update(float deltaTime){
		if(state == UYNAYAPTI){
			uyin.update(deltaTime);
			// Maps the game's ending codes onto the board's own states; stateTime restarts so each
			// end phase is timed from zero.
			if(uyin.uyinTugadi){
				if(uyin.tugadiState == Uyin.YUTTI){
					state = YUTAYAPTI;
					stateTime = 0;
					return;
				}else if(uyin.tugadiState == Uyin.NOTUGRI_BOSDI){
					state = YUTQAZAYAPTI;
					stateTime = 0;
					return;
				}else if(uyin.tugadiState == Uyin.PASTGA_UTIB_KETTI){
					state = UTIB_KETTI;
					stateTime = 0;
					stateY = uyin.uynayotgani.pos.y;
					return;
				}
			}
			for(int i=0;i<uyin.qatorlar.size();i++){
				uyin.qatorlar.get(i).update(deltaTime);
			}
		}else{
			if(state == UTIB_KETTI){
				stateTime += deltaTime;
				int index = uyin.qatorlar.indexOf(uyin.uynayotgani);
				int i;
				for(i=0;i<uyin.qatorlar.size();i++){
					// Slides the current row linearly from stateY to 1 over 0.1 s, keeping rows
					// one unit apart; from stateY -0.6, at 0.05 s it sits at 0.2.
					uyin.qatorlar.get(i).posBelgila(i - index + stateY + stateTime/0.1f*(1 - stateY));
					uyin.qatorlar.get(i).update(deltaTime);
				}
				// After the slide, rows snap to their rest positions, the tile at yutadigani is
				// flagged utibKetdi, and YUTQAZAYAPTI starts with the Assets.yutqazganda sound.
				if(stateTime > 0.05f*2){
					for(i=0;i<uyin.qatorlar.size();i++){
						uyin.qatorlar.get(i).posBelgila(i - index + 1);
					}
					uyin.uynayotgani.plitkalar[uyin.uynayotgani.yutadigani].utibKetdi = true;
					uyin.uynayotgani.plitkalar[uyin.uynayotgani.yutadigani].stateTime = 0;
					state = YUTQAZAYAPTI;
					Assets.playSoundMusic(Assets.yutqazganda());
					stateTime = 0;
				}
			}else if(state == YUTQAZAYAPTI){
				stateTime += deltaTime;
				for(int i=0;i<uyin.qatorlar.size();i++){
					uyin.qatorlar.get(i).update(deltaTime);
				}
				if(stateTime > Sonlar.YUTQAZISH_VAQTI){
					state = YUTQAZDI;
					stateTime = 0;
				}
			}else if(state == YUTAYAPTI){
				stateTime += deltaTime;
				for(int i=0;i<uyin.qatorlar.size();i++){
					uyin.qatorlar.get(i).update(deltaTime);
				}
				if(stateTime > Sonlar.TUSHISH_VAQTI){
					state = YUTTI;
					stateTime = 0;
				}
			}
		}
	}
	public void render(SpriteBatch batch){
		int i;
		// A tinted strip fills the row just below the first one once rows have risen off the
		// bottom; the colour is reset to white because the batch keeps it for later draws.
		if(uyin.qatorlar.getFirst().pos.y > 0){
			float pastidagiY = uyin.qatorlar.getFirst().pos.y-1;
			batch.setColor(Assets.pasidagiRang);
			for(i=0;i<nechta;i++){
				batch.draw(Assets.plitka, i+0.5f-Sonlar.PLITKA_KURINISHIX/2, pastidagiY+0.5f-Sonlar.PLITKA_KURINISHIY/2, Sonlar.PLITKA_KURINISHIX, Sonlar.PLITKA_KURINISHIY);
			}
			batch.setColor(1f, 1f, 1f,1f);
		}
		if(uyin.qatorlar.getLast().pos.y < nechta){
			float tepasidagiY = uyin.qatorlar.getLast().pos.y+1;
			batch.setColor(Assets.tepasidagiRang);
			batch.draw(Assets.plitka, 0, tepasidagiY, nechta, nechta);
			batch.setColor(1f, 1f, 1f,1f);
		}
		for(i=0;i<uyin.qatorlar.size();i++){
			uyin.qatorlar.get(i).renderOddylari(batch);
		}
		// A second pass, so renderYutganlari output lies on top of every row's renderOddylari
		// output.
		for(i=0;i<uyin.qatorlar.size();i++){
			uyin.qatorlar.get(i).renderYutganlari(batch);
		}
		batch.setColor(Color.RED);
		// A value of -1 hides the bar; otherwise chiziq is the fraction of the width drawn, so 0.5
		// covers half.
		if(uyin.chiziq != -1)
			batch.draw(Assets.plitka, 0, nechta-0.02f, uyin.chiziq*nechta, 0.02f);
		batch.setColor(1f, 1f, 1f,1f);
	}
}
