/*
 * Stores the running Application in a static field for getInstance, then calls the three Platform
 * init steps in order.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {

    private static Mapplication instance = null;

    public static Mapplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Platform.init_game_core();
        Platform.init_game_ad();
        Platform.init_um();
    }
}
