/*
 * Rows shift by tezlik each frame while tezlik changes by TEZLANISH per second, and the game ends
 * with PASTGA_UTIB_KETTI once the current row drops below -0.5.
 */
package uz.sherkulov.oq;

public class TezlikUyin extends Uyin {

	public TezlikUyin(int soni, float tezlik) {
		super(soni);
		this.tezlik = tezlik;
		for (int i = 0; i < soni*2; i++) {
			Qator q = new Qator(soni, i+1);
			qatorlar.add(q);
		}
		uynayotgani = qatorlar.get(0);
	}
	
	@Override
	public void update(float deltaTime){
		// Shows the negated speed with two decimals; tezlik -1.0625 gives 106, which is printed as
		// 1.06/s with the zero padding.
		int x = (int)((tezlik)*100)*-1;
		int x1 = x/100;
		int x2 = x%100;
		if (x2 < 10)
			yozuv = x1+".0"+x2+"/s";
		else 
			yozuv = x1+"."+x2+"/s";

		if(boshlandi && !uyinTugadi){
			uyinTime += deltaTime;
			pastdagilarniUldir();
			if(qatorlar.getLast().pos.y < nechta + 2){
				float y = qatorlar.getLast().pos.y;
				Qator q = new Qator(nechta,y+1);
				qatorlar.add(q);
			}
			tezlik += Sonlar.TEZLANISH*deltaTime;
			float deltaY = tezlik*deltaTime;
			for(int i=0;i<qatorlar.size();i++){
				Qator q = qatorlar.get(i);
				q.posBelgila(q.pos.y+deltaY);
			}
			if(uynayotgani.pos.y < - 0.5f){
				uyinTugadi = true;
				tugadiState = PASTGA_UTIB_KETTI;
			}
		}
	}
}
