package com.galrevik.mimascota;

import android.app.Application;

import java.util.Random;

/**
 * Application object. The AdMob flag is drawn once at start and picks which of the two ad
 * accounts' banners every screen shows (true: adview_g, false: adview_e).
 */
public class MiAplicacion extends Application {
    private Boolean banderaAdmob;

    @Override
    public void onCreate() {
        super.onCreate();
        banderaAdmob = new Random().nextBoolean();
    }

    public Boolean getBanderaAdmob() {
        return banderaAdmob;
    }
}
