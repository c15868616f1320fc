/*
 * Each activity that extends this adds itself to MyApp in onCreate, right after the framework's
 * own setup has run.
 */
package com.brabevel.yyscreencover.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brabevel.yyscreencover.AD.MyApp;

/**
 * 所有界面的基类：创建时登记到MyApp，退出APP时由MyApp.exit()统一关闭。
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }
}
