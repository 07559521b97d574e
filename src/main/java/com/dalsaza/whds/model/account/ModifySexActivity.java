/*
 * Sex picker backed by the stored user info. initView loads the current value and marks it, each
 * row click replaces sex and redraws the check marks, and the back key writes sex into PrefsStore
 * before normal back handling.
 */
package com.dalsaza.whds.model.account;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.PrefsStore;
import com.dalsaza.whds.entity.ArtUserInfo;
import com.dalsaza.whds.model.base.BaseActivity;

/**
 * 修改性别: 点选一行, 返回时保存到本地
 */
public class ModifySexActivity extends BaseActivity {

    @Bind(R.id.iv_modifysex_manchecked)
    ImageView manChecked;
    @Bind(R.id.iv_modifysex_womanchecked)
    ImageView womanChecked;

    /** 男 dzsd4029100100030001, 女 dzsd4029100100030002 */
    private String sex;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_modify_sex);
    }

    @Override
    public void initView() {
        setBackTitle("性别");
        setLeftClickListener(new CloseClickListener(this));
        // If the stored value matches neither code, showSex hides both check marks.
        sex = PrefsStore.loadUserInfo(getActivity()).getSex();
        showSex();
    }

    @OnClick(R.id.rl_modifysex_manlay)
    void manLayClick() {
        sex = "dzsd4029100100030001";
        showSex();
    }

    @OnClick(R.id.rl_modifysex_womanlay)
    void womanLayClick() {
        sex = "dzsd4029100100030002";
        showSex();
    }

    private void showSex() {
        // INVISIBLE rather than GONE keeps each mark's space, so the rows do not shift when the
        // choice changes.
        manChecked.setVisibility("dzsd4029100100030001".equals(sex) ? View.VISIBLE : View.INVISIBLE);
        womanChecked.setVisibility("dzsd4029100100030002".equals(sex) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 保存选中的性别
     */
    final void saveSex() {
        // Reloads the user info at save time and changes only sex, so other fields saved meanwhile
        // are kept.
        ArtUserInfo userInfo = PrefsStore.loadUserInfo(getActivity());
        userInfo.setSex(sex);
        PrefsStore.saveUserInfo(getActivity(), userInfo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the hardware back key saves here; super still runs, so back behaves as usual after
        // the save.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveSex();
        }
        return super.onKeyDown(keyCode, event);
    }
}
