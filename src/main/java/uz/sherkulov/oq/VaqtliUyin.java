/*
 * The player taps rows until umumiyVaqt runs out, which ends the game with YUTTI. After each
 * advance, the current row slides back down to height 1.
 */
package uz.sherkulov.oq;

public class VaqtliUyin extends Uyin {

	float umumiyVaqt;
	public VaqtliUyin(int soni, float vaqt) {
		super(soni);
		umumiyVaqt = vaqt;
		uyinTime = 0;
		for (int i = 0; i < soni*2; i++) {
			Qator q = new Qator(soni, i+1);
			qatorlar.add(q);
		}
		uynayotgani = qatorlar.get(0);		
	}
	
	@Override
	public void update(float deltaTime){
		if(bosilganSon < 10)
			yozuv = "0"+bosilganSon;
		else yozuv = ""+bosilganSon;
		// This is the remaining fraction for the red bar: a 30 s total with 15 s used gives 0.5.
		chiziq = (umumiyVaqt - uyinTime) / umumiyVaqt;
		if(boshlandi && !uyinTugadi){	
			uyinTime += deltaTime;
			if(umumiyVaqt - uyinTime < 0.5f){
				yozuv2 = "VAQT !!!";
			}else {
				yozuv2 = "";
			}
			if(uyinTime > umumiyVaqt){
				uyinTugadi = true;
				tugadiState = YUTTI;
				return;
			}
			float y;
			pastdagilarniUldir();
			if(qatorlar.getLast().pos.y < nechta + 2){
				y = qatorlar.getLast().pos.y;
				Qator q = new Qator(nechta,y+1);
				qatorlar.add(q);
			}
			if(uynayotgani.pos.y > 1f){
				stateTime += deltaTime;
				stateKadr ++;
				// The row reaches 1 linearly over TUSHISH_KADRI frames, or snaps there once the
				// frames or TUSHISH_VAQTI run out; from stateY 2, halfway gives 1.5.
				if(stateKadr > Sonlar.TUSHISH_KADRI || stateTime > Sonlar.TUSHISH_VAQTI){
					y = 1;
				}else{
					y = stateY + (1 - stateY)*stateKadr/Sonlar.TUSHISH_KADRI;
				}
				int index = qatorlar.indexOf(uynayotgani);
				for(int i=0;i<qatorlar.size();i++){
					Qator q = qatorlar.get(i);
					q.posBelgila(i - index + y);
				}
			}
		}
	}
}
