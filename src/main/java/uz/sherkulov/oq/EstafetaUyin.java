/*
 * Timed relay mode. Each stage allows umumiyVaqt seconds to tap qancha tiles; meeting the quota
 * restarts the clock and raises the quota by one. Running past the time ends the game with YUTTI.
 * Each update formats the remaining time and sets the progress bar chiziq from bosilganSon. While
 * play runs, it also keeps rows supplied and eases them down toward the row in play.
 */
package uz.sherkulov.oq;

public class EstafetaUyin extends Uyin {
    float umumiyVaqt;
    int qancha;

    // Joriy bosqich boshlanganda bosilgan plitkalar soni
    float buffBosildi = 0;

    public EstafetaUyin(int nechta, float umumiyVaqt, int qancha) {
        super(nechta);
        this.umumiyVaqt = umumiyVaqt;
        uyinTime = 0;
        this.qancha = qancha;

        for (int i = 0; i < nechta * 2; i++) {
            Qator qator = new Qator(nechta, i + 1);
            qatorlar.add(qator);
        }
        uynayotgani = qatorlar.get(0);
        yozuv = "";
    }

    @Override
    public void update(float deltaTime) {
        // Remaining time in hundredths: 2.37 s left gives 237, so yuz 2 and yuzlik 37, shown as
        // 2.37". With 2.05 left, yuzlik is 5 and gets padded, giving 2.05".
        int kamaygan = (int) ((umumiyVaqt - uyinTime) * 100);

        int yuz = kamaygan / 100;
        int yuzlik = kamaygan % 100;
        if (yuzlik < 10) {
            yozuv = yuz + ".0" + yuzlik + "\"";
        } else {
            yozuv = yuz + "." + yuzlik + "\"";
        }

        // -------------------------------------- Chiziqni yangilaydi -------------------------
        chiziq = (qancha - (bosilganSon - buffBosildi)) / (float) qancha;

        if (boshlandi && !uyinTugadi) {
            uyinTime += deltaTime;

            // Stage done: the tap count is banked in buffBosildi, the clock restarts and the quota
            // rises, for example from 10 to 11.
            if (bosilganSon - buffBosildi >= qancha) {
                buffBosildi = bosilganSon;
                uyinTime = 0;
                qancha++;
            }

            if ((umumiyVaqt - uyinTime) < 0.5f) {
                yozuv2 = "VAQT !!!";
            } else {
                yozuv2 = "";
            }

            if (uyinTime > umumiyVaqt) {
                yozuv = "0.0 sec";
                uyinTugadi = true;
                tugadiState = YUTTI;
            } else {
                pastdagilarniUldir();

                if (qatorlar.getLast().pos.y < nechta + 2) {
                    Qator qator = new Qator(nechta, qatorlar.getLast().pos.y + 1);
                    qatorlar.add(qator);
                }

                // Rows move only while the row in play sits above 1. y eases from stateY to 1 over
                // TUSHISH_KADRI frames, or snaps to 1 once the frames or TUSHISH_VAQTI run out.
                // Halfway through with stateY 2, y is 1.5. Each row then goes to its list distance
                // from the row in play plus y, which keeps rows one unit apart.
                if (uynayotgani.pos.y > 1) {
                    stateTime += deltaTime;
                    stateKadr++;

                    float y;
                    if (stateKadr <= Sonlar.TUSHISH_KADRI && stateTime <= Sonlar.TUSHISH_VAQTI) {
                        y = stateY + (1 - stateY) * stateKadr / Sonlar.TUSHISH_KADRI;
                    } else {
                        y = 1;
                    }

                    int index = qatorlar.indexOf(uynayotgani);
                    for (int i = 0; i < qatorlar.size(); i++) {
                        Qator qator = qatorlar.get(i);
                        qator.posBelgila(i - index + y);
                    }
                }
            }
        }
    }

}
