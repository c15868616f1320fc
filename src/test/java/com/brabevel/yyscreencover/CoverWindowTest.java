/*
 * Tests the floating cover window that CoverViewSDK adds. It covers the auto-hiding controls,
 * dragging and resizing with their stored values, a comma-decimal locale, the swap to the floating
 * button, and the setting and back controls. Touches go to a window's root view at window
 * coordinates, and idle or idleFor advances the main looper, so the timers run on Robolectric's
 * clock. The sizes assume a 320 x 470 px screen with a 24 px status bar.
 */
package com.brabevel.yyscreencover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.brabevel.yyscreencover.Activity.MainActivity;
import com.brabevel.yyscreencover.App.ButtonViewSDK;
import com.brabevel.yyscreencover.App.CoverViewSDK;
import com.brabevel.yyscreencover.Util.DataUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

public class CoverWindowTest extends AppTestBase {
    /**
     * These are the five controls that a bottom-bar touch shows and the hide timer makes INVISIBLE
     * together.
     */
    private static final int[] CONTROLS = {R.id.id_back, R.id.id_setting, R.id.id_move, R.id.id_hide, R.id.id_drap};

    private void showCover() {
        // MyApp.init() runs before show, in the same order the first screen uses.
        app.init();
        CoverViewSDK.getInstance().show(app);
        idle();
    }

