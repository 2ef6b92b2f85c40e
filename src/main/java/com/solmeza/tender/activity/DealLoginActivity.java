/*
 * Registration screen that collects account, password, contact and company details. onCreate
 * inflates the layout and binds the annotated fields through ButterKnife. initData sets up the
 * toolbar and title and registers the activity as a text watcher on the phone field, so the
 * count-down button is enabled only while that field is non-empty. Clicks on the three bound
 * clickable views all reach onViewClicked, which acts only on the verification-code button by
 * validating the phone number and showing a toast when it is missing or malformed.
 */
package com.solmeza.tender.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmeza.tender.R;
import com.solmeza.tender.base.BaseActivity;
import com.solmeza.tender.utils.RegexUtils;
import com.solmeza.tender.utils.ToastUtils;
import com.solmeza.tender.views.CountDownButton;
import com.solmeza.tender.views.InputEditTextView;

public class DealLoginActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_platform_name)
    TextView tvPlatformName;
    @BindView(R.id.tv_deal_notice)
    TextView tvDealNotice;
    @BindView(R.id.tv_deal_notice2)
    TextView tvDealNotice2;
    @BindView(R.id.tv_deal_notice3)
    TextView tvDealNotice3;
    @BindView(R.id.et_number)
    InputEditTextView etNumber;
    @BindView(R.id.et_psd)
    InputEditTextView etPsd;
    @BindView(R.id.et_psd_verify)
    InputEditTextView etPsdVerify;
    @BindView(R.id.et_linkman)
    InputEditTextView etLinkman;
    @BindView(R.id.et_cell_phone)
    InputEditTextView etCellPhone;
    @BindView(R.id.et_msg_verify)
    InputEditTextView etMsgVerify;
    @BindView(R.id.cd_verufy_num)
    CountDownButton cdVerufyNum;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.cb_check2)
    CheckBox cbCheck2;
    @BindView(R.id.et_company_name)
    InputEditTextView etCompanyName;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_login);
        // Must follow setContentView, because the required-view lookups would otherwise fail on
        // views that have not been inflated yet.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        initToolBar(toolbar, true);
        tvTitle.setText("注册");

        // The activity itself is the watcher; of the three callbacks, only afterTextChanged does
        // anything.
        etCellPhone.addTextChangedListener(this);
    }

    @Override
    protected void initListener() {

    }


    /**
     * The login button and the login text also route here, but neither has a case in the switch,
     * so their clicks currently do nothing.
     */
    @OnClick({R.id.cd_verufy_num, R.id.btn_login, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_verufy_num:
                // The returned number is discarded, so this call's only visible effect is the
                // toast on invalid input.
                checkTelephoneNumber();
                break;
        }
    }

    @Nullable
    private String checkTelephoneNumber() {
        String phone;
        phone = etCellPhone.getTextNoSpace();
        if (phone == null) {
            ToastUtils.getInstanc(this).showToast("手机号码不能为空");
            phone = null;
        } else if (!RegexUtils.isTelephoneNumber(phone)) {
            //判断字符串是否是手机号码
            ToastUtils.getInstanc(this).showToast("手机号码不正确");
            phone = null;
        }
        return phone;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The check is on length only: typing one digit gives length 1 and enables the countdown,
        // and deleting it gives length 0 and disables it, whether or not the number is valid.
        if (editable != null && editable.length() > 0) {
            cdVerufyNum.setEnableCountDown(true);
        } else {
            cdVerufyNum.setEnableCountDown(false);
        }
    }
}
