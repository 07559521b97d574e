/*
 * Binds identify-card-type entries to rows of item_selectedidentifytype. The base adapter calls
 * convert for each row, which shows the entry's name and shows a check mark only when the entry is
 * checked.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.content.Context;
import android.view.View;

import com.dalsaza.whds.R;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseQuickAdapter;
import com.dalsaza.whds.common.view.customrecycleviewadapter.BaseViewHolder;
import com.dalsaza.whds.entity.IdentifyTypeEntity;

import java.util.List;

public class IdentifyTypeAdapter extends BaseQuickAdapter<IdentifyTypeEntity> {
    @Override
    protected void convert(BaseViewHolder baseviewholder, IdentifyTypeEntity identifytypeentity) {
        baseviewholder.setText(R.id.tv_item_selectidentifycardtype_name, identifytypeentity.name);
        // INVISIBLE keeps the check mark's space, so checked and unchecked rows lay out the same.
        baseviewholder.getView(R.id.iv_item_selectidentifycardtype_checked).setVisibility(identifytypeentity.isChecked ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Passes the row layout to the base adapter; the list given here supplies the entries that
     * convert receives.
     */
    public IdentifyTypeAdapter(Context context, List<IdentifyTypeEntity> list) {
        super(context, R.layout.item_selectedidentifytype, list);
    }
}
