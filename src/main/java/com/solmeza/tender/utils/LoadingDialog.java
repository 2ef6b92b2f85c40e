/*
 * Shows a non-cancellable loading dialog: a progress indicator with a white message label on a
 * custom background, built from a layout in the constructor. Callers set the text with setMsg,
 * then call showDialog and closeProgersssDialog around the work. The back key hides the dialog
 * instead of dismissing it.
 */
package com.solmeza.tender.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmeza.tender.R;

/**
 * 自定义加载Dialog
 */
public class LoadingDialog extends Dialog{

    /**
     * Spinner view from the inflated layout; it is kept but never changed after construction.
     */
    private ProgressBar img;
    /**
     * Message label that both setMsg overloads write to.
     */
    private TextView txt;
    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        View view = View.inflate(context, R.layout.dialog_loading, null);
        img = view.findViewById(R.id.progress_dialog_img);
        txt = view.findViewById(R.id.progress_dialog_txt);
        txt.setTextColor(Color.WHITE);
        getWindow().setBackgroundDrawableResource(R.drawable.backgound_dialog_loading); // 加载布局背景

        // The background is set on the window before the inflated view is attached as content.
        setContentView(view);
        // Touching outside and the system cancel path cannot close it; only the methods below or
        // the back-key handling do.
        setCancelable(false);   // dialog能否取消

    }

    public void setMsg(String msg){
        txt.setText(msg);
    }
    /**
     * The int overload takes a string resource id, not a number to print.
     */
    public void setMsg(int msg){
        txt.setText(msg);
    }
    public void showDialog(){
        show();
    }
    public void closeProgersssDialog(){
        dismiss();
    }

    /**
     * Back hides the window and returns true, so the key is consumed and the dialog stays alive
     * for a later show().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_BACK){
            hide();
            return true;
        }
        return false;
    }
}
