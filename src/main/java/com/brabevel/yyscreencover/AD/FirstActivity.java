/*
 * Full-screen splash activity that shows a non-cancelable agreement dialog until the user accepts
 * it. A stored flag from DataUtil decides the path. If the flag is already cleared, it calls
 * MyApp.init and goes straight to MainActivity. Otherwise, the dialog's two links open
 * WebViewActivity on bundled asset pages, cancel finishes the activity, and confirm requires the
 * checkbox, clears the flag, calls init and moves on.
 */
package com.brabevel.yyscreencover.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.yyscreencover.Activity.MainActivity;
import com.brabevel.yyscreencover.Activity.WebViewActivity;
import com.brabevel.yyscreencover.R;
import com.brabevel.yyscreencover.Util.DataUtil;
import com.brabevel.yyscreencover.Util.DialogUtils;

public class FirstActivity extends Activity{
    private static final String TAG = "SplashActivity00";
    private Dialog mDialog;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before setContentView adds content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);


        showTip();

    }

    private void showTip() {

        // A false flag means the agreement was accepted on an earlier launch.
        if(!DataUtil.getFisrtTip(this)){
            //已经提示过 直接进入下一步
            MyApp.getInstance().init();
            nextStep();
            return;
        }

        //显示提示框
        if(mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }

        mDialog = DialogUtils.createCenterDialog(this, R.layout.dialog_first_tip_agreement);
        // Not cancelable, so only the cancel and confirm buttons close it.
        mDialog.setCancelable(false);
        final CheckBox checkBox = (CheckBox) mDialog.findViewById(R.id.id_checkbox);
        TextView tvContent = (TextView) mDialog.findViewById(R.id.id_content);
        TextView tvServer = (TextView) mDialog.findViewById(R.id.tv_server);
        TextView tvPrivate = (TextView) mDialog.findViewById(R.id.tv_private);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) mDialog.findViewById(R.id.tv_sure);
        tvContent.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");

        tvServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                mIntent.putExtra("title","《服务协议》");
                mIntent.putExtra("url","file:///android_asset/server.html");
                startActivity(mIntent);
            }
        });
        tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                mIntent.putExtra("title","《隐私政策》");
                mIntent.putExtra("url","file:///android_asset/private.html");
                startActivity(mIntent);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without starting another activity leaves the app when the user
                // declines.
                mDialog.dismiss();

                finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does nothing but show a toast until the checkbox is ticked.
                if(!checkBox.isChecked()){
                    Toast.makeText(FirstActivity.this,"请先勾选同意按钮才可继续！",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The flag is stored before moving on, so the next launch skips the dialog.
                DataUtil.setFisrtTip(FirstActivity.this,false);
                // Initialization runs before MainActivity starts, on both the accept path and the
                // skip path.
                MyApp.getInstance().init();
                mDialog.dismiss();

                nextStep();
            }
        });
    }

    private void nextStep() {
        jumMain();
    }

    private void jumMain() {
        startActivity(new Intent(this, MainActivity.class));
        // The splash finishes, so back from MainActivity does not return to it.
        finish();
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back and home codes return true, so they are consumed and back cannot leave the
            // splash.
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }


}
