/*
 * Represents a province entry for a picker: a name plus a list of CityBean, each with its own name
 * and a list of area strings, forming a three-level tree of names. getPickerViewText returns the
 * province name, so the picker shows that name for each entry.
 */
package com.braneza.jldvest.android.module;

import java.util.List;

/**
 * @Description: 省市县数据实体类
 */
public class JsonBeanData implements IPickerViewData {

    /**
     * name : 北京市
     * city : [{"name":"北京市","area":["东城区","西城区","崇文区","宣武区","朝阳区"]}]
     */

    private String name;
    private List<CityBean> city;

    /**
     * The accessor pair is named getCityList/setCityList while the field is city, so
     * JavaBeans-style property lookup sees a property called cityList, not city.
     */
    public List<CityBean> getCityList() {
        return city;
    }
    public void setCityList(List<CityBean> city) {
        this.city = city;
    }


    /**
     * name : 北京市
     * area : ["东城区","西城区","崇文区","宣武区","朝阳区"]
     */

    public static class CityBean {
        /**
         * CityBean does not implement IPickerViewData, so it supplies no picker text of its own;
         * only its name and area list are exposed.
         */
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }

    //实现 IPickerViewData 接口，
    // 这个用来显示在PickerView上面的字符串，
    // PickerView会通过IPickerViewData获取getPickerViewText方法显示出来。
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
