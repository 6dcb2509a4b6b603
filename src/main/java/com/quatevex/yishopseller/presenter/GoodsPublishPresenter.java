/*
 * Validates the goods publish/edit form and turns the server responses for that screen into view
 * updates. buildGoodsRequest reads the form model from the view and runs its checks in a fixed
 * order. It then fills derived fields (SKU prices, property items, step-price strings, category
 * list) and returns an edit or publish request, or null after showing the first problem it finds.
 * handleResponse later sends the responses for goods info, publish result, property list and
 * property values to their loaders. All of this uses the view passed to the constructor, not the
 * one held by BasePresenter.
 */
package com.quatevex.yishopseller.presenter;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import com.quatevex.yishopseller.Activity.PublishGoodsActivity;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo.ExtInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ModelGoodsInfo;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.ModelPublishGoods;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo.SkuModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.StepPriceModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsPropModel;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.ResponseModel.Prop.PropListModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropShowModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropValueListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.api.GoodsRequestFactory;
import com.quatevex.yishopseller.api2.GoodsApi;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.PropCache;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.PublishGoodsView;

import java.util.ArrayList;
import java.util.List;

public class GoodsPublishPresenter extends BasePresenter<PublishGoodsView> {
    /**
     * Separate from BasePresenter's view field; setView and detachView do not change it, so the
     * callbacks here use it without an attachment check.
     */
    private final PublishGoodsView view;
    private final GoodsRequestFactory goodsRepository;
    private final GoodsApi httpClient;

    public GoodsPublishPresenter(PublishGoodsView view) {
        this.view = view;
        goodsRepository = GoodsRequestFactory.getInstance();
        httpClient = GoodsApi.getInstance();
    }

    /**
     * GoodsApi.handleGoodsInfo parses the raw response and calls back with either the parsed goods
     * or an error text.
     */
    private void loadGoodsInfo(String returnData) {
        httpClient.handleGoodsInfo(returnData, new ResultCallback<ModelGoodsInfo>() {
            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(ModelGoodsInfo goodsInfoModel) {
                view.showGoodsInfo(goodsInfoModel);
            }
        });
    }

    private void loadPropList(String returnData) {
        ResponseDispatcher.parse(returnData, PropListModel.class, new ResponseDispatcher.ResultCallback<PropListModel>() {
            @Override
            public void onSuccess(PropListModel propListModel) {
                view.showPropList(propListModel);
            }
        });
    }

    private void loadPropValueList(String returnData) {
        ResponseDispatcher.parse(returnData, PropValueListModel.class, new ResponseDispatcher.ResultCallback<PropValueListModel>() {
            @Override
            public void onSuccess(PropValueListModel propValueListModel) {
                view.showPropValues(propValueListModel);
            }
        });
    }

    /**
     * On success, the server message is shown first, then the static
     * PublishGoodsActivity.isPublished flag is reset to false, and finally the response data is
     * shown as a tip.
     */
    private void publishGoods(String returnData) {
        httpClient.handlePublishResult(returnData, new ResultCallback<ModelCommon>() {
            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(ModelCommon publishResultModel) {
                view.showMessage(publishResultModel.message);
                PublishGoodsActivity.isPublished = false;

                view.showTip(publishResultModel.data);
            }
        });
    }

