/*
 * Loads and saves receipt printer settings for one of two brands, and a bottom-menu choice held in
 * brandType decides which form is shown. Each server call is queued with addRequest under an
 * HttpType index. onRequestSucceed passes each response to the handler chosen by that tag, which
 * fills the form or starts the next call. Brand 0 fetches its printer list when the view is
 * created, then fetches the default printer's info, and saves in a single POST. Brand 1 saves in
 * steps: the shop config edit, then an add or update picked by feiePrinterId, then a list refetch
 * after an add.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.BottomMenuDialog;
import com.quatevex.yishopseller.ResponseModel.Printer.PrinterDefaultModel;
import com.quatevex.yishopseller.ResponseModel.Printer.PrinterListItemModel;
import com.quatevex.yishopseller.ResponseModel.Printer.PrinterListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

public class PrinterConfigFragment extends BaseFragment {

    @BindView(R.id.fragment_printer_config_msignEditText)
    EditText msignEditText;
    @BindView(R.id.fragment_printer_config_machine_codeEditText)
    EditText machineCodeEditText;
    @BindView(R.id.fragment_printer_config_print_nameEditText)
    EditText nameEditText;
    @BindView(R.id.fragment_printer_config_phoneEditText)
    EditText phoneEditText;
    @BindView(R.id.fragment_speech_remind_config_toggleButton)
    ToggleButton toggleButton;
    @BindView(R.id.tv_confirm_button)
    TextView confirmButton;
    @BindView(R.id.ll_printer_brand)
    View ll_printer_brand;
    @BindView(R.id.ll_yilianyun)
    View ll_yilianyun;
    @BindView(R.id.ll_feie)
    View ll_feie;
    @BindView(R.id.tv_printer_brand)
    TextView tv_printer_brand;
    /**
     * Built on first use by showPrintTypeDialog and reused after that, so its listener is attached
     * only once.
     */
    private BottomMenuDialog printTypeDialog;
    /**
     * Set in onCreateOptionsMenu. updateBrandView clears and refills it, so a brand switch needs
     * the menu to exist already.
     */
    private Menu optionsMenu;
    /**
     * Only 0 and 1 are ever assigned. submitPrinterConfig treats any non-zero value as brand 1.
     */
    private int brandType = 0; // 品牌类型：0=易联云，1=飞鹅
    /**
     * Stays 0 when the brand-0 list has no default item. The submit then sends 0 as the id, and no
     * info is fetched.
     */
    private int yilianyunPrinterId = 0; // 易联云打印机ID
    /**
     * -1 means the brand-1 list has not been handled yet, 0 means it was handled and had no
     * default printer, and any other value is the default printer's id. Example: a list whose
     * default item has id 7 sets this to 7, so a save updates printer 7 instead of adding a new
     * one.
     */
    private int feiePrinterId = -1; // 飞鹅打印机ID
    /**
     * Set when the shop config is saved while feiePrinterId is still -1; the list result then adds
     * or updates the printer.
     */
    private boolean feiePrinterSavePending;

    @BindView(R.id.et_feie_user)
    EditText et_feie_user;
    @BindView(R.id.et_feie_ukey)
    EditText et_feie_ukey;
    @BindView(R.id.et_feie_times)
    EditText et_feie_times;

    @BindView(R.id.et_feie_sn)
    EditText et_feie_sn;
    @BindView(R.id.et_feie_skey)
    EditText et_feie_skey;
    @BindView(R.id.et_feie_name)
    EditText et_feie_name;
    @BindView(R.id.et_phonenum)
    EditText et_phonenum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.fragment_printer_config;

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Needed so the framework calls onCreateOptionsMenu, which sets optionsMenu.
        setHasOptionsMenu(true);

        // This list result fills yilianyunPrinterId.
        requestPrinterList();

        // Puts input focus on the machine code field so typing starts there.
        machineCodeEditText.setFocusable(true);
        machineCodeEditText.setFocusableInTouchMode(true);
        machineCodeEditText.requestFocus();

        bindClickListeners();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        optionsMenu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int i = menuItem.getItemId();
        // Only the help item, which is inflated for brand 1, is handled here. Every item still
        // goes on to the base class.
        if (i == R.id.menu_help) {

            StringUtils.openUrl(getActivity(), "http://help.vendor.example/info/1684.html");

        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // The view state set next to each listener is what onClick switches on: POPUP opens the
        // brand menu and CONFIRM submits.
        ll_printer_brand.setOnClickListener(this);
        AppUtils.setViewState(ll_printer_brand, ViewType.VIEW_TYPE_POPUP);
        confirmButton.setOnClickListener(this);
        AppUtils.setViewState(confirmButton, ViewType.VIEW_TYPE_CONFIRM);
    }

    /**
     * 显示打印机品牌选择菜单
     */
    private void showPrintTypeDialog() {

        // The dialog is built once. Later calls only show the existing dialog, so the listener
        // below is not attached again.
        if (AppUtils.isEmptyObject(printTypeDialog)) {
            printTypeDialog = new BottomMenuDialog(getContext(), R.array.shop_print_type);
            printTypeDialog.show();
            printTypeDialog.setListener(new BottomMenuDialog.BottomMenuListener() {
                @Override
                public void onFirstItem(String text) {

                }

                // The second entry picks brand 1 and the third picks brand 0. The first and fourth
                // entries do nothing.
                @Override
                public void onSecondItem(String text) {

                    brandType = 1;
                    updateBrandView();
                }

                @Override
                public void onThirdItem(String text) {

                    brandType = 0;
                    updateBrandView();
                }

                @Override
                public void onFourthItem(String text) {

                }
            });
        } else {
            printTypeDialog.show();
        }
    }

    private void updateBrandView() {

        // Brand 0 removes the help item from the menu, while brand 1 inflates it.
        if (brandType == 0) {
            // 易联云
            tv_printer_brand.setText("易联云");
            ll_yilianyun.setVisibility(View.VISIBLE);
            ll_feie.setVisibility(View.GONE);
            optionsMenu.clear();
        } else if (brandType == 1) {
            // 飞鹅
            tv_printer_brand.setText("飞鹅");
            ll_yilianyun.setVisibility(View.GONE);
            ll_feie.setVisibility(View.VISIBLE);
            optionsMenu.clear();
            getActivity().getMenuInflater().inflate(R.menu.menu_help, optionsMenu);
            // The first switch to brand 1 loads its shop config and printer list. Once the list is
            // handled, feiePrinterId is no longer -1, so later switches keep the loaded form.
            if (feiePrinterId == -1) {
                requestFeieConfig();
                requestFeiePrinterList();
            }
        }
    }

    /**
     * 提交打印机配置
     */
    private void submitPrinterConfig() {

        // Any brandType other than 0 takes the brand-1 path.
        if (brandType == 0) {
            // 易联云
            submitYilianyunPrinterConfig();
        } else {
            // 飞鹅
            submitFeiePrinterConfig();
        }
    }

    /**
     * 提交飞鹅打印机配置
     */
    private void submitFeiePrinterConfig() {

        // The checks stop at the first failure with a toast, so nothing is sent until USER, UKEY,
        // serial and key are all filled.
        if (StringUtils.isEmpty(et_feie_user.getText().toString())) {
            showToastMessage("USER不能为空");
            return;
        }
        if (StringUtils.isEmpty(et_feie_ukey.getText().toString())) {
            showToastMessage("UKEY不能为空");
            return;
        }
        // An empty times field passes, but a filled one must not be 0 or above 10. Example: "3"
        // passes, while "11" stops with a toast.
        if (!StringUtils.isEmpty(et_feie_times.getText().toString())) {
            if (Integer.parseInt(et_feie_times.getText().toString()) == 0) {
                showToastMessage("打印次数必须不小于1");
                return;
            }
            if (Integer.parseInt(et_feie_times.getText().toString()) > 10) {
                showToastMessage("打印次数必须不大于10");
                return;
            }
        }
        if (StringUtils.isEmpty(et_feie_sn.getText().toString())) {
            showToastMessage("打印机编号不能为空");
            return;
        }
        if (StringUtils.isEmpty(et_feie_skey.getText().toString())) {
            showToastMessage("打印机识别码不能为空");
            return;
        }

        // Saving brand 1 starts with the shop config edit. The printer itself is added or updated
        // only after that edit succeeds, in handleEditResult.
        editFeieConfig();
    }

    /**
     * 提交易联云打印机配置
     */
    private void submitYilianyunPrinterConfig() {

        // The machine code is checked before the key, so only the first missing field is reported.
        if (StringUtils.isEmpty(machineCodeEditText.getText().toString())) {

            showToastMessage("打印机终端号不能为空");
            return;
        } else if (StringUtils.isEmpty(msignEditText.getText().toString())) {

            showToastMessage("打印机密钥不能为空");
            return;
        }

        // Tagged HTTP_SUBMIT, the same tag as the brand-1 add and update, so handleSubmitResult
        // handles all three results.
        HttpRequest request = new HttpRequest(ApiUrl.API_PRINTER, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
        // yilianyunPrinterId is 0 when no default printer came back in the list.
        request.add("id", yilianyunPrinterId + "");
        request.add("machine_code", machineCodeEditText.getText().toString());
        request.add("msign", msignEditText.getText().toString());
        request.add("print_name", nameEditText.getText().toString());
        request.add("phone", phoneEditText.getText().toString());
        request.add("is_default", "1");
        addRequest(request);
    }

    /**
     * 处理请求返回结果
     */
    @Override
    protected void onRequestSucceed(int tag, String responseString) {

        // The tag is the HttpType index given when the request was built. Brand 1's list and info
        // use HTTP_FEIE_LIST and HTTP_FEIE_INFO, so each result goes to the brand that asked for it.
        switch (HttpType.fromOrdinal(tag)) {
            // A tag with no case here gets no handling.
            case HTTP_LIST:
                handlePrinterListResult(responseString, 0);
                break;
            case HTTP_FEIE_LIST:
                handlePrinterListResult(responseString, 1);
                break;
            case HTTP_INFO:
                handlePrinterInfoResult(responseString, 0);
                break;
            case HTTP_FEIE_INFO:
                handlePrinterInfoResult(responseString, 1);
                break;
            case HTTP_CONFIG:
                handleFeieConfigResult(responseString);
                break;
            case HTTP_SUBMIT:
                handleSubmitResult(responseString);
                break;
            case HTTP_EDIT:
                handleEditResult(responseString);
                break;
        }
    }

    /**
     * 处理提交结果
     */
    private void handleSubmitResult(String responseString) {
        ResponseDispatcher.parse(responseString, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String error) {
                // An empty error text shows no toast.
                if (!StringUtils.isEmpty(error)) {
                    showToastMessage(error);
                }
            }

            @Override
            public void onSuccess(ResponseCommonModel responseModel) {
                showToastMessage(responseModel.message);
                // The submit tag is shared, so brandType tells a brand-1 save from a brand-0 one.
                // An id of 0 means a brand-1 printer was just added. Resetting the id to -1 and
                // refetching the list picks up the new printer's id, so the next save updates it
                // instead of adding again.
                if (brandType != 0 && feiePrinterId == 0) {
                    feiePrinterId = -1;
                    requestFeiePrinterList();
                }
            }
        });
    }

    private void handleEditResult(String responseString) {
        ResponseDispatcher.parse(responseString, ResponseCommonModel.class, new ResponseDispatcher.ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String error) {
                if (!StringUtils.isEmpty(error)) {
                    showToastMessage(error);
                }
            }

            // Runs only when the shop config edit succeeded. On an error the message is shown and
            // the printer itself is not sent.
            @Override
            public void onSuccess(ResponseCommonModel commonModel) {
                // 编辑次数成功，编辑打印机信息
                if (feiePrinterId == -1) {
                    // The list has not come back (or failed), so it is asked for again.
                    feiePrinterSavePending = true;
                    requestFeiePrinterList();
                } else if (feiePrinterId != 0) {
                    // 修改飞鹅打印机
                    updateFeiePrinter();
                } else {
                    // 添加飞鹅打印机
                    submitFeiePrinter();
                }
            }
        });
    }

    /**
     * 添加飞鹅打印机
     */
    private void submitFeiePrinter() {
        // An empty id with is_default 1 asks for a new default printer. handleSubmitResult then
        // refetches the list to learn the new id.
        HttpRequest request = new HttpRequest(ApiUrl.API_FEIE_PRINTER_ADD, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
        request.add("id", "");
        request.add("feie_sn", et_feie_sn.getText().toString());
        request.add("feie_skey", et_feie_skey.getText().toString());
        request.add("feie_name", et_feie_name.getText().toString());
        request.add("phonenum", et_phonenum.getText().toString());
        request.add("is_default", "1");
        addRequest(request);
    }

    /**
     * 修改飞鹅打印机
     */
    private void updateFeiePrinter() {
        // The printer id goes both in the URL query and in the body. The result comes back tagged
        // HTTP_SUBMIT.
        HttpRequest request = new HttpRequest(ApiUrl.API_FEIE_PRINTER + "?id=" + feiePrinterId, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
        request.add("id", feiePrinterId);
        request.add("feie_sn", et_feie_sn.getText().toString());
        request.add("feie_skey", et_feie_skey.getText().toString());
        request.add("feie_name", et_feie_name.getText().toString());
        request.add("phonenum", et_phonenum.getText().toString());
        request.add("is_default", 1);
        addRequest(request);
    }

    private void editFeieConfig() {

        // Sends only USER, UKEY and times under group feie. The serial, key, name and phone go
        // later, with the printer add or update.
        HttpRequest request = new HttpRequest(ApiUrl.API_SHOP_CONFIG, HttpType.HTTP_EDIT.getIndex(), RequestMethod.POST);
        request.add("group", "feie");
        request.add("ShopConfigModel[feie_user]", et_feie_user.getText().toString());
        request.add("ShopConfigModel[feie_ukey]", et_feie_ukey.getText().toString());
        request.add("ShopConfigModel[feie_times]", et_feie_times.getText().toString());
        addRequest(request);
    }

    /**
     * 处理打印机资料结果
     */
    private void handlePrinterInfoResult(String responseString, int brand) {
        // There is no error branch here, so a failed load leaves the form fields as they were.
        ResponseDispatcher.parse(responseString, PrinterDefaultModel.class, new ResponseDispatcher.ResultCallback<PrinterDefaultModel>() {
            @Override
            public void onSuccess(PrinterDefaultModel responseModel) {

                // brand is the one the request was sent for, not the one shown now.
                if (brand == 0) {
                    // 易联云
                    machineCodeEditText.setText(responseModel.data.model.machine_code);
                    msignEditText.setText(responseModel.data.model.msign);
                    nameEditText.setText(responseModel.data.model.print_name);
                    phoneEditText.setText(responseModel.data.model.phone);
                } else {
                    // 飞鹅
                    et_feie_sn.setText(responseModel.data.model.feie_sn);
                    et_feie_skey.setText(responseModel.data.model.feie_skey);
                    et_feie_name.setText(responseModel.data.model.feie_name);
                    et_phonenum.setText(responseModel.data.model.phonenum);
                }
            }
        });
    }

    /**
     * 处理飞鹅打印机配置信息
     */
    private void handleFeieConfigResult(String responseString) {

        ResponseDispatcher.parse(responseString, PrinterDefaultModel.class, new ResponseDispatcher.ResultCallback<PrinterDefaultModel>() {
            @Override
            public void onSuccess(PrinterDefaultModel responseModel) {

                et_feie_user.setText(responseModel.data.model.feie_user);
                et_feie_ukey.setText(responseModel.data.model.feie_ukey);
                // A null times value becomes an empty field, which the submit check accepts.
                et_feie_times.setText(responseModel.data.model.feie_times == null ? "" : responseModel.data.model.feie_times);
            }
        });
    }

    /**
     * 请求飞鹅打印机配置信息
     */
    private void requestFeieConfig() {
        // Uses the same URL and group as editFeieConfig, but is a read tagged HTTP_CONFIG and
        // passes no request method.
        HttpRequest request = new HttpRequest(ApiUrl.API_SHOP_CONFIG, HttpType.HTTP_CONFIG.getIndex());
        request.add("group", "feie");
        addRequest(request);
    }

    private void requestFeiePrinterList() {
        HttpRequest request = new HttpRequest(ApiUrl.API_FEIE_PRINTER_LIST, HttpType.HTTP_FEIE_LIST.getIndex());
        // showLoading is turned off for this list request, which also runs again after a save.
        request.showLoading = false;
        addRequest(request);
    }

    /**
     * 请求易联云打印机列表
     */
    private void requestPrinterList() {

        // Sent from onCreateView. Its result comes back as HTTP_LIST and is read as brand 0.
        HttpRequest request = new HttpRequest(ApiUrl.API_PRINTER_LIST, HttpType.HTTP_LIST.getIndex());
        addRequest(request);
    }

    /**
     * 处理打印机列表返回结果
     */
    private void handlePrinterListResult(String responseString, int brand) {

        ResponseDispatcher.parse(responseString, PrinterListModel.class, new ResponseDispatcher.ResultCallback<PrinterListModel>() {
            @Override
            public void onSuccess(PrinterListModel printerListModel) {

                // A null or empty list leaves both ids unchanged.
                if (!StringUtils.isEmpty(printerListModel.data.list) && printerListModel.data.list.size() > 0) {
                    for (PrinterListItemModel item : printerListModel.data.list) {
                        // Each default item overwrites the id, so if several items are marked
                        // default, the last one in the list wins.
                        if (item.is_default) {
                            if (brand == 0) {
                                // 易联云
                                yilianyunPrinterId = item.id;
                            } else {
                                // 飞鹅
                                feiePrinterId = item.id;
                            }
                        }
                    }
                }
            }
        });

        // brand is the one the list was asked for, which decides which brand's info is fetched
        // next.
        if (brand == 0) {
            // 易联云
            if (yilianyunPrinterId != 0) {
                requestYilianyunPrinterInfo();
            }
        } else {
            // 飞鹅
            if (feiePrinterId == -1) {
                // An id still at -1 here means no default was found, so 0 marks the list as
                // handled and tells a later save to add.
                feiePrinterId = 0;
            }
            // A save that waited for the list now runs: it updates when a default was found and
            // adds otherwise. In that case no info is fetched, so the values already typed stay in
            // the form.
            if (feiePrinterSavePending) {
                feiePrinterSavePending = false;
                if (feiePrinterId != 0) {
                    updateFeiePrinter();
                } else {
                    submitFeiePrinter();
                }
            } else if (feiePrinterId != 0) {
                requestFeiePrinterInfo();
            }
        }
    }

    private void requestFeiePrinterInfo() {
        HttpRequest request = new HttpRequest(ApiUrl.API_FEIE_PRINTER, HttpType.HTTP_FEIE_INFO.getIndex());
        // feiePrinterId is non-zero here, because handlePrinterListResult calls this only after
        // finding a default.
        request.add("id", feiePrinterId);
        request.showLoading = false;
        addRequest(request);
    }

    /**
     * 请求易联云打印机信息
     */
    private void requestYilianyunPrinterInfo() {

        HttpRequest request = new HttpRequest(ApiUrl.API_PRINTER, HttpType.HTTP_INFO.getIndex());
        // Called only from the list handler, and only with a non-zero yilianyunPrinterId.
        request.add("id", yilianyunPrinterId);
        addRequest(request);
    }

    @Override
    public void onClick(View sender) {

        // The keyboard is hidden on every click. The view state set in bindClickListeners then
        // picks the action, and any other state does nothing.
        ViewType viewType = AppUtils.getViewState(sender);
        StringUtils.hideKeyboard(sender);

        switch (viewType) {
            case VIEW_TYPE_CONFIRM:
                submitPrinterConfig();
                break;
            case VIEW_TYPE_POPUP:
                showPrintTypeDialog();
                break;
        }
    }
}
