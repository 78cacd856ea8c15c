/*
 * Builds the three columns of the inherited picker from a fixed nested table: provinces, then the
 * cities of the selected province, then the districts of the selected city. The constructor loads
 * each column in order and selects the passed value before loading the next, because each list
 * depends on the current choice in the column before it. Selection listeners on the first two
 * columns reload the columns after them whenever the user moves them.
 */
package com.sh.iwantstudy.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Three linked columns province / city /
 * district, preselected with the values passed in. The region table is a short built-in one.
 */
public class PopupCityPicker extends PopupPicker {

    /**
     * Maps province to city to district list; LinkedHashMap keeps the table's insertion order,
     * which is the order shown in the columns.
     */
    private static final Map<String, Map<String, List<String>>> AREAS = new LinkedHashMap<>();

    static {
        add("北京市", "北京市", "东城区", "西城区", "朝阳区", "海淀区", "丰台区");
        add("上海市", "上海市", "黄浦区", "徐汇区", "长宁区", "静安区", "浦东新区");
        add("广东省", "广州市", "越秀区", "海珠区", "天河区", "白云区");
        add("广东省", "深圳市", "罗湖区", "福田区", "南山区", "宝安区");
        add("江苏省", "南京市", "玄武区", "秦淮区", "鼓楼区", "建邺区");
        add("江苏省", "苏州市", "姑苏区", "吴中区", "相城区", "虎丘区");
        add("浙江省", "杭州市", "上城区", "拱墅区", "西湖区", "滨江区");
        add("四川省", "成都市", "锦江区", "青羊区", "金牛区", "武侯区");
    }

    /**
     * A province already present gets the city added to its existing map, so Guangdong ends up
     * with Guangzhou and then Shenzhen.
     */
    private static void add(String province, String city, String... districts) {
        Map<String, List<String>> cities = AREAS.get(province);
        if (cities == null) {
            cities = new LinkedHashMap<>();
            AREAS.put(province, cities);
        }
        cities.put(city, Arrays.asList(districts));
    }

    public PopupCityPicker(Activity activity, ThreeLvlPickerDataListener threeLvlPickerDataListener,
                           String province, String city, String district) {
        super(activity, threeLvlPickerDataListener);
        mSpvThreelvlFirst.setData(new ArrayList<>(AREAS.keySet()));
        // A value not in the list leaves the column on its current entry, so the city list always
        // comes from whatever the column actually shows.
        mSpvThreelvlFirst.setSelected(province);
        showCities(mSpvThreelvlFirst.getCurrentSelectedItem());
        mSpvThreelvlSecond.setSelected(city);
        showDistricts(mSpvThreelvlFirst.getCurrentSelectedItem(), mSpvThreelvlSecond.getCurrentSelectedItem());
        mSpvThreelvlThird.setSelected(district);
        // Changing a column reloads the columns after it.
        mSpvThreelvlFirst.setOnSelectedListener((selectStr, id) -> {
            showCities(selectStr);
            showDistricts(selectStr, mSpvThreelvlSecond.getCurrentSelectedItem());
        });
        mSpvThreelvlSecond.setOnSelectedListener((selectStr, id) ->
                showDistricts(mSpvThreelvlFirst.getCurrentSelectedItem(), selectStr));
    }

    private void showCities(String province) {
        mSpvThreelvlSecond.setData(new ArrayList<>(AREAS.get(province).keySet()));
    }

    private void showDistricts(String province, String city) {
        mSpvThreelvlThird.setData(AREAS.get(province).get(city));
    }
}
