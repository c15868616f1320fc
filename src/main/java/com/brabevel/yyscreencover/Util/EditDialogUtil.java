/*
 * Shows two kinds of dialog from one shared singleton: a centered single-field editor that hands
 * non-empty input to a callback, and a bottom-sheet menu whose rows report their position when
 * clicked. Both keep their dialog in the one mDialog field, and the confirm, cancel and row
 * listeners dismiss whatever that field holds when they run. buttomMenuDialog closes a
 * still-showing earlier dialog before opening its own; edit does not. MenuAdapter is an inner
 * class so its rows can reach mDialog, and dip2px sizes the capped menu list.
 */
package com.brabevel.yyscreencover.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.yyscreencover.AD.MyApp;
import com.brabevel.yyscreencover.R;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

public class EditDialogUtil {

    /**
     * Created eagerly when the class loads; every caller shares it and its mDialog field.
     */
    private static final EditDialogUtil ourInstance = new EditDialogUtil();
    /**
     * The dialog most recently opened by edit or buttomMenuDialog.
     */
    private Dialog mDialog;

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }

    /**
     * Opens the dialog at once. Title and hint are appended to an empty string, so a null shows as
     * the text null; onEdit may be null, and then confirm only closes the dialog.
     */
    public void edit(Context context, int inputType, String defaultTitle, String defaultHint, String defaultEdit,
                            EditMethod onEdit) {
        mDialog = DialogUtils.createCenterDialog(context, R.layout.dialog_edit_layout);
        EditText et_edit_layout = (EditText) mDialog.findViewById(R.id.editText);
        et_edit_layout.setInputType(inputType);
        TextView tv_title = (TextView) mDialog.findViewById(R.id.tv_title);
        TextView tv_sure = (TextView) mDialog.findViewById(R.id.tv_sure);
        TextView tv_cancle = (TextView) mDialog.findViewById(R.id.tv_cancle);
        tv_title.setText(defaultTitle + "");
        et_edit_layout.setHint(defaultHint + "");

        // Pre-fills only non-empty text and puts the cursor after it; for example, abc places the
        // cursor at index 3.
        if (!TextUtils.isEmpty(defaultEdit)) {
            et_edit_layout.setText(defaultEdit);
            et_edit_layout.setSelection(defaultEdit.length());
        }
        et_edit_layout.setFocusable(true);
        et_edit_layout.requestFocus();
        // Asks for the keyboard whenever this window gains input focus, so the focused field is
        // ready for typing.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fileName = et_edit_layout.getText().toString();
                // Empty text shows a warning toast and keeps the dialog open without calling back;
                // whitespace-only text is not empty to TextUtils.isEmpty and is passed on.
                if (TextUtils.isEmpty(fileName)) {
                    ToastUtil.warning(context.getString(R.string.nep));
                    return;
                }
                if (onEdit != null) onEdit.edit(fileName);

                // The keyboard is hidden before dismissing, while the field still has its window
                // token.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_edit_layout.getWindowToken(), 0);
                mDialog.dismiss();

            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_edit_layout.getWindowToken(), 0);
                mDialog.dismiss();
            }
        });


    }

    /**
     * Focus in touch mode must be allowed before requestFocus can take effect on a touch device,
     * and showSoftInput needs the view to be focused.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void closeEdit(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Receives the confirmed, non-empty text from edit.
     */
    public interface EditMethod {
        void edit(String textEdit);
    }

    public interface EditMethodLib {
        void edit(String fileName, String severName);
    }


    /**
     * Dismisses a still-showing earlier dialog, then opens the menu as a full-width bottom sheet;
     * either value of giveMoneyToLayer inflates dialog_chose_method. ems and isDetailRed pass
     * straight to MenuAdapter.
     */
    public void buttomMenuDialog(Context context, int ems, List<MenuBean> menu, OnMenuClickListener onMenuClickListener
            , boolean giveMoneyToLayer, boolean isDetailRed) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        if (giveMoneyToLayer) {
            mDialog = DialogUtils.createBottomDialog(context, R.layout.dialog_chose_method);


        } else {


            mDialog = DialogUtils.createBottomDialog(context, R.layout.dialog_chose_method);

        }
        ListView listView = (ListView) mDialog.findViewById(R.id.id_listview);
        TextView tv_cancel = (TextView) mDialog.findViewById(R.id.id_cancel);
        if (menu != null) {
            // With more than nine items the list is capped at 500dp so it scrolls. Shorter lists
            // wrap their content. A null menu leaves the layout untouched and lists nothing.
            if (menu.size() > 9)
                listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        EditDialogUtil.dip2px(context, 500)));
            else {

                listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        listView.setAdapter(new MenuAdapter(context, ems, menu, onMenuClickListener, isDetailRed));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; the menu listener is not called.
                mDialog.dismiss();

            }
        });

    }


    /**
     * Turns the MenuBean list into rows; as a non-static inner class it can reach the outer
     * mDialog to close the menu on a click.
     */
    public class MenuAdapter extends BaseAdapter {

        Context mContext;
        int mEms;
        List<MenuBean> mList;
        OnMenuClickListener mOnMenuClickListener;
        boolean mIsDetailRed;

        public MenuAdapter(Context context, int ems, List<MenuBean> list, OnMenuClickListener onMenuClickListener,
                           boolean isRed) {
            mContext = context;
            mEms = ems;
            mList = list;
            mOnMenuClickListener = onMenuClickListener;
            mIsDetailRed = isRed;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so getView never runs against it.
            return mList == null ? 0 : mList.size();
        }

        /**
         * Row clicks go through each row's own listener, not through ListView item callbacks, so
         * these return values play no part in selection.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int positon, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call and ignores the recycled view passed in.
            View itemView = View.inflate(mContext, R.layout.item_bottom_menu, null);
            TextView tv_name = (TextView) itemView.findViewById(R.id.id_name);
            final TextView tv_detail = (TextView) itemView.findViewById(R.id.id_detail);
            ImageView iv_img = (ImageView) itemView.findViewById(R.id.id_img);
            // Fixes the name column width to mEms ems so the rows align.
            tv_name.setEms(mEms);
            MenuBean menu = mList.get(positon);
            String detail = menu.getDetail();
            // A null or empty detail hides the line; otherwise it shows in red when mIsDetailRed
            // is set, or in gray when it is not.
            if (TextUtils.isEmpty(detail)) tv_detail.setVisibility(View.GONE);
            else {
                tv_detail.setVisibility(View.VISIBLE);
                tv_detail.setText(detail);
                if (mIsDetailRed) {
                    tv_detail.setTextColor(Color.RED);
                } else tv_detail.setTextColor(Color.GRAY);
            }
            tv_name.setText(menu.getName() + "");
            int img = menu.getImg();
            // An img of 0 means no image and hides the view; any other value is loaded by Glide as
            // a resource ID.
            if (img == 0) iv_img.setVisibility(View.GONE);
            else {
                iv_img.setVisibility(View.VISIBLE);
                try {
                    // A load error thrown here is logged, and the row still shows without its
                    // image.
                    Glide.with(MyApp.getContext()).load(img).into(iv_img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the menu before reporting the zero-based position; for example, the
                    // third row reports 2.
                    mDialog.dismiss();
                    if (mOnMenuClickListener != null) mOnMenuClickListener.click(positon);
                }
            });
            return itemView;
        }
    }

    /**
     * One menu row: a resource ID where 0 means none, a name, and an optional detail line.
     */
    public static class MenuBean {
        private int img;
        private String name;
        private String detail;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before the int cast, which rounds positive
     * values to the nearest pixel; for example, 10 dp at density 1.75 is 17.5, and adding 0.5
     * gives 18.
     */
    public static int dip2px(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Receives the zero-based index of the clicked row in the menu list.
     */
    public interface OnMenuClickListener {
        void click(int position);
    }

}