    /**
     * Windows are searched newest first, so the latest window wins when several hold the id, and a
     * miss fails the test with that id.
     */
    private View find(int id) {
        View v = windowView(id);
        assertNotNull("no window has view " + id, v);
        return v;
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event carries metastate 0 and is recycled after dispatch, and the following idle
        // lets any posted handlers run.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    /** The centre of v at window coordinates, where the window manager delivers a touch to its root. */
    private static float[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // For a 100 px wide view at x 30 this gives 80.
        return new float[]{at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    private void assertControls(int visibility) {
        for (int id : CONTROLS) assertEquals(visibility, find(id).getVisibility());
    }

    private static RelativeLayout.LayoutParams params(View v) {
        return (RelativeLayout.LayoutParams) v.getLayoutParams();
    }

    @Test
    public void bottomBarTouchShowsControlsUntilTheStoredDelayAfterTheLastTouch() {
        showCover();
        idleFor(2100);   // the ChangeViewXYBean at 2 s shows the controls and hides them 3 s later
        assertControls(View.VISIBLE);
        idleFor(3000);
        assertControls(View.INVISIBLE);

        View root = find(R.id.id_move).getRootView();
        float[] move = centre(find(R.id.id_move));
        // The controls appear on ACTION_DOWN already, before the finger is lifted.
        touch(root, MotionEvent.ACTION_DOWN, move[0], move[1]);
        assertControls(View.VISIBLE);
        touch(root, MotionEvent.ACTION_UP, move[0], move[1]);
        idleFor(1000);
        touch(root, MotionEvent.ACTION_DOWN, move[0], move[1]);   // a new touch cancels the pending hide
        touch(root, MotionEvent.ACTION_UP, move[0], move[1]);
        // 2990 ms after the second release the controls still show, and 20 ms later the 3 s delay
        // has passed. Had the first release's timer survived, they would have hidden 1000 ms
        // earlier.
        idleFor(2990);
        assertControls(View.VISIBLE);
        idleFor(20);
        assertControls(View.INVISIBLE);

        CoverViewSDK.getInstance().show(app);   // shown again: its event at 2 s starts the app's hide timer
        idleFor(3000);
        touch(root, MotionEvent.ACTION_DOWN, move[0], move[1]);   // and a touch cancels that timer too
        touch(root, MotionEvent.ACTION_UP, move[0], move[1]);
        idleFor(2990);
        assertControls(View.VISIBLE);
    }

    @Test
    public void draggingMovesTheCoverWithinTheScreenAndANewCoverRestoresTheStoredLocation() {
        DataUtil.setSizeX(app, 50);   // stored sizes are applied when the cover is built
        showCover();
        View drap = find(R.id.id_drap_view);
        // SizeX 50 % of the 320 px screen width gives 160 px.
        assertEquals(160, drap.getWidth());
        assertEquals(100, drap.getHeight());   // SizeY 0 -> the minimum 100

        View root = drap.getRootView();
        float[] move = centre(find(R.id.id_move));   // dragged by the move icon
        touch(root, MotionEvent.ACTION_DOWN, move[0], move[1]);
        // A 30, 20 px move shifts the margins by the same amounts and stores them as the location
        // during the move, before ACTION_UP.
        touch(root, MotionEvent.ACTION_MOVE, move[0] + 30, move[1] + 20);
        assertEquals(30, params(drap).leftMargin);
        assertEquals(20, params(drap).topMargin);
        assertEquals(30, drap.getLeft());
        assertEquals(30, DataUtil.getLocationX(app));
        assertEquals(20, DataUtil.getLocationY(app));

        // Moves past the top-left corner are clamped to 0.
        touch(root, MotionEvent.ACTION_MOVE, -990, -990);
        assertEquals(0, params(drap).leftMargin);
        assertEquals(0, params(drap).topMargin);

        touch(root, MotionEvent.ACTION_MOVE, 2000, 2000);
        touch(root, MotionEvent.ACTION_UP, 2000, 2000);
        // The right and bottom clamps keep the cover on screen: 320 - 160 = 160 and 470 - 24 - 100
        // = 346, and these values are stored.
        assertEquals(320 - 160, params(drap).leftMargin);
        assertEquals(470 - 24 - 100, params(drap).topMargin);   // status bar 24 px
        assertEquals(160, DataUtil.getLocationX(app));
        assertEquals(346, DataUtil.getLocationY(app));

        CoverViewSDK.getInstance().hide();
        // After hide, getTipView gives a cover whose margins come from the stored location.
        View fresh = app.getTipView().findViewById(R.id.id_drap_view);
        assertEquals(160, params(fresh).leftMargin);
        assertEquals(346, params(fresh).topMargin);
    }

    @Test
    public void sizeBarsAndResizeHandleResizeTheCoverAndStayInStep() {
        showCover();   // shown first, so at 0,0 (the main screen's first run stores a spot near the bottom)
        MainActivity main = start(MainActivity.class);
        idle();
        SeekBar sizeX = main.findViewById(R.id.id_seekbar_size_x);
        SeekBar sizeY = main.findViewById(R.id.id_seekbar_size_y);
        View drap = find(R.id.id_drap_view);

        sizeX.setProgress(50);
        sizeY.setProgress(30);
        idle();
        assertEquals(160, drap.getWidth());    // 320 * 50 / 100
        assertEquals(141, drap.getHeight());   // 470 * 30 / 100

        View handle = find(R.id.id_drap);
        touch(handle, MotionEvent.ACTION_DOWN, 0, 0);
        touch(handle, MotionEvent.ACTION_MOVE, 34, 50);   // 194 x 191 px = 60.6 % x 40.6 %
        // The percentages are rounded, so 60.6 becomes 61 and 40.6 becomes 41, and the stored
        // values are pushed back into both seek bars.
        assertEquals(61, DataUtil.getSizeX(app));
        assertEquals(41, DataUtil.getSizeY(app));
        assertEquals(61, sizeX.getProgress());
        assertEquals(41, sizeY.getProgress());
        assertEquals(195, drap.getWidth());    // the bars' refresh applies 320 * 61 / 100
        assertEquals(192, drap.getHeight());   // and 470 * 41 / 100

        // The handle stops at the 100 px minimum, which is stored as 100 / 320 = 31.25, giving 31
        // %, and 100 / 470 = 21.3, giving 21 %.
        touch(handle, MotionEvent.ACTION_MOVE, -1000, -1000);
        assertEquals(100, drap.getWidth());   // 31 % = 99 px and 21 % = 98 px are raised to 100
        assertEquals(100, drap.getHeight());
        assertEquals(31, sizeX.getProgress());
        assertEquals(21, sizeY.getProgress());
    }

    /**
     * Under de-DE a formatted fraction uses a comma, such as 0,45. The test checks that alpha 45
     * still becomes 0.45 and that a drag still stores a whole percentage.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void aCommaDecimalLocaleStillShowsTheCoverAndStoresItsSize() {
        DataUtil.setAlpha(app, 45);
        DataUtil.setSizeX(app, 50);
        showCover();
        assertTrue(CoverViewSDK.getInstance().isShowing());
        assertEquals(0.45f, find(R.id.container).getAlpha(), 0.0001f);
        View handle = find(R.id.id_drap);
        touch(handle, MotionEvent.ACTION_DOWN, 0, 0);
        touch(handle, MotionEvent.ACTION_MOVE, 60, 0);   // 160 + 60 px of 320 = 68.75 %
        // 68.75 rounds up to 69.
        assertEquals(69, DataUtil.getSizeX(app));
    }

    @Test
    public void hideSwapsTheCoverForTheFloatingButtonWhoseClickBringsItBack() {
        showCover();
        View cover = find(R.id.id_drap_view);
        click(find(R.id.id_hide));
        assertFalse(CoverViewSDK.getInstance().isShowing());
        assertTrue(ButtonViewSDK.getInstance().isShowing());

        List<View> views = windows();
        click(views.get(views.size() - 1));   // the button's window was added last
        assertFalse(ButtonViewSDK.getInstance().isShowing());
        assertTrue(CoverViewSDK.getInstance().isShowing());
        // The same cover view comes back visible, so hide and show reuse it.
        assertTrue(cover.isShown());
    }

    @Test
    public void settingOpensTheMainScreenAndBackHidesTheCover() {
        showCover();
        click(find(R.id.id_setting));
        // Setting starts MainActivity but leaves the cover showing over it.
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(CoverViewSDK.getInstance().isShowing());

        // Back hides the cover; its view can still be found in the window list but is no longer
        // shown.
        click(find(R.id.id_back));
        assertFalse(CoverViewSDK.getInstance().isShowing());
        assertFalse(find(R.id.id_drap_view).isShown());
    }
}
