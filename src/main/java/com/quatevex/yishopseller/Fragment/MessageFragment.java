/*
 * Hosts the inbox list and the system-notice list as two MessageListFragment instances, created
 * with types 1 and 2, in one container, and switches between them with the tab labels. Tabs are
 * hidden and shown rather than replaced, so each list keeps its state once added. The child lists
 * report unread counts back through TextCallback, which updates the tab labels and rebuilds the
 * options menu. The manage and more menu actions act on the inbox list, either through
 * manageListener or by direct calls.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.View.MessagePopupWindow;
import com.quatevex.yishopseller.callback.TextCallback;
import com.quatevex.yishopseller.constant.EventType;

import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

public class MessageFragment extends BaseFragment implements TextCallback {

    @BindView(R.id.fragment_message_messageTextView)
    TextView messageTextView;
    @BindView(R.id.fragment_message_systemNoticeTextView)
    TextView systemNoticeTextView;

    private Menu optionsMenu;
    private MenuInflater menuInflater;
    /**
     * True while the inbox list is in manage mode. It decides the menu label and whether "1" or
     * "0" is sent to manageListener.
     */
    private boolean manageMode = false;
    /**
     * currentFragment is the visible tab. The system-notice list is created only the first time
     * its tab is opened.
     */
    private MessageListFragment currentFragment, systemNoticeFragment, messageListFragment;
    /**
     * Last inbox unread count reported by a child list, kept so a menu created later can be built
     * from it.
     */
    private String unreadCount;

    protected ManageListener manageListener;

    /**
     * Receives manage mode as "1" for on or "0" for off, plus a reset notice whenever the menu is
     * rebuilt.
     */
    public interface ManageListener {
        void setManageState(String manageState);

        void onManageReset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        messageTextView.setSelected(true);
        // The inbox list is created and added here, and it is the only object ever assigned to
        // manageListener, so manage mode always targets the inbox.
        messageListFragment = MessageListFragment.newInstance(1, this);
        currentFragment = messageListFragment;
        manageListener = messageListFragment;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_message_containerFrameLayout, currentFragment);
        transaction.commit();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu and inflater are kept so updateOptionsMenu can rebuild the menu whenever new
        // counts arrive.
        optionsMenu = menu;
        menuInflater = inflater;
        updateOptionsMenu(unreadCount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_manage:
                this.toggleManageMode((TextView) getActivity().findViewById(R.id.action_manage));
                break;
            case R.id.action_more:
                this.showMoreMenu(getActivity().findViewById(R.id.action_more));
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void toggleManageMode(TextView target) {
        // Flips manage mode, swaps the item label between its two texts, and passes "0" or "1" to
        // the inbox list.
        if (manageMode) {
            manageMode = false;
            target.setText("管理");
            manageListener.setManageState("0");
        } else {
            manageMode = true;
            target.setText("完成");
            manageListener.setManageState("1");
        }
    }

    private void showMoreMenu(View anchor) {
        MessagePopupWindow messagePopupWindow = new MessagePopupWindow(getActivity(), 1);
        messagePopupWindow.setOnMenuClickListener(this::handleMoreOption);
        // The first offset is -110dp, converted to pixels for the current screen density.
        messagePopupWindow.show(anchor, -AppUtils.dp2px(getActivity(), 110f), 0);
    }

    private void handleMoreOption(int position) {
        // Option 0 marks all system notices read, and any other option marks all messages read.
        // Both calls go to the inbox list.
        if (position == 0) {
            messageListFragment.markAllSystemNoticeRead();
        } else {
            messageListFragment.markAllRead();
        }
    }

    private void switchFragment(MessageListFragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The old tab is hidden before currentFragment is replaced. A fragment that has not been
        // added yet is added; otherwise it is only shown again.
        transaction.hide(currentFragment);
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment_message_containerFrameLayout, fragment);
        } else {
            transaction.show(fragment);
        }
        currentFragment = fragment;
        transaction.commit();
    }

    @OnClick({R.id.fragment_message_messageTextView, R.id.fragment_message_systemNoticeTextView})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_message_messageTextView:
                showMessageTab();
                break;
            case R.id.fragment_message_systemNoticeTextView:
                showSystemNoticeTab();
                break;
            default:
                break;
        }
    }

    private void showMessageTab() {
        messageTextView.setSelected(true);
        systemNoticeTextView.setSelected(false);
        // Recreates the list if it is null, so the switch always has a fragment to show.
        if (AppUtils.isEmptyObject(messageListFragment)) {
            messageListFragment = MessageListFragment.newInstance(1, this);
        }
        switchFragment(messageListFragment);
    }

    private void showSystemNoticeTab() {
        messageTextView.setSelected(false);
        systemNoticeTextView.setSelected(true);
        if (AppUtils.isEmptyObject(systemNoticeFragment)) {
            systemNoticeFragment = MessageListFragment.newInstance(2, this);
        }
        switchFragment(systemNoticeFragment);
    }

    private void updateOptionsMenu(String unreadCount) {
        if (optionsMenu != null) {
            String href = "";
            // If more than one tab is flagged as selected, the href of the last one wins.
            for (int i = 0; i < PrinterConfig.getInstance().tabList.size(); i++) {
                if (PrinterConfig.getInstance().tabList.get(i).isSelected) {
                    href = PrinterConfig.getInstance().tabList.get(i).href;
                }
            }
            // The menu appears only on the inbox tab, when the selected tab's href is "消息" and the
            // unread count is above zero. The count must be a decimal integer string. For example,
            // "3" inflates menu_message_option2, while "0", null or "" clears the menu.
            if (currentFragment == messageListFragment && "消息".equals(href) && !StringUtils.isEmpty(unreadCount) && Integer.parseInt(unreadCount) > 0) {
                optionsMenu.clear();
                menuInflater.inflate(R.menu.menu_message_option2, optionsMenu);
                // Rebuilding the menu leaves manage mode and tells the inbox list to reset, so the
                // list and the fresh menu agree.
                manageMode = false;
                manageListener.setManageState("0");
                manageListener.onManageReset();
            } else {
                optionsMenu.clear();
            }
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        // An EVENT_SWITCH_SYSTEM_NOTICE event opens the system-notice tab, just as tapping its
        // label would.
        if (EventType.fromOrdinal(event.getType()) == EventType.EVENT_SWITCH_SYSTEM_NOTICE) {
            showSystemNoticeTab();
        }
    }

    @Override
    public void onTextPair(String unreadCount, String systemNoticeCount) {
        // Stores the count and rebuilds the menu before relabeling the tabs; for example, counts
        // "5" and "2" give "站内信(5)" and "系统公告(2)".
        this.unreadCount = unreadCount;
        updateOptionsMenu(unreadCount);
        messageTextView.setText("站内信(" + unreadCount + ")");
        systemNoticeTextView.setText("系统公告(" + systemNoticeCount + ")");
    }

    @Override
    public void onText(String text) {
        // Works like onTextPair but updates only the inbox count and its label.
        this.unreadCount = text;
        updateOptionsMenu(text);
        messageTextView.setText("站内信(" + text + ")");
    }

}
