/*
 * Builds feedback for the user: a styled toast, a cancelable loading dialog that the caller owns,
 * and DialogMessage popups. Each call creates a new view or dialog, and no state is kept between
 * calls. The toast uses the shared BaseActivity.font, as the app's text views do.
 */
package com.mobile.grammar.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.grammar.R;
import com.mobile.grammar.activity.BaseActivity;
import com.mobile.grammar.views.DialogMessage;

public class MessageUtil {

    /**
     * Swaps the standard toast view for a custom TextView. It has a semi-transparent black
     * background, white centered 15sp text and 20px padding, and shows briefly at the bottom of
     * the screen.
     */
    public void showToast(Context context, String info) {
        TextView txtView = new TextView(context);
        txtView.setBackgroundColor(Color.parseColor("#CC000000"));
        txtView.setTextColor(Color.WHITE);
        txtView.setGravity(Gravity.CENTER);
        txtView.setPadding(20, 20, 20, 20);
        txtView.setText(info);
        txtView.setTextSize(15);
        txtView.setTypeface(BaseActivity.font);
        Toast toastView = new Toast(context);
        toastView.setView(txtView);
        toastView.setDuration(Toast.LENGTH_SHORT);
        toastView.setGravity(Gravity.BOTTOM, 0, 0); //hiển thị toast ở dưới
        toastView.show();
    }

    /**
     * Khoi tao hop thoai loading cho activity goi cau
     */
    public Dialog initCustomDialogProgress(Context context,
                                           DialogInterface.OnCancelListener cancelListener) {
        // Returns the dialog without showing it. The caller must call show() and later dismiss()
        // itself.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.setCancelable(true);
        // Back press cancels the dialog. The listener is attached only when it is non-null, so
        // with null the dialog just closes.
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        // A transparent window background hides the default dialog frame, so only the
        // dialog_progress layout is seen.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    /**
     * Show dialog message
     *
     * @param context
     * @param title
     * @param content
     * @param isShowOk
     * @param isShowCancel
     */
    public void showDialogMessage(Context context, String title, String content,
                                  boolean isShowOk, boolean isShowCancel) {
        DialogMessage dgMsg = new DialogMessage(context, title, content, isShowOk, isShowCancel);
        dgMsg.show();
    }

    /**
     * Adds custom button labels and a callback. The labels are applied after construction and
     * before show(), so the dialog first appears with them already set.
     */
    public void showDialogMessage(Context context, String title, String content,
                                  boolean isShowOk, boolean isShowCancel, String okName, String cancelName,
                                  DialogMessage.ProcessDialogMessage process) {
        DialogMessage dgMsg = new DialogMessage(context, title, content, isShowOk, isShowCancel, process);
        dgMsg.changeButtonName(okName, cancelName);
        dgMsg.show();
    }
}
