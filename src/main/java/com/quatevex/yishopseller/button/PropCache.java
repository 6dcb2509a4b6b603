/*
 * Holds one property-selection state in static fields: the loaded property items, the checked
 * items and their IDs, the checked value IDs, and the display rows built from them. buildPropShows
 * needs checkedPropItems to be set first, through setCheckedPropIds or refreshCheckedProps, or it
 * throws; setCheckedPropIds also needs propListItems. clearPropCache sets every field back to
 * null.
 */
package com.quatevex.yishopseller.button;

import com.quatevex.yishopseller.ResponseModel.Prop.PropListItemModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropShowModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropValueListItemModel;

import java.util.ArrayList;
import java.util.List;

public class PropCache {

    private static List<PropListItemModel> propListItems;
    private static List<PropListItemModel> checkedPropItems;
    private static List<PropShowModel> propShows;
    /**
     * A flat mixed list in which each matched property item is followed by all of its values.
     */
    private static List<Object> propValueItems;
    private static List<String> checkedPropValueIds;
    private static List<String> checkedPropIds;

    /**
     * This getter and those for value items, value IDs and property IDs return null until set;
     * only the property-item and show lists are created on demand.
     */
    public static List<PropListItemModel> getCheckedPropItems() {
        return checkedPropItems;
    }

    public static List<Object> getPropValueItems() {
        return propValueItems;
    }

    public static List<PropListItemModel> getPropListItems() {
        if (propListItems == null) {
            propListItems = new ArrayList<>();
        }
        return propListItems;
    }

    public static List<String> getCheckedPropValueIds() {
        return checkedPropValueIds;
    }

    public static List<String> getCheckedPropIds() {
        return checkedPropIds;
    }

    public static List<PropShowModel> getPropShows() {
        if (propShows == null) {
            propShows = new ArrayList<>();
        }
        return propShows;
    }

    /**
     * キャッシュ物性
     *
     * @param propValues
     */
    public static void buildPropShows(List<PropValueListItemModel> propValues) {
        if (propShows == null) {
            propShows = new ArrayList<>();
        }
        if (propValueItems == null) {
            propValueItems = new ArrayList<>();
        }

        // checkedPropItems must be non-null or the loop throws; all of propValues are assumed to
        // share one property, since only the first entry's prop_id is compared.
        for (PropListItemModel PropItem : checkedPropItems) {
            if (propValues == null || propValues.size() <= 0)
                continue;

            if (!PropItem.prop_id.equals(propValues.get(0).prop_id))
                continue;

            PropShowModel model = new PropShowModel();
            model.prop_name = PropItem.prop_name;
            model.prop_value_list = new ArrayList<>();
            model.prop_id = PropItem.prop_id;
            model.prop_value_id_list = new ArrayList<>(); //Propid集

            // The property goes in ahead of its values: a checked "Color" with values Red and
            // Blue, where Red's ID is checked, adds [Color, Red, Blue] and a row listing ["Red"].
            propValueItems.add(PropItem);
            for (PropValueListItemModel propValue : propValues) {
                if (checkedPropValueIds != null) {
                    for (String propVid : checkedPropValueIds) {
                        if (propValue.prop_vid.equals(propVid)) {
                            model.prop_value_list.add(propValue.prop_vname);
                            model.prop_value_id_list.add(propValue.prop_vid);
                            // isChecked is only ever set to true here, never reset.
                            propValue.isChecked = true;
                        }
                    }
                }
                propValueItems.add(propValue);
            }
            // Rows are appended and nothing is cleared first, so building the same property twice
            // adds duplicate rows.
            propShows.add(model);
        }
    }

    public static void addPropListItems(List<PropListItemModel> propItems) {
        if (propListItems == null) {
            propListItems = new ArrayList<>();
        }
        // A null argument throws, and items are appended without removing duplicates.
        propListItems.addAll(propItems);
    }

    /**
     * キャッシュ物性ID
     *
     * @param ids
     */
    public static void setCheckedPropIds(List<String> ids) {
        if (checkedPropItems == null) {
            checkedPropItems = new ArrayList<>();
        }
        // The IDs are stored before the null check, so null clears them but leaves
        // checkedPropItems and the is_checked flags unchanged.
        checkedPropIds = ids;
        if (ids == null) return;
        // propListItems must be non-null here. Flags reset to "0" and checkedPropItems is
        // cleared before marking; a repeated id in one call adds its item twice.
        checkedPropItems.clear();
        // propListItems must be non-null here. The flags are reset to "0" and checkedPropItems is
        // cleared before marking, and a repeated ID in one call adds its item twice.
        for (PropListItemModel model : propListItems) {
            model.is_checked = "0";
        }
        for (PropListItemModel listItem : propListItems) {
            for (String propId : ids) {
                if (listItem.prop_id.equals(propId)) {
                    checkedPropItems.add(listItem);
                    listItem.is_checked = "1";
                }
            }
        }
    }

    public static void setCheckedPropValueIds(List<String> ids) {
        checkedPropValueIds = ids;
    }

    public static void clearPropCache() {
        // Nothing to reset when every field is already null.
        if (propListItems == null && checkedPropItems == null && propShows == null
                && propValueItems == null && checkedPropValueIds == null && checkedPropIds == null)
            return;
        propListItems = null;
        checkedPropItems = null;
        propShows = null;
        propValueItems = null;
        checkedPropValueIds = null;
        checkedPropIds = null;
    }

    /**
     * 刷新勾选的属性
     *
     * @param mPropList
     */
    public static void refreshCheckedProps(List<Object> mPropList) {

        if (checkedPropItems == null) {
            checkedPropItems = new ArrayList<>();
        }
        if (propValueItems == null) {
            propValueItems = new ArrayList<>();
        }
        // propValueItems is emptied as well, while propShows is left untouched.
        checkedPropItems.clear();
        propValueItems.clear();

        // The list must hold only PropListItemModel objects or the loop throws ClassCastException;
        // comparing as "1".equals lets null flags pass.
        for (PropListItemModel item : (List<PropListItemModel>) (List) mPropList) {
            if ("1".equals(item.is_checked)) {
                checkedPropItems.add(item);
            }

        }
    }
}
