/*
 * Collects an account and a password, rejects blank input with a toast, and sends both as request
 * parameters to APPLOGIN while a loading dialog is shown. A JSON reply whose result is success
 * stores isLogin and sessionId through SpUtils and closes the screen. Any other reply, including
 * unparsable text, shows the login-error toast. The register link opens RegisterActivity. Views
 * are bound in onCreate before BaseActivity runs initData and initListener.
 */
package com.solmeza.tender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solmeza.tender.R;
import com.solmeza.tender.base.BaseActivity;
import com.solmeza.tender.utils.ApiConstant;
import com.solmeza.tender.utils.LoadingDialog;
import com.solmeza.tender.utils.SpUtils;
import com.solmeza.tender.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView tvTitle;
    private EditText etLoginAccount;
    private EditText etPassword;
    /**
     * Assigned in login and closed in both onSuccess and onError.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_title);
        etLoginAccount = findViewById(R.id.et_login_account);
        etPassword = findViewById(R.id.et_password);
    }

    @Override
    protected void initData() {
        initToolBar(toolbar, true);
        tvTitle.setText("登录");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Both fields are trimmed, so input of only spaces counts as empty. The account is
                // checked first, so with both fields blank only the username toast appears.
                String account = etLoginAccount.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.getInstanc(this).showToast("用户名不能为空");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.getInstanc(this).showToast("密码不能为空");
                } else {
                    login(account, password);
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    /**
     * Shows the dialog before the request is sent, and each outcome path closes it before doing
     * anything else.
     */
    private void login(String account, String password) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMsg("登录中...");
        loadingDialog.showDialog();
        OkGo.<String>get(ApiConstant.APPLOGIN)
                .tag(this)
                .params("loginName", account)
                .params("password", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialog.closeProgersssDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString returns an empty string for a missing key, so a reply
                            // without result falls through to the error toast instead of throwing.
                            if ("success".equals(jsonObject.optString("result"))) {
                                SpUtils.setSp(LoginActivity.this, "isLogin", "success");
                                SpUtils.setSp(LoginActivity.this, "sessionId", jsonObject.optString("sessionId"));
                                // return skips the error toast below. finish goes back to
                                // whichever screen opened login.
                                finish();
                                return;
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object lands here and then also gets the
                            // error toast.
                            e.printStackTrace();
                        }
                        ToastUtils.getInstanc(LoginActivity.this).showToast("用户名或密码错误");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.closeProgersssDialog();
                        ToastUtils.getInstanc(LoginActivity.this).showToast("登录失败，请检查网络");
                    }
                });
    }
}
