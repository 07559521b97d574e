/*
 * Drives the address screens as the user would. It opens the address list from the profile, fills
 * the editor field by field until validation passes, picks an area, sets and moves the default,
 * deletes by swipe, and selects an address for the buy panel. Results are checked both in the list
 * adapter's rows and in the stub server's address records, which span every user.
 */
package com.dalsaza.whds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.dalsaza.whds.AppTestCase;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.goodstags.SkuBuyLayer;
import com.dalsaza.whds.entity.ArtGoodsInfo;
import com.dalsaza.whds.entity.GoodsAddress;
import com.dalsaza.whds.model.account.AddressActivity;
import com.dalsaza.whds.model.account.AddressListAdapter;
import com.dalsaza.whds.model.account.ModifyAddressActivity;
import com.dalsaza.whds.model.account.MyUserInfoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** Job 5: the address list, adding and editing with the area picker, delete by swipe, choosing one to buy with. */
public class AddressTest extends AppTestCase {

    /**
     * The ListView wraps the adapter, for example to add headers, so the AddressListAdapter is
     * unwrapped to reach its rows.
     */
    private static List<GoodsAddress> rows(AddressActivity list) {
        ListView view = list.findViewById(R.id.smlv_addressactivity_mainview);
        return ((AddressListAdapter) ((WrapperListAdapter) view.getAdapter()).getWrappedAdapter()).getList();
    }

    /** "保存" on the title bar; the toast it gave, if any. */
    private static String save(ModifyAddressActivity edit) {
        // Goes through click(), so the clock moves past the throttle window and the save is taken.
        click(edit.getRightView());
        return latestToast();
    }

    /**
     * Ids of every default address in server order, across all users, separated by spaces; empty
     * when none is a default.
     */
    private static String defaults() {
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : server.state.list("addresses")) {
            if ("1".equals(State.str(e.getAsJsonObject(), "addressDefault"))) {
                ids.append(State.str(e.getAsJsonObject(), "addressId")).append(' ');
            }
        }
        return ids.toString().trim();
    }

    @Test
    public void newAddressIsCheckedFieldByFieldTakesTheAreaPickedAndBecomesTheOnlyDefault() {
        login("U1001");
        MyUserInfoActivity info = start(MyUserInfoActivity.class, null);
        info.findViewById(R.id.rl_activityuserinfo_addresslay).performClick();
        AddressActivity list = follow(info, AddressActivity.class);
        // U1001 is seeded with two addresses.
        assertEquals(2, rows(list).size());
        list.findViewById(R.id.tv_activityaddress_addadress).performClick();
        ModifyAddressActivity edit = follow(list, ModifyAddressActivity.class);

        // Each save fills one more field and then checks the next validation message in order:
        // name, phone, area, detail, detail length.
        assertEquals("姓名由字母 数字 汉字 下划线组成", save(edit));
        type(edit, R.id.et_modifyaddress_name, "王五");
        assertEquals(edit.getString(R.string.string_tips_phonenumerror), save(edit));
        type(edit, R.id.tv_modifyaddress_phone, "13900000009");
        assertEquals("请选择省市区", save(edit));
        edit.findViewById(R.id.ll_modifyaddress_provincelay).performClick();
        // Confirming without scrolling takes the picker's first entries.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_v_prefectureview_confirm).performClick();
        assertEquals("北京市北京市东城区", text(edit, R.id.tv_modifyaddress_province));
        assertEquals("请输入详细收货地址", save(edit));
        type(edit, R.id.et_modifyaddress_adressdetail, "长安街1");
        // This detail has 4 characters, one short of the minimum of 5; the next one has 6.
        assertEquals("详细地址描述信息不得少于5个字", save(edit));
        type(edit, R.id.et_modifyaddress_adressdetail, "长安街1号院");
        // Tapping the row toggles the default checkbox.
        edit.findViewById(R.id.rl_modifyaddress_default).performClick();
        save(edit);
        assertTrue(edit.isFinishing());

        // Lets the list's reload reach the rows.
        settle();
        assertEquals(3, rows(list).size());
        GoodsAddress added = rows(list).get(2);
        assertEquals("东城区", added.addressDistrict);
        assertEquals("1", added.addressDefault);
        assertEquals("0", rows(list).get(0).addressDefault);
        // A003 belongs to another seeded user; it stays default beside the new one, while U1001's
        // old default was cleared.
        assertEquals("A003 " + added.addressId, defaults());

        // Two copies of A002 raise U1001's count from 3 to 5, which is why the add button is gone
        // on a fresh list.
        server.state.list("addresses").add(server.state.find("addresses", "addressId", "A002").deepCopy());
        server.state.list("addresses").add(server.state.find("addresses", "addressId", "A002").deepCopy());
        AddressActivity full = start(AddressActivity.class, null);
        assertEquals(View.GONE, full.findViewById(R.id.tv_activityaddress_addadress).getVisibility()); // 5 is the most
    }

    @Test
    public void aFirstAddressStartsAsTheDefault() {
        login("U1003");                                           // no address yet
        AddressActivity list = start(AddressActivity.class, null);
        list.findViewById(R.id.tv_activityaddress_addadress).performClick();
        ModifyAddressActivity edit = follow(list, ModifyAddressActivity.class);
        // With no addresses, the editor opens with the default box already checked.
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_modifyaddress_default)).isChecked());
    }

    @Test
    public void editDeleteBySwipeAndPickOneForTheBuyPanel() {
        login("U1001");
        AddressActivity list = start(AddressActivity.class, null);
        ListView view = list.findViewById(R.id.smlv_addressactivity_mainview);
        // Row 1's edit icon opens A002 in the editor.
        view.getChildAt(1).findViewById(R.id.iv_itemgoodsadress_modifyaddress).performClick();
        ModifyAddressActivity edit = follow(list, ModifyAddressActivity.class);
        assertEquals("文三路100号2室", text(edit, R.id.et_modifyaddress_adressdetail));
        type(edit, R.id.et_modifyaddress_adressdetail, "文三路200号");
        edit.findViewById(R.id.rl_modifyaddress_default).performClick();
        save(edit);
        settle();
        assertEquals("浙江省杭州市西湖区文三路200号", text(view.getChildAt(1), R.id.tv_itemgoodsaddress_addressname));
        // A002 is now U1001's only default.
        assertEquals("A002 A003", defaults());

        // Row 0 is A001; its swipe menu deletes it locally and on the server.
        assertTrue(SocialTest.swipeAndTapMenu(view, 0));
        settle();
        assertEquals(1, rows(list).size());
        assertEquals(null, server.state.find("addresses", "addressId", "A001"));

        // the buy panel asks for an address; a tapped row goes back to it
        ArtGoodsInfo goods = new Gson().fromJson(server.state.find("goods", "goodsCode", "G001"), ArtGoodsInfo.class);
        // A buy panel built on the list screen, for goods G001 from the seed.
        SkuBuyLayer layer = new SkuBuyLayer(list, goods, null);
        layer.findViewById(R.id.rl_address_select).performClick();
        AddressActivity select = follow(list, AddressActivity.class);
        ListView selectView = select.findViewById(R.id.smlv_addressactivity_mainview);
        // In selection mode, tapping a row finishes the screen; idle() then delivers the chosen
        // address to the panel.
        selectView.performItemClick(selectView.getChildAt(0), 0, 0);
        assertTrue(select.isFinishing());
        idle();
        assertEquals("浙江省杭州市西湖区文三路200号", text(layer, R.id.tv_buy_address));
        // Undoes the panel's registration, since destroyScreens only deals with screens.
        layer.unregister();
    }
}
