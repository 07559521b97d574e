/*
 * Lists the user's bound bank cards and lets the user unbind one. The list is loaded again on
 * every onResume through requestData, and the response replaces the adapter's contents. Clicking
 * an item in a row's swipe menu stores that row in selectedPosition and opens a confirm dialog.
 * unbindBankCard sends the delete request for that row. On success the row is removed and the new
 * first card is marked as the default. When the list is empty, leaving through finishSelection
 * posts a blank card on the event bus before finishing.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.RequestUtils;
import com.dalsaza.whds.common.utils.ToastUtils;
import com.dalsaza.whds.common.view.CommonDialog;
import com.dalsaza.whds.common.view.CommonExceptionView;
import com.dalsaza.whds.common.view.statusswiplistview.StatusSwipeMenuListView;
import com.dalsaza.whds.common.view.swiplistview.OnMenuItemClickListener;
import com.dalsaza.whds.entity.BankCardInfoEntity;
import com.dalsaza.whds.entity.OttoEventType;
import com.dalsaza.whds.entity.request.UnBandBankCardRequestEntity;
import com.dalsaza.whds.entity.response.GetBankCardListResponseEntity;
import com.dalsaza.whds.entity.viewentity.SwipeMenu;
import com.dalsaza.whds.model.base.BaseActivity;
import com.dalsaza.whds.net.http.HttpContext;

import java.util.ArrayList;

/**
 * 银行卡列表Activity
 */
public class BankCardListActivity extends BaseActivity implements OnMenuItemClickListener{
    /**
     * Swipe list of bound cards; each row's swipe menu comes from BankCardListSwipeMenuCreator set
     * in initSwipeMenu.
     */
    @Bind(R.id.rv_activity_bankcardlist)            StatusSwipeMenuListView mainView;			// 列表
    @Bind(R.id.tv_activitybankcardlist_band)        TextView addCardTV;
    @Bind(R.id.cev_activitybandcardlist_exceptionlay)   CommonExceptionView exceptionLay;       // 空视图

    private BankCardListAdapter adapter;            // 银行卡列表Adapter

    /**
     * Stays -1 until onMenuItemClick runs. unbindBankCard and the delete-success branch index the
     * list with it, so a menu click must come before either of them.
     */
    private int selectedPosition = -1;              // 选中的position

    boolean isBandedIdentifyCard = false;           // 该用户是否绑定了身份证

    boolean editMode;

    String cardUserName;                            // 绑定需要的信息

