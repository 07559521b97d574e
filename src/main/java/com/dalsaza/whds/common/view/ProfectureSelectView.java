/*
 * A picker with three linked LoopView wheels for province, city and district. During construction
 * it loads the area JSON, splits the flat entries by level and nests them by their sheng and di
 * codes. A province selection refills the city wheel, and a city selection refills the district
 * wheel. The current indices and selected entities are package-private state that the three wheel
 * listener objects receive through this view. Confirm and cancel report through SelectionListener
 * only once one is set.
 */
package com.dalsaza.whds.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalsaza.whds.R;
import com.dalsaza.whds.common.utils.FileUtils;
import com.dalsaza.whds.common.view.loopview.LoopView;
import com.dalsaza.whds.entity.dis.AreaEntity;
import com.dalsaza.whds.entity.dis.MunicipalityEntity;
import com.dalsaza.whds.entity.dis.ProfectureEntity;
import com.dalsaza.whds.entity.dis.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省；地级市；区
 *
 */
@SuppressLint("ResourceAsColor")
public class ProfectureSelectView extends LinearLayout implements View.OnClickListener {

    private LoopView provinceWheel;
    private LoopView municipalityWheel;
    private LoopView prefectureWheel;

    private TextView confirmView;
    private TextView cancelView;

    private SelectionListener selectionListener;

    /**
     * Filled once by loadAreaData: each province holds its cities, and each city holds its
     * district entities.
     */
    List<ProvinceEntity> provinceList = new ArrayList<ProvinceEntity>();

    // 省级 当前选中index
    int provinceIndex = 0;
    // 地级市 当前选中index
    int municipalityIndex = 0;
    // 区级 当前选中index
    int prefectureIndex = 0;

    /**
     * updateMunicipalityWheel reads selectedProvince and sets selectedMunicipality, which
     * updatePrefectureWheel then reads.
     */
    ProvinceEntity selectedProvince;
    MunicipalityEntity selectedMunicipality;

    public ProfectureSelectView(Context context) {
        super(context);
        initView(context);
    }

