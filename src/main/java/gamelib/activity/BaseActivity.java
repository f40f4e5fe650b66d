package gamelib.activity;

import android.app.Activity;

/**
 * The game's main activity base; the game engine's view is not part of this repo.
 */
public class BaseActivity extends Activity {
}
