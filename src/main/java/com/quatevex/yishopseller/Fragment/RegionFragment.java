/*
 * Loads one level at a time. onCreateView requests the first level, and each reply replaces
 * regions and the names in the list. Each tap appends the tapped region to chosenRegions, then
 * either requests its children or ends. regions and the adapter are kept in step, so a tapped
 * position indexes both. The line above the list shows the names chosen so far, and
 * finishWithResult builds the result Intent and closes the fragment.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.HttpType;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动地区选择 (province, city, district), hosted by RegionActivity, which passes its intent
 * extras as the arguments. REGION_FRAGMENT_KEY_API is the region endpoint. Each level is requested
 * from it with parent_code (empty for the first level) and answers data[] of {region_code,
 * region_name}. Choosing a region loads its children. After the third level, or when a level comes
 * back empty, the result carries REGION_FRAGMENT_KEY_REGION_CODE (the code of the last chosen
 * region) and REGION_FRAGMENT_KEY_REGION_LIST (the chosen names joined by spaces).
 */
public class RegionFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * These extra names are shared with the callers of RegionActivity. The api key is read as
     * input, and the code and list keys are written into the result.
     */
    private static final String KEY_REGION_CODE = "REGION_FRAGMENT_KEY_REGION_CODE";
    private static final String KEY_API = "REGION_FRAGMENT_KEY_API";
    private static final String KEY_REGION_LIST = "REGION_FRAGMENT_KEY_REGION_LIST";
    /**
     * After the third tap the choice ends without asking for children.
     */
    private static final int MAX_LEVEL = 3;

    private String api;
    private TextView pathTextView;
    private ArrayAdapter<String> nameAdapter;
    /**
     * Regions of the level now shown, in the same order as the names in nameAdapter.
     */
    private final List<RegionModel> regions = new ArrayList<>();
    /**
     * Regions picked so far, one per level and in order. Its last element gives the result code.
     */
    private final List<RegionModel> chosenRegions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            api = bundle.getString(KEY_API);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout resource: the chosen path sits above the list of the current level.
        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        pathTextView = new TextView(getContext());
        // Converts 16 dp to pixels: at density 3 the padding is 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        pathTextView.setPadding(padding, padding, padding, padding);
        pathTextView.setText("请选择地区");
        rootLayout.addView(pathTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(getContext());
        nameAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(nameAdapter);
        listView.setOnItemClickListener(this);
        // Height 0 with weight 1 lets the list take all the space left under the path line.
        rootLayout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The empty parent code asks the endpoint for the top level.
        loadRegions("");
        return rootLayout;
    }

    /**
     * 请求下一级地区
     */
    private void loadRegions(String parentCode) {
        HttpRequest request = new HttpRequest(api, HttpType.HTTP_REGION.getIndex());
        request.add("parent_code", parentCode);
        addRequest(request);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        if (HttpType.fromOrdinal(what) == HttpType.HTTP_REGION) {
            ResponseDispatcher.parse(response, RegionListModel.class, new ResponseDispatcher.ResultCallback<RegionListModel>() {
                @Override
                public void onSuccess(RegionListModel model) {
                    // A chosen region without children ends the choice at that level.
                    if ((model.data == null || model.data.size() == 0) && chosenRegions.size() > 0) {
                        finishWithResult();
                        return;
                    }
                    showRegions(model.data);
                }
            });
        } else {
            super.onRequestSucceed(what, response);
        }
    }

    private void showRegions(List<RegionModel> list) {
        // Both are cleared together so that their positions stay aligned.
        regions.clear();
        nameAdapter.clear();
        // A null list leaves the page empty.
        if (list != null) {
            regions.addAll(list);
            for (RegionModel region : list) {
                nameAdapter.add(region.region_name);
            }
        }
        nameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the list built in showRegions, so it indexes regions directly.
        RegionModel region = regions.get(position);
        chosenRegions.add(region);
        pathTextView.setText(getChosenNames());
        // With a province and a city picked the size is 2, so the city's children load. The
        // district tap makes it 3 and ends the choice.
        if (chosenRegions.size() >= MAX_LEVEL) {
            finishWithResult();
        } else {
            loadRegions(region.region_code);
        }
    }

    private String getChosenNames() {
        List<String> names = new ArrayList<>();
        for (RegionModel region : chosenRegions) {
            names.add(region.region_name);
        }
        // Names "A", "B" and "C" become "A B C".
        return StringUtils.join(names, " ");
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // chosenRegions is never empty here, because both callers run only after at least one tap.
        data.putExtra(KEY_REGION_CODE, chosenRegions.get(chosenRegions.size() - 1).region_code);
        data.putExtra(KEY_REGION_LIST, getChosenNames());
        setResult(Activity.RESULT_OK, data);
        closeFragment();
    }

    /**
     * Reply of the region endpoint.
     */
    public static class RegionListModel extends ResponseCommonModel {
        /**
         * Null and empty are treated the same: both mean the requested parent has no children.
         */
        public List<RegionModel> data;
    }

    public static class RegionModel {
        public String region_code;
        public String region_name;
    }
}
