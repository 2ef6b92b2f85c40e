/*
 * Shows the logged-in account's details in three sections: account, contact person and CA
 * certificate. Each section opens and closes when its header button is clicked. Views are bound in
 * onCreate. initData sets the toolbar and title and starts a GET request. Its string response is
 * parsed with Gson into NumberMsgBean and written into the TextViews. Three boolean flags record
 * which sections are open, and onViewClicked flips them. The logout control clears cookies and
 * saved login values before going to LoginActivity.
 */
package com.solmeza.tender.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solmeza.tender.R;
import com.solmeza.tender.base.BaseActivity;
import com.solmeza.tender.bean.NumberMsgBean;
import com.solmeza.tender.utils.ActManager;
import com.solmeza.tender.utils.ApiConstant;
import com.solmeza.tender.utils.SpUtils;
import com.solmeza.tender.utils.ToastUtils;

public class NumberMsgActivity extends BaseActivity {
    private static final String TAG = "NumberMsgActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_num_msg)
    Button btnNumMsg;
    @BindView(R.id.tv_num_number)
    TextView tvNumNumber;
    @BindView(R.id.tv_num_role)
    TextView tvNumRole;
    @BindView(R.id.ll_num_msg)
    LinearLayout llNumMsg;
    @BindView(R.id.btn_person_msg)
    Button btnPersonMsg;
    @BindView(R.id.tv_person_linkman)
    TextView tvPersonLinkman;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_person_duty)
    TextView tvPersonDuty;
    @BindView(R.id.tv_person_type)
    TextView tvPersonType;
    @BindView(R.id.ll_person_msg)
    LinearLayout llPersonMsg;
    @BindView(R.id.btn_ca_msg)
    Button btnCaMsg;
    @BindView(R.id.tv_ca_name)
    TextView tvCaName;
    @BindView(R.id.tv_ca_serial)
    TextView tvCaSerial;
    @BindView(R.id.tv_ca_organization_name)
    TextView tvCaOrganizationName;
    @BindView(R.id.tv_ca_organization_num)
    TextView tvCaOrganizationNum;
    @BindView(R.id.tv_ca_indate)
    TextView tvCaIndate;
    @BindView(R.id.tv_ca_login)
    TextView tvCaLogin;
    @BindView(R.id.ll_ca_msg)
    LinearLayout llCaMsg;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    /**
     * True means the section is open, showing the bg_up arrow with its body VISIBLE. All three
     * start true, so the first click on each header collapses it.
     */
    private boolean isNumMsg = true;
    private boolean isPersonMsg = true;
    private boolean isCAMsg = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_msg);
        // Must follow setContentView, because the binder looks the ids up in the content just set.
        // Until it runs, every @BindView field is null, including those used by initData and
        // jsonBody.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // Title text is set only after the toolbar is set up; requestData fills the section bodies
        // asynchronously after this returns.
        initToolBar(toolbar,true);
        tvTitle.setText("账号信息");
        requestData();
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.btn_num_msg, R.id.btn_person_msg, R.id.btn_ca_msg, R.id.tv_exit_login})
    public void onViewClicked(View view) {
        Drawable drawable;
        switch (view.getId()) {
            case R.id.btn_num_msg:
                if (isNumMsg) {
                    isNumMsg = false;
                    drawable = this.getResources().getDrawable(R.mipmap.bg_down);
                    // setCompoundDrawables draws with the drawable's current bounds, so they must
                    // be set first or the arrow would have zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnNumMsg.setCompoundDrawables(null, null, drawable, null);
                    llNumMsg.setVisibility(View.GONE);
                } else {
                    isNumMsg = true;
                    drawable = this.getResources().getDrawable(R.mipmap.bg_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnNumMsg.setCompoundDrawables(null, null, drawable, null);
                    llNumMsg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_person_msg:
                if (isPersonMsg) {
                    isPersonMsg = false;
                    drawable = this.getResources().getDrawable(R.mipmap.bg_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnPersonMsg.setCompoundDrawables(null, null, drawable, null);
                    llPersonMsg.setVisibility(View.GONE);
                } else {
                    isPersonMsg = true;
                    drawable = this.getResources().getDrawable(R.mipmap.bg_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnPersonMsg.setCompoundDrawables(null, null, drawable, null);
                    llPersonMsg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_ca_msg:
                if (isCAMsg) {
                    isCAMsg = false;
                    drawable = this.getResources().getDrawable(R.mipmap.bg_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnCaMsg.setCompoundDrawables(null, null, drawable, null);
                    llCaMsg.setVisibility(View.GONE);
                } else {
                    isCAMsg = true;
                    drawable = this.getResources().getDrawable(R.mipmap.bg_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btnCaMsg.setCompoundDrawables(null, null, drawable, null);
                    llCaMsg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_exit_login:
                // Clears WebView cookies and blanks the isLogin and sessionId preferences first.
                // Then ActManager.exit is called, LoginActivity is started, and this activity
                // finishes itself.
                removeCookie(this);
                SpUtils.setSp(this, "isLogin", "");
                SpUtils.setSp(this, "sessionId", "");
                ActManager.getInstance().exit();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;

        }
    }

    private void requestData() {
        // The request is tagged with this activity so OkGo can cancel it by tag; the callback runs
        // only on success.
        OkGo.<String>get(ApiConstant.APPGETUSERINFO)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // A null body is ignored silently. Only exceptions thrown while parsing or
                        // filling views produce the failure toast.
                        if (body != null) {
                            try {
                                jsonBody(body);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.getInstanc(NumberMsgActivity.this).showToast("获取用户信息失败");
                            }
                        }
                    }
                });
    }

    private void jsonBody(String body) {
        Gson gson = new Gson();
        // Gson parse errors are runtime exceptions and propagate to the catch in requestData.
        NumberMsgBean numberMsgBean = gson.fromJson(body, NumberMsgBean.class);
        if (numberMsgBean != null) {
            NumberMsgBean.CaBean ca = numberMsgBean.getCa();
            NumberMsgBean.QyryBean qyry = numberMsgBean.getQyry();
            NumberMsgBean.UserBean user = numberMsgBean.getUser();
            // user, qyry and ca are not checked. If one is absent from the JSON, the
            // NullPointerException goes to requestData's catch and the toast is shown, but fields
            // already set keep their new text. For example, a missing qyry leaves the two account
            // fields filled and everything after them unchanged.
            tvNumNumber.setText(user.getLoginName());
            tvNumRole.setText(user.getRoles());
            tvPersonLinkman.setText(qyry.getLxr());
            tvPersonPhone.setText(qyry.getLxdh());
            tvPersonDuty.setText(qyry.getZw());
            tvPersonType.setText(qyry.getZhlx());
            tvCaName.setText(ca.getMc());
            tvCaSerial.setText(ca.getXlh());
            tvCaOrganizationName.setText(ca.getJgmc());
            tvCaOrganizationNum.setText(ca.getJgdm());
            tvCaIndate.setText(ca.getYxq());
            tvCaLogin.setText(ca.getCsdl());
            // Runs only after every field has been filled, so the phone is not saved if any
            // section was missing.
            SpUtils.setSp(this, "lkPhone", qyry.getLxdh());
        }
    }


    @SuppressWarnings("deprecation")
    private void removeCookie(Context context) {
        // CookieSyncManager.getInstance throws unless createInstance has run first. sync then
        // pushes the cookie removal to storage on older platforms, and the suppression covers
        // these deprecated calls.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}
