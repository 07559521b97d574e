/*
 * Purchase panel where the user picks one SKU of a goods item through two single-choice tag lists,
 * then sets a quantity, a delivery address and a payment method. Construction inflates the layout,
 * binds the views, fills the tag lists from the goods' first two property groups and registers on
 * the event bus; the owner must call unregister when done. Each tag click runs refreshSelection,
 * which greys out tags that form no SKU with the current pick and updates the price, image and
 * rebate. The throttled buy button gathers the selection into BuyParams for the OnBuyListener, and
 * address picks come back as bus events.
 */
package com.dalsaza.whds.common.view.goodstags;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.EventBusHelper;
import com.dalsaza.whds.common.utils.EventTracker;
import com.dalsaza.whds.common.utils.Logger;
import com.dalsaza.whds.common.utils.SpanTextBuilder;
import com.dalsaza.whds.common.utils.UserStatus;
import com.dalsaza.whds.common.utils.ViewFinder;
import com.dalsaza.whds.common.utils.imageloadutils.ImageLoader;
import com.dalsaza.whds.common.view.AnchoredPopup;
import com.dalsaza.whds.entity.ArtGoodsInfo;
import com.dalsaza.whds.entity.ArtPropertyValueInfo;
import com.dalsaza.whds.entity.ArtSkuList;
import com.dalsaza.whds.entity.ArtgoodsPropertyInfoList;
import com.dalsaza.whds.entity.GoodsAddress;
import com.dalsaza.whds.entity.OttoEventEntity;
import com.dalsaza.whds.model.account.AddressActivity;
import com.dalsaza.whds.pay.PayUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import pay.EventSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SkuBuyLayer extends RelativeLayout implements View.OnClickListener, EventSubscriber {

	/**
	 * Filled once by bindViews. The popup listener also reads it to tint popupBg.
	 */
	SkuLayerViews views;

	/**
	 * Null when the layer is built with the context-only constructor; populateTags then leaves the
	 * panel unfilled.
	 */
	private ArtGoodsInfo goodsInfo;

	private Context context;

	private OnCloseLayerListener closeListener;

	private OnBuyListener buyListener;

	/**
	 * Sent with the purchase. Only showAddress sets it, and only for an address with a non-empty
	 * id, so it stays null until such an address arrives.
	 */
	private GoodsAddress address;

    /**
     * populateTags fills this list from the first property group and styleTags from the second.
     * initSelection then loads them into the two tag lists.
     */
    private List<Tag> propertyTags = new ArrayList<>();
    private List<Tag> styleTags = new ArrayList<>();

	/**
	 * goodsInfo and buyListener stay null here, so the tags, price and address are not filled.
	 */
	public SkuBuyLayer(Context context) {
		super(context);
		init(context);
	}

	/**
	 * The fields must be assigned before init, because init inflates the layout and builds the
	 * tags from goodsInfo right away.
	 */
	public SkuBuyLayer(Context context, ArtGoodsInfo goodsInfo, OnBuyListener listener) {
		super(context);
		this.buyListener = listener;
		this.goodsInfo = goodsInfo;
		init(context);
	}

	/**
	 * Inflates the layout into this RelativeLayout, binds the views, then registers on the bus so
	 * that address selections reach onEventReceived.
	 */
	private void init(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.sku_buy_layer, this);
		bindViews(view);
		EventBusHelper.register(this);
	}

    /**
     * populateTags must run after every lookup, because it writes into the name, price, icon and
     * tag views.
     */
    private void bindViews(View contentView) {
        views = new SkuLayerViews();
        views.popupBg = ViewFinder.findView(contentView, R.id.popup_bg);
        views.propertyTagList = ViewFinder.findView(contentView, R.id.tlv_goodsdetailpop_propertytag);
        views.styleTagList = ViewFinder.findView(contentView, R.id.tlv_goodsdetail_styletag);
        views.propertyLayout = ViewFinder.findView(contentView, R.id.ll_goodsdetailpop_property);
        views.styleLayout = ViewFinder.findView(contentView, R.id.ll_goodsdetailpop_style);
        views.propertyName = ViewFinder.findView(contentView, R.id.tv_goodsdetailpop_propertyname);
        views.styleName = ViewFinder.findView(contentView, R.id.tv_goodsdetailpop_stylename);
        views.goodsIcon = ViewFinder.findView(contentView, R.id.iv_goodsdetailpop_goodsicon);
        views.goodsName = ViewFinder.findView(contentView, R.id.tv_goodsdetailpop_goodsname);
        views.price = ViewFinder.findView(contentView, R.id.tv_goodsdetailpop_price);
        views.rebatePrice = ViewFinder.findView(contentView, R.id.tv_goodsdetailpop_rebateprice);
        views.buyButton = ViewFinder.findView(contentView, R.id.btn_buy);
        views.numberCount = ViewFinder.findView(contentView, R.id.ncv_goodsdetail_num);
        views.addressLayout = ViewFinder.findView(contentView, R.id.rl_address_select);
        views.closeButton = ViewFinder.findView(contentView, R.id.iv_skudialog_close);
        views.paymentGroup = ViewFinder.findView(contentView, R.id.rg_select_group);

        views.numberCount.setEditAble(false);

        populateTags();

        bindListeners();
    }

    private void bindListeners() {
        // throttleFirst lets the first click through and drops further clicks for 3000 ms, so a
        // double tap submits one purchase.
        RxView.clicks(views.buyButton).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(new BuySubmitAction(SkuBuyLayer.this));
        // The address row, close icon and rebate label share onClick, which branches on the view
        // id.
        views.addressLayout.setOnClickListener(this);
        views.closeButton.setOnClickListener(this);
        views.rebatePrice.setOnClickListener(this);

        views.propertyTagList.setOnTagClickListener(new PropertyTagClickListener(SkuBuyLayer.this));
        views.styleTagList.setOnTagClickListener(new StyleTagClickListener(SkuBuyLayer.this));
    }

    /**
     * Recomputes which tags can still be chosen, given the pick in the other list. It then shows
     * the matching SKU's price, image and rebate, or the goods-level defaults while no full pair
     * is chosen. Runs on each tag click, and once from initSelection when both lists hold a single
     * tag.
     */
    final void refreshSelection() {
        TagView propertyTagView = views.propertyTagList.getSelectTagView();
        TagView styleTagView = views.styleTagList.getSelectTagView();

        // 1. Set tag list's state with property.
        if (propertyTagView != null) {
            if (goodsInfo != null) {
                String selectedPropertyCode = propertyTagView.getTagData().getKeyValue();
                // For each style tag, findSku looks for a SKU whose value contains both the
                // selected property code and that tag's code. When there is none, the tag is
                // unchecked, disabled and greyed.
                for (TagView styleTag : views.styleTagList.getTagViewList()) {
                    ArtSkuList sku = findSku(selectedPropertyCode, styleTag.getTagData().getKeyValue());
                    if (sku != null) {
                        // Skipped for checked tags. Otherwise the loop walks the SKU list up to
                        // the found SKU: each SKU it passes first disables the tag, and the match
                        // re-enables it and stops. For example, with skus [A, B, C] and a match on
                        // B, A greys the tag and B restores it.
                        for (ArtSkuList st : goodsInfo.skulist) {
                            String skuCode = st.skuCode;
                            if (!styleTag.isChecked()) {
                                if (skuCode.equals(sku.skuCode)) {
                                    styleTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_standard_1));
                                    styleTag.setBackgroundResource(R.drawable.tag_selector);
                                    styleTag.setCheckEnable(true);
                                    break;
                                } else {
                                    styleTag.setChecked(false);
                                    styleTag.setCheckEnable(false);
                                    styleTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_standard_13));
                                    styleTag.setBackgroundResource(R.drawable.tag_unselector);
                                }
                            }
                        }
                    } else {
                        styleTag.setChecked(false);
                        styleTag.setCheckEnable(false);
                        styleTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_standard_13));
                        styleTag.setBackgroundResource(R.drawable.tag_unselector);
                    }
                }
            }
        } else {
            // With no property chosen, every unchecked style tag becomes selectable again.
            resetTagStates(views.styleTagList);
        }

        // 2. Set tag list's state with style.
        if (styleTagView != null) {
            if (goodsInfo != null) {
                String selectedStyleCode = styleTagView.getTagData().getKeyValue();
                for (TagView propTag : views.propertyTagList.getTagViewList()) {
                    // Mirrors step 1 with the arguments swapped; findSku only tests that both
                    // codes are contained, so the order does not change the result.
                    ArtSkuList sku = findSku(selectedStyleCode, propTag.getTagData().getKeyValue());
                    if (sku != null) {
                        for (ArtSkuList st : goodsInfo.skulist) {
                            String skuCode = st.skuCode;
                            if (!propTag.isChecked()) {
                                if (skuCode.equals(sku.skuCode)) {
                                    propTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_standard_1));
                                    propTag.setBackgroundResource(R.drawable.tag_selector);
                                    propTag.setCheckEnable(true);
                                    break;
                                } else {
                                    propTag.setChecked(false);
                                    propTag.setCheckEnable(false);
                                    propTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_standard_13));
                                    propTag.setBackgroundResource(R.drawable.tag_unselector);
                                }
                            }
                        }
                    } else {
                        propTag.setChecked(false);
                        propTag.setCheckEnable(false);
                        propTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_standard_13));
                        propTag.setBackgroundResource(R.drawable.tag_unselector);
                    }
                }
            }
        } else {
            resetTagStates(views.propertyTagList);
        }

        // 3. Reset if no selected any tag.
        if (styleTagView == null && propertyTagView == null) {
            resetTagStates(views.styleTagList);
            resetTagStates(views.propertyTagList);
        }

        // 4. Get sku and refresh price again.
        ArtSkuList matchedSku = getSelectedSkuInfo();
        // A match needs one checked tag in each list. Otherwise the goods' minimum price, cover
        // picture and default rebate are shown.
        if (matchedSku != null) {
            SpanTextBuilder.create().append("￥", 14).append(matchedSku.skuPrice, 18).into(views.price);
            ImageLoader.loadImage(context, views.goodsIcon, matchedSku.getSkuImageUrl(), R.drawable.default_loading);
            setGoodsRebateprice(matchedSku.rebatePrice);
        } else {
            SpanTextBuilder.create().append("￥", 14).append(goodsInfo.minGoodsPrice, 18).into(views.price);
            ImageLoader.loadImage(context, views.goodsIcon, goodsInfo.getGoodsFacePic(), R.drawable.default_loading);
            setGoodsRebateprice(goodsInfo.defultRebatePrice);
        }

    }

    /**
     * Makes every unchecked tag selectable again, with the default text colour and background,
     * while checked tags keep their look. Each child of the list is cast to TagView.
     */
    private void resetTagStates(TagListView tagList) {
        for (int i = 0; i < tagList.getChildCount(); i++) {
            TagView tv = (TagView) tagList.getChildAt(i);
            if (!tv.isChecked()) {
                tv.setCheckEnable(true);
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_global_colorblack6));
                tv.setBackgroundResource(R.drawable.tag_selector);
            }
        }
    }

    /**
     * Puts both lists in single-choice mode and loads the tags built by populateTags. Only when
     * each list holds exactly one tag is that pair pre-checked and made unclickable, with
     * refreshSelection run so the price and image reflect it at once. With 1 and 3 tags, nothing
     * is preselected.
     */
    private void initSelection() {
        views.propertyTagList.setMultiSelected(false);
        views.styleTagList.setMultiSelected(false);
        views.propertyTagList.replaceTags(propertyTags, true);
        views.styleTagList.replaceTags(styleTags, true);
        if (views.propertyTagList.getChildCount() == 1 && views.styleTagList.getChildCount() == 1) {
            TagView sole = (TagView) views.propertyTagList.getChildAt(0);
            sole.setChecked(true);
            views.propertyTagList.getChildAt(0).setClickable(false);
            TagView soleStyle = (TagView) views.styleTagList.getChildAt(0);
            soleStyle.setChecked(true);
            views.styleTagList.getChildAt(0).setClickable(false);
            refreshSelection();
        }
    }

    /**
     * The first property group fills the property list and the second fills the style list. Any
     * further groups are dropped. The type names stay empty when there are no groups; without
     * goods info the panel stays empty.
     */
    private void populateTags() {
        // Populate.
        String propertyTypeName = "";
        String styleTypeName = "";
        if (goodsInfo != null && goodsInfo.goodsPropertyInfoList != null && goodsInfo.goodsPropertyInfoList.size() > 0) {
            for (int i = 0; i < goodsInfo.goodsPropertyInfoList.size(); i++) {
                ArtgoodsPropertyInfoList property = goodsInfo.goodsPropertyInfoList.get(i);
                for (ArtPropertyValueInfo style : property.propertyValueList) {
                    Tag tag = new Tag();
                    tag.setTagTypeName(property.propertyKeyName);
                    tag.setTagTypeId(property.propertyKeyCode);
                    tag.setCode(style.propertyValueCode);
                    tag.setTitle(style.propertyValueName);
                    if (i == 0) {
                        propertyTags.add(tag);
                        propertyTypeName = property.propertyKeyName;
                    } else if (i == 1) {
                        styleTags.add(tag);
                        styleTypeName = property.propertyKeyName;
                    }
                }
            }
            // The labels are written only when at least one group exists, and otherwise are left
            // untouched. With a single group, styleTypeName stays "" and clears the style label.
            views.styleName.setText(styleTypeName);
            views.propertyName.setText(propertyTypeName);
		}
		// Without goods info, the name, price, rebate, initSelection and loadDefaultAddress are
		// all skipped.
		if (goodsInfo == null) {
			return;
		}
		views.goodsName.setText(goodsInfo.goodsTittle);
		SpanTextBuilder.create().append("￥", 14).append(goodsInfo.minGoodsPrice, 18).into(views.price);
		ImageLoader.loadImage(context, views.goodsIcon, goodsInfo.getGoodsFacePic(),
				R.drawable.default_loading);

        setGoodsRebateprice(goodsInfo.defultRebatePrice);

        // Set initial states and bindings.
        initSelection();
        loadDefaultAddress();
    }

    /**
     * The label shows only for a non-empty value, for a user that UserStatus.isGeek accepts, and
     * when hasCrash is false. hasCrash is true for a value that starts with "0" and contains
     * "0.00". So "0.00" and "0.005" hide the label, while "1.50" or "10.00" show it as the kabi
     * string, a colon, then the value.
     */
    private void setGoodsRebateprice(String rebatePrice) {
        boolean hasCrash = !TextUtils.isEmpty(rebatePrice) && rebatePrice.startsWith("0")
                && rebatePrice.contains("0.00");
        if (!TextUtils.isEmpty(rebatePrice) && !hasCrash && UserStatus.isGeek(getContext())) {
            views.rebatePrice.setVisibility(View.VISIBLE);
            views.rebatePrice.setText(getContext().getString(R.string.kabi) + ":" + rebatePrice);
        } else {
            views.rebatePrice.setVisibility(View.GONE);
        }
    }

    /**
     * Reached only from populateTags after its null check, so goodsInfo is non-null here.
     */
    private void loadDefaultAddress() {
        showAddress(goodsInfo.defaultAddress);
    }

    /**
     * Returns null unless one tag is checked in each list. Otherwise it returns what findSku finds
     * for the two codes, which can still be null.
     */
    public ArtSkuList getSelectedSkuInfo() {
        TagView propertyTagView = views.propertyTagList.getSelectTagView();
        TagView styleTagView = views.styleTagList.getSelectTagView();
        ArtSkuList sku = null;
        if (propertyTagView != null && styleTagView != null) {
            String selectedPropertyCode = propertyTagView.getTagData().getKeyValue();
            String selectedStyleCode = styleTagView.getTagData().getKeyValue();
            sku = findSku(selectedPropertyCode, selectedStyleCode);
        }
        return sku;
    }

    /**
     * A substring test on skuValue, so the order of the two codes does not matter. The first SKU
     * in list order that contains both wins, and null is returned when none does.
     */
    private ArtSkuList findSku(String codeA, String codeB) {
        for (ArtSkuList sku : goodsInfo.skulist) {
            String value = sku.skuValue;
            if (value.contains(codeA) && value.contains(codeB)) {
                return sku;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_skudialog_close:
            if (closeListener != null) {
                closeListener.onClose();
            }
            break;
        case R.id.tv_goodsdetailpop_rebateprice:
            // The popup is offset from the rebate label. For example, a popup 300 wide over a
            // label 100 wide gives x = -(300 - 100 + 15) = -215, while y is fixed at -65.
            View contentView = View.inflate(getContext(), R.layout.popup_layout, null);
            AnchoredPopup pop = new AnchoredPopup(contentView);
            int x = -(pop.getWidth() - views.rebatePrice.getWidth() + 15);
            int y = -65;
            pop.setOffset(x, y).setListener(new PopupBackgroundListener(SkuBuyLayer.this)).show(views.rebatePrice);
            break;
        case R.id.rl_address_select:
            openAddressPicker();
            break;
        }
    }

    /**
     * Runs from the throttled buy-button subscription. sku is null while either list lacks a pick,
     * and address is null until one is shown; both are passed on unchanged. buyListener is set
     * only by the three-argument constructor.
     */
    final void submitBuy() {
        BuyParams params = new BuyParams();
        params.sku = getSelectedSkuInfo();
        params.address = address;
        params.count = views.numberCount.getCurrentNum();

        // Only the two known radio ids map to a pay type. Any other id, including the one returned
        // when nothing is checked, gives null.
        if (views.paymentGroup.getCheckedRadioButtonId() == R.id.rb_alipay) {
            params.payType = PayUtils.PayType.ALIPAY_TYPE;
        } else if (views.paymentGroup.getCheckedRadioButtonId() == R.id.rb_weixi_pay) {
            params.payType = PayUtils.PayType.WXPAY_TYPE;
        } else {
            params.payType = null;
        }

        buyListener.onBuy(params);
    }

    public void setOnCloseLayerListener(OnCloseLayerListener listener) {
        this.closeListener = listener;
    }

    /**
     * Starts the address screen in selection mode. No activity result is read here; addresses
     * arrive through onEventReceived.
     */
    private void openAddressPicker() {
        EventTracker.onEvent(getContext(), "1050006");
        Intent intent = new Intent(getContext(), AddressActivity.class);
        intent.putExtra("selectGoodsAddress", true);
        getContext().startActivity(intent);
    }

    @Override
    @Subscribe
    public void onEventReceived(OttoEventEntity event) {
        switch (event.getType()) {
        case SHOPPING_GET_GOODSADRESS:
            showAddress((GoodsAddress) event.getDatas());
            break;
        }
    }

    /**
     * Ignores a null address or one with an empty addressId, keeping the previous address and
     * label. Otherwise it stores the address for submitBuy and shows the province, city, district
     * and detail joined with no separator.
     */
    private void showAddress(GoodsAddress addressInfo) {
        if (addressInfo != null) {
            if (!TextUtils.isEmpty(addressInfo.addressId)) {
                this.address = addressInfo;
                TextView txt_hint = ViewFinder.findView(views.addressLayout, R.id.tv_buy_address);
                txt_hint.setText(addressInfo.addressProvince + addressInfo.addressCity
                        + addressInfo.addressDistrict + addressInfo.addressDetail);
            }
        }
    }

    /**
     * Undoes the registration made in init. SkuDialog calls it when the dialog is dismissed.
     */
    public void unregister() {
        Logger.getMainLogger().error("OttoController.unregister");
        EventBusHelper.unregister(this);
    }

    /**
     * 商品详情出弹层
     */
	public interface OnCloseLayerListener {
		/**
		 * 关闭弹层
		 */
		void onClose();
	}

    /**
     * 立即购买结果处理
     */
	public interface OnBuyListener {
		/**
		 * Receives the gathered selection, in which sku, address and payType may each be null.
		 */
		void onBuy(BuyParams params);
	}

    /**
     * Package-visible so that the listener classes in this package can reach the child views.
     */
    class SkuLayerViews {
        public View popupBg;
        public TagListView propertyTagList;
        public TagListView styleTagList;
        public View propertyLayout;
        public View styleLayout;
        public TextView styleName;
        public TextView propertyName;
        public ImageView goodsIcon;
        public TextView goodsName;
        public TextView price;
        public TextView rebatePrice;
        public Button buyButton;
        public NumberCountView numberCount;
        public View addressLayout;
        public ImageView closeButton;
        public RadioGroup paymentGroup;
    }

	/**
	 * Non-static, so each instance is tied to this layer. submitBuy builds a fresh one for each
	 * click that gets through.
	 */
	public class BuyParams {
		public ArtSkuList sku;

		public GoodsAddress address;

		public int count;

		public PayUtils.PayType payType;
	}

}
