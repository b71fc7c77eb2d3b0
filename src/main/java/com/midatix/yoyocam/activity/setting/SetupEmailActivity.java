/*
 * Edits the outgoing email account with its server details, and a separate incoming address. The
 * radio group chooses Gmail, Outlook or another provider; its callback sets mEmailType, relabels
 * the account field and hides or shows the server fields. OK on the outgoing part validates the
 * input and fills in fixed server values for Gmail and Outlook. It then sends one command built by
 * SmsCodes through mSmsSender and stores every field in mCamArgsHelper. Other buttons send the
 * getEmailArgs command, or set or delete the incoming address.
 */
package com.midatix.yoyocam.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;
import com.midatix.yoyocam.util.ToastUtil;

import me.imid.view.SwitchButton;

public class SetupEmailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Provider codes, stored through setOUT_EMAIL_TYPE and mapped back to radio buttons in
     * initView.
     */
    private static final int TYPE_OTHER = 0;
    private static final int TYPE_GMAIL = 1;
    private static final int TYPE_OUTLOOK = 2;

    private EditText etAccountName, etPassword, etSMTP, etEmailIn, etPort;
    private SwitchButton sbSSL, sbTLS;

    private View llOtherSettings;
    private TextView tvAccountName;
    /**
     * -1 means no provider is chosen yet; OK on the outgoing part is ignored while it holds this
     * value.
     */
    private int mEmailType = -1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_setup_email);
    }

    @Override
    protected void initView() {
        RadioGroup rgEmail = (RadioGroup) findViewById(R.id.rgEmailType);
        tvAccountName = (TextView) findViewById(R.id.tvAccountName);
        etAccountName = (EditText) findViewById(R.id.etAccountName);
        etPassword = (EditText) findViewById(R.id.etPassword);
        llOtherSettings = findViewById(R.id.llOtherSettings);
        etSMTP = (EditText) findViewById(R.id.etSMTP);
        etPort = (EditText) findViewById(R.id.etPort);
        sbSSL = (SwitchButton) findViewById(R.id.sbSSL);
        sbTLS = (SwitchButton) findViewById(R.id.sbTLS);

        findViewById(R.id.btnOkOut).setOnClickListener(this);
        findViewById(R.id.btnCheckEmail).setOnClickListener(this);

        etEmailIn = (EditText) findViewById(R.id.etEmailIn);

        findViewById(R.id.btnOkIn).setOnClickListener(this);
        findViewById(R.id.btnDelIn).setOnClickListener(this);

        mEmailType = mCamArgsHelper.getOUT_EMAIL_TYPE();
        // Attached before the check call, so restoring the stored provider runs the callback and
        // sets the label, field visibility and keyboard action to match.
        rgEmail.setOnCheckedChangeListener(this);
        switch (mEmailType) {
            case TYPE_OTHER:
                rgEmail.check(R.id.rbOther);
                break;

            case TYPE_GMAIL:
                rgEmail.check(R.id.rbGmail);
                break;

            case TYPE_OUTLOOK:
                rgEmail.check(R.id.rbOutlook);
                break;

            default:
                break;
        }

        etAccountName.setText(mCamArgsHelper.getOUT_EMAIL_ACCOUNT());
        etPassword.setText(mCamArgsHelper.getOUT_EMAIL_PASSWORD());
        etSMTP.setText(mCamArgsHelper.getOUT_EMAIL_SMTP());
        etPort.setText(mCamArgsHelper.getOUT_EMAIL_PORT());
        sbSSL.setChecked(mCamArgsHelper.isOUT_EMAIL_SSL());
        sbTLS.setChecked(mCamArgsHelper.isOUT_EMAIL_TLS());

        etEmailIn.setText(mCamArgsHelper.getINCOMING_EMAIL());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbGmail:
                mEmailType = TYPE_GMAIL;
                tvAccountName.setText("Gmail account");
                llOtherSettings.setVisibility(View.GONE);
                // The server fields are hidden for this provider, so the password field's keyboard
                // action becomes Done; the Other branch switches it back to Next.
                etPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;

            case R.id.rbOutlook:
                mEmailType = TYPE_OUTLOOK;
                tvAccountName.setText("Outlook account");
                llOtherSettings.setVisibility(View.GONE);
                etPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;

            case R.id.rbOther:
                mEmailType = TYPE_OTHER;
                tvAccountName.setText("Email account");
                llOtherSettings.setVisibility(View.VISIBLE);
                etPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOkOut:
                if (mEmailType == -1) {
                    break;
                }

                String accountName = getString(etAccountName);
                String password = getString(etPassword);
                // An empty account name or password exits without a toast, unlike the server
                // checks below.
                if (isEmptyText(accountName) || isEmptyText(password)) {
                    break;
                }

                String smtp = null;
                String port = null;
                boolean ssl = false;
                boolean tls = false;

                switch (mEmailType) {
                    case TYPE_OTHER:
                        smtp = getString(etSMTP);
                        port = getString(etPort);
                        // For Other, both server fields must be filled; this path returns directly
                        // with a toast.
                        if (isEmptyText(smtp) || isEmptyText(port)) {
                            ToastUtil.show("input error");
                            return;
                        }
                        ssl = sbSSL.isChecked();
                        tls = sbTLS.isChecked();
                        break;

                    case TYPE_GMAIL:
                        // Gmail and Outlook ignore the hidden fields and use fixed values: SSL on
                        // 465 for Gmail, TLS on 587 for Outlook.
                        smtp = "smtp.gmail.com";
                        port = "465";
                        ssl = true;
                        tls = false;
                        break;

                    case TYPE_OUTLOOK:
                        smtp = "smtp.live.com";
                        port = "587";
                        ssl = false;
                        tls = true;
                        break;

                    default:
                        break;
                }

                // Gmail and Outlook always set these values. This check catches a stored type
                // outside 0 to 2, where the default case leaves smtp null: a type of 5, for
                // example, shows "input error" and sends nothing.
                if (isEmptyText(smtp) || isEmptyText(port)) {
                    ToastUtil.show("input error");
                    break;
                }

                // Sent first and then stored field by field, including mEmailType, so the next
                // initView restores the same provider and values.
                mSmsSender.sendSms(SmsCodes.setEmailArgs(accountName, password, smtp, port, ssl, tls));
                mCamArgsHelper.setOUT_EMAIL_TYPE(mEmailType);
                mCamArgsHelper.setOUT_EMAIL_ACCOUNT(accountName);
                mCamArgsHelper.setOUT_EMAIL_PASSWORD(password);
                mCamArgsHelper.setOUT_EMAIL_SMTP(smtp);
                mCamArgsHelper.setOUT_EMAIL_PORT(port);
                mCamArgsHelper.setOUT_EMAIL_SSL(ssl);
                mCamArgsHelper.setOUT_EMAIL_TLS(tls);
                break;

            case R.id.btnCheckEmail:
                mSmsSender.sendSms(SmsCodes.getEmailArgs());
                break;

            case R.id.btnOkIn:
                String emailIn = getString(etEmailIn);
                // An empty incoming address is ignored without a message.
                if (!isEmptyText(emailIn)) {
                    mSmsSender.sendSms(SmsCodes.setEmail(emailIn));
                    mCamArgsHelper.setINCOMING_EMAIL(emailIn);
                }
                break;

            case R.id.btnDelIn:
                mSmsSender.sendSms(SmsCodes.delEmail());
                // Sends the delete command and resets the stored incoming address, but leaves the
                // text field unchanged.
                mCamArgsHelper.setINCOMING_EMAIL("");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
