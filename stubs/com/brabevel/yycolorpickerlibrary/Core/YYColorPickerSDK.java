// Stand-in for the com.brabevel.yycolorpickerlibrary library: a dialog with red, green, blue and
// optional alpha SeekBars.
package com.brabevel.yycolorpickerlibrary.Core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class YYColorPickerSDK {

    public interface OnColorListener {
        void result(int color, String colorFormat);
    }

    private static final YYColorPickerSDK INSTANCE = new YYColorPickerSDK();

    private YYColorPickerSDK() {
    }

    public static YYColorPickerSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the picker at initialColor; OK hands back the colour and its "#AARRGGBB" form.
     */
    public void choseColor(Context context, int initialColor, boolean showAlpha, OnColorListener listener) {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        // Content children: 0 preview, 1 red, 2 green, 3 blue, 4 alpha (only when showAlpha).
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        View preview = new View(context);
        content.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * padding));
        SeekBar red = addBar(content, Color.red(initialColor));
        SeekBar green = addBar(content, Color.green(initialColor));
        SeekBar blue = addBar(content, Color.blue(initialColor));
        SeekBar alpha = showAlpha ? addBar(content, Color.alpha(initialColor)) : null;

        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                preview.setBackgroundColor(colorOf(red, green, blue, alpha));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        red.setOnSeekBarChangeListener(update);
        green.setOnSeekBarChangeListener(update);
        blue.setOnSeekBarChangeListener(update);
        if (alpha != null) {
            alpha.setOnSeekBarChangeListener(update);
        }
        preview.setBackgroundColor(colorOf(red, green, blue, alpha));

        new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton("确定", (dialog, which) -> {
                    int color = colorOf(red, green, blue, alpha);
                    listener.result(color, String.format("#%08X", color));
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static SeekBar addBar(LinearLayout content, int value) {
        SeekBar bar = new SeekBar(content.getContext());
        bar.setMax(255);
        bar.setProgress(value);
        content.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    // Without an alpha bar the colour is fully opaque.
    private static int colorOf(SeekBar red, SeekBar green, SeekBar blue, SeekBar alpha) {
        int a = alpha == null ? 255 : alpha.getProgress();
        return Color.argb(a, red.getProgress(), green.getProgress(), blue.getProgress());
    }
}
