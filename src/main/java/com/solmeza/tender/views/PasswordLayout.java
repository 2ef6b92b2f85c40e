/*
 * Wraps a password EditText and a show/hide CheckBox that are declared as children in XML. After
 * inflation it locates them by id, installs itself as their listener, and picks the masked or
 * plain transformation from isCheck. While the EditText has focus, the checkbox is shown and a
 * clear icon appears in the right drawable slot whenever there is text. Touching that icon empties
 * the field. Losing focus hides both controls and re-masks the password. The visibility flag
 * survives recreation through a Bundle that wraps the parent's saved state.
 */
package com.solmeza.tender.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solmeza.tender.R;

/**
 *  密码输入框布局； 获取焦点显示清除和是否显示密码的控制按钮；
 *  使用：直接在需要的地方加上这个view即可，有默认的UI 可以直接使用 ；但定义密码框时，其属性id要命名成：{@code @+id/et_password}
 *  ，指定输入框类型为：{@code TYPE_TEXT_VARIATION_PASSWORD}(android:inputType="textPassword")
 */

public class PasswordLayout extends LinearLayout implements View.OnFocusChangeListener,TextWatcher, CompoundButton.OnCheckedChangeListener,View.OnTouchListener{

    /**
     * Required; onFinishInflate throws if no qualifying child is found.
     */
    private EditText editText;  // 密码输入框
    private CheckBox checkBox;  // 是否显示密码
    private Drawable mClearDrawable;    // 清除图标
    /**
     * Hint captured at inflation and restored after the clear icon empties the field.
     */
    private CharSequence hint;
    /**
     * True while the password is shown in plain text; kept in sync by onCheckedChanged and reset
     * to false on focus loss.
     */
    private boolean isCheck;    // 密码是否可见标识

    public PasswordLayout(Context context) {
        super(context);
        init(context,null);
    }

    public PasswordLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    /**
     * Passes null attributes to init, which does not read them in any constructor.
     */
    public PasswordLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,null);
    }


    private void init(Context context, @Nullable AttributeSet attrs) {
        // Lets this layout's drawable state follow its children, so a focused EditText can restyle
        // the whole layout.
        setAddStatesFromChildren(true);
        setOnFocusChangeListener(this);

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only visible children are considered; a GONE or INVISIBLE EditText or checkbox is never
        // wired up.
        for(int i=0;i<getChildCount();i++){
            View view = getChildAt(i);
            if(view.getVisibility() != VISIBLE){
                continue;
            }
            if(view instanceof CheckBox && view.getId() == R.id.cb_show_hide_password){
                checkBox = (CheckBox)view;

                checkBox.setOnCheckedChangeListener(this);
                // Starts the checkbox and its visibility from isCheck as it stands at inflation
                // time.
                checkBox.setChecked(isCheck);
                checkBox.setVisibility(isCheck?VISIBLE:INVISIBLE);

            }else if(view instanceof EditText && view.getId() == R.id.et_password){

                // 判断输入框类型必须是：{@code TYPE_TEXT_VARIATION_PASSWORD}
                if(((EditText) view).getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
                    editText = (EditText)view;
                    editText.addTextChangedListener(this);
                    editText.setOnFocusChangeListener(this);

                    editText.setTransformationMethod(isCheck? HideReturnsTransformationMethod.getInstance() :
                            PasswordTransformationMethod.getInstance());
                    hint = editText.getHint();
                    // Index 2 is the right-hand compound drawable, so an icon set in XML becomes
                    // the clear icon.
                    mClearDrawable = editText.getCompoundDrawables()[2];
                    //获取EditText的DrawableRight,获取不到时使用默认的；
                    if (mClearDrawable == null) {
                        mClearDrawable =  getResources().getDrawable(R.drawable.ic_clear);
                    }
                    setClearIconVisible(false);
                    // Bounds are needed because setCompoundDrawables, unlike its intrinsic-bounds
                    // variant, draws a drawable at its existing bounds.
                    mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),mClearDrawable.getIntrinsicHeight());
                    editText.setOnTouchListener(this);
                }

            }

        }
        if(editText == null){
            throw new IllegalStateException("must have a EditText");
        }

    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为其设置图标
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Left, top and bottom drawables are passed back unchanged, so only the right slot
        // toggles.
        editText.setCompoundDrawables(editText.getCompoundDrawables()[0],
                editText.getCompoundDrawables()[1], right, editText.getCompoundDrawables()[3]);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Registered on both the layout and the EditText; only the EditText gaining focus shows
        // the controls, and every other event hides them.
        if(v.getId() == R.id.et_password && hasFocus){
            checkBox.setVisibility(VISIBLE);

            setClearIconVisible(editText.length()>0);
        }else{
            isCheck = false;
            // If the box was checked, unchecking fires onCheckedChanged, which re-masks the text.
            checkBox.setChecked(false);
            checkBox.setVisibility(INVISIBLE);
            setClearIconVisible(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isCheck = isChecked;
        if(isChecked){
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        Editable editable = editText.getText();
        // Puts the cursor after the last character once the transformation changes.
        editText.setSelection(editable.length());
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle  = new Bundle();
        Parcelable parcelable = super.onSaveInstanceState();
        // The parent's state is nested under raw_data so that restore can hand it back to super
        // unchanged.
        bundle.putParcelable("raw_data",parcelable);
        bundle.putBoolean("isCheck",isCheck);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Parcelable parcelable = null;
        if(state != null){
            // Assumes the state is the Bundle built by onSaveInstanceState; the restored flag only
            // updates the field.
            Bundle bundle = (Bundle) state;
            parcelable = bundle.getParcelable("raw_data");
            isCheck = bundle.getBoolean("isCheck");
        }

        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing the first character shows the icon and deleting the last one hides it, but only
        // while the field is focused.
        if (editText.isFocused()) {
            setClearIconVisible(editText.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置清除按钮触摸事件
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (editText.getCompoundDrawables()[2] != null) {
                // The hit zone spans from the start of the right padding area (which contains the
                // icon) to the right edge adjusted by this layout's paddings. With width 600, zero
                // layout padding and total right padding 80, an x between 520 and 600 clears the
                // field.
                boolean isTouch = event.getX() > (editText.getWidth() + getPaddingLeft() - editText.getTotalPaddingRight())
                        && (event.getX() <(editText.getWidth() + getPaddingLeft() -  getPaddingRight()));

                if (isTouch) {
                    editText.setText("");
                    editText.setHint(hint);
                }
            }
        }

       // The result is this layout's own onTouchEvent for the event; when it is false, the
       // EditText still handles the touch itself.
       return super.onTouchEvent(event);
    }
}
