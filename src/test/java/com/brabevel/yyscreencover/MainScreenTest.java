/*
 * Robolectric tests that drive MainActivity through its screen and check what reaches storage, the
 * cover window, dialogs, toasts, the clipboard and started intents. The cases are first-run
 * defaults and resume, the power button's permission-then-toggle path, a picked colour and alpha
 * reaching the cover, the delay dialog, the drawer rows and the share rows. Three helpers support
 * them: one reads the colour an ImageView shows by polling the looper, one finds the cover window
 * through the root of its drag view, and one collects every view of a type from a view tree.
 */
package com.brabevel.yyscreencover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabevel.yyscreencover.AD.MyApp;
import com.brabevel.yyscreencover.Activity.MainActivity;
import com.brabevel.yyscreencover.App.CoverViewSDK;
import com.brabevel.yyscreencover.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics make Drawable.draw into a Bitmap and getPixel return real pixels, which
 * shownColor depends on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends AppTestBase {

    /** The centre colour of the image that Glide puts into the view. */
    private static int shownColor(ImageView view) throws Exception {
        // Polls up to 100 times with 20 ms sleeps, about two seconds, idling the main looper each
        // round so an image that loads later can arrive.
        for (int i = 0; i < 100; i++) {
            idle();
            Drawable d = view.getDrawable();
            // A drawable with no positive intrinsic width, such as a plain ColorDrawable with -1,
            // is not counted as a loaded image, and the loop keeps waiting.
            if (d != null && d.getIntrinsicWidth() > 0) {
                Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, b.getWidth(), b.getHeight());
                d.draw(new Canvas(b));
                // Reads the centre pixel, for example (24, 24) of a 48 by 48 image.
                return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no image");
    }

    private void waitForColor(ImageView view, int color) throws Exception {
        // Each call to shownColor can itself wait, so the total wait can exceed 100 rounds of 20
        // ms before the final assert.
        for (int i = 0; i < 100 && shownColor(view) != color; i++) Thread.sleep(20);
        // Compares hex strings so a failure prints readable ARGB digits rather than signed ints.
        assertEquals(Integer.toHexString(color), Integer.toHexString(shownColor(view)));
    }

    private View coverWindow() {
        View drap = windowView(R.id.id_drap_view);
        // Returns null while no window holds the drag view, which the permission test relies on
        // before the cover is first shown.
        return drap == null ? null : drap.getRootView();
    }

    /**
     * Walks the tree depth-first, adding a view before its children and the children in order, so
     * the colour picker's bars come back in layout order.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    @Test
    public void firstRunStoresDefaultsAndResumeShowsWhatIsStored() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        app.init();
        // setup() runs create, start and resume after app.init() has run.
        MainActivity main = controller.setup().get();
        assertEquals(100, DataUtil.getSizeX(app));
        assertEquals(0, DataUtil.getSizeY(app));
        assertEquals(0, DataUtil.getLocationX(app));
        // The default vertical location is the screen height held in MyApp.mHeight minus 100.
        assertEquals(MyApp.mHeight - 100, DataUtil.getLocationY(app));
        // The first-run flag is cleared once the defaults have been stored.
        assertFalse(DataUtil.getFisrtData(app));

        DataUtil.setAlpha(app, 40);
        DataUtil.setSizeX(app, 30);
        DataUtil.setSizeY(app, 20);
        DataUtil.setDelayTime(app, 1500);
        // Pausing and resuming makes the activity read the values that were stored after it was
        // created.
        controller.pause().resume();
        assertEquals(40, ((SeekBar) main.findViewById(R.id.id_seekbar_alpha)).getProgress());
        assertEquals(30, ((SeekBar) main.findViewById(R.id.id_seekbar_size_x)).getProgress());
        assertEquals(20, ((SeekBar) main.findViewById(R.id.id_seekbar_size_y)).getProgress());
        // The delay is shown as the millisecond count followed by the suffix 毫秒.
        assertEquals("1500毫秒", ((TextView) main.findViewById(R.id.id_delay_time)).getText().toString());
        // Resuming must not write defaults back over the stored size.
        assertEquals(20, DataUtil.getSizeY(app));

        controller.pause().stop().destroy();
        // Destroying the activity must unregister it from the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(main));
    }

    @Test
    public void powerAsksForThePermissionThenTogglesTheCover() throws Exception {
        // Without the overlay permission, the first click must open the settings screen instead of
        // showing the cover.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = start(MainActivity.class);
        ImageView power = main.findViewById(R.id.bt_power);
        // The colour shown before any toggle serves as the "off" colour for the last check.
        int off = shownColor(power);

        click(power);
        Intent intent = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
        // No cover window exists while the permission is missing.
        assertEquals(null, coverWindow());

        ShadowSettings.setCanDrawOverlays(true);
        click(power);
        assertTrue(CoverViewSDK.getInstance().isShowing());
        assertEquals(View.VISIBLE, coverWindow().getVisibility());
        // When the cover is on, the button shows opaque green 0xFF43A047.
        waitForColor(power, 0xFF43A047);

        click(power);
        assertFalse(CoverViewSDK.getInstance().isShowing());
        // Turning the cover off hides its window as INVISIBLE but keeps it, so coverWindow() is
        // still non-null.
        assertEquals(View.INVISIBLE, coverWindow().getVisibility());
        waitForColor(power, off);
    }

    @Test
    public void pickedColourAndAlphaReachTheCover() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.bt_power));
        View cover = coverWindow();
        View container = cover.findViewById(R.id.container);

        click(main.findViewById(R.id.img_color));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Bars are red, green, blue, alpha in find's order. The test sets red 255, blue 128 and
        // alpha 255 and leaves green at the initial colour, so the expected rgb(255, 0, 128) needs
        // that initial green to be 0.
        List<SeekBar> bars = find(picker.getWindow().getDecorView(), SeekBar.class, new ArrayList<>());
        bars.get(0).setProgress(255);
        bars.get(2).setProgress(128);
        bars.get(3).setProgress(255);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The colour is stored as a string, so it is parsed back before comparing.
        assertEquals(Color.rgb(255, 0, 128), Color.parseColor(DataUtil.getBgColor(app)));
        assertEquals(Color.rgb(255, 0, 128), ((ColorDrawable) container.getBackground()).getColor());

        ((SeekBar) main.findViewById(R.id.id_seekbar_alpha)).setProgress(45);
        idle();
        // Alpha progress maps to view alpha as progress / 100, so 45 gives 0.45.
        assertEquals(0.45f, container.getAlpha(), 0.001f);
    }

    @Test
    public void delayTimeIsEditedInADialog() {
        MainActivity main = start(MainActivity.class);
        TextView delay = main.findViewById(R.id.id_delay_time);
        click(delay);
        Dialog dialog = latestDialog();
        EditText edit = dialog.findViewById(R.id.editText);
        // The dialog opens with the stored delay, 3000 on a fresh run.
        assertEquals("3000", edit.getText().toString());

        edit.setText("");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals(app.getString(R.string.nep), ShadowToast.getTextOfLatestToast());
        // Empty input shows the R.string.nep toast and leaves the dialog open.
        assertTrue(dialog.isShowing());

        edit.setText("1200");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals(1200, DataUtil.getDelayTime(app));
        assertEquals("1200毫秒", delay.getText().toString());
        // Valid input is stored, shown with its suffix, and closes the dialog.
        assertFalse(dialog.isShowing());

        click(delay);
        ((EditText) latestDialog().findViewById(R.id.editText)).setText("99999999999");
        click(latestDialog().findViewById(R.id.tv_sure));
        // 99999999999 is larger than the int maximum 2147483647; it is rejected with a toast and
        // the stored 1200 stays.
        assertEquals("请输入有效的毫秒数", ShadowToast.getTextOfLatestToast());
        assertEquals(1200, DataUtil.getDelayTime(app));
    }

    @Test
    public void drawerOpensAndItsRowsWork() {
        MainActivity main = start(MainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.id_drawlayout);
        // The title bar's first child is the button that opens the drawer.
        click(((ViewGroup) main.findViewById(R.id.id_title_bar)).getChildAt(0));
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 50 ms give the drawer about a second of simulated time to finish
            // sliding.
            idleFor(50);
            drawer.computeScroll(); // what drawing does on a phone: moves the drawer's slide along
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals("当前版本：V1.0.1", ((TextView) main.findViewById(R.id.id_version)).getText().toString());

        click(main.findViewById(R.id.id_bt_update));
        // The update row only reports that the app is already up to date.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.id_bt_quetion));
        Dialog mail = latestDialog();
        // Confirming the feedback dialog closes it and puts the address on the clipboard.
        click(mail.findViewById(R.id.tv_sure));
        assertFalse(mail.isShowing());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(main.findViewById(R.id.id_bt_exit));
        Dialog exit = latestDialog();
        assertEquals("您是否要退出APP?", ((TextView) exit.findViewById(R.id.tv_content)).getText().toString());
        click(exit.findViewById(R.id.tv_cancel));
        assertFalse(exit.isShowing());
        // Cancelling the exit dialog closes it and leaves the activity running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void shareRowsStartTheShareIntents() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.bt_share_list));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share-list row wraps its ACTION_SEND intent in a chooser, carried in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));

        click(main.findViewById(R.id.bt_share_sdk));
        // The other share row starts ACTION_SEND directly, without a chooser.
        assertEquals(Intent.ACTION_SEND, nextStarted().getAction());
    }
}
