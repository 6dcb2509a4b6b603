/*
 * Fills one row per bluetooth device. Bonded devices show a paired name, a config button, and a
 * connect or disconnect button chosen by whether their address matches the printer address saved
 * in PrinterConfig. Devices that are not bonded show only a pair button. Each clickable view gets
 * an action state from setViewState and its row from setViewPosition, so the shared clickListener
 * can tell which action was pressed on which row.
 */
package com.quatevex.yishopseller.Adapter;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Bluttooth.BluetoothModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class BluetoothListAdapter extends BaseFooterAdapter {

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflateView = layoutInflater.inflate(R.layout.item_bluetooth_list, parent, false);
        BluetoothViewHolder viewHolder = new BluetoothViewHolder(inflateView);
        return viewHolder;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        BluetoothViewHolder showHolder = (BluetoothViewHolder) holder;
        BluetoothModel bluetoothModel = (BluetoothModel) getItems().get(position);
        // Only bonded devices get the config button and the connect or disconnect choice. Every
        // other bond state falls to the pair branch.
        if (bluetoothModel.state == BluetoothDevice.BOND_BONDED) {
            showHolder.tv_bluetooth_name.setText(bluetoothModel.devName + " - 已配对");
            PrinterConfig config = PrinterConfig.getInstance();
            // The row whose address equals the saved printer address is offered disconnect; every
            // other bonded row is offered connect.
            if(config.bluetoothAddress.equals(bluetoothModel.address)) {
                showHolder.tv_bluetooth_conn.setText("断开");
                showHolder.tv_bluetooth_conn.setBackgroundResource(R.drawable.shape_rectangle_gray_frame_white_background);
                AppUtils.setViewState(showHolder.tv_bluetooth_conn, ViewType.VIEW_TYPE_CONN_CLOSE);
            } else {
                showHolder.tv_bluetooth_conn.setText("连接");
                showHolder.tv_bluetooth_conn.setBackgroundResource(R.drawable.bluetooth_button);
                AppUtils.setViewState(showHolder.tv_bluetooth_conn, ViewType.VIEW_TYPE_CONN);
            }
            showHolder.tv_bluetooth_config.setVisibility(View.VISIBLE);
            showHolder.tv_bluetooth_config.setOnClickListener(clickListener);
            AppUtils.setViewState(showHolder.tv_bluetooth_config, ViewType.VIEW_TYPE_TAB_CONFIG);
            StringUtils.setViewPosition(showHolder.tv_bluetooth_config, position);
            showHolder.tv_bluetooth_conn.setOnClickListener(clickListener);
        } else {
            showHolder.tv_bluetooth_name.setText(bluetoothModel.devName);
            showHolder.tv_bluetooth_conn.setText("配对");
            showHolder.tv_bluetooth_conn.setBackgroundResource(R.drawable.bluetooth_button);
            // Devices that are not bonded hide the config button, so only the pair action is
            // clickable.
            showHolder.tv_bluetooth_config.setVisibility(View.GONE);
            showHolder.tv_bluetooth_conn.setOnClickListener(clickListener);
            AppUtils.setViewState(showHolder.tv_bluetooth_conn, ViewType.VIEW_TYPE_PIN);
        }
        // Runs in both branches, so the connect button always carries the current row. Recycled
        // holders need this refresh.
        StringUtils.setViewPosition(showHolder.tv_bluetooth_conn, position);
    }

    class BluetoothViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bluetooth_name)
        public TextView tv_bluetooth_name;
        @BindView(R.id.tv_bluetooth_config)
        public TextView tv_bluetooth_config;
        @BindView(R.id.tv_bluetooth_conn)
        public TextView tv_bluetooth_conn;

        BluetoothViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the holder as the item view's tag.
            itemView.setTag(this);
        }
    }

}
