/*
 * Shows an empty-state screen with an image, a tip and a button. The button opens
 * SpecificationListFragment in a shell activity and passes on the ID argument this fragment
 * received. The fragment closes itself when an EVENT_REFRESH_CLOSE event arrives.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ParamKey;

import app.resource.event.EventMessage;

public class SpecificationAddFragment extends BaseFragment {
    @BindView(R.id.empty_view_imageView)
    ImageView mImageView;

    @BindView(R.id.empty_view_titleTextView)
    TextView mTextView;

    @BindView(R.id.empty_view_button)
    Button mButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the generic empty_view layout; onCreateView forces all three of its parts
        // visible.
        layoutId = R.layout.empty_view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mImageView.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        mButton.setVisibility(View.VISIBLE);

        mImageView.setImageResource(R.mipmap.bg_public);
        mButton.setText("添加规格");
        mTextView.setText(R.string.addSpecificationTip);

        return view;
    }

    @Override
    @OnClick({R.id.empty_view_button})
    public void onClick(View v) {
        if (v.getId() == R.id.empty_view_button) {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKey.KEY_TITLE.getKeyName(),"添加规格");
            // This needs the fragment to have been created with arguments, because getArguments()
            // is dereferenced directly.
            bundle.putString(ParamKey.KEY_ID.getKeyName(), getArguments().getString(ParamKey.KEY_ID.getKeyName()));
            Navigator.startShellActivityWithBundle(getActivity(), SpecificationListFragment.class, bundle);
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        // Calls super first, so the base class still handles every event before the close check.
        super.onEvent(event);

        EventType eventType = EventType.fromOrdinal(event.getType());
        if (eventType == EventType.EVENT_REFRESH_CLOSE) {
            closeFragment();
        }
    }
}
