/*
 * Shows one page-loaded list of either messages (messageType 1) or system notices (messageType 2),
 * with selection, read marking and deletion. Actions queue requests through addRequest with a
 * request built by OrderRequestFactory. Each response comes back to handleSuccess as a HttpType
 * ordinal and raw result, and is routed to a method that parses it through ResponseHandler and
 * updates the adapter. Selection lives in each MessageInfoModel's isSelected flag.
 * updateSelectAllState folds those flags into selectedIds, which the batch read and delete actions
 * send. Unread totals go to PrinterConfig and are announced with an EVENT_MESSAGE_CHANGE event.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Adapter.MessageListAdapter;
import com.quatevex.yishopseller.Dialog.MessageDetailDialog;
import com.quatevex.yishopseller.ResponseModel.MessageDetail.ResponseModel;
import com.quatevex.yishopseller.ResponseModel.MessageList.MessageInfoModel;
import com.quatevex.yishopseller.ResponseModel.MessageList.ModelMessageList;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.callback.TextCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.ListView2;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class MessageListFragment extends BaseDataListFragment<MessageListAdapter> implements ListView2, MessageFragment.ManageListener {

    @BindView(R.id.controlLayout)
    View controlLayout;
    @BindView(R.id.cb_select_all)
    CheckBox cb_select_all;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_delete)
    TextView tv_delete;

    /**
     * Comma-terminated rec_id list, such as "12,15,", rebuilt from scratch on every
     * updateSelectAllState call; an empty string means nothing is selected and blocks the batch
     * read and delete actions.
     */
    protected String selectedIds = "";
    private TextCallback countCallback;
    private OrderRequestFactory requestBuilder;
    private ResponseHandler httpService;

    /**
     * Read from the arguments bundle; it chooses the request in loadPage, the item click
     * behaviour, the adapter list type and the activity transition.
     */
    private int messageType; //消息类型
    /**
     * Index captured when a row's delete view is clicked and used later when the delete response
     * arrives, so the list must not shift in between.
     */
    private int deletePosition;
    /**
     * Position of the notice last opened in type 2, kept so markSystemMessageRead can find that
     * row when the refresh event comes back.
     */
    private int selectedIndex;
    private MessageDetailDialog contentDialog; //查看内容对话框

    /**
     * Only reports the server's message; it does not reload or change the list.
     */
    private void batchOperate(String result) {
        httpService.updateOrderStatus(result, new ResultCallback<ResponseCommonModel>() {

            @Override
            public void onError(String errorMessage) {
                showToastMessage(errorMessage);
            }

            @Override
            public void onSuccess(ResponseCommonModel baseModel) {
                showToastMessage(baseModel.message);
            }
        });
    }

    private void loadMessageList(String result) {
        httpService.loadMessageList(result, new ResultCallback<ModelMessageList>() {

            @Override
            public void onError(String errorMessage) {
                showToastMessage(errorMessage);
            }

            @Override
            public void onSuccess(ModelMessageList baseModel) {
                PageModel pageModel = baseModel.data.page;
                int pageIndex = pageModel.cur_page;
                int pageCount = pageModel.page_count;
                // For example, cur_page 2 with page_count 5 is handed to the base class's page
                // display.
                showPageInfo(pageIndex, pageCount);

                //首次请求
                if (countCallback != null) {
                    // Tab counts are reported only for the first page, so loading later pages does
                    // not push the same totals again.
                    if (pageIndex == 1) {
                        countCallback.onTextPair(baseModel.data.int_msg_cnt, baseModel.data.sys_msg_cnt);
                    }
                }

                // The unread total is stored globally and then broadcast, so views listening for
                // EVENT_MESSAGE_CHANGE can redraw their badges.
                PrinterConfig.getInstance().unreadMessageCount = baseModel.data.unread_msg_cnt;
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_CHANGE.getIndex()));

                //显示列表
                if (StringUtils.isEmpty(baseModel.data.list) || baseModel.data.list.size() <= 0) {
                    showEmpty();
                } else {
                    showItems(baseModel.data.list);
                    // New rows arrive unselected, so the select-all box and selectedIds are
                    // recomputed against the grown list.
                    updateSelectAllState();
                    // On the last page, such as cur_page 3 of page_count 3, refreshing stops so no
                    // further page is requested.
                    if (pageIndex == pageCount) stopRefresh();
                }
            }
        });
    }

    /**
     * 将信息标记为已读
     */
    private void markRead(String result) {
        // Response to a single read request: it only updates the global unread total and
        // broadcasts the change, because the row was already marked locally.
        httpService.markMessageRead(result, new ResultCallback<ResponseModel>() {

            @Override
            public void onError(String errorMessage) {
                showToastMessage(errorMessage);
            }

            @Override
            public void onSuccess(ResponseModel baseModel) {
                PrinterConfig.getInstance().unreadMessageCount = baseModel.data.unread_msg_cnt;
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_CHANGE.getIndex()));
            }
        });
    }

    private void loadSystemMessageUnread(String result) {
        // Errors are ignored here; on success the returned data is passed on through EventPoster.
        httpService.loadUnreadNotice(result, new ResultCallback<ModelCommon>() {

            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onSuccess(ModelCommon baseModel) {
                EventPoster.postRefreshSystemMessageUnRead(baseModel.data);
            }
        });
    }

    /**
     * 更新选择项的ID
     */
    private void updateSelectAllState() {
        // Counts selected models and builds selectedIds, while shrinking size for rows that are
        // not MessageInfoModel. For example, 1 header and 4 models with all 4 selected gives size
        // 4 and count 4, so the box is checked; 2 of 4 selected leaves it unchecked.
        int count = 0;
        selectedIds = "";
        int size = adapter.getItems().size();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            Object object = adapter.getItems().get(i);
            if (object instanceof MessageInfoModel) {
                MessageInfoModel model = (MessageInfoModel) object;
                if (model.isSelected) {
                    count++;//记录选择项的数目
                    selectedIds += model.rec_id + ",";//记录已选择的ID
                }
            } else {
                size--;//当是其他对象时，要排除
            }
        }

        //当选择为0时
        if (count == 0) {
            // With nothing selected the box is cleared even when size is 0, which would otherwise
            // make count == size true.
            cb_select_all.setChecked(false);
        } else {
            cb_select_all.setChecked(count == size);
        }
    }

    /**
     * 删除所有被选择的项
     */
    private void deleteSelected() {
        // Only asks for confirmation here. The batch delete request is sent from onOrderAction once
        // the dialog returns VIEW_TYPE_DELETE.
        if (StringUtils.isEmpty(selectedIds)) {
            showToast(R.string.selectNoneData);
            return;
        }

        // Passes VIEW_TYPE_DELETE as the dialog type; when the dialog confirms, that index comes
        // back through onOrderAction.
        showConfirmDialog(R.string.deleteMsgTip, ViewType.VIEW_TYPE_DELETE.getIndex());
    }

    /**
     * 标记所有被选择的项为已读
     */
    private void markSelectedRead() {
        if (StringUtils.isEmpty(selectedIds)) {
            showToastMessage("请勾选您要选择的消息");
            return;
        }

        // Sends the whole comma-terminated id string as one batch request.
        addRequest(requestBuilder.batchById(selectedIds));
    }

    /**
     * item 点击事件
     */
    private void onItemClick(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) return;

        MessageInfoModel model = (MessageInfoModel) adapter.getItems().get(position);
        Bundle bundle = new Bundle();
        // For messages, an unread item (status "0") is flipped to "1" and redrawn before
        // readMessage is queued, so it shows as read without waiting; the content dialog is
        // created once and reused through setMessage.
        if (messageType == 1) {
            // 将此消息标记为已阅
            if (!StringUtils.isEmpty(model.status) && model.status.equals("0")) {
                // 更新界面显示
                model.status = "1";
                adapter.notifyDataSetChanged();

                // 请求服务器
                addRequest(requestBuilder.readMessage(model.msg_id));
            }

            bundle.putString(ParamKey.KEY_CONTENT.getKeyName(), model.content);
            if (AppUtils.isEmptyObject(contentDialog)) {
                contentDialog = new MessageDetailDialog(getContext(), model.content);
                contentDialog.show();
            } else {
                contentDialog.setMessage(model.content);
                contentDialog.show();
            }

        } else if (messageType == 2) {
            // Remembered so the opened notice's read flag can be updated when
            // EVENT_REFRESH_SYSTEM_MESSAGE_UN_READ arrives.
            selectedIndex = position;

            bundle.putString(ParamKey.KEY_ARTICLE_ID.getKeyName(), model.article_id);
            bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.articleDetail));
            Navigator.startShellActivityWithBundle(getActivity(), SystemNoticeDetailFragment.class, bundle);
        }
    }

    /**
     * 切换选择状态（check）
     */
    private void toggleItemSelection(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }

        // The row at position must be a MessageInfoModel, or the cast throws.
        boolean isCheck = ((MessageInfoModel) adapter.getItems().get(position)).isSelected;
        ((MessageInfoModel) adapter.getItems().get(position)).isSelected = !isCheck;
        adapter.notifyDataSetChanged();

        // Keeps selectedIds and the select-all box in step with the single changed flag.
        updateSelectAllState();
    }

    /**
     * 删除消息
     */
    private void deleteMessage(String result) {
        httpService.deleteMessage(result, new ResultCallback<ModelMessageList>() {
            @Override
            public void onError(String errorMessage) {
                showToastMessage(errorMessage);
            }

            @Override
            public void onSuccess(ModelMessageList modelMessageList) {
                showToastMessage("删除成功");

                // Removes the row recorded in deletePosition at click time, not a row found from
                // the response.
                adapter.getItems().remove(deletePosition);
                // int_msg_cnt is a string count; only the exact value "0" switches to the empty
                // view.
                if (modelMessageList.data.int_msg_cnt.equals("0")) {
                    showEmpty();
                }

                adapter.notifyDataSetChanged();

                PrinterConfig.getInstance().unreadMessageCount = modelMessageList.data.unread_msg_cnt;
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_CHANGE.getIndex()));

                if (countCallback != null) {
                    // Reports the new message total to the owner that supplied the callback.
                    countCallback.onText(modelMessageList.data.int_msg_cnt);
                }
            }
        });
    }


    /**
     * 将系统消息标记为已读
     */
    private void markSystemMessageRead(String result) {
        // Continues only when the event carried empty data and selectedIndex still points inside
        // the list.
        if (!StringUtils.isEmpty(result)) {
            return;
        }

        if (AppUtils.isIndexOutOfBounds(selectedIndex, adapter.getItems())) {
            return;
        }

        // Uses is_read, not status: notices track their read state in a different field from
        // messages.
        MessageInfoModel model = (MessageInfoModel) adapter.getItems().get(selectedIndex);
        // 将此消息标记为已阅
        if (!StringUtils.isEmpty(model.is_read) && model.is_read.equals("0")) {

            // 更新界面显示
            model.is_read = "1";
            adapter.notifyDataSetChanged();

            // 请求服务器
            addRequest(requestBuilder.getUnreadMessageCount());
        }
    }

    /**
     * 标记消息为已读
     */
    private void markItemRead(int position, Object object) {
        // 更新界面显示
        ((MessageInfoModel) adapter.getItems().get(position)).status = "1";
        // position must index a MessageInfoModel and the view tag must be the id String, because
        // both are cast without checks.
        adapter.notifyDataSetChanged();

        //请求服务器
        addRequest(requestBuilder.batchById((String) object));
    }

    /**
     * Only messageType goes into the arguments bundle; the count callback is held in a field on
     * this instance.
     */
    public static MessageListFragment newInstance(int messageType, TextCallback countCallback) {
        MessageListFragment fragment = new MessageListFragment();
        fragment.setCountListener(countCallback);
        Bundle bundle = new Bundle();
        bundle.putInt(ParamKey.KEY_TYPE.getKeyName(), messageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 全选按钮
     */
    private void selectAll(boolean check) {
        // Rows that are not MessageInfoModel are skipped, and the final updateSelectAllState
        // rebuilds selectedIds from the new flags.
        int size = adapter.getItems().size();
        for (int i = 0; i < size; i++) {
            Object object = adapter.getItems().get(i);
            if (object instanceof MessageInfoModel) {
                ((MessageInfoModel) object).isSelected = check;
            }
        }
        adapter.notifyDataSetChanged();

        updateSelectAllState();
    }

    @Override
    public void initViewModel() {
        Bundle bundle = getArguments();
        // Without arguments, messageType stays 0, which matches neither list type.
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            messageType = bundle.getInt(ParamKey.KEY_TYPE.getKeyName());
        }
    }

    @Override
    protected void handleSuccess(int type, String result) {
        // Both list types share one parser because both responses use ModelMessageList; HttpType
        // values not listed here are dropped.
        HttpType httpType = HttpType.fromOrdinal(type);
        switch (httpType) {
            case HTTP_MESSAGE_LIST:
            case HTTP_SYSTEM_NOTICE:
                // 消息列表或系统公告列表
                loadMessageList(result);
                break;
            case HTTP_READ:
                // 消息列表将单个消息标记为已阅
                markRead(result);
                break;
            case HTTP_SYSTEM_MESSAGE_UN_READ:
                // 请求系统消息未读状态
                loadSystemMessageUnread(result);
                break;
            case HTTP_DELETE:
                // 删除消息
                deleteMessage(result);
                break;
            case HTTP_BATCH:
                // 批量操作
                batchOperate(result);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadPage(int page, boolean isCleaning) {
        // Any type other than 1 loads system notices; isCleaning is passed through to the request.
        if (messageType == 1) {
            addRequest(requestBuilder.getMessageList(page, isCleaning));
        } else {
            addRequest(requestBuilder.getSystemNotices(page, isCleaning));
        }
    }

    @Override
    public void onOrderAction(int ordinal, int count, int position) {
        // The base handling runs first; this class adds only the batch delete of the ids captured
        // when the dialog opened.
        super.onOrderAction(ordinal, count, position);
        ViewType viewType = ViewType.fromOrdinal(ordinal);
        if (viewType == ViewType.VIEW_TYPE_DELETE) {
            //重新请求服务器批量删除
            addRequest(requestBuilder.batchInfo(this.selectedIds));
        }
    }

    @Override
    public void setManageState(String mode) {
        // Only "1" enters edit mode and any other value leaves it; a null mode throws on equals.
        if (mode.equals("1")) {
            //编辑状态
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();

            // Entering edit mode always starts with every row deselected and the box cleared.
            selectAll(false);
            controlLayout.setVisibility(View.VISIBLE);

            Log.d("LW", "controlMessage:mode 1");
        } else {
            // Leaving edit mode hides the controls but keeps isSelected flags and selectedIds as
            // they were.
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();

            controlLayout.setVisibility(View.GONE);

            Log.d("LW", "controlMessage:mode 0");
        }
    }

    @Override
    @OnClick({R.id.tv_read, R.id.tv_delete, R.id.ll_select_all})
    public void onClick(View view) {
        // Row views carry a view state, a position and an extra tag; the bound buttons reach the
        // id switch in the default branch.
        ViewType viewType = AppUtils.getViewState(view);
        int index = StringUtils.getPosition(view);
        Object tagObj = AppUtils.getTagExtra(view, Object.class);
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                onItemClick(index);
                break;
            case VIEW_TYPE_CHECK:
                toggleItemSelection(index);
                break;
            case VIEW_TYPE_MARK:
                // 将某个消息设置为已阅
                markItemRead(index, tagObj);
                break;
            case VIEW_TYPE_DELETE:
                // 删除某个消息
                deletePosition = index;
                // deleteRecordUnedited receives the row's rec_id, and deletePosition is set first
                // so the response can remove that row.
                MessageInfoModel model = (MessageInfoModel) adapter.getItems().get(index);
                addRequest(requestBuilder.deleteRecordUnedited(model.rec_id));
                break;
            default:
                switch (view.getId()) {
                    case R.id.ll_select_all:
                        // Toggles against the box's current state: checked deselects everything,
                        // unchecked selects everything.
                        selectAll(!cb_select_all.isChecked());
                        break;
                    case R.id.tv_read:
                        markSelectedRead();
                        break;
                    case R.id.tv_delete:
                        // 删除消息
                        deleteSelected();
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    @Override
    protected MessageListAdapter createAdapter() {
        MessageListAdapter messageListAdapter = new MessageListAdapter();
        // The adapter takes messageType when it is built, so messageType has to be read before the
        // adapter is created.
        messageListAdapter.setListType(messageType);
        return messageListAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        layoutId = R.layout.fragment_message_list;

        // The factory and handler are obtained before initViewModel, and every request and
        // response path uses them.
        requestBuilder = OrderRequestFactory.getInstance();
        httpService = ResponseHandler.getInstance();

        initViewModel();
    }

    @Override
    public void onEvent(EventMessage event) {
        EventType eventType = EventType.fromOrdinal(event.getType());
        switch (eventType) {
            case EVENT_PERMISSION_MESSAGE_LIST:
            case EVENT_PERMISSION_SYSTEM_NOTICE:
                // Permission events start a full refresh through the base class.
                startRefresh();
                break;
            case EVENT_REFRESH_SYSTEM_MESSAGE_UN_READ:
                markSystemMessageRead(event.getData());
                break;
            case EVENT_MESSAGE_REFRESH:
                // Reloads from page 1 with isCleaning true.
                loadPage(1, true);
                break;
            default:
                break;
        }
    }

    /**
     * 标记全部为已读
     */
    public void markAllRead() {
        // Sends a single request with no id list and leaves the rows unchanged.
        addRequest(requestBuilder.batchRequest(true));
    }

    /**
     * 将所有系统公告标记为已读
     */
    public void markAllSystemNoticeRead() {
        addRequest(requestBuilder.batchRequestB(true));
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Messages and notices use different transitions; any other type keeps the default
        // animation.
        if (messageType == 1) {
            getActivity().overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
        } else if (messageType == 2) {
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    /**
     * 获取消息的个数变化
     */
    public void setCountListener(TextCallback listener) {
        this.countCallback = listener;
    }

    @Override
    public void onManageReset() {
        // Gives the read and delete buttons pill-shaped backgrounds in their two colours.
        tv_read.setBackground(helper.createPillDrawable("#ffb254"));
        tv_delete.setBackground(helper.createPillDrawable("#f56456"));
    }
}
