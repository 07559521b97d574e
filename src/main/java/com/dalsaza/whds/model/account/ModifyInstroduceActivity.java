/*
 * Lets the user edit a personal introduction kept in locally stored user info. initView loads the
 * stored info through PrefsStore, shows the introduction with the cursor at its end and attaches
 * the text watcher. The back key loads the info again, replaces the introduction with the current
 * text and saves it, then the usual back handling runs.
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
 * 个人简介修改
 *
 */
public class ModifyInstroduceActivity extends BaseActivity {
    @Bind(R.id.et_modifyinstroduceactivity_content)
    EditText content;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_modify_instroduce);
    }

    @Override
    public void initView() {
        setCenterText("个人简介");
        setLeftIcon(R.drawable.icon_back_black);
        setLeftClickListener(new ModifyIntroduceClickListener(this));
        ArtUserInfo userinfo = PrefsStore.loadUserInfo(getActivity());
        content.setText(userinfo.getUserIntroduction());
        content.setSelection(content.getText().length());
        content.addTextChangedListener(new EditTextWatcher(content));
    }

    @Override
    public void bindListeners() {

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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Saves whatever the field holds, even an empty string. It reloads the stored info
            // instead of reusing the copy from initView, so other fields saved in the meantime are
            // kept.
            ArtUserInfo userinfo = PrefsStore.loadUserInfo(getActivity());
            userinfo.setUserIntroduction(content.getText().toString());
            PrefsStore.saveUserInfo(getActivity(), userinfo);
        }
        return super.onKeyDown(keyCode, event);
    }
}
