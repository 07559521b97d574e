/*
 * Lets the user change the nickname stored in local user info. initView shows the stored name with
 * the cursor at its end, and bindListeners attaches the text watcher. Pressing the back key writes
 * the trimmed text back through PrefsStore, then the normal back handling runs.
 */
package com.dalsaza.whds.model.account;

import android.view.KeyEvent;
import android.widget.EditText;

import butterknife.Bind;

import watcher.EditTextWatcher;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.model.base.BaseActivity;

/**
 * 修改用户昵称
 */
public class ModifyNickActivity extends BaseActivity {

    @Bind(R.id.et_modifynickactiviyt_et)
    EditText mNameET;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_modify_nick);
    }

    @Override
    public void initView() {
        setBackTitle("昵称");
        setLeftClickListener(new ModifyNickClickListener(this));

        if (getIntent() != null) {
            ArtUserInfo userInfo = PrefsStore.loadUserInfo(getActivity());
            mNameET.setText(userInfo.getUserName());
            mNameET.setSelection(mNameET.getText().length());
        }
    }

    @Override
    public void bindListeners() {
        mNameET.addTextChangedListener(new EditTextWatcher(mNameET));
    }

    @Override
    public void requestData() {
    }

    @Override
    public void initOthers() {
    }

    @Override
    public void onViewClick(int viewId) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the name only if it is not empty after trimming. Three spaces leave the stored
        // name unchanged, while " abc " is stored as "abc". The back key still runs either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && mNameET.getText().toString().trim().length() > 0) {
            ArtUserInfo userinfo = PrefsStore.loadUserInfo(getActivity());
            userinfo.setUserName(mNameET.getText().toString().trim());
            PrefsStore.saveUserInfo(getActivity(), userinfo);
        }
        return super.onKeyDown(keyCode, event);
    }
}
