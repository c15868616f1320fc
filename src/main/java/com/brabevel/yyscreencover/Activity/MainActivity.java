/*
 * Settings screen for a screen-cover overlay. Each control's value is loaded from DataUtil, and
 * changes are written back to it. After a change it posts a FreshView event over EventBus naming
 * what changed: alpha, size or color. It also listens for PowerBeanView and SizeBeanView events so
 * the power icon and size bars follow state changed elsewhere. onResume reloads every control from
 * storage whenever the screen returns. The remaining buttons open dialogs, web pages or share
 * screens, or exit the app.
 */
package com.brabevel.yyscreencover.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencover.AD.MyApp;
import com.brabevel.yyscreencover.App.CoverViewSDK;
import com.brabevel.yyscreencover.Bean.FreshView;
import com.brabevel.yyscreencover.Bean.PowerBeanView;
import com.brabevel.yyscreencover.Bean.SizeBeanView;
import com.brabevel.yyscreencover.LEDText.Tool_LEDActivity;
import com.brabevel.yyscreencover.R;
import com.brabevel.yyscreencover.Util.ActivityUtil;
import com.brabevel.yyscreencover.Util.DataUtil;
import com.brabevel.yyscreencover.Util.EditDialogUtil;
import com.brabevel.yyscreencover.Util.LayoutDialogUtil;
import com.brabevel.yyscreencover.Util.PhoneUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";

    private TitleBarView mIdTitleBar;

    private ImageView mIdZan;
    private RoundedImageView mImgUserLogo;
    private LinearLayout mIdBtQuetion;
    private TextView mIdBtExit;
    private TextView mIdVersion;
    private LinearLayout mIdBtUpdate;
    private LinearLayout mIdServer;
    private View mIdServerLine;
    private LinearLayout mIdPrivate;
    private LinearLayout mIdLeft;
    private DrawerLayout mIdDrawlayout;
    private ImageView mImgColor;
    private SeekBar mIdSeekbarAlpha;
    private ImageView mBtPower;

    private TextView mIdDelayTime;
    private SeekBar mIdSeekbarSizeX;
    private SeekBar mIdSeekbarSizeY;
    private LinearLayout mBtShareList;
    private LinearLayout mBtShareSdk;
    /**
     * Shared by the two agreement buttons; each click builds a fresh Intent into it, so it holds
     * nothing between clicks.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        // initView has already run, so a delivered event finds its views bound. The isRegistered
        // guard avoids EventBus's exception on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        //判断首次开启需要保存默认的位置信息
        boolean fisrtData = DataUtil.getFisrtData(MyApp.getContext());
        // First-run defaults: width 100, height 0, x 0, and y at MyApp.mHeight minus 100. The flag
        // is cleared last, so these values are written only once unless that step fails.
        if (fisrtData) {
            DataUtil.setSizeX(MyApp.getContext(), 100);
            DataUtil.setSizeY(MyApp.getContext(), 0);
            DataUtil.setLocationX(MyApp.getContext(), 0);
            DataUtil.setLocationY(MyApp.getContext(), MyApp.mHeight - 100);
            DataUtil.setFisrtData(MyApp.getContext(), false);
        }

    }

    /**
     * Runs on the main thread. The bean's contents are ignored; the icon is chosen from
     * CoverViewSDK's current isShowing state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PowerBeanView bean) {
        //更新UI上开关的状态
        if (CoverViewSDK.getInstance().isShowing()) {
            Glide.with(this).load(R.drawable.power_on).into(mBtPower);
        } else {
            Glide.with(this).load(R.drawable.power_off).into(mBtPower);
        }
    }

    /**
     * Reads both sizes from storage rather than from the bean. A bar whose value differs fires its
     * listener, which saves the same value and posts a size FreshView. An equal value fires
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SizeBeanView bean) {
        //更新UI上宽高的进度
        mIdSeekbarSizeX.setProgress(DataUtil.getSizeX(MyApp.getContext()));
        mIdSeekbarSizeY.setProgress(DataUtil.getSizeY(MyApp.getContext()));
    }

    /**
     * Binds every view field and attaches the listeners; onResume and the event handlers depend on
     * these fields, so this must run first in onCreate.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdZan = (ImageView) findViewById(R.id.id_zan);
        mImgUserLogo = (RoundedImageView) findViewById(R.id.img_user_logo);
        mIdBtQuetion = (LinearLayout) findViewById(R.id.id_bt_quetion);
        mIdVersion = (TextView) findViewById(R.id.id_version);
        mIdBtUpdate = (LinearLayout) findViewById(R.id.id_bt_update);
        mIdServer = (LinearLayout) findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = (LinearLayout) findViewById(R.id.id_private);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
        mIdLeft = (LinearLayout) findViewById(R.id.id_left);
        mIdDrawlayout = (DrawerLayout) findViewById(R.id.id_drawlayout);
        mImgColor = (ImageView) findViewById(R.id.img_color);
        mIdSeekbarAlpha = (SeekBar) findViewById(R.id.id_seekbar_alpha);
        mBtPower = (ImageView) findViewById(R.id.bt_power);
        mIdDelayTime = (TextView) findViewById(R.id.id_delay_time);
        mIdSeekbarSizeX = (SeekBar) findViewById(R.id.id_seekbar_size_x);
        mIdSeekbarSizeY = (SeekBar) findViewById(R.id.id_seekbar_size_y);

        mIdDelayTime.setOnClickListener(this);
        mImgColor.setOnClickListener(this);
        mBtPower.setOnClickListener(this);
        mIdBtQuetion.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);

        mIdVersion.setText("当前版本：" + PhoneUtil.getAPPVersion());
        // Here the back button opens the drawer instead of leaving the screen, and the menu button
        // opens the LED text screen.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, Tool_LEDActivity.class);

            }
        });

        //透明度SeekBar控制
        mIdSeekbarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setAlpha(MyApp.getContext(), progress);
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.alpha, ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //宽度SeekBar控制
        mIdSeekbarSizeX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setSizeX(MyApp.getContext(), progress);
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.size, ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //高度SeekBar控制
        mIdSeekbarSizeY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setSizeY(MyApp.getContext(), progress);
                EventBus.getDefault().post(new FreshView(FreshView.UpdateType.size, ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        mBtShareList = findViewById(R.id.bt_share_list);
        mBtShareSdk = findViewById(R.id.bt_share_sdk);

        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);

    }

    // 邮箱联系方式
    private void sendMail() {
        LayoutDialogUtil.showSureDialog(this, "温馨提示", "如在使用过程中遇到任何问题，请联系我们：feedback@mail.example", true, true, "取消", "复制邮箱", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isClick) {
                // Only a true result copies the address to the clipboard; any other answer just
                // closes the dialog.
                if (isClick) {
                    setCopyText(MainActivity.this, "feedback@mail.example");
                }
            }
        });

    }

    /**
     * Puts the text on the clipboard as a plain-text clip labelled "Label". Any exception, such as
     * a null service, is printed and swallowed, so a failed copy does not crash.
     */
    public void setCopyText(Context context, String text) {
        try {
            ClipboardManager cmb;
            cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_power:
                //判断权限是否赋予
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    return;
                }
                //判断是否已经显示更新UI
                if (CoverViewSDK.getInstance().isShowing()) {
                    //关闭显示
                    Glide.with(this).load(R.drawable.power_off).into(mBtPower);
                    CoverViewSDK.getInstance().hide();
                } else {
                    //打开显示
                    Glide.with(this).load(R.drawable.power_on).into(mBtPower);
                    CoverViewSDK.getInstance().show(MyApp.getContext());

                }
                break;
            case R.id.id_delay_time:
                // The field takes digits only, since the value is read with Integer.parseInt; the
                // dialog refuses an empty field, and a number too large for an int is refused with
                // a warning, leaving the stored delay as it was.
                EditDialogUtil.getInstance().edit(MainActivity.this, InputType.TYPE_CLASS_NUMBER, "延时消失时间", "单位：毫秒", DataUtil.getDelayTime(MyApp.getContext()) + "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        try {
                            DataUtil.setDelayTime(MyApp.getContext(), Integer.parseInt(text));
                            // The label is re-read from storage, so it shows what was actually
                            // saved, not the raw text typed.
                            mIdDelayTime.setText(DataUtil.getDelayTime(MyApp.getContext()) + "毫秒");
                        } catch (Exception e) {
                            ToastUtil.warning("请输入有效的毫秒数");
                        }

                    }
                });

                break;
            case R.id.id_bt_quetion:
                sendMail();
                break;
            case R.id.id_bt_update:
                ToastUtil.success("已经是最新版本");

                break;
            case R.id.id_server:
                // Both agreement pages open WebViewActivity with a "title" and a "url" extra
                // pointing to a local asset; WebViewActivity reads exactly these two keys.
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", "file:///android_asset/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_private:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", "file:///android_asset/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_bt_exit:
                LayoutDialogUtil.showSureDialog(MainActivity.this, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isClick) {
                        if (isClick) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
                break;
            // The picker starts at the stored color. That string must parse with Color.parseColor,
            // or it throws IllegalArgumentException before the picker opens.
            case R.id.img_color:
                YYColorPickerSDK.getInstance().choseColor(MainActivity.this, Color.parseColor(DataUtil.getBgColor(MyApp.getContext())), true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String colorFormat) {
                        // Stores the picker's colorFormat string, tints the icon from the re-read
                        // stored value, then posts a color FreshView.
                        DataUtil.setBgColor(MyApp.getContext(), colorFormat);
                        mImgColor.setColorFilter(Color.parseColor(DataUtil.getBgColor(MyApp.getContext())));
                        EventBus.getDefault().post(new FreshView(FreshView.UpdateType.color, ""));
                    }
                });
                break;
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(this);
                break;
            default:
                break;
        }
    }


    /**
     * 跳转到应用市场
     *
     * @param context 上下文
     * @param appPkg  应用包名
     */
    public void openByMarket(Context context, String appPkg) {
        try {
            Intent intent = new Intent();
            String url = "market://details?id=" + appPkg;
            Uri uri = Uri.parse(url);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mImgColor.setColorFilter(Color.parseColor(DataUtil.getBgColor(MyApp.getContext())));
        mIdDelayTime.setText(DataUtil.getDelayTime(MyApp.getContext()) + "毫秒");
        mIdSeekbarAlpha.setProgress(DataUtil.getAlpha(MyApp.getContext()));
        mIdSeekbarSizeX.setProgress(DataUtil.getSizeX(MyApp.getContext()));
        mIdSeekbarSizeY.setProgress(DataUtil.getSizeY(MyApp.getContext()));


        //根据是否已经显示更新UI
        if (CoverViewSDK.getInstance().isShowing()) {
            //显示中
            Glide.with(this).load(R.drawable.power_on).into(mBtPower);
        } else {
            //未显示
            Glide.with(this).load(R.drawable.power_off).into(mBtPower);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to a destroyed activity whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }
}
