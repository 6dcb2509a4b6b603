/*
 * Loads a goods item's images grouped by specification value, lets the seller fill or blank single
 * image slots, and posts the result back. A goods-images request is sent when the view is created.
 * Its response pairs each goods_images map entry with the spec_list entry at the same index,
 * giving one row per specification. A click stores the row and slot in specIndex and imageIndex,
 * and the picker callback and the delete action then write into that slot. The confirm button
 * submits the non-empty paths as indexed form fields, and PublishGoodsActivity.isPublished stays
 * true from view creation until a successful submit.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Activity.PublishGoodsActivity;
import com.quatevex.yishopseller.Adapter.PublishGoodsAttrAdapter;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.ModelGoodsImages;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationAttributeModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PublishGoodsAttrFragment extends BaseFragment implements ImagePicker.ImagePickerCallback {
    @BindView(R.id.commonRecyclerView)
    CommonRecyclerView mRecyclerView;
    private PublishGoodsAttrAdapter imageAdapter;
    private ImagePicker imagePickerHelper;

    /**
     * Rows built from the images response; the list is created in onCreateView.
     */
    private List<SpecificationAttributeModel> specList;

    /**
     * Row of the last clicked image; set in onClick and read by setImagePath.
     */
    private int specIndex;
    /**
     * Slot within that row's goods_images list, set alongside specIndex.
     */
    private int imageIndex;
    private String goodsId;


    private void clearImage() {
        // A blank path keeps the slot in place; submitImages skips empty paths, so that image is
        // left out of the upload.
        setImagePath("");
    }

    private void parseGoodsImages(String responseString) {
        ModelGoodsImages goodsImages = ModelParser.parse(responseString, ModelGoodsImages.class);

        // Code 0 is success. Entries are matched to spec_list by position in the map's iteration
        // order, and each label is spec_name, a full-width colon and the value.
        if (goodsImages.code == 0) {
            ModelGoodsImages.DataBean dataBean = goodsImages.data;
            List<ModelGoodsImages.DataBean.SpecListBean> specListBeans = dataBean.spec_list;
            int i = 0;
            for (Map.Entry<String, List<String>> stringListEntry : dataBean.goods_images.entrySet()) {
                SpecificationAttributeModel attributeModel = new SpecificationAttributeModel();
                attributeModel.attr_vname = goodsImages.data.spec_name + "：" + specListBeans.get(i).attr_value;
                attributeModel.spec_id = specListBeans.get(i).spec_id;
                attributeModel.goods_images = stringListEntry.getValue();
                specList.add(attributeModel);
                i++;
            }
            imageAdapter.addItems(specList);
            imageAdapter.notifyDataSetChanged();
        } else {
            // On failure the page closes only when the server sent a message; with an empty
            // message it stays open with no rows.
            if (!StringUtils.isEmpty(goodsImages.message)) {
                showToastMessage(goodsImages.message);
                getActivity().finish();
            }
        }
    }

    private void setImagePath(String localPath) {
        // The path is replaced inside the row's own image list, and submitImages later reads that
        // same list.
        SpecificationAttributeModel specificationAttributeModel = (SpecificationAttributeModel) imageAdapter.getItems().get(specIndex);
        specificationAttributeModel.goods_images.set(imageIndex, localPath);
        imageAdapter.notifyDataSetChanged();
    }

    private void requestGoodsInfo(String goodsId) {
        HttpRequest request = new HttpRequest(ApiUrl.GOODS_IMAGES_URL, HttpType.HTTP_GOODS_INFO.getIndex());
        request.add("id", goodsId);
        addRequest(request);
    }

    /**
     * 提交图片
     */
    private void submitImages() {
        // goodsId goes in the query string and the images go as request fields.
        HttpRequest request = new HttpRequest(ApiUrl.GOODS_IMAGES_SUBMIT_URL + "?id=" + goodsId, HttpType.HTTP_SUBMIT.getIndex(), RequestMethod.POST);
        for (int i = 0; i < imageAdapter.getItems().size(); i++) {
            SpecificationAttributeModel model = (SpecificationAttributeModel) imageAdapter.getItems().get(i);
            // sort counts only non-empty paths within one spec. For spec 5 with slots ["", "x",
            // "y"], x is sent as goods_images[5][0] with is_default 1 and sort 1, and y as
            // goods_images[5][1] with is_default 0 and sort 2.
            int sort = 0;
            for (String imagePath : model.goods_images) {
                if (!StringUtils.isEmpty(imagePath)) {
                    request.add("goods_images[" + model.spec_id + "][" + sort + "][path]", imagePath);
                    request.add("goods_images[" + model.spec_id + "][" + sort + "][is_default]", sort == 0 ? 1 : 0);
                    request.add("goods_images[" + model.spec_id + "][" + sort + "][sort]", (sort + 1));
                    // 只给非空图片连续编号
                    sort++;
                }
            }
        }
        request.setJsonBody(false);
        addRequest(request);
    }

    /**
     * 解析提交后的返回数据
     */
    private void handleSubmitResult(String responseString) {
        ResponseCommonModel responseCommonModel = ModelParser.parse(responseString, ResponseCommonModel.class);
        // On success the flag is reset before the activity is finished; on failure the page stays
        // open.
        if (responseCommonModel.code == 0) {
            showToastMessage(responseCommonModel.message);
            PublishGoodsActivity.isPublished = false;
            getActivity().finish();
        } else {
            if (!StringUtils.isEmpty(responseCommonModel.message)) {
                showToastMessage(responseCommonModel.message);
            }
        }
    }

    @Override
    public void onImageUploaded(@NonNull String url) {
        // The uploaded URL replaces the slot chosen in the last onClick.
        setImagePath(url);
    }


    @Override
    public void onDelete() {

    }

    @Override
    public void onRequestSucceed(int requestType, String responseString) {
        switch (HttpType.fromOrdinal(requestType)) {
            case HTTP_GOODS_INFO:
                parseGoodsImages(responseString);
                break;
            case HTTP_SUBMIT:
                handleSubmitResult(responseString);
                break;
            default:
                super.onRequestSucceed(requestType, responseString);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying the picker's own request code are forwarded to it.
        if (!AppUtils.isEmptyObject(imagePickerHelper) && imagePickerHelper.isRequestCode(requestCode)) {
            imagePickerHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @OnClick({R.id.button})
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewState(view);
        // Both indices are stored before the switch, including for the confirm button, where they
        // are not used.
        specIndex = StringUtils.getParentPosition(view);
        imageIndex = StringUtils.getPosition(view);
        switch (viewType) {
            case VIEW_TYPE_ADD:
                // One image per slot.
                imagePickerHelper.setMaxCount(1);
                imagePickerHelper.showDialog();
                break;
            case VIEW_TYPE_DELETE:
                clearImage();
                break;
            default:
                // The confirm button is given no view type here, so it reaches the default branch
                // and is matched by its id.
                switch (view.getId()) {
                    case R.id.button:
                        submitImages();
                        break;
                }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_rc_with_button;

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // goodsId comes only from the arguments and is used both for the info request and in
            // the submit URL.
            goodsId = bundle.getString(ParamKey.KEY_GOODS_ID.getKeyName());
        }

        imageAdapter = new PublishGoodsAttrAdapter();
        // The fragment is both the picker's host and its callback, so results arrive in
        // onImageUploaded.
        imagePickerHelper = new ImagePicker(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(imageAdapter);
        // Row clicks from the adapter reach this fragment's onClick.
        imageAdapter.attrClickListener = this;

        // Marks the publish flow as in progress until handleSubmitResult resets it.
        PublishGoodsActivity.isPublished = true;

        requestGoodsInfo(goodsId);
        specList = new ArrayList<>();
        return mView;
    }

}
