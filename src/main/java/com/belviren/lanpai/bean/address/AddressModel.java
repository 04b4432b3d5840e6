/*
 * Holds a province, city and district tree parsed from region JSON, along with the current
 * selection and per-code name arrays for pickers. loadFromJson is the entry point: it parses the
 * given text, falling back to the bundled region.json asset when that fails. It then selects the
 * first entry at each level and fills the name arrays. In the JSON, key "86" maps province codes
 * to names, each province or city code maps to its children, and "86_code" lists province codes in
 * display order; provinces missing from that list are dropped. The select*ByCode methods read
 * selectedProvince and selectedCity, so a province must be chosen before its city and a city
 * before its district.
 */
package com.belviren.lanpai.bean.address;

import android.content.res.AssetManager;

import com.blankj.utilcode.util.LogUtils;
import com.belviren.lanpai.base.BaseApplication;
import com.belviren.lanpai.utils.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressModel {

    private AddressModel() {

    }

    /**
     * Last successfully parsed root; the asset fallback in parseJson replaces it, and
     * buildProvinceList reads only this field.
     */
    private JSONObject rootJson;

    /**
     * 所有省
     */
    public ArrayList<ProvinceModel> provinces = new ArrayList();
    /**
     * 省对应的城市
     */
    public Map<Integer, String[]> cityNamesByProvince = new HashMap();
    /**
     * 城市对应的地区
     */
    public Map<Integer, String[]> countryNamesByCity = new HashMap();
    /**
     * loadFromJson does not clear these; selectDefaultRegion overwrites only the levels it can
     * fill, and the select*ByCode methods overwrite them one level at a time.
     */
    public ProvinceModel selectedProvince;
    public CityModel selectedCity;
    public ContriesModel selectedCountry;
    /**
     * Names follow the sorted order of provinces, so provinceNames[j] belongs to provinces.get(j);
     * the array is rebuilt only when provinces is non-empty.
     */
    public String[] provinceNames;

    /**
     * Any exception from the given text triggers a second attempt with the asset text: invalid
     * JSON, a missing "86" or "86_code" key, or a non-numeric province key. Both failures are only
     * printed, so provinces can end up empty or partly filled.
     */
    private void parseJson(String region_json) {

        try {
            rootJson = new JSONObject(region_json);
            //获取省份信息
            buildProvinceList();
        } catch (Exception e) {
            e.printStackTrace();

            try {
                rootJson = new JSONObject(readRegionJsonFromAssets());
                //获取省份信息
                buildProvinceList();
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
    }

    /**
     * Whole-string match against ASCII digits, used to skip city-level keys that are not codes;
     * the pattern is compiled on every call.
     */
    private static boolean isNumeric(String string) {

        Pattern pattern = Pattern.compile("[0-9]*");

        return pattern.matcher(string).matches();
    }

    private static volatile AddressModel instance;

    public static AddressModel getInstance() {
        if (instance == null) {
            synchronized (AddressModel.class) {
                if (instance == null) {
                    instance = new AddressModel();
                }
            }
        }
        return instance;
    }

    /**
     * Example: {"86":{"1":"P"},"1":{"11":"C"},"11":{"111":"D"},"86_code":[1]} yields one province
     * P with code 1 and index 0. P holds city C (code 11), which holds district D (code 111).
     * Clearing first makes a second call replace the list rather than append to it.
     */
    private void buildProvinceList() throws JSONException {
        provinces.clear();
        // getJSONObject throws JSONException when "86" is missing, which ends this call and sends
        // parseJson to its fallback.
        JSONObject json_province = rootJson.getJSONObject("86");
        Iterator keys_province = json_province.keys();
        while (keys_province.hasNext()) {
            String key_province = (String) keys_province.next();

            ProvinceModel e = new ProvinceModel();

            String value_province = (String) json_province.getString(key_province);

            // Integer.valueOf throws NumberFormatException for a non-numeric province key,
            // aborting the whole build.
            e.setCode(Integer.valueOf(key_province).intValue());
            e.setName(value_province);

            /**
             * 获取市的信息
             */

            List cityList = new ArrayList();
            // A province code with no object of its own is kept with a null city list.
            JSONObject json_city = getJsonObjectOrNull(rootJson, key_province);
            if (json_city == null) {
                provinces.add(e);
                continue;
            }
            Iterator keys_city = json_city.keys();
            while (keys_city.hasNext()) {
                String key_city = (String) keys_city.next();

                CityModel cnm = new CityModel();
                String value_city = (String) json_city.getString(key_city);
                // Keys inside a province object that are not all digits are skipped rather than
                // parsed as city codes.
                if (!isNumeric(key_city)) {
                    continue;
                }
                cnm.setCode(Integer.valueOf(key_city).intValue());
                cnm.setName(value_city);

                /**
                 * 获取区域信息
                 */
                List countryList = new ArrayList();
                // A city with no object of its own is kept with a null district list.
                JSONObject json_country = getJsonObjectOrNull(rootJson, key_city);
                if (json_country == null) {
                    cityList.add(cnm);
                    continue;
                }
                Iterator keys_country = json_country.keys();

                while (keys_country.hasNext()) {
                    String key_country = (String) keys_country.next();

                    ContriesModel ctm = new ContriesModel();
                    String value_country = (String) json_country.getString(key_country);

                    // District keys are not filtered, so a non-numeric one throws and aborts the
                    // build.
                    ctm.setCode(Integer.valueOf(key_country).intValue());
                    ctm.setName(value_country);

                    countryList.add(ctm);
                }
                cnm.setCountriesList(countryList);
                cityList.add(cnm);
            }
            e.setCityList(cityList);
            provinces.add(e);

        }
        // getJSONArray throws when "86_code" is missing or not an array, so a tree without an
        // order list also fails over to the asset.
        JSONArray json_provinceOrder = this.rootJson.getJSONArray("86_code");

        if (json_provinceOrder != null) {

            if (provinces != null) {

                for (ProvinceModel province : provinces) {

                    // index becomes the code's position in "86_code"; the inner loop does not
                    // break, so a code listed twice takes its last position.
                    for (int i = 0; i < json_provinceOrder.length(); i++) {
                        if (json_provinceOrder.getInt(i) == province.getCode()) {
                            province.setIndex(i);
                        }
                    }
                }

                // Provinces whose code never appears in the order list keep index -1 and are
                // removed before sorting.
                Iterator<ProvinceModel> iterator = provinces.iterator();
                while (iterator.hasNext()) {
                    ProvinceModel p = iterator.next();
                    if (p.getIndex() == -1) {
                        iterator.remove();
                    }
                }
                // Sorts by index; for example, provinces 1, 2, 3 with "86_code" [3,1] get indexes
                // 1, -1, 0, province 2 is removed, and the list becomes [3, 1].
                Collections.sort(provinces);
            }
        }
    }


    /**
     * Picks element 0 at each level and stops at the first level that is missing or empty, leaving
     * the lower selections as they were.
     */
    private void selectDefaultRegion() {
        if (provinces == null || provinces.isEmpty()) {
            return;
        }

        selectedProvince = provinces.get(0);
        List<CityModel> cities = provinces.get(0).getCityList();
        if (cities == null || cities.isEmpty() || selectedProvince.getCityList() == null || selectedProvince.getCityList().isEmpty()) {
            return;
        }

        selectedCity = selectedProvince.getCityList().get(0);
        List<ContriesModel> countries = cities.get(0).getCountriesList();
        if (countries == null || countries.isEmpty() || selectedCity.getCountriesList() == null || selectedCity.getCountriesList().isEmpty()) {
            return;
        }

        selectedCountry = selectedCity.getCountriesList().get(0);
    }

    /**
     * Entries are put into cityNamesByProvince and countryNamesByCity without clearing, so codes
     * from an earlier load stay unless the same code is written again; a province or city with a
     * null child list gets no entry.
     */
    private void buildNameArrays() {
        if (provinces != null && provinces.size() > 0) {
            List<ProvinceModel> addressList = new ArrayList<>();
            addressList.addAll(provinces);

            provinceNames = new String[addressList.size()];

            for (int j = 0; j < provinceNames.length; j++) {
                ProvinceModel city = addressList.get(j);
                provinceNames[j] = city.getName();
                List<CityModel> city2 = city.getCityList();

                if (city2 != null) {
                    String[] cityNames = new String[city2.size()];
                    for (int i = 0; i < city2.size(); i++) {
                        CityModel city3 = city2.get(i);
                        cityNames[i] = city3.getName();

                        List<ContriesModel> country = city2.get(i).getCountriesList();

                        if (country != null) {
                            String[] countryNames = new String[country.size()];
                            for (int k = 0; k < country.size(); k++) {
                                ContriesModel c = new ContriesModel(country.get(k).getName(), country.get(k).getZipcode());
                                countryNames[k] = c.getName();
                            }
                            // Keyed by city code alone, so two cities with the same code share one
                            // entry and the last one built wins.
                            countryNamesByCity.put(city3.getCode(), countryNames);
                        }
                    }
                    cityNamesByProvince.put(city.getCode(), cityNames);
                }
            }
        }

    }

    /**
     * 加载json文件
     *
     * @param region_json 省市区信息json
     */
    public void loadFromJson(String region_json) {
        // provinces is public and may have been replaced or set to null, so it is recreated or
        // emptied before parsing.
        if (provinces == null) {
            provinces = new ArrayList<>();
        } else {
            provinces.clear();
        }

        // Order matters: the default selection needs the parsed, sorted list, and the name arrays
        // are built in that same order.
        parseJson(region_json);
        selectDefaultRegion();
        buildNameArrays();
    }

    /**
     * Position of the selected district in the selected city's list, or -1 when no district is
     * selected or the city has no list; it expects selectedCity to be set whenever selectedCountry
     * is.
     */
    public int getCountryIndex() {
        if ((this.selectedCountry == null) || (this.selectedCity.getCountriesList() == null)) {
            return -1;
        }
        return this.selectedCity.getCountriesList().indexOf(this.selectedCountry);
    }

    /**
     * 0 stands for no selected province, the same value selectRegion treats as a request for the
     * default selection.
     */
    public int getProvinceCode() {
        if (selectedProvince != null) {
            return selectedProvince.getCode();
        }
        return 0;
    }

    /**
     * -1 when no province is selected.
     */
    public int getProvinceIndex() {
        if (selectedProvince != null) {
            return provinces.indexOf(selectedProvince);
        }
        return -1;
    }

    /**
     * readLine drops line terminators, so lines are joined with nothing between them; an IO error
     * yields "", which the JSONObject constructor then rejects.
     */
    public String readRegionJsonFromAssets() {
        AssetManager am = BaseApplication.getContext().getAssets();
        BufferedReader br = null;
        try {
            //获取输入流
            InputStream is = am.open("region.json");
            br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String str;
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            IoUtils.closeQuietly(br);
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            if (br != null) {
                IoUtils.closeQuietly(br);
            }
            return "";
        }
    }

    /**
     * -1 clears the city; any other value indexes the selected province's city list directly, so
     * selectedProvince and its list must be set and the index in range. The district selection is
     * left unchanged.
     */
    public void setCityIndex(int cityIndex) {
        if (cityIndex == -1) {
            selectedCity = null;
        } else {
            selectedCity = selectedProvince.getCityList().get(cityIndex);
        }
    }

    /**
     * Linear scan in which the last matching code wins; selectedProvince is overwritten even when
     * nothing matches, leaving it null.
     */
    public ProvinceModel selectProvinceByCode(int provinceCode) {
        LogUtils.i("AddressModel", "provinceCode:" + provinceCode);
        ProvinceModel pm = null;
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getCode() == provinceCode) {
                pm = provinces.get(i);
            }
        }
        selectedProvince = pm;

        return pm;
    }

    public void selectRegion(int provinceCode, int cityCode, int countryCode) {
        /**
         * 省编码为0，选中默认地址
         */
        if (provinceCode == 0) {
            selectDefaultRegion();
            return;
        }

        // selectProvinceByCode already stores the result; each level is then resolved under the
        // one above it, and a city that is not found clears the district.
        selectedProvince = selectProvinceByCode(provinceCode);
        if (selectedProvince != null) {
            selectedCity = selectCityByCode(cityCode);
            if (selectedCity != null) {
                selectedCountry = selectCountryByCode(countryCode);
            } else {
                selectedCountry = null;
            }
        } else {
            selectedCity = null;
        }
    }

    /**
     * Returns null and leaves selectedCountry untouched when there is no selected city or it has
     * no district list; otherwise selectedCountry is overwritten with the match, or with null when
     * no code matches.
     */
    public ContriesModel selectCountryByCode(int countryCode) {
        CityModel c = selectedCity;
        if (c == null) {
            LogUtils.e("AddressModel", "请先确定城市");
            return null;
        }
        List<ContriesModel> cl = c.getCountriesList();
        if (cl == null) {
            LogUtils.e("AddressModel", "没有地区集合");
            return null;
        }
        ContriesModel cm = null;
        for (int j = 0; j < cl.size(); j++) {
            if (cl.get(j).getCode() == countryCode) {
                cm = cl.get(j);
            }
        }
        this.selectedCountry = cm;

        return cm;
    }


    /**
     * 0 when no district is selected.
     */
    public int getCountryCode() {

        if (this.selectedCountry != null) {
            return this.selectedCountry.getCode();
        }
        return 0;
    }

    /**
     * Returns null when the key is absent or its value is not a JSON object, which
     * buildProvinceList reads as a code with no children.
     */
    private JSONObject getJsonObjectOrNull(JSONObject rootJson2, String key_education) {
        JSONObject json_education;
        try {
            json_education = rootJson2.getJSONObject(key_education);
        } catch (JSONException je) {
            json_education = null;
        }
        return json_education;
    }

    /**
     * -1 when no city is selected or the province has no city list; it expects selectedProvince to
     * be set whenever selectedCity is.
     */
    public int getCityIndex() {
        if ((selectedCity == null) || (selectedProvince.getCityList() == null)) {
            return -1;
        }
        int index = selectedProvince.getCityList().indexOf(selectedCity);

        return index;
    }


    /**
     * Same contract as selectCountryByCode one level up. It needs selectedProvince and leaves
     * selectedCity alone when that or its city list is missing; otherwise it stores the match, or
     * null when no code matches.
     */
    public CityModel selectCityByCode(int cityCode) {
        ProvinceModel p = selectedProvince;
        if (p == null) {
            LogUtils.e("AddressModel", "请先确定省份");
            return null;
        }
        List<CityModel> cl = p.getCityList();
        if (cl == null) {
            LogUtils.e("AddressModel", "没有城市集合");
            return null;
        }
        CityModel cm = null;
        for (int j = 0; j < cl.size(); j++) {
            if (cl.get(j).getCode() == cityCode) {
                cm = cl.get(j);
            }
        }
        this.selectedCity = cm;

        return cm;
    }


    /**
     * 0 when no city is selected.
     */
    public int getCityCode() {

        if (this.selectedCity != null) {
            return this.selectedCity.getCode();
        }
        return 0;
    }


}
