/*
 * Screen for editing four phone-number slots, four e-mail slots and two switches, all loaded from
 * mCamArgsHelper when the view is set up. Each button action goes out through mSmsSender: per-slot
 * add and remove buttons, an OK button that sends all eight slots at once, and a delete-all
 * button. Each of these sends carries a tag, either the pressed view id or one of two private
 * constants. onSmsSentSuccessfully switches on that tag and updates the fields and stored slots
 * only when a send reports success. The two switches work differently: they store their new state
 * right after sending, without waiting for any callback.
 */
package com.midatix.yoyocam.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;
import com.midatix.yoyocam.manager.SmsSender;
import com.midatix.yoyocam.util.AlertDialogUtil;
import com.midatix.yoyocam.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import me.imid.view.SwitchButton;

public class UsersActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Phone-number fields for slots 1 to 4; each field's number matches the slot index passed to
     * getUser and setUser.
     */
    private EditText etUserNum1;
    private EditText etUserNum2;
    private EditText etUserNum3;
    private EditText etUserNum4;

    /**
     * E-mail fields for slots 1 to 4, indexed the same way against getEmail and setEmail.
     */
    private EditText etUserEmail1;
    private EditText etUserEmail2;
    private EditText etUserEmail3;
    private EditText etUserEmail4;

    private LinearLayout llUsers;
    private View btnAddUser;

    /**
     * Tag for the all-slot add sent from btnOk. It shares onSmsSentSuccessfully's switch with the
     * view ids used as tags, so it must stay distinct from them and from REMOVE_ALL_USER.
     */
    private static final int ADD_USER = 1002;

    /**
     * Tag for the delete-all send from btnDel; when that send succeeds, every field and stored
     * slot is cleared.
     */
    private static final int REMOVE_ALL_USER = 1001;

    private void addRow(String userNum) {
        final LinearLayout ll = new LinearLayout(this);
        final ImageView ivRemoveUser = new ImageView(this);
        final EditText etUserNum = new EditText(this);

        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(llParams);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        int ivSize = DisplayUtil.dip2px(this, 30);
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(ivSize, ivSize);
        int margins = DisplayUtil.dip2px(this, 5);
        ivParams.setMargins(margins, margins, margins, margins);
        ivRemoveUser.setLayoutParams(ivParams);

        ivRemoveUser.setImageResource(R.drawable.selector_del);
        ivRemoveUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userNum = getString(etUserNum);
                if (isEmptyText(userNum)) {
                    removeRow(ll);
                } else {
                    AlertDialogUtil.show(UsersActivity.this, "are you sure to remove?", userNum, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            removeRow(ll);
                        }
                    }, null);
                }
            }
        });
        ll.addView(ivRemoveUser);

        LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        etUserNum.setGravity(Gravity.CENTER_VERTICAL);
        etUserNum.setLayoutParams(etParams);
        etUserNum.setBackgroundResource(R.drawable.bg_input_box);

        etUserNum.setTextSize(DisplayUtil.sp2px(this, 14));
        etUserNum.setTextColor(Color.BLACK);
        etUserNum.setInputType(InputType.TYPE_CLASS_PHONE);

        InputFilter[] filters = {new InputFilter.LengthFilter(15)};

        etUserNum.setFilters(filters);

        if (!isEmptyText(userNum)) {
            etUserNum.setText(userNum);
        }
        ll.addView(etUserNum);

        llUsers.addView(ll);
    }


    @Override
    protected void initView() {
        // This activity handles all eighteen buttons itself in onClick, and the view id tells them
        // apart.
        findViewById(R.id.btnAddUser1).setOnClickListener(this);
        findViewById(R.id.btnAddUser2).setOnClickListener(this);
        findViewById(R.id.btnAddUser3).setOnClickListener(this);
        findViewById(R.id.btnAddUser4).setOnClickListener(this);

        findViewById(R.id.btnAddEmail1).setOnClickListener(this);
        findViewById(R.id.btnAddEmail2).setOnClickListener(this);
        findViewById(R.id.btnAddEmail3).setOnClickListener(this);
        findViewById(R.id.btnAddEmail4).setOnClickListener(this);

        findViewById(R.id.btnRemoveUser1).setOnClickListener(this);
        findViewById(R.id.btnRemoveUser2).setOnClickListener(this);
        findViewById(R.id.btnRemoveUser3).setOnClickListener(this);
        findViewById(R.id.btnRemoveUser4).setOnClickListener(this);

        findViewById(R.id.btnRemoveEmail1).setOnClickListener(this);
        findViewById(R.id.btnRemoveEmail2).setOnClickListener(this);
        findViewById(R.id.btnRemoveEmail3).setOnClickListener(this);
        findViewById(R.id.btnRemoveEmail4).setOnClickListener(this);

        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnDel).setOnClickListener(this);


        // The fields must be bound here before any click or success callback runs, since onClick
        // and onSmsSentSuccessfully use them directly.
        etUserNum1 = (EditText) findViewById(R.id.etUserNum1);
        etUserNum2 = (EditText) findViewById(R.id.etUserNum2);
        etUserNum3 = (EditText) findViewById(R.id.etUserNum3);
        etUserNum4 = (EditText) findViewById(R.id.etUserNum4);

        etUserEmail1 = (EditText) findViewById(R.id.etUserEmail1);
        etUserEmail2 = (EditText) findViewById(R.id.etUserEmail2);
        etUserEmail3 = (EditText) findViewById(R.id.etUserEmail3);
        etUserEmail4 = (EditText) findViewById(R.id.etUserEmail4);

        // The fields start with the stored slot values, so pressing OK without edits sends the
        // saved entries back unchanged.
        etUserNum1.setText(mCamArgsHelper.getUser(1));
        etUserNum2.setText(mCamArgsHelper.getUser(2));
        etUserNum3.setText(mCamArgsHelper.getUser(3));
        etUserNum4.setText(mCamArgsHelper.getUser(4));

        etUserEmail1.setText(mCamArgsHelper.getEmail(1));
        etUserEmail2.setText(mCamArgsHelper.getEmail(2));
        etUserEmail3.setText(mCamArgsHelper.getEmail(3));
        etUserEmail4.setText(mCamArgsHelper.getEmail(4));


        SwitchButton sbSmsToUser = (SwitchButton) findViewById(R.id.sbSmsToUser);
        SwitchButton sbImagesToUser = (SwitchButton) findViewById(R.id.sbImagesToUser);

        // Each switch is set from storage before this activity becomes its listener. In the other
        // order, restoring the state would count as a user change and send an SMS every time the
        // screen opens.
        sbSmsToUser.setChecked(mCamArgsHelper.isSMS_TO_USER());
        sbImagesToUser.setChecked(mCamArgsHelper.isIMAGES_TO_USER());

        sbSmsToUser.setOnCheckedChangeListener(this);
        sbImagesToUser.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch id picks which setting is sent and stored; any other id falls through and
        // does nothing.
        switch (buttonView.getId()) {
            case R.id.sbSmsToUser:
                // The SMS is sent first and the new state is stored at once. Storage therefore
                // does not wait for a success callback, unlike the buttons, whose slots change
                // only in onSmsSentSuccessfully.
                mSmsSender.sendSms(SmsCodes.needSendSmsToFamily(isChecked));
                mCamArgsHelper.setSMS_TO_USER(isChecked);
                break;

            case R.id.sbImagesToUser:
                mSmsSender.sendSms(SmsCodes.needSendMmsToFamily(isChecked));
                mCamArgsHelper.setIMAGES_TO_USER(isChecked);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The view id picks the action. For the per-slot cases it is also the send's tag, which
        // lets onSmsSentSuccessfully tell which slot to update.
        int viewId = v.getId();

        switch (viewId) {
            case R.id.btnOk:
                String userNum1 = getString(etUserNum1);
                String userNum2 = getString(etUserNum2);
                String userNum3 = getString(etUserNum3);
                String userNum4 = getString(etUserNum4);

                String userEmail1 = getString(etUserEmail1);
                String userEmail2 = getString(etUserEmail2);
                String userEmail3 = getString(etUserEmail3);
                String userEmail4 = getString(etUserEmail4);

                // The list gathers the non-empty entries, numbers and e-mails alike, and serves
                // only to check that at least one exists.
                List<String> userNums = new ArrayList<>();

                if (!isEmptyText(userNum1)) {
                    userNums.add(userNum1);
                }
                if (!isEmptyText(userNum2)) {
                    userNums.add(userNum2);
                }
                if (!isEmptyText(userNum3)) {
                    userNums.add(userNum3);
                }
                if (!isEmptyText(userNum4)) {
                    userNums.add(userNum4);
                }

                if (!isEmptyText(userEmail1)) {
                    userNums.add(userEmail1);
                }
                if (!isEmptyText(userEmail2)) {
                    userNums.add(userEmail2);
                }
                if (!isEmptyText(userEmail3)) {
                    userNums.add(userEmail3);
                }
                if (!isEmptyText(userEmail4)) {
                    userNums.add(userEmail4);
                }

                // Example: if only etUserEmail2 holds text, the list has one entry and the send
                // goes ahead. The other seven values are passed exactly as read, so each value
                // keeps its slot position. If all eight fields are empty, nothing is sent.
                if (userNums.size() >= 1) {
                    mSmsSender.sendAddFamily(userNum1, userNum2, userNum3, userNum4, userEmail1, userEmail2, userEmail3, userEmail4, ADD_USER);
                }

                break;

            case R.id.btnDel:
                // The fields and stored slots are cleared only later, in the REMOVE_ALL_USER case
                // of onSmsSentSuccessfully.
                mSmsSender.sendSms(SmsCodes.delFamilyAll(), REMOVE_ALL_USER);
                break;

            // Each per-slot case reads one field and sends only if that field has text, so
            // clicking next to an empty field has no effect. The view id is passed as the tag,
            // which pairs the reply with this slot.
            case R.id.btnAddUser1: {
                String userNumStr = getString(etUserNum1);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendAddFamily(userNumStr, viewId);
                }
            }
            break;
            // The delete uses the text currently shown in the field, which may differ from the
            // stored slot if the user has edited it.
            case R.id.btnRemoveUser1: {
                String userNumStr = getString(etUserNum1);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendSms(SmsCodes.delFamily(userNumStr), viewId);
                }
            }
            break;
            case R.id.btnAddUser2: {
                String userNumStr = getString(etUserNum2);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendAddFamily(userNumStr, viewId);
                }
            }
            break;
            case R.id.btnRemoveUser2: {
                String userNumStr = getString(etUserNum2);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendSms(SmsCodes.delFamily(userNumStr), viewId);
                }
            }
            break;
            case R.id.btnAddUser3: {
                String userNumStr = getString(etUserNum3);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendAddFamily(userNumStr, viewId);
                }
            }
            break;
            case R.id.btnRemoveUser3: {
                String userNumStr = getString(etUserNum3);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendSms(SmsCodes.delFamily(userNumStr), viewId);
                }
            }
            break;
            case R.id.btnAddUser4: {
                String userNumStr = getString(etUserNum4);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendAddFamily(userNumStr, viewId);
                }
            }
            break;
            case R.id.btnRemoveUser4: {
                String userNumStr = getString(etUserNum4);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendSms(SmsCodes.delFamily(userNumStr), viewId);
                }
            }
            break;

            // E-mail slots use the same add and delete calls as the phone slots; only the source
            // field and the tag differ.
            case R.id.btnAddEmail1: {
                String userNumStr = getString(etUserEmail1);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendAddFamily(userNumStr, viewId);
                }
            }
            break;
            case R.id.btnRemoveEmail1: {
                String userNumStr = getString(etUserEmail1);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendSms(SmsCodes.delFamily(userNumStr), viewId);
                }
            }
            break;
            case R.id.btnAddEmail2: {
                String userNumStr = getString(etUserEmail2);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendAddFamily(userNumStr, viewId);
                }
            }
            break;
            case R.id.btnRemoveEmail2: {
                String userNumStr = getString(etUserEmail2);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendSms(SmsCodes.delFamily(userNumStr), viewId);
                }
            }
            break;
            case R.id.btnAddEmail3: {
                String userNumStr = getString(etUserEmail3);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendAddFamily(userNumStr, viewId);
                }
            }
            break;
            case R.id.btnRemoveEmail3: {
                String userNumStr = getString(etUserEmail3);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendSms(SmsCodes.delFamily(userNumStr), viewId);
                }
            }
            break;
            case R.id.btnAddEmail4: {
                String userNumStr = getString(etUserEmail4);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendAddFamily(userNumStr, viewId);
                }
            }
            break;
            case R.id.btnRemoveEmail4: {
                String userNumStr = getString(etUserEmail4);
                if (!isEmptyText(userNumStr)) {
                    mSmsSender.sendSms(SmsCodes.delFamily(userNumStr), viewId);
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSmsSentSuccessfully(Intent intent, int type) {
        switch (type) {
            // Clears all eight fields and stored slots: numbers 1 to 4, then e-mails 1 to 4.
            case REMOVE_ALL_USER:

                etUserNum1.setText("");
                mCamArgsHelper.setUser("", 1);

                etUserNum2.setText("");
                mCamArgsHelper.setUser("", 2);

                etUserNum3.setText("");
                mCamArgsHelper.setUser("", 3);

                etUserNum4.setText("");
                mCamArgsHelper.setUser("", 4);

                etUserEmail1.setText("");
                mCamArgsHelper.setEmail("", 1);

                etUserEmail2.setText("");
                mCamArgsHelper.setEmail("", 2);

                etUserEmail3.setText("");
                mCamArgsHelper.setEmail("", 3);

                etUserEmail4.setText("");
                mCamArgsHelper.setEmail("", 4);
                break;
            case ADD_USER:
                // These values come from the intent extras rather than from the fields. Only
                // storage is updated; the fields keep whatever the user typed.
                String userNum1 = intent.getStringExtra("user1");
                String userNum2 = intent.getStringExtra("user2");
                String userNum3 = intent.getStringExtra("user3");
                String userNum4 = intent.getStringExtra("user4");

                String userEmail1 = intent.getStringExtra("user_email1");
                String userEmail2 = intent.getStringExtra("user_email2");
                String userEmail3 = intent.getStringExtra("user_email3");
                String userEmail4 = intent.getStringExtra("user_email4");

                // The arguments are the four numbers followed by the four e-mails, the same order
                // sendAddFamily received in onClick.
                mCamArgsHelper.setUsers(userNum1, userNum2, userNum3, userNum4, userEmail1, userEmail2, userEmail3, userEmail4);
                break;
            case R.id.btnAddUser1: {
                // The number or address added is read from the KEY_ADD_FAMILY extra and written both
                // to the field and to that slot's stored value.
                String user = intent.getStringExtra(SmsSender.KEY_ADD_FAMILY);
                etUserNum1.setText(user);
                mCamArgsHelper.setUser(user, 1);
            }
            break;
            // Removal reads no extra; the slot is simply emptied in both the field and storage.
            case R.id.btnRemoveUser1: {
                etUserNum1.setText("");
                mCamArgsHelper.setUser("", 1);
            }
            break;

            // Slots 2 to 4 repeat the slot 1 pattern with their own field and index.
            case R.id.btnAddUser2: {
                String user = intent.getStringExtra(SmsSender.KEY_ADD_FAMILY);
                etUserNum2.setText(user);
                mCamArgsHelper.setUser(user, 2);
            }
            break;
            case R.id.btnRemoveUser2: {
                etUserNum2.setText("");
                mCamArgsHelper.setUser("", 2);
            }
            break;

            case R.id.btnAddUser3: {
                String user = intent.getStringExtra(SmsSender.KEY_ADD_FAMILY);
                etUserNum3.setText(user);
                mCamArgsHelper.setUser(user, 3);
            }
            break;
            case R.id.btnRemoveUser3: {
                etUserNum3.setText("");
                mCamArgsHelper.setUser("", 3);
            }
            break;

            case R.id.btnAddUser4: {
                String user = intent.getStringExtra(SmsSender.KEY_ADD_FAMILY);
                etUserNum4.setText(user);
                mCamArgsHelper.setUser(user, 4);
            }
            break;
            case R.id.btnRemoveUser4: {
                etUserNum4.setText("");
                mCamArgsHelper.setUser("", 4);
            }
            break;

            // E-mail adds read the same KEY_ADD_FAMILY extra but store through setEmail instead of
            // setUser.
            case R.id.btnAddEmail1: {
                String user = intent.getStringExtra(SmsSender.KEY_ADD_FAMILY);
                etUserEmail1.setText(user);
                mCamArgsHelper.setEmail(user, 1);
            }
            break;
            case R.id.btnRemoveEmail1: {
                etUserEmail1.setText("");
                mCamArgsHelper.setEmail("", 1);
            }
            break;

            case R.id.btnAddEmail2: {
                String user = intent.getStringExtra(SmsSender.KEY_ADD_FAMILY);
                etUserEmail2.setText(user);
                mCamArgsHelper.setEmail(user, 2);
            }
            break;
            case R.id.btnRemoveEmail2: {
                etUserEmail2.setText("");
                mCamArgsHelper.setEmail("", 2);
            }
            break;

            case R.id.btnAddEmail3: {
                String user = intent.getStringExtra(SmsSender.KEY_ADD_FAMILY);
                etUserEmail3.setText(user);
                mCamArgsHelper.setEmail(user, 3);
            }
            break;
            case R.id.btnRemoveEmail3: {
                etUserEmail3.setText("");
                mCamArgsHelper.setEmail("", 3);
            }
            break;

            case R.id.btnAddEmail4: {
                String user = intent.getStringExtra(SmsSender.KEY_ADD_FAMILY);
                etUserEmail4.setText(user);
                mCamArgsHelper.setEmail(user, 4);
            }
            break;
            case R.id.btnRemoveEmail4: {
                etUserEmail4.setText("");
                mCamArgsHelper.setEmail("", 4);
            }
            break;

            // Tags from other sends fall through here without any change to this screen.
            default:
                break;
        }

        // The base handler runs after the local update for every tag, including tags this switch
        // does not handle.
        super.onSmsSentSuccessfully(intent, type);
    }

    private void removeRow(LinearLayout ll) {
        llUsers.removeView(ll);
        if (llUsers.getChildCount() < 4) {
            btnAddUser.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This layout must contain every view id looked up in initView, because each lookup result is
     * used there directly.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_users);
    }
}