    /**
     * Returns true at once unless saleModel is "1". With one tier, only the presence of the number
     * and price is checked. With several tiers, every pair i < j is compared, not just neighbours,
     * so three tiers give three pairs. Quantities must rise strictly and prices must fall
     * strictly, and empty or zero prices are flagged. For example, (10, 5.0) then (20, 4.5)
     * passes, while (20, 5.0) then (10, 4.5) adds the quantity-order alert. A non-numeric quantity
     * or price makes parseInt, parseDouble or parseFloat throw.
     */
    private boolean checkStepPrices(List<StepPriceModel> stepPriceModels, String saleModel) {
        // A null list counts as zero tiers, which is rejected below when saleModel is "1".
        int size = stepPriceModels == null ? 0 : stepPriceModels.size();
        String stepNumberAlert = "购买数量必须为大于0的数字";
        String stepPriceAlert = "商品价格必须为不小于0的数字";
        String stepNumberReverseAlert = "购买数量后者需大于前者";
        String stepPriceReverseAlert = "商品价格后者需小于前者";

        if (saleModel.equals("1")) {
            if (size <= 0) {
                view.showMessage("请设置阶梯价格");
                return false;
            } else if (size == 1) {
                String number = stepPriceModels.get(0).step_number;
                String price = stepPriceModels.get(0).step_price;

                if (StringUtils.isEmpty(number)) {
                    view.showMessage(stepNumberAlert);
                    return false;
                }

                if (StringUtils.isEmpty(price)) {
                    view.showMessage(stepPriceAlert);
                    return false;
                }
            } else if (size > 1) {
                // Each kind of problem is reported once, one per line
                String message = "";
                for (int i = 0; i < size - 1; i++) {
                    for (int j = i + 1; j < size; j++) {
                        String number = stepPriceModels.get(i).step_number;
                        // numberPre and pricePre come from the later tier j; number and price come
                        // from the earlier tier i.
                        String numberPre = stepPriceModels.get(j).step_number;

                        String price = stepPriceModels.get(i).step_price;
                        String pricePre = stepPriceModels.get(j).step_price;

                        if ((StringUtils.isEmpty(number) || StringUtils.isEmpty(numberPre)) && !message.contains(stepNumberAlert)) {
                            if (!StringUtils.isEmpty(message)) {
                                message += "\n";
                            }
                            message += stepNumberAlert;
                        }

                        // Equal quantities also fail because >= is used: tiers of 10 and 10 add
                        // the alert.
                        if (!StringUtils.isEmpty(number) && !StringUtils.isEmpty(numberPre) && Integer.parseInt(number) >= Integer.parseInt(numberPre) && !message.contains(stepNumberReverseAlert)) {
                            if (!StringUtils.isEmpty(message)) {
                                message += "\n";
                            }
                            message += stepNumberReverseAlert;
                        }

                        // Prices are compared with zero as doubles, so "0.00" is caught as well as
                        // "0".
                        if ((StringUtils.isEmpty(price) || StringUtils.isEmpty(pricePre) || Double.parseDouble(price) == 0 || Double.parseDouble(pricePre) == 0) && !message.contains(stepPriceAlert)) {
                            if (!StringUtils.isEmpty(message)) {
                                message += "\n";
                            }
                            message += stepPriceAlert;
                        }

                        // The ordering check parses prices as floats, and <= includes equality, so
                        // 5.0 followed by 5.0 fails.
                        if (!StringUtils.isEmpty(price) && !StringUtils.isEmpty(pricePre) && Float.parseFloat(price) <= Float.parseFloat(pricePre) && !message.contains(stepPriceReverseAlert)) {
                            if (!StringUtils.isEmpty(message)) {
                                message += "\n";
                            }
                            message += stepPriceReverseAlert;
                        }
                    }
                }

                if (!StringUtils.isEmpty(message)) {
                    view.showMessage(message);
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void handleResponse(int httpType, String returnData) {
        HttpType type = HttpType.fromOrdinal(httpType);

        // HTTP_LIST and HTTP_SELECTED_LIST carry the property list and the property values here;
        // any other type is ignored.
        switch (type) {
            case HTTP_GOODS_INFO:
                loadGoodsInfo(returnData);
                break;
            case HTTP_PUBLISH_GOODS:
                publishGoods(returnData);
                break;
            case HTTP_LIST:
                loadPropList(returnData);
                break;
            case HTTP_SELECTED_LIST:
                loadPropValueList(returnData);
                break;
        }
    }

    public GoodsRequestFactory getGoodsRepository() {
        return goodsRepository;
    }

    /**
     * Returns null whenever a check fails, after showing the matching message, so callers must
     * handle null before sending. The checks run in the order below and stop at the first failure.
     * Passing the checks also changes the form model: SKU prices, property items, step_price and
     * other_cat_ids are written before the request is built.
     */
    public HttpRequest buildGoodsRequest() {
        ModelPublishGoods goodsModel = view.buildPublishGoods();

        // An empty form model returns null without showing any message.
        if (AppUtils.isEmptyObject(goodsModel)) {
            return null;
        }

        GoodsInfoModel info = goodsModel.GoodsModel;

        if (StringUtils.isEmpty(info.goods_image)) {
            view.showMessage("请上传商品图片");
            return null;
        }

        if (StringUtils.isEmpty(info.goods_name)) {
            view.showMessage("请输入商品名称");
            return null;
        }

        if (StringUtils.isEmpty(info.cat_id)) {
            view.showMessage("请选择商品分类");
            return null;
        }

        // Attributes are required only when the form says the goods has them, and only a null list
        // is rejected here.
        if (goodsModel.isHasGoodsAttribute && StringUtils.isNull(goodsModel.goods_attrs)) {
            view.showMessage("请选择商品属性");
            return null;
        }

        if (StringUtils.isEmpty(info.goods_price)) {
            view.showMessage("请输入店铺价");
            return null;
        }

        if (StringUtils.isEmpty(info.goods_number)) {
            view.showMessage("请输入库存");
            return null;
        }

        // Freight type "2" requires a freight template id; any other type, or an empty one, skips
        // this check.
        if (!StringUtils.isEmpty(info.goods_freight_type) && info.goods_freight_type.equals("2")) {
            if (StringUtils.isEmpty(info.freight_id)) {
                view.showMessage("请选择运费模板");
                return null;
            }
        }

        // A goods_mode above zero turns on the ext_info checks: a required buy limit and an
        // optional validity period.
        if (info.goods_mode > 0) {
            if (StringUtils.isEmpty(info.ext_info.buy_limit)) {
                view.showMessage("请输入电子卡券购买上限");
                return null;
            } else {
                // The valid range is 1 to 999999 inclusive: 0 and 1000000 both fail, and a
                // non-numeric limit makes parseInt throw.
                if (Integer.parseInt(info.ext_info.buy_limit) > 999999 || Integer.parseInt(info.ext_info.buy_limit) <= 0) {
                    view.showMessage("电子卡券购买上限必须为1~999999之间的数字");
                    return null;
                }
            }

            // Both period times are reformatted only when both are present and neither is the
            // literal "false"; otherwise they are left unchanged. The conversion overwrites the
            // fields in place.
            if (!StringUtils.isEmpty(info.ext_info.valid_period_end_time) && !StringUtils.isEmpty(info.ext_info.valid_period_start_time)) {
                if (!"false".equals(info.ext_info.valid_period_end_time) && !"false".equals(info.ext_info.valid_period_start_time)) {
                    info.ext_info.valid_period_end_time = DateUtil.formatTimestampString(info.ext_info.valid_period_end_time);
                    info.ext_info.valid_period_start_time = DateUtil.formatTimestampString(info.ext_info.valid_period_start_time);
                }
            }
        }
        if (!StringUtils.isNull(goodsModel.sku_list) && goodsModel.sku_list.size() > 0) {
            int size = goodsModel.sku_list.size();

            for (int i = 0; i < size; i++) {
                SkuModel sku = goodsModel.sku_list.get(i);

                // With sales model "1", every SKU takes the shop price from the main form, so the
                // SKU price check below sees that value. For example, a main price of "0" makes
                // every SKU fail the price check.
                if (info.sales_model.equals("1")) {
                    sku.goods_price = info.goods_price;
                }

                // && binds before ||, so this branch is entered when a model-"0" SKU lacks a price,
                // when any SKU has a price of "0", or when any SKU lacks stock.
                if (info.sales_model.equals("0") && StringUtils.isEmpty(sku.goods_price) ||
                        "0".equals(sku.goods_price) || StringUtils.isEmpty(sku.goods_number)) {
                    // When both price and stock are missing, the price message is shown because it
                    // is tested first.
                    if ((info.sales_model.equals("0") && StringUtils.isEmpty(sku.goods_price)) || "0".equals(sku.goods_price)) {
                        view.showMessage("SKU商品店铺价不能为空");
                        return null;
                    } else if (StringUtils.isEmpty(sku.goods_number)) {
                        view.showMessage("SKU商品库存不能为空");
                        return null;
                    }
                }
            }
        }

        // The list is rebuilt from scratch on each call, with one entry per selected value. A
        // property with value ids a and b yields two GoodsPropModel items that share the same
        // prop_id.
        goodsModel.goods_prop_items = new ArrayList<>();
        List<PropShowModel> propShowModels = PropCache.getPropShows();
        for (PropShowModel propShowModel : propShowModels) {
            for (String id : propShowModel.prop_value_id_list) {
                GoodsPropModel prop = new GoodsPropModel();
                prop.prop_id = propShowModel.prop_id;
                prop.prop_vid = id;

                goodsModel.goods_prop_items.add(prop);
            }
        }

        String saleModel = info.sales_model;
        // Only sales model "1" sends step prices. checkStepPrices has already rejected a null or
        // empty list, so size() below is safe once it returns true.
        if (saleModel.equals("1")) {
            List<StepPriceModel> stepPriceModels = goodsModel.stepPrice;

            if (!checkStepPrices(stepPriceModels, saleModel)) {
                return null;
            }

            int size = stepPriceModels.size();
            if (size > 0) {
                List<String> gradePrices = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    // Each tier is encoded as "number,price", for example "10,4.5".
                    gradePrices.add(stepPriceModels.get(i).step_number + "," + stepPriceModels.get(i).step_price);
                }

                goodsModel.step_price = gradePrices;
            }
        }

        // A null category list is replaced with an empty one, so the request gets a list rather
        // than null.
        if (StringUtils.isNull(goodsModel.other_cat_ids)) {
            goodsModel.other_cat_ids = new ArrayList<>();
        }

        // A non-empty goods_id selects editGoods; an empty one selects publishGoods.
        if (!StringUtils.isEmpty(info.goods_id)) {
            HttpRequest request = goodsRepository.editGoods(goodsModel);

            return request;
        } else {
            HttpRequest request = goodsRepository.publishGoods(goodsModel);

            return request;
        }
    }


}
