/*
 * Classic mode: the round lasts until qancha rows have been added. The constructor preloads soni*2
 * rows at heights 1 to 2*soni. update formats the timer, adds rows while fewer than qancha exist,
 * and eases all rows so the active one settles at height 1.
 */
package uz.sherkulov.oq;

public class KlasikUyin extends Uyin {
	int nechta_qushildi = 0;
	int qancha;
	public KlasikUyin(int soni, int qancha) {
		super(soni);
		this.qancha = qancha;
		chiziq = 0;
		for(int i=0; i<soni*2; i++){
			Qator q = new Qator(soni,i+1);
			qatorlar.add(q);
			nechta_qushildi++;
		}
		uynayotgani = qatorlar.get(0);
	}
	public void update(float deltaTime){
		// The share of qancha already pressed; for example, 10 of 25 gives 0.4.
		chiziq = (float)bosilganSon/qancha;
		// Truncates to hundredths. For example, 12.345 becomes x=1234, which is shown as 12.34".
		// x2 under 10 gets a leading zero.
		int x = (int)(uyinTime*100);
		int x1= x/100;
		int x2 = x%100;
		if(x2 <10)
			yozuv = x1+".0"+x2+"\"";
		else
			yozuv = x1+"."+x2+"\"";
		if(!boshlandi||uyinTugadi)
			return;
		
		uyinTime += deltaTime;
		pastdagilarniUldir();
		if(qatorlar.getLast().pos.y < nechta+2 && nechta_qushildi < qancha){
			float y = qatorlar.getLast().pos.y;
			Qator q = new Qator(nechta,y+1);
			qatorlar.add(q);
			nechta_qushildi++;
		}
		if(uynayotgani.pos.y > 1){
			stateTime += deltaTime;
			stateKadr++;
			float y =1;
			if(stateKadr <= Sonlar.TUSHISH_KADRI && !(stateTime > Sonlar.TUSHISH_VAQTI))
				y = stateY + (1-stateY) * stateKadr / Sonlar.TUSHISH_KADRI;
			
			int index = qatorlar.indexOf(uynayotgani);
			for(int i=0; i<qatorlar.size(); i++){
				Qator q = qatorlar.get(i);
				q.posBelgila(i-index+y);
			}
		}
	}
}
