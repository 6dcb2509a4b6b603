/*
 * Shows a list of picture paths in one of three display modes, which must be set before the list
 * is drawn. ADD lists the pictures plus a trailing add cell while below maxCount, opens an
 * ImagePicker for new pictures and removes pictures on delete. ONLY_SHOW loads each picture and
 * opens a full preview on tap. ALL_SHOW returns maxCount cells and hands add and delete taps to an
 * outside actionClickListener, tagging each button with its cell index and the owning row's
 * position. Changes are made to the caller's list in place, followed by a full redraw.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.bumptech.glide.Glide;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.DisplayMode;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.List;

public class PictureDisplayAdapter extends RecyclerView.Adapter<PictureDisplayAdapter.PictureDisplayHolder> implements ImagePicker.ImagePickerCallback {

    private final Context context;
    private final List<String> pictures;
    /**
     * Only the Fragment constructor creates the picker. ADD-mode picking therefore needs that
     * constructor.
     */
    private ImagePicker imagePicker;
    /**
     * Caps the picture count in ADD mode and sets the exact cell count in ALL_SHOW.
     */
    private int maxCount;
    private DisplayMode displayMode;
    /**
     * The owning row's index, copied onto ALL_SHOW buttons as their extra position so one listener
     * can tell which row's grid was tapped.
     */
    public int position;
    public View.OnClickListener actionClickListener;

    public PictureDisplayAdapter(Context context, List<String> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    public PictureDisplayAdapter(Fragment fragment, List<String> pictures) {
        this.imagePicker = new ImagePicker(fragment, this);
        this.context = fragment.getActivity();
        this.pictures = pictures;
    }

    private void openImagePicker(View view) {
        // The limit is maxCount minus the current count. For example, with maxCount 3 and 1
        // picture the picker allows 2 more.
        imagePicker.setMaxCount(maxCount - pictures.size());
        imagePicker.showDialog();
    }

    /**
     * The index is the one captured at bind time. The full refresh in removePicture rebinds every
     * cell, so later lambdas carry indexes that match the shortened list.
     */
    private void onDeleteClicked(final int index, View view) {
        removePicture(index);
    }

    private void onPreviewClicked(PictureDisplayHolder pictureDisplayHolder, final int index, View view) {
        Navigator.viewOriginalImages(pictureDisplayHolder.ivContent.getContext(), pictures, index);
    }

    /**
     * pictures is the constructor's list, so the caller's list sees the added path as well.
     */
    public void addPicture(String path) {
        pictures.add(path);
        notifyDataSetChanged();
    }

    public void removePicture(int index) {
        pictures.remove(index);
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    public ImagePicker getImagePicker() {
        return imagePicker;
    }

    public List<String> getPictures() {
        return pictures;
    }

    /**
     * ONLY_SHOW gets its own layout while ADD and ALL_SHOW share one. The holder keeps the mode so
     * bindImage can choose the matching logic.
     */
    @Override
    public PictureDisplayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int res = R.layout.item_picture_display;
        switch (displayMode) {
            case ADD:
                res = R.layout.item_picture_display;
                break;
            case ONLY_SHOW:
                res = R.layout.item_picture_display_show;
                break;
            case ALL_SHOW:
                res = R.layout.item_picture_display;
                break;
        }
        return new PictureDisplayHolder(LayoutInflater.from(context).inflate(res, null), context, displayMode);
    }

    @Override
    public void onDelete() {

    }

    /**
     * Each uploaded path is appended. In ADD mode this removes the add cell once the count reaches
     * maxCount.
     */
    @Override
    public void onImageUploaded(final String path) {
        addPicture(path);
    }

    @Override
    public void onBindViewHolder(PictureDisplayHolder holder, final int index) {
        // In ADD mode the index equal to the list size is the add cell, bound with a null path.
        // For example, with 2 pictures and maxCount 3, indexes 0 and 1 show pictures and index 2
        // shows the add button.
        if (displayMode.equals(DisplayMode.ADD)) {
            if (index < pictures.size()) {
                holder.bindImage(pictures.get(index));
            } else {
                holder.bindImage(null);
            }
            // Listeners are set again on every bind, so a reused holder does not keep its previous
            // cell's index.
            holder.btnAddImg.setOnClickListener(this::openImagePicker);
            holder.btnDelete.setOnClickListener((view) -> onDeleteClicked(index, view));
        } else if (displayMode.equals(DisplayMode.ONLY_SHOW)) {
            holder.bindImage(pictures.get(index));
            holder.ivContent.setOnClickListener((view) -> onPreviewClicked(holder, index, view));
        } else if (displayMode.equals(DisplayMode.ALL_SHOW)) {
            holder.bindImage(pictures.get(index));
            // Each button gets its action type, cell index and row position as tags. This lets the
            // shared actionClickListener tell add from delete and find both the picture and the
            // row.
            AppUtils.setViewState(holder.btnAddImg, ViewType.VIEW_TYPE_ADD);
            StringUtils.setViewPosition(holder.btnAddImg, index);
            StringUtils.setExtraPosition(holder.btnAddImg, position);
            holder.btnAddImg.setOnClickListener(actionClickListener);
            AppUtils.setViewState(holder.btnDelete, ViewType.VIEW_TYPE_DELETE);
            StringUtils.setViewPosition(holder.btnDelete, index);
            StringUtils.setExtraPosition(holder.btnDelete, position);
            holder.btnDelete.setOnClickListener(actionClickListener);
        }
    }

    /**
     * For ADD, 3 pictures with maxCount 5 give 4 cells, while 5 pictures give 5 cells and no add
     * cell.
     */
    @Override
    public int getItemCount() {
        if (displayMode.equals(DisplayMode.ADD)) {
            if (pictures.size() < maxCount) {
                return pictures.size() + 1;
            } else {
                return pictures.size();
            }
        } else if (displayMode.equals(DisplayMode.ONLY_SHOW)) {
            return pictures.size();
        } else if (displayMode.equals(DisplayMode.ALL_SHOW)) {
            return maxCount;
        }
        return pictures.size();
    }

    /**
     * Holds one cell's views and the mode it was created with. bindImage follows this stored mode,
     * not the adapter's current one.
     */
    class PictureDisplayHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_add_img)
        ImageButton btnAddImg;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.btn_delete)
        ImageButton btnDelete;

        private final Context context;
        private final DisplayMode displayMode;

        public PictureDisplayHolder(View itemView, Context context, DisplayMode displayMode) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            this.displayMode = displayMode;
        }

        /**
         * A null path marks the add cell, so only the add button shows. Otherwise the image and
         * delete button show, and Glide loads the path as given.
         */
        private void bindAddMode(String path) {
            if (path == null) {
                ivContent.setVisibility(View.GONE);
                btnAddImg.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
            } else {
                ivContent.setVisibility(View.VISIBLE);
                btnAddImg.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);

                Glide.with(context).load(path).into(ivContent);
            }
        }

        /**
         * In this mode an empty string marks an empty slot instead of null. Real paths go through
         * AppUtils.toAbsoluteUrl before loading.
         */
        private  void bindAllShowMode(String path) {
            if (path.equals("")) {
                ivContent.setVisibility(View.GONE);
                btnAddImg.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
            } else {
                ivContent.setVisibility(View.VISIBLE);
                btnAddImg.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                Glide.with(context).load(AppUtils.toAbsoluteUrl(path)).into(ivContent);
            }
        }

        /**
         * The show layout needs only the image, so no visibility is changed here.
         */
        private  void bindOnlyShowMode(String path) {
            Glide.with(context).load(AppUtils.toAbsoluteUrl(path)).into(ivContent);
        }

        public void bindImage(String path) {
            switch (displayMode) {
                case ADD:
                    bindAddMode(path);
                    break;
                case ONLY_SHOW:
                    bindOnlyShowMode(path);
                    break;
                case ALL_SHOW:
                    bindAllShowMode(path);
                    break;
            }
        }
    }
}
