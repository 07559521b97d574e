package com.dalsaza.whds.model.account;

import watcher.EditTextWatcher;

/**
 * 详细地址输入框: 含非法字符时恢复为上一次的有效内容
 */
class AddressDetailWatcher extends EditTextWatcher {

    AddressDetailWatcher(ModifyAddressActivity activity) {
        super(activity.addressDetailET);
    }
}
