/*
 * Turns raw JSON response strings from goods, category, freight-template, specification and
 * publish requests into typed models and reports each outcome to a ResultCallback. Most handlers
 * log the body, parse it with ModelParser, then branch on the model's code: 0 goes to onSuccess,
 * other codes go to onError with the server message, and any exception goes to onError with the
 * shared parse-error text. Some handlers treat 403 apart by posting an app-wide event instead of
 * calling the callback. One shared instance is handed out by getInstance, and the handlers keep no
 * state between calls.
 */
package com.quatevex.yishopseller.api2;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Category.CategoryInShop.ModelCategoryInShop;
import com.quatevex.yishopseller.ResponseModel.FreightMould.ModelFreightTemplate;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ModelGoodsInfo;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsList.ModelGoodsList;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem.ModelSystemGoods;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsType.ModelGoodsType;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.ResponseModel.Specification.ModelSpecification;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.EventType;


public class GoodsApi {

    /**
     * Created on the first getInstance call; the class has no other fields, so each handler's
     * result depends only on its arguments.
     */
    public static GoodsApi instance;

    private GoodsApi() {
    }

    /**
     * After the first call this returns the same object, and the private constructor leaves it as
     * the only way to get one.
     */
    public static GoodsApi getInstance() {
        if (instance == null) {
            instance = new GoodsApi();
        }

        return instance;
    }

    /**
     * 返回商品是否可以采集
     */
    public void handleGoodsCollectCheck(String response, ResultCallback<ResponseCommonModel> callback) {
        AppLog.logDebug("商品是否可以采集数据返回", response);

        // Reuses the generic code check, so only code 0 counts as collectable, and the callback
        // receives the bare common model with no goods-specific fields.
        handleCommonResponse(response, callback);
    }

