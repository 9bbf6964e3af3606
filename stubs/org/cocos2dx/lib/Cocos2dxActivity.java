package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the cocos2d-x engine's activity: it loads the game's native library (the stand-in
 * built from stubs/game.c) and gives the activity a plain content view where the engine would
 * render.
 */
public class Cocos2dxActivity extends Activity {
    static {
        System.loadLibrary("game");
    }

    /** The stand-in has no navigation bar to hide, so the choice changes nothing. */
    public void setEnableVirtualButton(boolean value) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
