package com.brabevel.yyscreencover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.brabevel.yyscreencover.AD.MyApp;
import com.brabevel.yyscreencover.App.ButtonViewSDK;
import com.brabevel.yyscreencover.App.CoverViewSDK;
import com.brabevel.yyscreencover.Bean.TipBeanSqlUtil;
import com.yhao.floatwindow.FloatWindow;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * Runs each test on the Application that Robolectric creates from the manifest, and clears the
 * process-wide singletons (EventBus, the float windows, the cover and button views) that a phone
 * would lose with the process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MyApp app;

    @Before
    public void setUpApp() {
        // Fails with ClassCastException if the manifest names any Application other than MyApp.
        app = (MyApp) RuntimeEnvironment.getApplication();
    }

    // After each test, before the next test's Application registers itself on EventBus.
    @After
    public void tearDownApp() throws Exception {
        resetStatics();
    }

    /**
     * Each test gets a new Application, but static fields outlive it in the class loader, so each
     * is cleared here.
     */
    private static void resetStatics() throws Exception {
        // With defaultInstance null, EventBus.getDefault() builds a new bus with none of the old
        // Applications subscribed.
        setStatic(EventBus.class, "defaultInstance", null);
        ((Map<?, ?>) getStatic(FloatWindow.class, "WINDOWS")).clear();
        // Cleared so the next show builds its view in the new Application's windows.
        setField(CoverViewSDK.getInstance(), "mView", null);
        setField(ButtonViewSDK.getInstance(), "mView", null);
        setField(TipBeanSqlUtil.getInstance(), "mTipBeanDao", null);
        // Each test then decides whether init runs; the first-screen tests expect it false at
        // launch.
        MyApp.mHasInit = false;
    }

    /** Starts an activity of the app the way the first screen does, after MyApp.init(). */
    protected <T extends Activity> T start(Class<T> cls) {
        // Same order as the first screen: init before the activity is created.
        app.init();
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static void idle() {
        // Runs only tasks due now; delayed posts wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void click(View view) {
        // Idling after the click lets posted work (dialogs, started activities, toasts) show
        // before the asserts.
        view.performClick();
        idle();
    }

    /** The app's windows (activities, overlays), oldest first. */
    protected List<View> windows() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /** The view with this id in the newest window that has one, or null. */
    protected View windowView(int id) {
        List<View> views = windows();
        // Newest first, so an overlay with the id wins over an activity below it.
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected Intent nextStarted() {
        // Each call removes the intent it returns; the next call gives the following one, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    protected static Object getStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static void setField(Object target, String name, Object value) throws Exception {
        // Only fields declared on the runtime class itself are found; an inherited one throws
        // NoSuchFieldException.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
