/*
 * Tests the LED text tool, which the main screen's title-bar menu opens. Its text box, seek bars,
 * colour pickers and radio groups write DataUtil values and update the LED and marquee views, and
 * a freshly built activity restores them. Taps on the marquee, the LED or the add button save a
 * TipBean and open the show screen by its tipID. The show screen applies the settings, exits only
 * on a second tap within two seconds, and finishes at once on an unknown id. View state is read by
 * reflection on private fields.
 */
package com.brabevel.yyscreencover;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.brabevel.marqueeviewsdklibrary.Core.SuperMarqueeView.DirectEnum;
import com.brabevel.yyscreencover.Activity.MainActivity;
import com.brabevel.yyscreencover.Bean.TipBean;
import com.brabevel.yyscreencover.Bean.TipBeanSqlUtil;
import com.brabevel.yyscreencover.LEDText.Tool_LEDActivity;
import com.brabevel.yyscreencover.LEDText.Tool_LED_MarqueeShowActivity;
import com.brabevel.yyscreencover.Util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

public class LedToolTest extends AppTestBase {

    /** Each frame moves Robolectric's clock; by more than the marquee's 16 ms step, idle() never ends. */
    @Before
    public void shortFrames() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
    }

    /** Private state of the LED stand-ins (LEDTextView, SuperMarqueeView), which have no getters. */
    private static Object state(View view, String name) throws Exception {
        // getDeclaredField sees only fields declared on the view's own class, not inherited ones,
        // so each name must belong to that exact class.
        Field f = view.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(view);
    }

    private static int bg(View v) {
        // The background must be a ColorDrawable, or the cast throws.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static int ledColor(Activity a) throws Exception {
        // The LED's text colour is read as the colour of its private dotPaint.
        return ((Paint) state(a.findViewById(R.id.id_led_view), "dotPaint")).getColor();
    }

    /** Whether the marquee's child still moves, once laid out. */
    private static boolean scrolls(View marquee) {
        // The first 50 ms lets layout and the first frames run, and comparing translations 50 ms
        // apart then tells a moving child from a still one.
        idleFor(50);
        View c = ((ViewGroup) marquee).getChildAt(0);
        float x = c.getTranslationX(), y = c.getTranslationY();
        idleFor(50);
        return x != c.getTranslationX() || y != c.getTranslationY();
    }

    private EditText edit(Activity a) {
        // The text box is the first child of id_edit_view.
        return (EditText) ((ViewGroup) a.findViewById(R.id.id_edit_view)).getChildAt(0);
    }

    @Test
    public void titleBarMenuOpensTheLedTool() {
        MainActivity main = start(MainActivity.class);
        // The third child of the title bar is the control that opens the LED tool.
        click(((ViewGroup) main.findViewById(R.id.id_title_bar)).getChildAt(2));
        assertEquals(Tool_LEDActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void textAndSeekBarsAreStoredShownAndRestored() throws Exception {
        Tool_LEDActivity a = start(Tool_LEDActivity.class);
        View led = a.findViewById(R.id.id_led_view);
        edit(a).setText("Hi there");
        int[] ids = {R.id.seekbar_text, R.id.seekbar_seed, R.id.seekbar_radio, R.id.seekbar_space};
        int[] values = {33, 7, 9, 4};
        // In order, the seek bars set text size, speed, radius and space, and each is checked both
        // in DataUtil and in the views.
        for (int i = 0; i < 4; i++) ((SeekBar) a.findViewById(ids[i])).setProgress(values[i]);
        idle();
        assertEquals("Hi there", DataUtil.getTanTextVluae(app));
        assertEquals(33, DataUtil.getTanSize(app));
        assertEquals(7, DataUtil.getTanSeed(app));
        assertEquals(9, DataUtil.getTanRadio(app));
        assertEquals(4, DataUtil.getTanSpace(app));
        assertEquals("Hi there", state(led, "text"));
        assertEquals(33, state(led, "textSize"));
        assertEquals(7, state(a.findViewById(R.id.id_super_view), "speed"));
        assertEquals(9, state(led, "radius"));
        assertEquals(4, state(led, "space"));

        // An empty text is neither stored nor shown, so both keep the last non-empty value.
        edit(a).setText("");
        idle();
        assertEquals("Hi there", DataUtil.getTanTextVluae(app));
        assertEquals("Hi there", state(led, "text"));

        // A second activity built without init reads everything back from DataUtil, which shows
        // the values were stored and not only held by the first activity.
        Tool_LEDActivity again = Robolectric.buildActivity(Tool_LEDActivity.class).setup().get();
        assertEquals("Hi there", edit(again).getText().toString());
        assertEquals("Hi there", state(again.findViewById(R.id.id_led_view), "text"));
        for (int i = 0; i < 4; i++) assertEquals(values[i], ((SeekBar) again.findViewById(ids[i])).getProgress());
        assertEquals(33, state(again.findViewById(R.id.id_led_view), "textSize"));
        assertEquals(7, state(again.findViewById(R.id.id_super_view), "speed"));
    }

    @Test
    public void pickedColoursAreStoredShownAndRestored() throws Exception {
        Tool_LEDActivity a = start(Tool_LEDActivity.class);
        // Each row is a button id followed by the red, green, blue and alpha values for the
        // picker's seek bars, so the first row stores #78123456.
        int[][] picks = {{R.id.id_text_color, 0x12, 0x34, 0x56, 0x78}, {R.id.id_bg_color, 0xAB, 0xCD, 0xEF, 0x90}};
        for (int[] p : picks) {
            click(a.findViewById(p[0]));
            AlertDialog d = (AlertDialog) latestDialog();
            ViewGroup content = (ViewGroup) shadowOf(d).getView();
            // Children 1 to 4 of the dialog's view are the seek bars, and child 0 is left alone.
            for (int i = 1; i <= 4; i++) ((SeekBar) content.getChildAt(i)).setProgress(p[i]);
            click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        }
        // Colours are stored as #AARRGGBB strings in upper-case hex.
        assertEquals("#78123456", DataUtil.getTanTextColor(app));
        assertEquals("#90ABCDEF", DataUtil.getTanBgColor(app));
        // Both the open activity and a fresh one must show the text colour on the LED and its
        // button, and the background colour on the marquee and its button.
        for (Tool_LEDActivity x : new Tool_LEDActivity[]{a,
                Robolectric.buildActivity(Tool_LEDActivity.class).setup().get()}) {
            assertEquals(0x78123456, ledColor(x));
            assertEquals(0x78123456, bg(x.findViewById(R.id.id_text_color)));
            assertEquals(0x90ABCDEF, bg(x.findViewById(R.id.id_super_view)));
            assertEquals(0x90ABCDEF, bg(x.findViewById(R.id.id_bg_color)));
        }
    }

    @Test
    public void fillAndMoveTypesAreStoredShownAndRestored() throws Exception {
        Tool_LEDActivity a = start(Tool_LEDActivity.class);
        int[] fills = {R.id.bt_fill_circle, R.id.bt_fill_squal, R.id.bt_fill_img};
        for (int i = 0; i < 3; i++) {
            click(a.findViewById(fills[i]));
            // Fill types are stored as 1, 2 and 3 in button order, and the LED keeps the type as a
            // string. Only the third, image fill sets a lightDrawable.
            assertEquals(i + 1, DataUtil.getFillType(app));
            for (Activity x : new Activity[]{a,
                    Robolectric.buildActivity(Tool_LEDActivity.class).setup().get()}) {
                View led = x.findViewById(R.id.id_led_view);
                assertEquals("" + (i + 1), state(led, "type"));
                assertEquals(i == 2, state(led, "lightDrawable") != null);
                assertTrue(((RadioButton) x.findViewById(fills[i])).isChecked());
            }
        }
        int[] moves = {R.id.an_stop, R.id.an_left, R.id.an_right, R.id.an_up, R.id.an_down};
        // Move type 0 stops the marquee, so it has no direction to check, and types 1 to 4 map to
        // Left, Right, Up and Down.
        DirectEnum[] dirs = {null, DirectEnum.Left, DirectEnum.Right, DirectEnum.Up, DirectEnum.Down};
        for (int i = 0; i < 5; i++) {
            click(a.findViewById(moves[i]));
            assertEquals(i, DataUtil.getMoveType(app));
            for (Activity x : new Activity[]{a,
                    Robolectric.buildActivity(Tool_LEDActivity.class).setup().get()}) {
                View marquee = x.findViewById(R.id.id_super_view);
                assertEquals(i > 0, scrolls(marquee));
                if (i > 0) assertEquals(dirs[i], state(marquee, "direct"));
                assertTrue(((RadioButton) x.findViewById(moves[i])).isChecked());
            }
        }
    }

    @Test
    public void eachTapSavesTheSettingsAndOpensTheShowScreen() throws Exception {
        // Each setting gets a distinct value, so the saved TipBean shows that every one was copied
        // from DataUtil.
        DataUtil.setTanTextVluae(app, "Shown");
        DataUtil.setFillType(app, 2);
        DataUtil.setMoveType(app, 3);
        DataUtil.setTanSize(app, 31);
        DataUtil.setTanSeed(app, 12);
        DataUtil.setTanRadio(app, 6);
        DataUtil.setTanSpace(app, 4);
        DataUtil.setTanTextColor(app, "#FF00FF00");
        DataUtil.setTanBgColor(app, "#FF0000FF");
        Tool_LEDActivity a = start(Tool_LEDActivity.class);
        int[] taps = {R.id.id_super_view, R.id.id_led_view, R.id.bt_add};
        Intent intent = null;
        // Each of the three taps adds one more TipBean, and searchAll is expected to list them in
        // the order they were added.
        for (int i = 0; i < 3; i++) {
            click(a.findViewById(taps[i]));
            List<TipBean> all = TipBeanSqlUtil.getInstance().searchAll();
            assertEquals(i + 1, all.size());
            TipBean b = all.get(i);
            // The fields are joined with spaces into one string to compare, and the tip type is
            // LED.
            assertEquals("LED Shown 2 3 31 12 6 4 #FF00FF00 #FF0000FF", b.getTipType() + " " + b.getTipName()
                    + " " + b.getFillType() + " " + b.getDirecet() + " " + b.getTextSize() + " " + b.getTextSpeed()
                    + " " + b.getTextRadio() + " " + b.getTextSpace() + " " + b.getTextColor() + " " + b.getBgColor());
            intent = nextStarted();
            assertEquals(Tool_LED_MarqueeShowActivity.class.getName(), intent.getComponent().getClassName());
            // The show screen receives only the tip's TipID in the tipID extra, and it loads the
            // settings from the database.
            assertEquals(b.getTipID(), intent.getStringExtra("tipID"));
        }
        // Built from the last captured intent, the show screen applies the saved values to its LED
        // and marquee.
        Tool_LED_MarqueeShowActivity show = Robolectric.buildActivity(Tool_LED_MarqueeShowActivity.class, intent).setup().get();
        View led = show.findViewById(R.id.id_led_view);
        View marquee = show.findViewById(R.id.id_super_view);
        assertFalse(show.isFinishing());
        assertEquals("Shown", state(led, "text"));
        assertEquals(0xFF00FF00, ledColor(show));
        assertEquals(0xFF0000FF, bg(marquee));
        assertEquals("2", state(led, "type"));
        // Move type 3 reads back as DirectEnum.Up, matching the mapping checked above.
        assertEquals(DirectEnum.Up, state(marquee, "direct"));
        assertTrue(scrolls(marquee));
        assertEquals(31, state(led, "textSize"));
        assertEquals(12, state(marquee, "speed"));
        assertEquals(6, state(led, "radius"));
        assertEquals(4, state(led, "space"));
    }

    @Test
    public void showScreenExitsOnlyOnASecondTapWithinTwoSeconds() throws Exception {
        // Saving a tip with the add button produces the intent that the show screen needs.
        click(start(Tool_LEDActivity.class).findViewById(R.id.bt_add));
        Tool_LED_MarqueeShowActivity show = Robolectric.buildActivity(Tool_LED_MarqueeShowActivity.class, nextStarted()).setup().get();
        click(show.findViewById(R.id.id_super_view));
        // The first tap only shows a toast and keeps the screen open.
        assertEquals("再点击一次即可退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(show.isFinishing());
        Thread.sleep(2100); // the screen reads System.currentTimeMillis, which Robolectric does not fake
        // After more than two seconds a tap counts as a new first tap, so a second toast appears
        // and the screen stays open.
        click(show.findViewById(R.id.id_led_view));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(show.isFinishing());
        // A tap within two seconds of the previous one finishes the screen without another toast.
        click(show.findViewById(R.id.id_super_view));
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(show.isFinishing());
    }

    @Test
    public void showScreenWithAnUnknownIdFinishesAtOnce() {
        // init runs first so the database lookup can work, and an id with no TipBean makes the
        // screen finish during setup.
        app.init();
        Intent intent = new Intent(app, Tool_LED_MarqueeShowActivity.class).putExtra("tipID", "no-such-id");
        assertTrue(Robolectric.buildActivity(Tool_LED_MarqueeShowActivity.class, intent).setup().get().isFinishing());
    }
}