    CommonDialog unbindDialog;                      // 解绑Dialog

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_bankcardlist);
    }

    @Override
    public void initView() {
        //view 相关设置
        setBackTitle("管理银行卡");
        // The left title view's click goes to BankCardListBackClickListener instead of the default
        // back handling.
        getLeftView().setOnClickListener(new BankCardListBackClickListener(this));
        if (getIntent() != null) {
            cardUserName = getIntent().getStringExtra("TO_BANDBANKCARD_CARDUSERNAME");
            // If the extra is missing, the flag stays false.
            isBandedIdentifyCard = getIntent().getBooleanExtra("IS_BANDED_IDENTIFYCARD", false);
        }

        getRightView().setText("解绑");
        getRightView().setOnClickListener(new BankCardListEditClickListener(this));

        // The adapter starts with an empty list, and the card-list response fills it through
        // replaceData.
        adapter = new BankCardListAdapter(getActivity(), new ArrayList<BankCardInfoEntity>());
        mainView.setAdapter(adapter);
        initSwipeMenu();

        mainView.setOnMenuItemClickListener(this);
    }


    private void initSwipeMenu() {
        BankCardListSwipeMenuCreator bankCardListSwipeMenuCreator = new BankCardListSwipeMenuCreator(this);
        mainView.setMenuCreator(bankCardListSwipeMenuCreator);
    }

    /**
     * Puts the list view into its status mode. closeEditMode below calls closeStatus to leave it.
     */
    final void openEditMode(){
        mainView.openStatus();
    }

    final void closeEditMode(){
    	mainView.closeStatus();
    }

    @Override
    public void bindListeners() {
        addCardTV.setOnClickListener(new BankCardListAddClickListener(this));
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	// Because the request is made in onResume, returning to this screen from another one
    	// reloads the cards.
    	requestData();
    }

    @Override
    public void requestData()
    {
        // 拉取绑定的银行卡列表
        if(checkNetwork()){
            // The request is sent only when checkNetwork passes; otherwise the list keeps what it
            // already shows. The response comes back to this activity's onHttpRequestSuccess.
            RequestUtils.getBankCardList(getRequestTag(), this);
        }
    }

    @Override
    public void initOthers() {}

    @Override
    public void onViewClick(int viewId) {}

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The row is saved before the dialog opens so that unbindBankCard knows which card to
        // delete.
        selectedPosition = position;
        EventTracker.onEvent(getActivity(), "1320003");
        showUnbindDialog();
        return false;
    }

    @Override
    public void onHttpRequestSuccess(String url, HttpContext context) {
        super.onHttpRequestSuccess(url, context);
        // Both URL branches run only when checkResponseSuccess accepts the response.
        if(checkResponseSuccess(context)){
            if ("/api/artPresentController/getBankcard".equals(url)) {
                GetBankCardListResponseEntity responseEntity = (GetBankCardListResponseEntity) context.getResponseObject();

                // A null card list is only logged, so the adapter and the empty view stay as they
                // were.
                if (responseEntity.getBankcardList() != null) {
                    if(responseEntity.getBankcardList().size() == 0){
                        showEmptyView();
                        // Cards shown before go too, so back reports that none is left.
                        adapter.replaceData(responseEntity.getBankcardList());
                    }else {
                        hideEmptyView();
                        adapter.replaceData(responseEntity.getBankcardList());
                    }
                } else {
                    Logger.getMainLogger().error("返回银行卡列表字段 为null");
                }
            }else if("api/artPresentController/deleteBank".equals(url)){
                // This edits the adapter's list directly. For example, deleting position 0 from
                // [A, B] leaves [B], and B then gets default flag "1".
                adapter.getList().remove(selectedPosition);
                if(adapter.getList().size() == 0){
                    showEmptyView();
                }else {
                    adapter.getList().get(0).setDefaultCard("1");
                }
                // A refresh is needed here because the list was changed through getList, not
                // through replaceData.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onHttpRequestFailed(String url, HttpContext context, Throwable t) {
        super.onHttpRequestFailed(url, context, t);
        // Every failed request shows the same timeout toast, whatever its URL.
        ToastUtils.show(getActivity(),R.string.string_netconnect_timeout);
    }

    @Override
    public void onHttpRequestComplete(String url, HttpContext context) {
        super.onHttpRequestComplete(url, context);
        // Hides the loading indicator that unbindBankCard shows before it sends the delete
        // request.
        dismissLoading();
    }

    /**
     * 解绑银行卡
     */
    final void unbindBankCard() {
        if(checkNetwork()){
            showLoading(false);
            UnBandBankCardRequestEntity unBandBankCardRequestEntity = new UnBandBankCardRequestEntity();
            // The card number comes from the row at selectedPosition in the adapter's current
            // list.
            unBandBankCardRequestEntity.cardNumber = adapter.getList().get(selectedPosition).getCardNumber();
            RequestUtils.unbandBankCard(getRequestTag(), unBandBankCardRequestEntity,this);
        }
    }

    private void showEmptyView() {
        exceptionLay.getExceptionTextView().setText("您尚未绑定银行卡信息");
        exceptionLay.getExceptionIcon().setBackgroundResource(R.drawable.bg_wuyinhangka);
        exceptionLay.getExctptionButton().setVisibility(View.GONE);
        exceptionLay.setVisibility(View.VISIBLE);
        // With no cards there is nothing to unbind, so the right "解绑" button is hidden and
        // disabled, and its text is reset.
        getRightView().setVisibility(View.INVISIBLE);
        getRightView().setText("解绑");
        getRightView().setEnabled(false);
        // Leaves status mode so an emptied list is not left in that mode.
        mainView.closeStatus();
    }

    /**
     * Reverses what showEmptyView did to the exception layout and the right button.
     */
    private void hideEmptyView() {
        exceptionLay.setVisibility(View.GONE);
        getRightView().setVisibility(View.VISIBLE);
        getRightView().setEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The back key takes the same path as finishSelection, so the empty-list event is
            // still posted.
            finishSelection();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 列表为空时发送空的银行卡信息，然后退出
     */
    final void finishSelection() {
        // The event is posted only when no card is left. A non-empty list just finishes without
        // posting anything.
        if(adapter.getList().size() == 0){
            EventBusHelper.post(new BankCardInfoEntity(), OttoEventType.SELECTE_BANKCARD, "");
        }
        finish();
    }

    /**
     * 提示Dialog
     */
    private void showUnbindDialog(){
        if(unbindDialog == null){
            // The dialog is built once and cached in unbindDialog, so its confirm listener is
            // attached only once.
            unbindDialog = new CommonDialog(getActivity(), CommonDialog.CommonDialogViewType.TWO);
            unbindDialog.setTitleAndContent("解绑银行卡", "确认解绑银行卡?");
            unbindDialog.getConfirmButton().setText("确定");
            unbindDialog.getLeftButton().setText("取消");
            unbindDialog.getSingleButton().setVisibility(View.GONE);
            unbindDialog.getSingleButton().setEnabled(false);
            unbindDialog.setButtonBackground(R.drawable.shape_btn_leftrightbottomroundcorner_fullbwhite);
            unbindDialog.getConfirmButton().setOnClickListener(new BankCardListDeleteConfirmListener(this));
        }else{
            unbindDialog.show();
        }
    }
}
