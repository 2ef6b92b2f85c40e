/*
 * Runs the registration screen: views are bound in onCreate, initListener wires the phone field,
 * three checkboxes and two focus handlers, and onViewClicked routes the four clickable views.
 * Three GET requests through OkGo share state with the form. setVerifyAccount checks the login
 * name when its field loses focus, and setVerifyCode stores the server's code in verifyCode.
 * setRegisterAccount runs only after every local check has passed, including a match against that
 * stored code. The register button's enabled state is written by both the cb_password checkbox and
 * the account check, and whichever runs last wins.
 */
package com.solmeza.tender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solmeza.tender.R;
import com.solmeza.tender.base.BaseActivity;
import com.solmeza.tender.utils.ActManager;
import com.solmeza.tender.utils.ApiConstant;
import com.solmeza.tender.utils.LogUtil;
import com.solmeza.tender.utils.RegexUtils;
import com.solmeza.tender.utils.SpUtils;
import com.solmeza.tender.utils.ToastUtils;
import com.solmeza.tender.views.CountDownButton;
import com.solmeza.tender.views.InputEditTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity implements TextWatcher {
    /**
     * Filled by RegisterActivity$$ViewBinder, which assigns these fields directly, so they cannot
     * be private.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_login_account)
    InputEditTextView etLoginAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_show_hide_password)
    CheckBox cbShowHidePassword;
    @BindView(R.id.et_reset_password)
    EditText etResetPassword;
    @BindView(R.id.cb_show_hide_reset_password)
    CheckBox cbShowHideResetPassword;
    @BindView(R.id.et_linkman_name)
    InputEditTextView etLinkmanName;
    @BindView(R.id.et_your_phone)
    InputEditTextView etYourPhone;
    @BindView(R.id.et_verify_num)
    InputEditTextView etVerifyNum;
    @BindView(R.id.cd_verufy_num)
    CountDownButton cdVerufyNum;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_register_login)
    TextView tvRegisterLogin;
    private static final String TAG = "RegisterActivity";


    /**
     * Code from the last successful send request; it stays null until one arrives, so before that
     * any typed code fails the equality check in onViewClicked.
     */
    private String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // initData and initListener dereference these fields and so need binding done first.
        ButterKnife.bind(this);
        ActManager.getInstance().addActivity(this);

    }

    @Override
    protected void initData() {
        initToolBar(toolbar, true);
        tvTitle.setText("注册");
    }

    @Override
    protected void initListener() {
        // The activity is its own TextWatcher, and only afterTextChanged does any work.
        etYourPhone.addTextChangedListener(this);
        cbShowHidePassword.setOnCheckedChangeListener(new CheckedChange(cbShowHidePassword));
        cbShowHideResetPassword.setOnCheckedChangeListener(new CheckedChange(cbShowHideResetPassword));
        cbPassword.setOnCheckedChangeListener(new CheckedChange(cbPassword));

        // Only these two fields get focus checks: leaving them triggers either the password length
        // toast or the remote account check.
        etPassword.setOnFocusChangeListener(new FocusChange(etPassword));
        etLoginAccount.setOnFocusChangeListener(new FocusChange(etLoginAccount));


    }

    @OnClick({R.id.cd_verufy_num, R.id.tv_agreement, R.id.btn_register, R.id.tv_register_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_verufy_num:
                // A code is requested only when checkTelephoneNumber returns a number; on null it
                // has already shown the reason in a toast.
                String textNoSpace = checkTelephoneNumber();
                if (textNoSpace != null) {
                    setVerifyCode(textNoSpace);
                }
                break;
            case R.id.btn_register:
                //验证信息完整性后注册
                String account = etLoginAccount.getText().toString().trim();
                // Values are trimmed, so a password typed as " 12345 " counts as five characters
                // and fails the six-character minimum below.
                String pasd = etPassword.getText().toString().trim();
                String restPasd = etResetPassword.getText().toString().trim();
                String linkmanName = etLinkmanName.getText().toString().trim();
                String phone = etYourPhone.getText().toString().trim();
                String verifyNum = etVerifyNum.getText().toString().trim();
                // The checks run in order and stop at the first failure, so one tap shows one
                // toast; e.g. account "bob", password "123456" and repeat "123457" stops at the
                // mismatch and never reaches the phone or code.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.getInstanc(this).showToast("用户名不能为空");
                } else if (TextUtils.isEmpty(pasd) || pasd.length() < 6) {
                    ToastUtils.getInstanc(this).showToast("密码不能为空且长度为6位以上");
                } else if (!pasd.equals(restPasd)) {
                    ToastUtils.getInstanc(this).showToast("两次输入密码不一致");
                } else if (TextUtils.isEmpty(linkmanName)) {
                    ToastUtils.getInstanc(this).showToast("联系人不能为空");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.getInstanc(this).showToast("手机号不能为空");
                } else if (TextUtils.isEmpty(verifyNum)) {
                    ToastUtils.getInstanc(this).showToast("验证码不能为空");
                } else if (!verifyNum.equals(verifyCode)) {
                    ToastUtils.getInstanc(this).showToast("验证码不正确");
                } else {
                    setRegisterAccount(account, pasd, linkmanName, phone);

                }
                break;
            case R.id.tv_register_login:
                // Same exit, start LoginActivity and finish steps as a successful registration in
                // setRegisterAccount, without saving the phone.
                ActManager.getInstance().exit();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    private String checkTelephoneNumber() {
        // A null from getTextNoSpace and a number that RegexUtils rejects both give null, each
        // after its own toast, so callers only need the null check.
        String textNoSpace = etYourPhone.getTextNoSpace();
        if (textNoSpace == null) {
            ToastUtils.getInstanc(this).showToast("手机号码不能为空");
            return null;
        } else if (!RegexUtils.isTelephoneNumber(textNoSpace)) {
            ToastUtils.getInstanc(this).showToast("手机号码不正确");
            return null;
        }
        return textNoSpace;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables the countdown button while the phone field holds at least one character and
        // disables it once the field is cleared; the number's format is checked only on click.
        cdVerufyNum.setEnableCountDown(s != null && s.length() > 0);
    }

    /**
     * One instance per checkbox; the switch reads the id of the view given to the constructor, so
     * a checkbox whose id is not listed does nothing.
     */
    public class CheckedChange implements CompoundButton.OnCheckedChangeListener {
        private View check;

        public CheckedChange(View check) {
            this.check = check;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (check.getId()) {
                case R.id.cb_show_hide_password:
                    if (isChecked) {
                        // HideReturnsTransformationMethod shows the plain characters, and
                        // PasswordTransformationMethod masks them again.
                        etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    break;

                case R.id.cb_password:
                    // Checking cb_password enables the register button and unchecking disables it,
                    // overriding whatever the account check set last.
                    if (isChecked) {
                        btnRegister.setBackgroundResource(R.drawable.background_login_button);
                        btnRegister.setEnabled(true);
                    } else {
                        btnRegister.setBackgroundResource(R.drawable.bg_gray_button);
                        btnRegister.setEnabled(false);
                    }
                    break;

                case R.id.cb_show_hide_reset_password:
                    if (isChecked) {
                        etResetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        etResetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    break;
            }
        }
    }

    private class FocusChange implements View.OnFocusChangeListener {
        private View focus;

        public FocusChange(View focus) {
            this.focus = focus;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The id comes from the stored view, which is the same view the listener is attached
            // to and so matches v.
            switch (focus.getId()) {
                case R.id.et_password:
                    // Acts only on losing focus: a trimmed password shorter than six characters
                    // shows a toast, and the field is left as typed.
                    if (!hasFocus) {
                        String trim = etPassword.getText().toString().trim();
                        if (trim != null && trim.length() < 6) {
                            ToastUtils.getInstanc(RegisterActivity.this).showToast("密码长度必须大于6位");
                        }
                    }
                    break;
                case R.id.et_login_account:
                    // The account text is read on every focus change but used only when focus is
                    // lost; an empty name is sent as well.
                    String account = etLoginAccount.getText().toString().trim();

                    if (!hasFocus) {
                        setVerifyAccount(account);
                    }
                    break;
            }
        }
    }

    private void setVerifyAccount(String account) {
        String url = ApiConstant.APPCHECKLOGINNAME;
        OkGo.<String>get(url)//
                .tag(this)//
                .params("loginName", account)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.d(TAG, response.body());
                        // The body is compared as plain text. "success" means the name is taken
                        // and disables the button, and "fail" re-enables it only if cb_password is
                        // checked. Any other body leaves the button unchanged.
                        if ("success".equals(response.body())) {
                            btnRegister.setBackgroundResource(R.drawable.bg_gray_button);
                            btnRegister.setEnabled(false);
                            ToastUtils.getInstanc(RegisterActivity.this).showToast("账号已存在");
                        } else if ("fail".equals(response.body()) && cbPassword.isChecked()) {
                            btnRegister.setBackgroundResource(R.drawable.background_login_button);
                            btnRegister.setEnabled(true);

                        }

                    }

                });
    }

    private void setVerifyCode(String textNoSpace) {
        String url = ApiConstant.APPSENDMESSAGE;
        OkGo.<String>get(url)//
                .tag(this)//
                .params("phone", textNoSpace)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as a JSON object and the code is read from key "yzm";
                        // a body that is not JSON shows the send-failed toast and leaves
                        // verifyCode as it was.
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            verifyCode = jsonObject.optString("yzm");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.getInstanc(RegisterActivity.this).showToast("验证码发送失败");
                        }
                    }
                });
    }

    /**
     * phone is final because the anonymous callback reads it to store under "lkPhone".
     */
    private void setRegisterAccount(String account, String pasd, String linkmanName, final String phone) {
        String url = ApiConstant.REGISTE;
        OkGo.<String>get(url)//
                .tag(this)//
                .params("loginName", account)
                .params("password", pasd)
                .params("name", linkmanName)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(TAG, body);
                        // Only the exact body "success" counts, and every other body shows the
                        // failure toast. On success the phone is saved through SpUtils before
                        // LoginActivity opens and this activity finishes.
                        if ("success".equals(body)) {
                            ActManager.getInstance().exit();
                            SpUtils.setSp(RegisterActivity.this, "lkPhone", phone);
                            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtils.getInstanc(RegisterActivity.this).showToast("注册失败！");
                        }
                    }
                });
    }
}
