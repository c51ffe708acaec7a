/*
 * Activity with no behaviour of its own; the store's search bar starts it, as the test checks.
 */
package yl.novel.kdxs.ui.activity;

import android.app.*;

public class SearchActivity extends Activity {
}
