/*
 * Adapter for the bank-card list that inflates one row layout per card. Each row is filled from a
 * BankCardInfoEntity: bank name, the last four digits of the card number, the card type, a
 * default-card marker, and a logo and background chosen from the bank name. Each row's delete
 * button and content area get listeners that capture the row position. Delete goes through the
 * owning list activity's menu handler, and tapping the content selects the card.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.ViewFinder;
import com.dalsaza.whds.entity.BankCardInfoEntity;
import com.dalsaza.whds.model.base.LoadMoreAdapter;

import java.util.List;

/**
 * 银行卡列表适配器
 */
public class BankCardListAdapter extends LoadMoreAdapter<BankCardInfoEntity> {

	public BankCardListAdapter(Context context, List<BankCardInfoEntity> list) {
		super(context, list);
	}

	@Override
	protected View createItemView(int position, LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.item_bankcardlist, parent, false);
	}

	@Override
	protected void bindItemView(int position, BankCardInfoEntity entity, View view) {
		super.bindItemView(position, entity, view);
		ImageView iv_bankLogo = ViewFinder.findView(view, R.id.iv_item_bankcardlist_banklogo);
		ImageView iv_bankBg = ViewFinder.findView(view, R.id.iv_item_bankcardlist_bankbg);
		ImageView iv_default = ViewFinder.findView(view, R.id.iv_item_bankcardlist_defalut);
		TextView tv_bankName = ViewFinder.findView(view, R.id.tv_item_bankcardlist_bankname);
		tv_bankName.setText(entity.getCardName());
		String bankAcc = entity.getCardNumber();

		// Only numbers of at least 16 characters show a tail; for example "6222021234567890123"
		// shows "0123". Empty or shorter numbers only log an error and leave the number field as
		// it is.
		if (!TextUtils.isEmpty(bankAcc) && bankAcc.length() > 15) {
            TextView tv_banknumhint = ViewFinder.findView(view, R.id.tv_item_bankcardlist_banknum);
			tv_banknumhint.setText(bankAcc.substring(bankAcc.length() - 4));
		} else {
			Logger.getMainLogger().error("银行卡数据错误, 银行卡号少于16位");
		}

		TextView tv_cardtypehint = ViewFinder.findView(view, R.id.tv_item_bankcardlist_banktypetips);
		tv_cardtypehint.setText(entity.getCardType());

		// Only the exact string "1" marks the default card. INVISIBLE rather than GONE keeps the
		// marker's space, so rows stay aligned.
		if ("1".equals(entity.getDefaultCard())) {
			iv_default.setVisibility(View.VISIBLE);
		} else {
			iv_default.setVisibility(View.INVISIBLE);
		}

		RelativeLayout contentlayout = ViewFinder.findView(view, R.id.rl_item_bankcardlist_content);

		// Starts from the generic background. The checks run in order and the first bank name the
		// card name contains wins; a name that matches none gets the generic logo and keeps the
		// generic background.
		int defaultbgid = R.drawable.bg_qita;
		String bankName = entity.getCardName();
		int logoId = R.drawable.logo_jianhang;
		if (bankName.contains("建设银行")) {
			logoId = R.drawable.logo_jianhang;
			defaultbgid = R.drawable.bg_jianhang;
		} else if (bankName.contains("中国银行")) {
			logoId = R.drawable.logo_zhonghang;
			defaultbgid = R.drawable.bg_zhonghang;
		} else if (bankName.contains("工商银行")) {
			logoId = R.drawable.logo_gonghang;
			defaultbgid = R.drawable.bg_gonghang;
		} else if (bankName.contains("交通银行")) {
			logoId = R.drawable.logo_jiaohang;
			defaultbgid = R.drawable.bg_jiaohang;
		} else if (bankName.contains("农业银行")) {
			logoId = R.drawable.logo_nonghang;
			defaultbgid = R.drawable.bg_nonghang;
		} else if (bankName.contains("招商银行")) {
			logoId = R.drawable.logo_zhaohang;
			defaultbgid = R.drawable.bg_zhaohanghang;
		} else if (bankName.contains("民生银行")) {
			defaultbgid = R.drawable.bg_minsheng;
		} else {
			logoId = R.drawable.logo_qita;
		}
		iv_bankLogo.setBackgroundResource(logoId);
		iv_bankBg.setBackgroundResource(defaultbgid);
		// Both listeners capture this row's position. The delete path casts the adapter's context
		// to BankCardListActivity, and the select path casts it to Activity, so the adapter must
		// be created by that list activity.
		ViewFinder.findView(view, R.id.btn_item_bankcardlist_delete)
				.setOnClickListener(new BankCardDeleteClickListener(this, position));

		contentlayout.setOnClickListener(new BankCardSelectClickListener(this, position));
	}

}
