/*
 * Shows a paged list of seller account entries in one of two modes, chosen by the KEY_TYPE
 * argument. Mode "1" loads through getSellerAccounts under one title, and any other value uses
 * refreshSellerAccounts under another. A search dialog sets a keyword and a filter dialog sets an
 * account type and other criteria; each reload starts again at page 1 as a refresh. Filter labels
 * arrive through the FilterView callbacks, and refresh clears both dialogs' input before
 * reloading.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.SellerAccountAdapter;
import com.quatevex.yishopseller.Dialog.SearchDialog;
import com.quatevex.yishopseller.Dialog.FinanceFilterDialog;
import com.quatevex.yishopseller.ResponseModel.Finance.SellerAccountFilterModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.presenter.SellerAccountPresenter;
import com.quatevex.yishopseller.view.FilterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @brief 账户明细
 */
public class SellerAccountListFragment extends BasePresenterListFragment<SellerAccountAdapter, SellerAccountPresenter> implements FilterView, TextView.OnEditorActionListener {

    @BindView(R.id.rl_top)
    View rl_top;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private SearchDialog searchDialog;
    private FinanceFilterDialog filterPopup;

    private String accountType;//账戶明细的类型: 1.进出账明细  其他.账戶明细
    /**
     * Filled in the same loop as accountTypeValues, so one dialog position indexes matching key
     * and label.
     */
    private List<String> accountTypeKeys = new ArrayList<>();//账戶明细的筛选ID数组
    private List<String> accountTypeValues = new ArrayList<>();//账戶明细的筛选值的数组
    /**
     * Current criteria, sent with every load; applyFilter replaces it and onEditorAction edits its
     * keyword.
     */
    private SellerAccountFilterModel filterModel = new SellerAccountFilterModel();//筛选条件

    @Override
    public void initListeners() {
        // accountType is read in onCreate, which runs first, so the title mode is known here.
        super.initListeners();

        // type判断账戶明细与进出账明细
        if ("1".equals(accountType))
            tv_title.setText("进出帐明细");
        else
            tv_title.setText("账户明细");
    }

    @Override
    public void refresh() {
        // Search text and filter selection are cleared only for dialogs already created, then the
        // base class reloads.
        if (searchDialog != null)
            searchDialog.clearText();

        if (filterPopup != null){
            filterPopup.reset();
            filterModel.clearSelect();
        }

        super.refresh();
    }

    @Override
    public void loadPage(int page, boolean isRefresh) {
        // The loading dialog opens here for every page request.
        loadingDialog.show();
        // type判断账戶明细与进出账明细
        if ("1".equals(accountType))
            executeRequest(presenter.getDataManager().getSellerAccounts(page, isRefresh, filterModel));
        else
            executeRequest(presenter.getDataManager().refreshSellerAccounts(page, isRefresh, filterModel));
    }

    @Override
    protected SellerAccountAdapter createAdapter() {
        return new SellerAccountAdapter();
    }

    @Override
    protected SellerAccountPresenter createPresenter() {
        return new SellerAccountPresenter();
    }

    @Override
    public void showFilterMap(HashMap<String, String> typeLabels) {
        // Only the first label map is used; later calls are ignored once adapter.typeLabels holds
        // entries.
        if (adapter.typeLabels.size() == 0) {
            adapter.typeLabels = typeLabels;

            filterPopup = new FinanceFilterDialog(getActivity(), accountType);

            for (Map.Entry<String, String> entry : typeLabels.entrySet()) {
                accountTypeKeys.add(entry.getKey());
                accountTypeValues.add(entry.getValue());
            }

            // The dialog shows the labels, and its confirmed selection comes back to applyFilter.
            filterPopup.setOnConfirmListener(this::applyFilter);
            filterPopup.setItems(accountTypeValues);
        }
    }

    @Override
    public void showFilterOptions(List<String> traderLabels) {
        // Trader labels are kept only in mode "1" and only the first time they arrive.
        if (adapter.statusLabels.size() == 0 && "1".equals(accountType))
            adapter.statusLabels.addAll(traderLabels);
    }

    @Override
    @OnClick({R.id.img_back, R.id.ic_search, R.id.ic_filter})
    public void onClick(View view) {
        // Rapid repeat taps are ignored.
        if (AppUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.img_back:
                Navigation.findNavController(mRecyclerView).navigateUp();
                break;
            case R.id.ic_search:
                if (searchDialog == null)
                    searchDialog = new SearchDialog(getContext(), accountType, this);
                searchDialog.show();
                break;
            case R.id.ic_filter:
                // The filter button does nothing until showFilterMap has built the dialog.
                if (!AppUtils.isEmptyObject(filterPopup))
                    filterPopup.showAsDropDown(rl_top);
                break;
        }
    }

    /**
     * Replaces the filter model with the dialog's selection, keeping the stored keyword, then reloads from page 1 as a
     * refresh.
     */
    private void applyFilter(SellerAccountFilterModel selectedModel) {
        selectedModel.key_word = filterModel.key_word;
        filterModel = selectedModel;

        // Position -1 means no type is picked and sends an empty account_type; otherwise, e.g.
        // position 2 sends accountTypeKeys.get(2), the key for the third label in the dialog.
        if (filterModel.position == -1)
            filterModel.account_type = "";
        else
            filterModel.account_type = accountTypeKeys.get(filterModel.position);

        // type判断账戶明细与进出账明细
        if ("1".equals(accountType))
            executeRequest(presenter.getDataManager().getSellerAccounts(1, true, filterModel));
        else
            executeRequest(presenter.getDataManager().refreshSellerAccounts(1, true, filterModel));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutId = R.layout.fragment_seller_account_list;
        // Without arguments accountType stays null, which selects the non-"1" mode.
        if (!AppUtils.isEmptyObject(getArguments()))
            accountType = getArguments().getString(ParamKey.KEY_TYPE.getKeyName());
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any editor action runs the search: the keyword is stored in filterModel, so later filter
        // changes keep it, and the list reloads from page 1.
        filterModel.key_word = textView.getText().toString();

        // type判断账戶明细与进出账明细
        if ("1".equals(accountType))
            executeRequest(presenter.getDataManager().getSellerAccounts(1, true, filterModel));
        else
            executeRequest(presenter.getDataManager().refreshSellerAccounts(1, true, filterModel));

        // searchDialog exists here because this callback is only registered when that dialog is
        // created.
        searchDialog.dismiss();

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

}
