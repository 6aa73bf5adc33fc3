/*
 * Builds the area lookup map used by search conditions from the city list JSON kept in
 * preferences, and caches it in DataManager so later calls skip the work. loadarealist parses the
 * JSON with Gson into BaseOptionType items and sorts them by layer 1 to 3. It then nests them by
 * code prefix: a layer-2 item sits under a layer-1 item when their first two digits match, and a
 * layer-3 item sits under a layer-2 item when their first four digits match. Every node becomes a
 * MultiListData keyed by its code string, and a group node carries the list of its children's
 * keys.
 */
package dorvovia.app1111.Utils;

import android.content.Context;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.LogInfo;
import com.lorderel.CustomLib.view.MultiPicker.MultiListData;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchConditionManager {
    /**
     * Last argument of setlistData: layer-1 group entries are built with TYPE_LIST_SINGLE, every
     * other entry with TYPE_LIST_MULTIPLE.
     */
    private final static int TYPE_LIST_SINGLE = 1;
    private final static int TYPE_LIST_MULTIPLE = 2;
    private static String TAG = "SearchConditionManager";

    /**
     * Returns true when the map is already cached or was just built. Returns false when context is
     * null, no city JSON is stored, or the JSON parses to a null or empty list; in those cases
     * SEARCH_AREA_HASHMAP is left unset, so the next call tries again.
     */
    public static boolean loadarealist(final Context context) {
        //小區域佔存(Hashmap)
        if (DataManager.getInstance(context).getData(DataManagerKey.SEARCH_AREA_HASHMAP)!=null) {
            return true;
        }

        HashMap<String, MultiListData> areamap = new HashMap<>();
        List<String> cityCodeKey = new ArrayList<>();
        List<BaseOptionType> cityList_leve1 = new ArrayList<>();
        List<BaseOptionType> cityList_leve2 = new ArrayList<>();
        List<BaseOptionType> cityList_leve3 = new ArrayList<>();
        List<BaseOptionType> cityList_leve4 = new ArrayList<>();
        if(context == null ){
            return false;
        }
        String CityListJson = PreferenceHelper.INSTANCE.getCityList();
        // 定義一個TypeToken，用於指定從JSON字符串反序列化後的目標類型
        java.lang.reflect.Type type = new TypeToken<ArrayList<BaseOptionType>>() {
        }.getType();

        // 使用Gson.fromJson()方法將JSON字符串轉換為BaseOptionType列表
        if (CityListJson != null) {
            ArrayList<BaseOptionType> list = new Gson().fromJson(CityListJson, type);
            // The parsed list is stored under "CityList" before the emptiness check, so a null or
            // empty result is stored there too.
            DataManager.getInstance(context).setData("CityList", list);
            if (list!=null && list.size()>0) {
                for(int i =0 ;i<list.size();i++){
                    if(list.get(i)!=null){
                        // Null items are skipped, and layers other than 1, 2 and 3 fall through
                        // the switch, so those items never reach the map.
                        switch (list.get(i).getLayer()){
                            case 1:
                                cityList_leve1.add(list.get(i));
                                break;
                            case 2:
                                cityList_leve2.add(list.get(i));
                                break;
                            case 3:
                                cityList_leve3.add(list.get(i));
                                break;
                        }
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

        LogInfo.d(TAG, "loadarealist:start");

        for (int l1 = 0; l1 < cityList_leve1.size(); l1++) {
            if (cityList_leve1.get(l1) != null) {
                BaseOptionType cityLevel1Item = cityList_leve1.get(l1);
                MultiListData multiListData;
                ArrayList<String> codeKey = new ArrayList<String>();
                for (int l2 = 0; l2 < cityList_leve2.size(); l2++) {
                    if (cityList_leve2.get(l2) != null) {
                        BaseOptionType cityLevel2Item = cityList_leve2.get(l2);
                        String topCityCode = String.valueOf(cityLevel1Item.getNo());
                        String cityCode = String.valueOf(cityLevel2Item.getNo());
                        // Codes are compared as decimal strings, so each code needs at least two
                        // digits here and four at the layer-3 check, or substring throws. Example:
                        // layer-1 code 120000 and layer-2 code 121000 both start with "12", so
                        // 121000 becomes a child of 120000.
                        if (topCityCode.substring(0, 2).equals(cityCode.substring(0, 2))) {
                            ArrayList<String> citykey = new ArrayList<String>();
                            // The whole layer-3 list is rescanned for each matching layer-2 item,
                            // so the work grows with the product of the three list sizes.
                            for (int l3 = 0; l3 < cityList_leve3.size(); l3++) {
                                if (cityList_leve3.get(l3) != null) {
                                    BaseOptionType cityLevel3Item = cityList_leve3.get(l3);
                                    String localCode = String.valueOf(cityLevel2Item.getNo());
                                    String lowerCityCode = String.valueOf(cityLevel3Item.getNo());
                                    // Example: layer-2 code 121000 gives prefix "1210", so layer-3
                                    // code 121010 matches, while 121500 ("1215") does not.
                                    if (localCode.substring(0, 4).equals(lowerCityCode.substring(0, 4))) {
                                        multiListData = new MultiListData();
                                        multiListData.setlistData(String.valueOf(cityLevel3Item.getNo()), cityLevel3Item.getNameA(), 0, null, TYPE_LIST_MULTIPLE);
                                        areamap.put(String.valueOf(cityLevel3Item.getNo()), multiListData);
                                        citykey.add(String.valueOf(cityLevel3Item.getNo()));
                                    }
                                }
                            }
                            // A layer-2 item with children produces three entries. Its plain code
                            // maps to an "all area" entry whose children are null. Its code
                            // prefixed with "2" maps to the group, whose child list starts with
                            // that all-area key. Example: 121000 with children 121010 and 121020
                            // gives group key "2121000" with children ["121000", "121010",
                            // "121020"].
                            if (citykey.size() != 0) {
                                multiListData = new MultiListData();
                                multiListData.setlistData(String.valueOf(cityLevel2Item.getNo()), cityLevel2Item.getNameA() + context.getString(R.string.all_area), 0, null, TYPE_LIST_MULTIPLE);
                                multiListData.setmNotMatterPosition(true);
                                areamap.put(String.valueOf(cityLevel2Item.getNo()), multiListData);
                                // Inserting at index 0 puts the all-area choice first in the
                                // group's child list.
                                citykey.add(0, String.valueOf(cityLevel2Item.getNo()));
                                multiListData = new MultiListData();
                                multiListData.setlistData("2" + String.valueOf(cityLevel2Item.getNo()), cityLevel2Item.getNameA(), 0, citykey, TYPE_LIST_MULTIPLE);
                                areamap.put("2" + String.valueOf(cityLevel2Item.getNo()), multiListData);
                                codeKey.add("2" + String.valueOf(cityLevel2Item.getNo()));
                            } else {
                                // A layer-2 item with no children is stored under its plain code
                                // with an empty child list, and that plain code goes into the
                                // parent's list.
                                multiListData = new MultiListData();
                                multiListData.setlistData(String.valueOf(cityLevel2Item.getNo()), cityLevel2Item.getNameA(), 0, citykey, TYPE_LIST_MULTIPLE);
                                areamap.put(String.valueOf(cityLevel2Item.getNo()), multiListData);
                                codeKey.add(String.valueOf(cityLevel2Item.getNo()));
                            }
                        }
                    }
                }
                // Layer 1 follows the same pattern as layer 2, but with the "1" prefix and
                // TYPE_LIST_SINGLE on the group. The code 100000, or an item with no layer-2
                // children, gets no all-area entry and is stored under its plain code holding
                // codeKey directly.
                if (cityLevel1Item.getNo() != 100000 && codeKey.size()!=0) {
                    multiListData = new MultiListData();
                    multiListData.setlistData(String.valueOf(cityLevel1Item.getNo()), cityLevel1Item.getNameA()+ context.getString(R.string.all_area), 0, null, TYPE_LIST_MULTIPLE);
                    multiListData.setmNotMatterPosition(true);
                    areamap.put(String.valueOf(cityLevel1Item.getNo()), multiListData);
                    codeKey.add(0, String.valueOf(cityLevel1Item.getNo()));
                    multiListData = new MultiListData();
                    multiListData.setlistData("1" + String.valueOf(cityLevel1Item.getNo()), cityLevel1Item.getNameA(), 0, codeKey, TYPE_LIST_SINGLE);
                    areamap.put("1" + String.valueOf(cityLevel1Item.getNo()), multiListData);
                    cityCodeKey.add("1" + String.valueOf(cityLevel1Item.getNo()));
                } else {
                    multiListData = new MultiListData();
                    multiListData.setlistData(String.valueOf(cityLevel1Item.getNo()), cityLevel1Item.getNameA(), 0, codeKey, TYPE_LIST_SINGLE);
                    areamap.put(String.valueOf(cityLevel1Item.getNo()), multiListData);
                    cityCodeKey.add(String.valueOf(cityLevel1Item.getNo()));
                }

            }
        }

        // Writing the cache here makes every later call return at the first check without
        // reparsing.
        DataManager.getInstance(context).setData(DataManagerKey.SEARCH_AREA_HASHMAP, areamap);
        return true;
    }



}
