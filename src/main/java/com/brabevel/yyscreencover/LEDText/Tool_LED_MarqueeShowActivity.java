/*
 * Plays one saved marquee record full screen. onCreate hides the title, status and navigation bars
 * and reads the tipID extra. It loads the matching TipBean through TipBeanSqlUtil and either
 * applies it in showTipBean or closes at once when no record matches. showTipBean applies the
 * record's colours, text, motion, fill, size, speed, radius and spacing, using the same code
 * numbers the editor stores. Taps on the display go to checkDouble, which closes the screen only
 * on a second tap within two seconds.
 */
package com.brabevel.yyscreencover.LEDText;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.brabevel.marqueeviewsdklibrary.Core.LED.LEDTextView;
import com.brabevel.marqueeviewsdklibrary.Core.SuperMarqueeView;
import com.brabevel.yyscreencover.Activity.BaseActivity;
import com.brabevel.yyscreencover.Bean.TipBean;
import com.brabevel.yyscreencover.Bean.TipBeanSqlUtil;
import com.brabevel.yyscreencover.R;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class Tool_LED_MarqueeShowActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    LEDTextView mIdLedView;
    SuperMarqueeView mIdSuperView;
    RelativeLayout mContainer;
    private long mLastClickTime;
    private String mTanTextVluae;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, because Android rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sttv_marquee_show);
        // Hides both the navigation bar and the status bar on the decor view, adding to the
        // fullscreen window flag set above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        String value = getIntent().getStringExtra("tipID");
        TipBean mTipBean = TipBeanSqlUtil.getInstance().searchByID(value);
        // A missing extra makes searchByID return null, and so does an unknown ID or an unset DAO;
        // all three close the screen. The click listeners below are still attached in that case.
        if (mTipBean != null) {
            showTipBean(mTipBean);
        } else {
            finish();
        }

        mIdSuperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            checkDouble( v);
            }
        });

        mIdLedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDouble( v);
            }
        });
    }

    /**
     * mLastClickTime starts at 0, so the first tap always shows the warning. For example, taps at
     * 10000 ms and 11500 ms differ by 1500, which is under 2000, so the screen closes. Taps at
     * 10000 ms and 12500 ms warn again and restart the window.
     */
    private void checkDouble(View v) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < 2000) {
            finish();
        } else {
            ToastUtil.warning("再点击一次即可退出！");
        }
        // The time is saved on every tap, so each warning begins a new two-second window.
        mLastClickTime = now;
    }

    private void showTipBean(TipBean mTipBean) {
        mIdSuperView.setBackgroundColor(Color.parseColor(mTipBean.getBgColor()));
        mIdLedView.setLedColor(Color.parseColor(mTipBean.getTextColor()));
        mIdLedView.setText(mTipBean.getTipName());
        // Directions use the editor's codes, 0 to 4. Any other value scrolls Down because default
        // shares case 4, and Stop is applied both now and again after queued view work.
        switch (mTipBean.getDirecet()) {
            case 0:
                mIdSuperView.stopScroll();
                mIdSuperView.post(new Runnable() {
                    @Override
                    public void run() {
                        mIdSuperView.stopScroll();
                    }
                });
                break;
            case 1:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Left);
                break;
            case 2:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Right);
                break;
            case 3:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Up);
                break;
            default:
            case 4:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Down);
                break;
        }

        int fillType = mTipBean.getFillType();
        switch (fillType) {
            case 1:
                mIdLedView.setLedType("1");
                break;
            case 2:
                mIdLedView.setLedType("2");
                break;
            // Code 3 and any unknown fill code both use the image dot, and the drawable is set
            // before the type is chosen.
            case 3:
            default:
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                mIdLedView.setLedLightDrawable(drawable);
                mIdLedView.setLedType("3");
                break;

        }

        // Numeric settings are applied last, after the LED type has been chosen.
        mIdLedView.setLedTextSize(mTipBean.getTextSize());
        mIdSuperView.setSpeed(mTipBean.getTextSpeed());
        mIdLedView.setLedRadius(mTipBean.getTextRadio());
        mIdLedView.setLedSpace(mTipBean.getTextSpace());
    }

    @Override
    public void onBackPressed() {
        // finish() follows the default back handling, so the screen closes whatever the base class
        // does on back.
        super.onBackPressed();
        finish();
    }

    private void initView() {
        mIdLedView = (LEDTextView) findViewById(R.id.id_led_view);
        mIdSuperView = (SuperMarqueeView) findViewById(R.id.id_super_view);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mContainer = (RelativeLayout) findViewById(R.id.container);
    }


}
