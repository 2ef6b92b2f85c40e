/*
 * Button that, once counting down is switched on, disables itself for sixty seconds after a click,
 * shows the seconds left and then puts back its former text.
 */
package com.solmeza.tender.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 倒计时按钮：setEnableCountDown(true)后，点击时开始60秒倒计时，期间不可点击。
 * 点击监听由ButterKnife设置，所以倒计时在performClick中开始
 */
public class CountDownButton extends AppCompatButton {
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;
    private boolean enableCountDown;
    private CharSequence normalText;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableCountDown(boolean enableCountDown) {
        this.enableCountDown = enableCountDown;
    }

    @Override
    public boolean performClick() {
        // The click listener runs first and still sees an enabled button; the countdown starts
        // only if the listener left the button enabled.
        boolean handled = super.performClick();
        if (enableCountDown && isEnabled()) {
            startCountDown();
        }
        return handled;
    }

    private void startCountDown() {
        normalText = getText();
        setEnabled(false);
        new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59,990 ms left gives (59990+999)/1000 = 60 and 500 ms gives 1, so the
                // label never shows 0.
                setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // normalText was captured before the first tick replaced the label.
                setText(normalText);
                setEnabled(true);
            }
        }.start();
    }
}
