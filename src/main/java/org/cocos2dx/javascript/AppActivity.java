package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity; the cocos2d-x engine and its view are not rebuilt here. */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Platform.onInit(this);
    }

    @Override
    public void onBackPressed() {
        Platform.onExit(this);
    }
}
