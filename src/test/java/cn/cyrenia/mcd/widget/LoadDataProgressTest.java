/*
 * Checks that a LoadDataProgress calls its reload callback only when tapped in the error state,
 * and that hidden removes it from layout.
 */
package cn.cyrenia.mcd.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadDataProgressTest {

    private int reloads;

    @Test
    public void tapOnErrorReloads() {
        LoadDataProgress load = new LoadDataProgress(RuntimeEnvironment.getApplication(), null);
        load.show(android.R.string.ok, true, true, "255");
        load.setInterfaceRef(() -> reloads++);
        load.performClick(); // loading: a tap does nothing
        assertEquals(0, reloads);

        // showError switches to the error state, from which the same tap now runs the reload
        // callback once.
        load.showError(android.R.string.cancel, true, false, "255");
        assertEquals(View.VISIBLE, load.getVisibility());
        load.performClick();
        assertEquals(1, reloads);

        load.hidden();
        assertEquals(View.GONE, load.getVisibility());
    }
}