    public ProfectureSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ProfectureSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Field initializers, including the three name lists, run before this constructor body, so
     * they already exist when loadAreaData uses them.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.item_date_select, this);
        provinceWheel = findViewById(R.id.lv_prefectureview_province_wheel);
        municipalityWheel = findViewById(R.id.lv_prefectureview_municipality_wheel);
        prefectureWheel = findViewById(R.id.lv_prefectureview_prefecture_wheel);

        confirmView = findViewById(R.id.tv_v_prefectureview_confirm);
        cancelView = findViewById(R.id.tv_v_prefectureview_cancel);

        setupWheels();
        loadAreaData(context);
    }

    /**
     * 加载地址数据
     */
    private void loadAreaData(Context context) {
        // Entries of level 1, 2 and 3 become provinces, cities and districts; entries of any other
        // level are dropped.
        String areaJson = FileUtils.readProvinceData(context);
        AreaEntity areaEntity = new Gson().fromJson(areaJson, AreaEntity.class);
        List<ProfectureEntity> rootList = new ArrayList<ProfectureEntity>();// 省级数据List
        List<ProfectureEntity> municipalityList = new ArrayList<ProfectureEntity>();// 地级市数据List
        List<ProfectureEntity> prefectureList = new ArrayList<ProfectureEntity>();// 区级数据List

        List<ProfectureEntity> tempList = areaEntity.list;

        // 分级取出数据
        for (int i = 0; i < tempList.size(); i++) {

            ProfectureEntity profecture = tempList.get(i);

            switch (profecture.level) {
                case 1:
                    rootList.add(profecture);
                    break;
                case 2:
                    municipalityList.add(profecture);
                    break;
                case 3:
                    prefectureList.add(profecture);
                    break;
                default:
                    break;
            }

        }

        // 对数据进行拼装
        for (int i = 0; i < rootList.size(); i++) {

            ProfectureEntity root = rootList.get(i);
            ProvinceEntity province = new ProvinceEntity();
            province.provinceCode = root.sheng;
            province.provinceName = root.name;
            province.municipalityList = new ArrayList<MunicipalityEntity>();

            String provinceCode = root.sheng;

            // Cities are matched to a province by sheng. Every city and district list is scanned
            // for each province, so the cost grows with provinces times cities times districts.
            for (int j = 0; j < municipalityList.size(); j++) {

                ProfectureEntity municipality = municipalityList.get(j);

                if (provinceCode.equals(municipality.sheng)) {

                    MunicipalityEntity municipalityEntity = new MunicipalityEntity();
                    municipalityEntity.municipalityCode = municipality.di;
                    municipalityEntity.municipalityName = municipality.name;
                    municipalityEntity.profectureList = new ArrayList<ProfectureEntity>();

                    String municipalityCode = municipality.di;

                    for (int k = 0; k < prefectureList.size(); k++) {

                        ProfectureEntity prefecture = prefectureList.get(k);

                        // Matching sheng as well as di keeps apart districts of cities in
                        // different provinces that share a di code.
                        if (provinceCode.equals(prefecture.sheng) && municipalityCode.equals(prefecture.di)) {
                            municipalityEntity.profectureList.add(prefecture);
                        }

                    }

                    province.municipalityList.add(municipalityEntity);

                }

            }

            provinceList.add(province);

        }

        // The first province is the default selection, so the data must hold at least one level-1
        // entry.
        selectedProvince = provinceList.get(0);

        for (int i = 0; i < provinceList.size(); i++) {
            provinceNames.add(provinceList.get(i).provinceName);
        }

        provinceWheel.setArrayList(provinceNames);
        provinceWheel.setCurrentItem(provinceIndex);

        // Fills the city wheel and, through it, the district wheel for the default province.
        updateMunicipalityWheel();

        // wheel滚动事件监听
        provinceWheel.setListener(new ProvinceWheelListener(this));

        municipalityWheel.setListener(new MunicipalityWheelListener(this));

        prefectureWheel.setListener(new PrefectureWheelListener(this));

    }

    private void setupWheels() {
        provinceWheel.initWheel();
        provinceWheel.setTextSize(20);

        municipalityWheel.initWheel();
        municipalityWheel.setTextSize(20);

        prefectureWheel.initWheel();
        prefectureWheel.setTextSize(20);
    }

    /**
     * Resets to the first city of selectedProvince and rebuilds the name list in place. Index 0 is
     * read, so each province needs at least one city. selectedMunicipality is set here before
     * updatePrefectureWheel reads it.
     */
    final void updateMunicipalityWheel() {
        municipalityIndex = 0;
        municipalityNames.clear();

        List<MunicipalityEntity> municipalityList = selectedProvince.municipalityList;
        selectedMunicipality = municipalityList.get(municipalityIndex);

        for (int j = 0; j < municipalityList.size(); j++) {
            municipalityNames.add(municipalityList.get(j).municipalityName);
        }

        municipalityWheel.setArrayList(municipalityNames);
        municipalityWheel.setCurrentItem(municipalityIndex);

        updatePrefectureWheel();

    }

    /**
     * Resets the district index to 0 and refills the wheel from selectedMunicipality. A city with
     * no districts leaves this wheel empty, and onClick reports null for it.
     */
    final void updatePrefectureWheel() {
        prefectureIndex = 0;
        prefectureNames.clear();

        List<ProfectureEntity> prefectureList = selectedMunicipality.profectureList;

        for (int k = 0; k < prefectureList.size(); k++) {

            prefectureNames.add(prefectureList.get(k).name);
        }

        prefectureWheel.setArrayList(prefectureNames);
        prefectureWheel.setCurrentItem(prefectureIndex);

    }

    /**
     * These lists are cleared and refilled rather than replaced, so the wheels always receive the
     * same list objects.
     */
    private ArrayList<String> provinceNames = new ArrayList<String>();
    private ArrayList<String> municipalityNames = new ArrayList<String>();
    private ArrayList<String> prefectureNames = new ArrayList<String>();

    /**
     * A null listener is ignored, and the buttons get no click handling until a non-null listener
     * is set.
     */
    public void setSelectionListener(SelectionListener selectionListener) {
        if (selectionListener == null)
            return;

        this.selectionListener = selectionListener;

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * 点击事件回调接口
     *
     */
    public interface SelectionListener {
        /**
         * Province and city arrive as names, the district as its whole entity (null for a city
         * with no districts).
         */
        public void onConfirm(String provinceName, String municipalityName, ProfectureEntity prefectureEntity);

        public void onCancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_v_prefectureview_confirm:

                // Sends the selected province and city names and the district at prefectureIndex,
                // for example index 2 of the current city's districts, or null when the city has
                // none.
                if (selectionListener != null)
                    selectionListener.onConfirm(selectedProvince.provinceName, selectedMunicipality.municipalityName, selectedMunicipality.profectureList.isEmpty() ? null : selectedMunicipality.profectureList.get(prefectureIndex));

                break;
            case R.id.tv_v_prefectureview_cancel:
                if (selectionListener != null)
                    selectionListener.onCancel();
                break;

            default:
                break;
        }
    }

}
