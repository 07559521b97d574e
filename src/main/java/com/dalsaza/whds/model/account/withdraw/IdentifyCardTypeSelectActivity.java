/*
 * Shows a fixed list of document types, with the type passed in through the intent marked as
 * checked. initView reads that type, builds the list with buildTypeList and shows it in a vertical
 * RecyclerView. A click on a row is handled by IdentifyCardTypeSelectListener.
 */
package com.dalsaza.whds.model.account.withdraw;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.dalsaza.whds.R;
import com.dalsaza.whds.entity.IdentifyTypeEntity;
import com.dalsaza.whds.model.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IdentifyCardTypeSelectActivity extends BaseActivity {
    @Bind(R.id.rv_activity_selecteidentifycard_mainview)
    RecyclerView mainView;              // RecyleerView

    /**
     * The order of this array is the order of the rows on screen.
     */
    String[] cardTypes = {"身份证", "军官证","护照", "回乡证","台胞证","警官证", "士兵证"};

    private String selectedType;        // 选中的Type

    private IdentifyTypeAdapter adapter;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_selectedcardtype);
    }

    @Override
    public void initView() {
        if(getIntent() != null){
            selectedType = getIntent().getStringExtra("selectedIdentifyCardType");
        }

        // A missing extra becomes "", so the equals call in buildTypeList is safe and no entry is
        // checked.
        if(selectedType == null){
            selectedType = "";
        }
        setBackTitle("请选择证件类型");

        adapter = new IdentifyTypeAdapter(getActivity(), buildTypeList());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mainView.setLayoutManager(manager);
        mainView.setAdapter(adapter);
        // Row clicks are handled by IdentifyCardTypeSelectListener, which is given this activity.
        adapter.setOnItemClickListener(new IdentifyCardTypeSelectListener(this));
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void requestData() {}

    @Override
    public void initOthers() {}

    @Override
    public void onViewClick(int viewId) {}

    /**
     * Makes one entry per type and checks an entry only on an exact string match. For example,
     * "护照" checks the third row, while "" or an unknown type checks none.
     */
    public List<IdentifyTypeEntity> buildTypeList() {
        List<IdentifyTypeEntity> typeList = new ArrayList<>();

        for(int i = 0 ; i < cardTypes.length; i++){
            IdentifyTypeEntity identifyTypeEntity = new IdentifyTypeEntity();
            identifyTypeEntity.name = cardTypes[i];
            identifyTypeEntity.isChecked = selectedType.equals(cardTypes[i]);
            typeList.add(identifyTypeEntity);
        }
        return typeList;
    }
}
