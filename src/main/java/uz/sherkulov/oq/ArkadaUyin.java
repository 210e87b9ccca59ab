/*
 * Endless mode with a rising scroll speed. The constructor builds nechta * 2 rows and makes the
 * first the row in play. Each running update moves every row by tezlik * deltaTime and ends the
 * game once the row in play drops below -0.5.
 */
package uz.sherkulov.oq;

public class ArkadaUyin extends Uyin {
    public ArkadaUyin(int nechta, float tz) {
        super(nechta);
        tezlik = tz;

        for (int i = 0; i < nechta * 2; i++) {
            Qator qator = new Qator(nechta, i + 1);
            qatorlar.add(qator);
        }
        uynayotgani = qatorlar.get(0);
    }

    @Override
    public void update(float deltaTime) {
        // The tap count is zero-padded to two digits: 7 shows as "07", 12 as "12".
        if (bosilganSon < 10) yozuv = "0" + bosilganSon;
        else yozuv = bosilganSon + "";

        if (boshlandi && !uyinTugadi) {
            uyinTime += deltaTime;
            pastdagilarniUldir();

            // A new row goes one unit past the newest row once that row's y falls below nechta +
            // 2, so rows keep filling in ahead.
            if (qatorlar.getLast().pos.y < nechta + 2) {
                Qator qator = new Qator(nechta, qatorlar.getLast().pos.y + 1);
                qatorlar.add(qator);
            }

            // Speed grows by Sonlar.TEZLANISH per second of play, so each frame's step dy grows
            // with it.
            tezlik += Sonlar.TEZLANISH * deltaTime;
            float dy = tezlik * deltaTime;
            for (int i = 0; i < qatorlar.size(); i++) {
                Qator qator = qatorlar.get(i);
                qator.posBelgila(qator.pos.y + dy);
            }

            // Uynayotgan qator pastga tushib ketsa, uyin tugaydi
            if (uynayotgani.pos.y < -0.5f) {
                uyinTugadi = true;
                tugadiState = PASTGA_UTIB_KETTI;
            }
        }
    }

}