    //返回店铺内所有分类
    public void handleCategoryInShop(String response, ResultCallback<ModelCategoryInShop> callback) {
        AppLog.logDebug("店铺内商品分类数据返回", response);

        try {
            ModelCategoryInShop responseModel = ModelParser.parse(response, ModelCategoryInShop.class);

            // This handler has no 403 branch, so a permission failure reaches onError with the
            // server message.
            if (responseModel.code == 0) {
                callback.onSuccess(responseModel);
            } else {
                callback.onError(responseModel.message);
            }
        } catch (Exception e) {
            // The catch also covers a null model, whose code access throws, and any exception
            // thrown from onSuccess or onError inside the try, so a failing success handler can be
            // followed by a second, error callback.
            e.printStackTrace();

            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    public void handleFreightTemplate(String response, ResultCallback<ModelFreightTemplate> callback) {
        AppLog.logDebug("运费模板数据返回", response);

        try {
            ModelFreightTemplate responseModel = ModelParser.parse(response, ModelFreightTemplate.class);

            switch (responseModel.code) {
                case 0:
                    callback.onSuccess(responseModel);
                    break;
                case 403:
                    // On 403 the callback is not invoked at all; only the freight-template
                    // permission event is posted, so a caller waiting for onSuccess or onError
                    // receives neither.
                    EventPoster.postEvent(EventType.EVENT_PERMISSION_FREIGHT_MOULD.getIndex());
                    break;
                default:
                    callback.onError(responseModel.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    //返回店铺商品详细信息
    public void handleGoodsInfo(String response, ResultCallback<ModelGoodsInfo> callback) {
        AppLog.logDebug("商品信息数据返回", response);

        try {
            ModelGoodsInfo responseModel = ModelParser.parse(response, ModelGoodsInfo.class);

            switch (responseModel.code) {
                case 0:
                    callback.onSuccess(responseModel);
                    break;
                case 403:
                    // Posts the generic no-permission event rather than an event index for this
                    // screen, and as with the other 403 branches the callback is skipped.
                    EventPoster.postNoPermission();
                    break;
                default:
                    callback.onError(responseModel.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    //返回店铺商品列表
    public void handleGoodsList(String response, ResultCallback<ModelGoodsList> callback) {
        AppLog.logDebug("商品列表信息返回", response);

        try {
            ModelGoodsList responseModel = ModelParser.parse(response, ModelGoodsList.class);

            switch (responseModel.code) {
                case 0:
                    callback.onSuccess(responseModel);
                    break;
                case 403:
                    // A refused list request only posts the goods-list permission event; the
                    // caller's onError is not reached for code 403.
                    EventPoster.postEvent(EventType.EVENT_PERMISSION_GOODS_LIST.getIndex());
                    break;
                default:
                    callback.onError(responseModel.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    //只处理返回数据并提示
    public void handleCommonResponse(String response, ResultCallback<ResponseCommonModel> callback) {
        try {
            // Logs nothing itself, so callers that want the raw body in the log must log it before
            // calling, as handleGoodsCollectCheck does.
            ResponseCommonModel responseModel = ModelParser.parse(response, ResponseCommonModel.class);

            switch (responseModel.code) {
                case 0:
                    callback.onSuccess(responseModel);
                    break;

                default:
                    callback.onError(responseModel.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    //只处理返回数据并提示，手动刷新列表项
    public void handleCommonAndRefresh(String response, ResultCallback<ResponseCommonModel> callback) {
        handleCommonResponse(response, callback);

        // The refresh event is posted after the callback returns and whatever the outcome,
        // including a nonzero code or a parse failure, so the list item reloads even when the
        // change was rejected.
        EventPoster.postRefreshGoodsListItem();
    }

    //返回商品规格数据
    public void handleSpecification(String response, ResultCallback<ModelSpecification> callback) {
        AppLog.logDebug("商品类型数据返回", response);

        try {
            ModelSpecification responseModel = ModelParser.parse(response, ModelSpecification.class);

            // No 403 branch here: every nonzero code, 403 included, is reported through onError.
            switch (responseModel.code) {
                case 0:
                    callback.onSuccess(responseModel);
                    break;
                default:
                    callback.onError(responseModel.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    //返回商品类型
    public void handleGoodsType(String response, ResultCallback<ModelGoodsType> callback) {
        AppLog.logDebug("商品类型数据返回", response);

        try {
            ModelGoodsType responseModel = ModelParser.parse(response, ModelGoodsType.class);

            // Same branching as the specification handler: code 0 to onSuccess, anything else to
            // onError with the server message.
            switch (responseModel.code) {
                case 0:
                    callback.onSuccess(responseModel);
                    break;
                default:
                    callback.onError(responseModel.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    // 发布商品（编辑商品）返回数据
    public void handlePublishResult(String response, ResultCallback<ModelCommon> callback) {
        AppLog.logDebug("发布商品（编辑商品）返回数据", response);

        try {
            // ModelCommon is a separate class from the ResponseCommonModel used by
            // handleCommonResponse, so this handler parses on its own instead of delegating.
            ModelCommon common = ModelParser.parse(response, ModelCommon.class);

            switch (common.code) {
                case 0:
                    callback.onSuccess(common);
                    break;
                default:
                    callback.onError(common.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            callback.onError(AppContext.getParseErrorMessage());
        }
    }

    //系统商品库
    public void handleSystemGoodsList(String response, ResultCallback<ModelSystemGoods> callback) {
        AppLog.logDebug("系统商品库列表信息返回", response);

        try {
            ModelSystemGoods responseModel = ModelParser.parse(response, ModelSystemGoods.class);

            switch (responseModel.code) {
                case 0:
                    callback.onSuccess(responseModel);
                    break;
                case 403:
                    // Shares the goods-list permission event index with handleGoodsList, so a
                    // listener cannot tell which of the two lists was refused.
                    EventPoster.postEvent(EventType.EVENT_PERMISSION_GOODS_LIST.getIndex());
                    break;
                default:
                    callback.onError(responseModel.message);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            callback.onError(AppContext.getParseErrorMessage());
        }
    }
}
