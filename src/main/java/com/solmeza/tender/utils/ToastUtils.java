/*
 * Keeps one process-wide Toast and reuses it for every message, so a new message replaces the text
 * of the current toast instead of queuing another. getInstanc lazily builds the single instance
 * with double-checked locking. destory cancels the toast and drops the instance so that the next
 * getInstanc builds a fresh one.
 */
package com.solmeza.tender.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示框，可单利模式
 */
public class ToastUtils {

    private Toast mToast;
    private static volatile ToastUtils mToastUtils;

    @SuppressLint("ShowToast")
    private ToastUtils(Context context) {
        // Created once with empty text; each showToast call only swaps the text and shows it
        // again.
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);

    }

    public static synchronized ToastUtils getInstanc(Context context) {
        if (mToastUtils == null) {
            synchronized (ToastUtils.class) {
                if (mToastUtils == null) {
                    // The application context is stored rather than the caller's, so the singleton
                    // does not keep an Activity reachable.
                    mToastUtils = new ToastUtils(context.getApplicationContext());
                }
            }
        }
        return mToastUtils;
    }

    public void showToast(int toastMsg) {
        mToast.setText(toastMsg);
        mToast.show();
    }

    public void showToast(String toastMsg) {
        mToast.setText(toastMsg);
        mToast.show();
    }

    /**
     * Clears both the toast and the static instance; references obtained earlier keep a null
     * mToast afterwards.
     */
    public void destory(){
        if(mToast != null){
            mToast.cancel();
            mToast = null;
        }
        mToastUtils=null;
    }

}
