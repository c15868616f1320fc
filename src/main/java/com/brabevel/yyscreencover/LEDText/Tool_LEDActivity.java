/*
 * Edits an LED marquee: text, dot shape, motion, size, speed, dot radius, spacing and the two
 * colours. Each control writes its value through DataUtil, then applies the stored value to two
 * preview views, a LEDTextView inside a SuperMarqueeView. setDataMethod restores every control and
 * the preview from those stored values when the screen opens. A tap on either preview view or on
 * the add button runs showLED. It copies the current stored settings into a new TipBean, saves it
 * with TipBeanSqlUtil and opens Tool_LED_MarqueeShowActivity with the new record's ID. initView
 * must run before setDataMethod, because the listeners and restores use the view fields it fills.
 */
package com.brabevel.yyscreencover.LEDText;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabevel.marqueeviewsdklibrary.Core.LED.LEDTextView;
import com.brabevel.marqueeviewsdklibrary.Core.SuperMarqueeView;
import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yyscreencover.AD.MyApp;
import com.brabevel.yyscreencover.Activity.BaseActivity;
import com.brabevel.yyscreencover.Bean.TipBean;
import com.brabevel.yyscreencover.Bean.TipBeanSqlUtil;
import com.brabevel.yyscreencover.R;
import com.brabevel.yyscreencover.Util.DataUtil;
import com.brabevel.yyscreencover.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.View.MyEditView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class Tool_LEDActivity extends BaseActivity implements View.OnClickListener {
    TitleBarView mIdTitleBar;
    LEDTextView mIdLedView;
    SuperMarqueeView mIdSuperView;
    MyEditView mIdEditView;
    RadioButton mBtFillCircle;
    RadioButton mBtFillSqual;
    RadioButton mBtFillImg;
    ImageView mIdFillImg;
    RadioButton mAnStop;
    RadioButton mAnLeft;
    RadioButton mAnRight;
    RadioButton mAnUp;
    RadioButton mAnDown;
    Tool_MySeekbar mSeekbarText;
    Tool_MySeekbar mSeekbarSeed;
    Tool_MySeekbar mSeekbarRadio;
    Tool_MySeekbar mSeekbarSpace;
    View mIdTextColor;
    View mIdBgColor;
    TextView mBtAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sttv_tool_led);
        // initView runs first so that setDataMethod finds every view field already bound.
        initView();
        setDataMethod();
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the front, the edit box is refilled from the stored
        // text, so the box and the saved value match.
        mIdEditView.setText(DataUtil.getTanTextVluae(MyApp.getContext()));
    }


    private void setDataMethod() {

        mIdEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String value) {

                // Empty input is ignored, so the stored text and the preview keep the last
                // non-empty value after the box is cleared.
                if (TextUtils.isEmpty(value))
                    return;

                DataUtil.setTanTextVluae(MyApp.getContext(), value);
                mIdLedView.setText(DataUtil.getTanTextVluae(MyApp.getContext()));
            }

            @Override
            public void onclick(String value) {

            }
        });

        int mTanRadio = DataUtil.getTanRadio(MyApp.getContext());
        // The stored value is restored before the listener is attached, so this restore does not
        // write back or touch the preview. The preview is instead updated just after the listener
        // is set.
        mSeekbarRadio.setProgress(mTanRadio);
        mSeekbarRadio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setTanRadio(MyApp.getContext(), progress);
                // The value is read back from storage rather than taken from progress directly, so
                // the preview always shows what was saved.
                mIdLedView.setLedRadius(DataUtil.getTanRadio(MyApp.getContext()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdLedView.setLedRadius(DataUtil.getTanRadio(MyApp.getContext()));

        int mTanSpace = DataUtil.getTanSpace(MyApp.getContext());
        mSeekbarSpace.setProgress(mTanSpace);
        mSeekbarSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setTanSpace(MyApp.getContext(), progress);
                mIdLedView.setLedSpace(DataUtil.getTanSpace(MyApp.getContext()));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdLedView.setLedSpace(DataUtil.getTanSpace(MyApp.getContext()));

        int mTanSeed = DataUtil.getTanSeed(MyApp.getContext());
        mSeekbarSeed.setProgress(mTanSeed);
        mSeekbarSeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setTanSeed(MyApp.getContext(), progress);
                // Speed applies to the scrolling SuperMarqueeView, not to the LEDTextView, because
                // the outer view does the moving.
                mIdSuperView.setSpeed(DataUtil.getTanSeed(MyApp.getContext()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdSuperView.setSpeed(DataUtil.getTanSeed(MyApp.getContext()));


        //tan bg
        mIdBgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(MyApp.getContext())));
        mIdSuperView.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(MyApp.getContext())));
        mIdTextColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(MyApp.getContext())));
        mIdLedView.setLedColor(Color.parseColor(DataUtil.getTanTextColor(MyApp.getContext())));

        int tanSize = DataUtil.getTanSize(MyApp.getContext());
        mSeekbarText.setProgress(tanSize);
        mSeekbarText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setTanSize(MyApp.getContext(), progress);
                mIdLedView.setLedTextSize(DataUtil.getTanSize(MyApp.getContext()));
                // After a size change the scroll is stopped again whenever Stop is the selected
                // motion, so the resized preview stays still.
                if (mAnStop.isChecked()) {
                    mIdSuperView.stopScroll();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdLedView.setLedTextSize(DataUtil.getTanSize(MyApp.getContext()));

        mIdBgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens with black as its starting colour. Its result is saved as hex
                // and the swatch repaints from that saved hex, while the preview takes the int
                // colour directly.
                YYColorPickerSDK.getInstance().choseColor(Tool_LEDActivity.this, Color.BLACK, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String hexColor) {
                        DataUtil.setTanBgColor(MyApp.getContext(), hexColor);
                        mIdBgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(MyApp.getContext())));
                        mIdSuperView.setBackgroundColor(color);
                    }
                });

            }
        });
        mIdTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYColorPickerSDK.getInstance().choseColor(Tool_LEDActivity.this, Color.WHITE, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String hexColor) {
                        DataUtil.setTanTextColor(MyApp.getContext(), hexColor);
                        mIdTextColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(MyApp.getContext())));
                        mIdLedView.setLedColor(color);
                    }
                });
            }
        });

        // Stored motion codes map to the preview as 0 Stop, 1 Left, 2 Right, 3 Up and 4 Down.
        // Because default falls into case 4, any other value, for example 7, shows Down and checks
        // the Down button.
        int moveType = DataUtil.getMoveType(MyApp.getContext());
        switch (moveType) {
            case 0:
                mIdSuperView.stopScroll();
                mAnStop.setChecked(true);
                // stopScroll runs once now and again from the view's message queue, so it is
                // applied a second time after work already queued on that view, such as layout.
                mIdSuperView.post(new Runnable() {
                    @Override
                    public void run() {
                        mIdSuperView.stopScroll();
                    }
                });
                break;
            case 1:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Left);
                mAnLeft.setChecked(true);
                break;
            case 2:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Right);
                mAnRight.setChecked(true);
                break;
            case 3:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Up);
                mAnUp.setChecked(true);
                break;
            default:
            case 4:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Down);
                mAnDown.setChecked(true);
                break;
        }

        // Fill codes map to LED types as 1 circle and 2 square. Code 3 or any unknown value, for
        // example 0, uses the image fill.
        int fillType = DataUtil.getFillType(MyApp.getContext());
        switch (fillType) {
            case 1:
                mBtFillCircle.setChecked(true);
                mIdLedView.setLedType("1");
                break;
            case 2:
                mBtFillSqual.setChecked(true);
                mIdLedView.setLedType("2");
                break;
            default:
            case 3:
                mBtFillImg.setChecked(true);
                // The dot drawable is set before setLedType("3") so that the image type already
                // has its drawable when it is selected.
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                mIdLedView.setLedLightDrawable(drawable);
                mIdLedView.setLedType("3");
                break;
        }


        // Tapping either preview view saves a snapshot and opens the full-screen show, the same as
        // the add button.
        mIdSuperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLED();
            }

        });

        mIdLedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLED();
            }
        });

    }

    private void showLED() {
        // One generated ID serves as both the record's TipID and the intent extra. The show screen
        // uses it to load this exact record.
        String value = TimeUtils.createID();
        // Every field is read again from DataUtil at tap time, so the record matches the controls
        // as last saved. Each call inserts a new record, so repeated taps add one record per tap.
        TipBean mTipBean = new TipBean(null, value, "LED",
                DataUtil.getTanTextVluae(MyApp.getContext()), DataUtil.getFillType(MyApp.getContext()),
                DataUtil.getMoveType(MyApp.getContext()), DataUtil.getTanSize(MyApp.getContext()),
                DataUtil.getTanSeed(MyApp.getContext()), DataUtil.getTanRadio(MyApp.getContext()),
                DataUtil.getTanSpace(MyApp.getContext()), DataUtil.getTanTextColor(MyApp.getContext()),
                DataUtil.getTanBgColor(MyApp.getContext()), TimeUtils.getCurrentTime(),
                false, false, false, false, false);
        TipBeanSqlUtil.getInstance().add(mTipBean);
        Intent mIntent = new Intent(this, Tool_LED_MarqueeShowActivity.class);
        mIntent.putExtra("tipID", value);
        startActivity(mIntent);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdLedView = (LEDTextView) findViewById(R.id.id_led_view);
        mIdSuperView = (SuperMarqueeView) findViewById(R.id.id_super_view);
        mIdEditView = (MyEditView) findViewById(R.id.id_edit_view);
        mBtFillCircle = (RadioButton) findViewById(R.id.bt_fill_circle);
        mBtFillSqual = (RadioButton) findViewById(R.id.bt_fill_squal);
        mBtFillImg = (RadioButton) findViewById(R.id.bt_fill_img);
        mIdFillImg = (ImageView) findViewById(R.id.id_fill_img);
        mAnStop = (RadioButton) findViewById(R.id.an_stop);
        mAnLeft = (RadioButton) findViewById(R.id.an_left);
        mAnRight = (RadioButton) findViewById(R.id.an_right);
        mAnUp = (RadioButton) findViewById(R.id.an_up);
        mAnDown = (RadioButton) findViewById(R.id.an_down);
        mSeekbarText = findViewById(R.id.seekbar_text);
        mSeekbarSeed = findViewById(R.id.seekbar_seed);
        mSeekbarRadio = findViewById(R.id.seekbar_radio);
        mSeekbarSpace = findViewById(R.id.seekbar_space);
        mIdTextColor = findViewById(R.id.id_text_color);
        mIdBgColor = findViewById(R.id.id_bg_color);
        mBtAdd = findViewById(R.id.bt_add);


        // These buttons and the add button are routed to onClick below. The preview views and
        // colour swatches have their own listeners in setDataMethod.
        mBtFillCircle.setOnClickListener(this);
        mBtFillSqual.setOnClickListener(this);
        mBtFillImg.setOnClickListener(this);

        mAnStop.setOnClickListener(this);
        mAnLeft.setOnClickListener(this);
        mAnRight.setOnClickListener(this);
        mAnUp.setOnClickListener(this);
        mAnDown.setOnClickListener(this);

        mBtAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each option first persists its code, using the same numbers that setDataMethod reads on
        // the next open, and then updates the preview at once.
        switch (v.getId()) {
            case R.id.bt_fill_circle:
                DataUtil.setFillType(MyApp.getContext(), 1);
                mIdLedView.setLedType("1");
                break;
            case R.id.bt_fill_squal:
                DataUtil.setFillType(MyApp.getContext(), 2);
                mIdLedView.setLedType("2");
                break;
            case R.id.bt_fill_img:
                DataUtil.setFillType(MyApp.getContext(), 3);
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                mIdLedView.setLedLightDrawable(drawable);
                mIdLedView.setLedType("3");
                break;

            // Stop calls only stopScroll and sets no direction.
            case R.id.an_stop:
                DataUtil.setMoveType(MyApp.getContext(), 0);
                mIdSuperView.stopScroll();
                break;
            case R.id.an_left:
                DataUtil.setMoveType(MyApp.getContext(), 1);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Left);
                break;
            case R.id.an_right:
                DataUtil.setMoveType(MyApp.getContext(), 2);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Right);

                break;
            case R.id.an_up:
                DataUtil.setMoveType(MyApp.getContext(), 3);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Up);

                break;
            case R.id.an_down:
                DataUtil.setMoveType(MyApp.getContext(), 4);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Down);

                break;
            // Add saves and opens the show screen the same way a tap on the preview does.
            case R.id.bt_add:
                showLED();
                break;


            default:
                break;
        }
    }
}
