/*
 * Paged list screen that also receives filter options, both as a list and as a key-value map.
 */
package com.quatevex.yishopseller.view;

import java.util.HashMap;
import java.util.List;

public interface FilterView extends ListView2{

    void showFilterOptions(List<String> result);

    void showFilterMap(HashMap<String, String> filterMap);
}
