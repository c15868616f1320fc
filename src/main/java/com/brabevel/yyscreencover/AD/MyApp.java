/*
 * Application subclass holding process-wide state: a static instance and context, the screen size,
 * and static references to the views of a floating cover. init sets up the floating-window and
 * permission libraries once, guarded by mHasSet, and the database and HTTP libraries on every
 * call. getTipView inflates the cover, wires its drag view, bottom bar and buttons, and applies
 * the saved color, alpha, size and location. The update methods and the EventBus handlers use the
 * static views it sets, so it must run first. The Runnable mR, posted on mHandler, hides the
 * control buttons after the delay stored in DataUtil, and each touch, drag or ChangeViewXYBean
 * event cancels and restarts it.
 */
package com.brabevel.yyscreencover.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yhao.floatwindow.ChangeViewXYBean;
import com.brabevel.yydrapviewlibrary.YYDrapView;
import com.brabevel.yyhttplibrary.Core.YYHttpSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencover.Activity.MainActivity;
import com.brabevel.yyscreencover.App.ButtonViewSDK;
import com.brabevel.yyscreencover.App.CoverViewSDK;
import com.brabevel.yyscreencover.Bean.FreshView;
import com.brabevel.yyscreencover.Bean.SizeBeanView;
import com.brabevel.yyscreencover.Bean.TipBeanSqlUtil;
import com.brabevel.yyscreencover.R;
import com.brabevel.yyscreencover.Util.DataUtil;
import com.brabevel.yyscreencover.Util.LogUtil;
import com.brabevel.yyscreencover.Util.PhoneUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApp extends Application {
    private static final String TAG = "MyApp";
    private static MyApp instance;//自定义实例
    private static Context mContext;//创建全局的上下文
    /**
     * Filled by addActivity and finished all together by exit.
     */
    private List<Activity> activityList = new LinkedList<Activity>();//存放所开的activity的集合
    /**
     * Replaced on each getTipView call, so handlers and updates act on the most recently inflated
     * cover.
     */
    private static YYDrapView mIdDrapView;
    private static LinearLayout mContainLayout;
    private static ImageView mIdBack,mIdSetting,mIdMove,mDrapImg,mBtHide;
    private boolean mHasSet;
    /**
     * Created while the Application is constructed, so it posts to the main thread; mR is the
     * pending hide task, or null when none is pending.
     */
    private Handler mHandler = new Handler();
    private Runnable mR;
    /**
     * Screen size in pixels, used to turn sizes into percentages and back.
     */
    public static int mWidth, mHeight;// 窗口的宽度和高度（手机屏幕宽高）
    public static boolean mHasInit;

    @Override
    public void onCreate() {
        super.onCreate();
        try{
            mContext = this;
            instance = this;
            // Registers the two @Subscribe methods below; their events arrive on the main thread.
            EventBus.getDefault().register(this);
            setWidthAndHeight();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setWidthAndHeight() {
        Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mHeight = d.getHeight();
        mWidth = d.getWidth();
    }

    public void init() {

        // The floating-window and permission libraries are set up only on the first call.
        if(!mHasSet){
            mHasSet = true;
            //yy浮窗依赖库初始化
            YYSDK.getInstance().init(getContext());

            //yy获取权限依赖库初始化
            YYPerUtils.initContext(getContext());
        }

        mHasInit = true;
        //tipbean数据库初始化
        TipBeanSqlUtil.getInstance().initDbHelp(getContext());

        //yy网络依赖请求库初始化
        YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));


    }

    public void initAD() {
        try{
            // Any exception from the ad SDK is printed and swallowed.
            ADSDK.getInstance().init(getContext());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取ApplicationContext
    public static Context getContext() {
        return mContext;
    }

    //获取实例，为空时新建
    public static MyApp getInstance() {
        // If called before onCreate, this makes a plain MyApp object that the system did not
        // create; getContext would still return null.
        if (instance == null) {
            instance = new MyApp();
        }
        return instance;
    }

    /**
     * 添加activity
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 退出时结束所有activity
     */
    public void exit() {
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            // Ends the whole process after finishing the tracked activities.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public View getTipView() {
        View view = View.inflate(getContext(), R.layout.dialog_cover_view, null);
        mContainLayout = (LinearLayout) view.findViewById(R.id.container);
        LinearLayout idButtomLayout = (LinearLayout) view.findViewById(R.id.id_buttom_layout);
        mIdBack = (ImageView) view.findViewById(R.id.id_back);
        mIdSetting = (ImageView) view.findViewById(R.id.id_setting);
        mIdMove = (ImageView) view.findViewById(R.id.id_move);
        mDrapImg = (ImageView) view.findViewById(R.id.id_drap);
        mBtHide = (ImageView) view.findViewById(R.id.id_hide);
        mIdDrapView = (YYDrapView) view.findViewById(R.id.id_drap_view);
        // Each drag or resize saves the margins and the size as percentages of the screen, posts a
        // SizeBeanView event and restarts the hide timer.
        mIdDrapView.setOnDrapListener(new YYDrapView.OnDrapListener() {
            @Override
            public void result(int marginX, int marginY, int width, int height) {
                DataUtil.setLocationX(getContext(),marginX);
                DataUtil.setLocationY(getContext(),marginY);
                // Example: width 540 on a 1080-wide screen stores 50; Math.round turns 541 px
                // (50.09) into 50.
                DataUtil.setSizeX(getContext(), Math.round(width*100.0f/mWidth));
                DataUtil.setSizeY(getContext(), Math.round(height*100.0f/mHeight));
                EventBus.getDefault().post(new SizeBeanView(true));
                setHidMethod();
            }
        });

        // Color and alpha go on the container, then size is set before location. On the freshly
        // inflated view getWidth is still 0, so the location clamp allows up to the full screen
        // width.
        updateColor();
        updateAlpha();
        updateSize();
        updateLocation();

        idButtomLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    // Touching the bar cancels any pending hide and shows all control buttons.
                    case MotionEvent.ACTION_DOWN:{
                        if(mR!=null){
                            mHandler.removeCallbacks(mR);
                            mR=null;
                        }
                        mIdBack.setVisibility(View.VISIBLE);
                        mIdSetting.setVisibility(View.VISIBLE);
                        mIdMove.setVisibility(View.VISIBLE);
                        mBtHide.setVisibility(View.VISIBLE);
                        mDrapImg.setVisibility(View.VISIBLE);
                    }
                    break;
                    case MotionEvent.ACTION_UP:
                        mHandler.removeCallbacks(mR);
                        mR = new Runnable() {
                            @Override
                            public void run() {
                                mIdBack.setVisibility(View.INVISIBLE);
                                mIdSetting.setVisibility(View.INVISIBLE);
                                mIdMove.setVisibility(View.INVISIBLE);
                                mBtHide.setVisibility(View.INVISIBLE);
                                mDrapImg.setVisibility(View.INVISIBLE);

                                mR = null;
                            }
                        };
                        // Lifting schedules the hide after the delay stored in DataUtil.
                        mHandler.postDelayed(mR,DataUtil.getDelayTime(getContext()));
                        break;
                }
                // The bar keeps the whole gesture, so the lift reaches it, and hands each event to
                // the drag view, so a drag by the bar moves the cover. Buttons on it get a touch first.
                mIdDrapView.onTouchEvent(motionEvent);
                return true;
            }
        });
        mBtHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the cover for the small button window.
                CoverViewSDK.getInstance().hide();
                ButtonViewSDK.getInstance().show();
            }
        });
        mIdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoverViewSDK.getInstance().hide();
            }
        });
        mIdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });

        // The resize handle turns scaling on for DOWN and MOVE and forwards them, so the drag view
        // resizes. The event coordinates are relative to the handle, which is enough because only
        // the offset from DOWN is used. UP only turns scaling off, returning the drag view to
        // moving.
        mDrapImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mIdDrapView.enAbleScale(true);
                        mIdDrapView.onTouchEvent(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mIdDrapView.enAbleScale(true);
                        mIdDrapView.onTouchEvent(event);
                        break;
                    case MotionEvent.ACTION_UP:
                        mIdDrapView.enAbleScale(false);
                        break;
                }
                return true;
            }
        });



        return view;
    }

    //显示设置选项，并在设定时间后隐藏
    private void setHidMethod(){
        // Does what the bar's DOWN and UP do together: show the buttons now, then schedule the
        // hide.
        if(mR!=null){
            mHandler.removeCallbacks(mR);
            mR=null;
        }
        mIdBack.setVisibility(View.VISIBLE);
        mIdSetting.setVisibility(View.VISIBLE);
        mIdMove.setVisibility(View.VISIBLE);
        mBtHide.setVisibility(View.VISIBLE);
        mDrapImg.setVisibility(View.VISIBLE);
        mR = new Runnable() {
            @Override
            public void run() {
                mIdBack.setVisibility(View.INVISIBLE);
                mIdSetting.setVisibility(View.INVISIBLE);
                mIdSetting.setVisibility(View.INVISIBLE);
                mIdMove.setVisibility(View.INVISIBLE);
                mBtHide.setVisibility(View.INVISIBLE);
                mDrapImg.setVisibility(View.INVISIBLE);
                mR = null;
            }
        };
        mHandler.postDelayed(mR,DataUtil.getDelayTime(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeViewXYBean changeViewXYBean) {
        LogUtil.d(TAG,"ChangeViewXYBean");
        setHidMethod();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshView freshView) {
        // Only alpha, size and color are reapplied here; location is set only when getTipView
        // runs.
        switch(freshView.getUpdateType()){
            case alpha:
                updateAlpha();
                break;
            case size:
                updateSize();
                break;
            case color:
                updateColor();
                break;
        }
    }

    private void updateColor() {
        LogUtil.d(TAG,"updateColor");
        String bgColor = DataUtil.getBgColor(getContext());
        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // color.
        mContainLayout.setBackgroundColor(Color.parseColor(bgColor));
    }

    private void updateAlpha() {
        try{
            int alpha = DataUtil.getAlpha(getContext());
            // The stored alpha is a percentage: 75 formats to "0.75" and becomes 0.75f. Locale.US
            // keeps the decimal separator a dot, so Float.parseFloat accepts it.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String format = df.format((float) alpha / 100);
            mContainLayout.setAlpha(Float.parseFloat(format));
        }catch(NumberFormatException e){
            // A parse failure is rethrown unchecked and is not swallowed.
            throw new RuntimeException(e);
        }
    }

    private void updateSize() {
        int proportionX = DataUtil.getSizeX(getContext());
        int proportionY = DataUtil.getSizeY(getContext());
        // Integer math truncates: 50 percent of 1080 gives 540, and setSize then raises anything
        // under the view's minimum.
        int width = mWidth*proportionX/100;
        int height = mHeight*proportionY/100;
        mIdDrapView.setSize(width,height);
    }

    public int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 rounds to the nearest pixel: 14 sp at scale 2.75 is 38.5, which becomes 39.
        return (int) (spValue * fontScale + 0.5f);
    }

    private void updateLocation() {
        // setLocation clamps the saved margins to the screen.
        mIdDrapView.setLocation(DataUtil.getLocationX(getContext()), DataUtil.getLocationY(getContext()));
    }

    public void restartService() {
    }
}
