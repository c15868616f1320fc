/*
 * Builds a centred confirmation dialog from the dialog_sure layout and fills its title, content
 * and button texts. Both buttons report through one listener, true for sure and false for cancel,
 * and the listener may be null.
 */
package com.brabevel.yyscreencover.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brabevel.yyscreencover.R;

public class LayoutDialogUtil {

    /**
     * Centred question dialog: the sure button reports true, cancel reports false, and both close
     * it.
     */
    public static void showSureDialog(Context context, String title, String content, boolean cancelable,
                                      boolean showCancel, String cancelText, String sureText,
                                      final OnResultClickListener onResultClickListener) {
        final Dialog dialog = DialogUtils.createCenterDialog(context, R.layout.dialog_sure);
        // With cancelable false, the back key and outside taps do not close the dialog, so the
        // user has to answer with a button.
        dialog.setCancelable(cancelable);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setText(cancelText);
        tvSure.setText(sureText);
        // With showCancel false the cancel text is GONE and takes no space, so sure is the only
        // answer.
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so a listener that finishes the activity or
                // opens another dialog does so with this one already closed.
                dialog.dismiss();
                if (onResultClickListener != null) onResultClickListener.result(false);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (onResultClickListener != null) onResultClickListener.result(true);
            }
        });
    }

    /**
     * Sure passes true and cancel passes false; closing the dialog any other way calls nothing.
     */
    public interface OnResultClickListener {
        void result(boolean isClick);
    }
}
