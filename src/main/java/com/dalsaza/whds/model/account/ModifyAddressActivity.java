/*
 * Shows a form for adding a receiving address or editing an existing one, and sends it to the
 * server. Launch extras choose the mode (0 edits the passed address, 1 adds a new one) and fill
 * the shared GoodsAddress field, which fillForm copies into the widgets. On save, four checks run
 * in turn, and each copies its valid input into that same address object before the modify or add
 * request sends it. A reply with status 1 posts the address on the event bus and closes the
 * screen; any other status shows the server's error.
 */
package com.dalsaza.whds.model.account;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.DialogUtils;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.PhoneValidator;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.ProfectureSelectView;
import com.dalsaza.whds.entity.GoodsAddress;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.AddGoodsAdressRequestEntity;
import com.dalsaza.whds.entity.response.AddGoodsAdressResponseEntity;
import com.dalsaza.whds.entity.response.BaseResponse;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

/**
 * 修改地址页面
 */
public class ModifyAddressActivity extends BaseActivity {

    @Bind(R.id.et_modifyaddress_name)
    EditText nameET;
    @Bind(R.id.et_modifyaddress_adressdetail)
    EditText addressDetailET;
    @Bind(R.id.tv_modifyaddress_phone)
    EditText phoneET;
    @Bind(R.id.tv_modifyaddress_province)
    TextView province;
    @Bind(R.id.cb_modifyaddress_default)
    CheckBox adressDefault;
    private ProfectureSelectView provinceSelectView;
    /**
     * Stays -1 when no mode extra is passed. With -1 the form is not prefilled and saveAddress
     * sends no request.
     */
    private int editMode = -1;
    /**
     * Never null once readExtras has run. The checks write into it, and it is the object sent to
     * the server and posted on success.
     */
    GoodsAddress address;
    /**
     * Created on the first province click and reused after that, so the dialog and its selection
     * listener are set up only once.
     */
    Dialog provinceDialog;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_modifyaddress);
    }

    @Override
    public void initView() {
        // Must run before fillForm, which reads editMode and address to prefill the form.
        readExtras();

        setRightText("保存");
        setBackTitle("收货地址");
        setRightClickListener(new ModifyAddressClickListener(this));
        fillForm();
    }

    @Override
    public void bindListeners() {
        bindDebouncedIdClicks(new int[]{R.id.rl_modifyaddress_default, R.id.ll_modifyaddress_provincelay});
        // Only the detail field gets the text watcher; the name and phone fields do not.
        addressDetailET.addTextChangedListener(new watcher.EditTextWatcher(addressDetailET));
    }

    /**
     * 显示省市区选择对话框
     */
    private void showProvinceDialog() {
        // hideKeyboard runs only on the first open, while the dialog is still being built; later
        // opens just show the cached dialog. provinceSelectView must already exist, and fillForm
        // creates it during initView.
        if (provinceDialog == null) {
            hideKeyboard();
            provinceDialog = DialogUtils.createDialog(activity, provinceSelectView, true);
            provinceSelectView.setSelectionListener(new ProfectureSelectListener(this));
        }
        provinceDialog.show();
    }

    @Override
    public void requestData() {
    }

    @Override
    public void initOthers() {
    }

    @Override
    public void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.ll_modifyaddress_provincelay:
                showProvinceDialog();
                break;
            case R.id.rl_modifyaddress_default:
                // A tap anywhere on the row flips the checkbox.
                adressDefault.setChecked(!adressDefault.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * 初始化视图
     */
    private void fillForm() {
        // Built in every mode, including -1, because showProvinceDialog depends on it.
        provinceSelectView = new ProfectureSelectView(activity);

        switch (editMode) {
            case 0:
                if (address != null) {
                    nameET.setText(address.addressName);
                    nameET.setSelection(nameET.getText().length());
                    phoneET.setText(address.addressMobile);
                    // Joins the three parts with no separator: province A, city B and district C
                    // show as ABC.
                    province.setText(address.addressProvince + address.addressCity + address.addressDistrict);
                    addressDetailET.setText(address.addressDetail);
                    // Only the string "1" checks the box. Any other value, including null, leaves
                    // the box as the layout sets it.
                    if ("1".equals(address.addressDefault)) {
                        adressDefault.setChecked(true);
                    }
                }
                break;

            case 1:
                // A user's first address is the default.
                adressDefault.setChecked(getIntent().getBooleanExtra("isForceDefaultAdress", false));
                break;

            default:
                break;
        }
    }

    /**
     * 读取传入的编辑模式和地址数据
     */
    private void readExtras() {
        if (getIntent() != null) {
            editMode = getIntent().getIntExtra("modifyAddress", -1);
            address = (GoodsAddress) getIntent().getSerializableExtra("modifyaddressData");
        }
        // Covers a missing intent as well as a missing extra, so later code can write into address
        // without null checks.
        if (address == null) {
            address = new GoodsAddress();
        }
    }

    /**
     * 保存当前数据到服务器
     */
    final void saveAddress() {
        // The && stops at the first check that fails, so only that check shows its toast. Checks
        // that passed before it have already written their fields into address, even though
        // nothing is sent.
        if (checkName() && checkPhone() && checkRegion() && checkDetail()) {
            showLoading(true);
            // Stored as the string "1" or "0", the same form that fillForm reads back.
            if (adressDefault.isChecked()) {
                address.addressDefault = "1";
            } else {
                address.addressDefault = "0";
            }
            // 修改地址信息到服务器
            AddGoodsAdressRequestEntity entity = new AddGoodsAdressRequestEntity();
            entity.goodsAddress = address;
            // Mode 0 updates the existing record and mode 1 creates a new one.
            switch (editMode) {
                case 0:

                    RequestUtils.modifyGoodsAdress(getRequestTag(), entity, this);
                    break;

                case 1:
                    RequestUtils.addGoodsAdress(getRequestTag(), entity, this);
                    break;
                default:
                    break;
            }

        }
    }


    @Override
    public void onHttpRequestSuccess(String requestUrl, HttpContext context) {
        super.onHttpRequestSuccess(requestUrl, context);
        // Every reply is read as a BaseResponse first. Status 1 means success; any other status
        // shows the error and keeps the screen open for correction.
        if (((BaseResponse) context.getResponseObject()).status == 1) {
            switch (requestUrl) {
                case "/api/artUserController/addGoodsAddress":
                    AddGoodsAdressResponseEntity responseEntity = (AddGoodsAdressResponseEntity) context.getResponseObject();
                    // 成功之后更新到本地
                    if (responseEntity.goodsAddress != null) {
                        // On add, the server's copy replaces the local address before it is
                        // posted. If the server returns none, nothing is posted, but the screen
                        // still closes.
                        address = responseEntity.goodsAddress;
                        EventBusHelper.post(address, OttoEventType.USERIFNO_MODIFY_ADDADDRESS, "");
                    }
                    break;
                case "/api/artUserController/modifyGoodsAddress":
                    // On modify, the local address, already filled in by the checks, is posted as
                    // it is.
                    EventBusHelper.post(address, OttoEventType.USERIFNO_MODIFY_ADDRESS, "");
                    break;

                default:
                    break;
            }
            finish();
        } else {
            ToastUtils.show(getActivity(), ((BaseResponse) context.getResponseObject()).getError());
        }
    }

    @Override
    public void onHttpRequestFailed(String requestUrl, HttpContext context, Throwable error) {
        super.onHttpRequestFailed(requestUrl, context, error);
    }

    @Override
    public void onHttpRequestComplete(String requestUrl, HttpContext context) {
        super.onHttpRequestComplete(requestUrl, context);
        // Hides the loading indicator that saveAddress showed.
        dismissLoading();
    }

    /**
     * 检查姓名
     */
    private boolean checkName() {
        // The text is read once to validate it and again to store it; address.addressName is set
        // only when the name is valid.
        boolean nameOK = PhoneValidator.isValidName(nameET.getText().toString());
        if (!nameOK) {
            ToastUtils.show(getActivity(), "姓名由字母 数字 汉字 下划线组成");
        } else {
            address.addressName = nameET.getText().toString();
        }

        return nameOK;
    }

    /**
     * 检查手机号码
     */
    private boolean checkPhone() {
        boolean result = false;
        if (PhoneValidator.isValidPhone(phoneET.getText().toString())) {
            address.addressMobile = phoneET.getText().toString();
            result = true;
        } else {
            ToastUtils.show(getActivity(), R.string.string_tips_phonenumerror);
        }

        return result;
    }

    /**
     * 检查地区
     */
    private boolean checkRegion() {
        boolean result = false;
        // Tests addressDistrict on the address object, not the province label, so a region counts
        // as chosen once a district has been set.
        if (address != null && !TextUtils.isEmpty(address.addressDistrict)) {
            result = true;
        } else {
            ToastUtils.show(getActivity(), "请选择省市区");
        }
        return result;
    }

    /**
     * 检查详细地址信息
     */
    private boolean checkDetail() {
        boolean result = false;
        // Empty input and short input get different toasts. Length 0 asks for an address; lengths
        // 1 to 4 (for example 4 characters) fail the > 4 test and ask for at least 5.
        if (addressDetailET.getText().toString().length() > 0) {

            if (addressDetailET.getText().toString().length() > 4) {
                address.addressDetail = addressDetailET.getText().toString();
                result = true;
            } else {
                ToastUtils.show(getActivity(), "详细地址描述信息不得少于5个字");
            }
        } else {
            ToastUtils.show(getActivity(), "请输入详细收货地址");
        }
        return result;
    }
}
