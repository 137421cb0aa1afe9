/*
 * Plain stand-in for the cocos2d-x engine's activity, which loads the game's native library and runs
 * its GL view: here an empty Activity.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
