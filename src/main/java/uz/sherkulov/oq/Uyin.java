/*
 * Shared state for a game mode: an ordered row list with its current row, the tap count, timers,
 * and the labels and bar value shown on screen. Subclasses move the rows in update, while bosildi
 * judges taps.
 */
package uz.sherkulov.oq;

import java.util.LinkedList;

public abstract class Uyin {
	public static final int YUTTI = 1;
	public static final int PASTGA_UTIB_KETTI = 2;
	public static final int NOTUGRI_BOSDI = 3;
	
	float stateY;
	public float chiziq = -1;
	public String yozuv = "";
	public String yozuv2 = "";
	public int bosilganSon = 0;
	public float uyinTime = 0;
	public float tezlik = 0;
	float stateTime = 0;
	boolean boshlandi = false;
	public int nechta;
	

	public LinkedList<Qator> qatorlar;
	Qator uynayotgani;
	int stateKadr;
	

	boolean uyinTugadi = false;
	int tugadiState = 0;
	public Uyin(int nechta){
		this.nechta = nechta;

		qatorlar = new LinkedList<Qator>();
		stateTime = 0;
		stateKadr = 0;
	}
	
	public void bosildi(float x, float y){
		if(!boshlandi){
			boshlandi = true;
		}
		// A correct tap moves play to the next row and records its y as the start of the slide.
		// The last row ends the game with YUTTI, and a wrong column ends it with NOTUGRI_BOSDI.
		boolean ok = uynayotgani.bosildi((int)x);
		if(ok){
			bosilganSon++;
			if(uynayotgani == qatorlar.getLast()){
				uyinTugadi = true;
				tugadiState = YUTTI;
				return;
			}
			int i = qatorlar.indexOf(uynayotgani);
			i++;
			uynayotgani = qatorlar.get(i);
			stateTime = 0;
			stateKadr = 0;
			stateY = uynayotgani.pos.y;
		}else{
			uyinTugadi = true;
			tugadiState = NOTUGRI_BOSDI;
			return;
		}
	}

	protected void pastdagilarniUldir(){
		// Rows are removed from the front only while they lie below -3, so the list must run
		// upward; i-- revisits the index after each removal.
		for(int i=0;i<qatorlar.size();i++){
			Qator q = qatorlar.get(i);
			if(q.pos.y < -3){
				qatorlar.remove(q);
				i--;
			}else break;
		}
	}

	abstract public void update(float deltaTime);

}
