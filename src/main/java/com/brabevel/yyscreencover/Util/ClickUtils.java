/*
 * Gives click feedback: a 50 ms vibration and a short sound, each only when its flag in DataUtil
 * is on. The vibrator and the player are created the first time they are needed and kept in static
 * fields for later calls.
 */
package com.brabevel.yyscreencover.Util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.brabevel.yyscreencover.R;

public class ClickUtils {
    private static Vibrator vibrator;
    private static MediaPlayer mediaPlayer;

    public static void vibrate(Context context) {
        try {
            if (DataUtil.getKeyVibrate(context)) {
                if (vibrator == null) {
                    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                }
                vibrator.vibrate(50);
            }
            if (DataUtil.getKeySound(context)) {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(context, R.raw.pointsound);
                }
                mediaPlayer.start();
            }
        } catch (Exception e) {
            // Any failure is logged, and the click continues without feedback.
            e.printStackTrace();
        }
    }
}
