/*
 * Entry screen for custom points, with two buttons and an options menu. The grant button opens the
 * points setup screen with type grant. The spend button opens the QR code screen with an empty
 * code, which that screen treats as the default spend mode. The menu item action_integral_account
 * opens the points account screen.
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

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.constant.ParamKey;

public class CustomIntegralFragment extends BaseFragment {
    /**
     * menu and menuInflater are captured in onCreateOptionsMenu so that inflateMenu can use them;
     * inflateMenu is called only from there.
     */
    private Menu menu;
    private MenuInflater menuInflater;

    @BindView(R.id.tv_integral_grant)
    TextView tv_integral_grant;
    @BindView(R.id.tv_integral_use)
    TextView tv_integral_use;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_custom_integral;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked, and the account menu item never
        // appears.
        setHasOptionsMenu(true);

        tv_integral_use.setBackground(helper.createColorDrawable("#FD9998", 10.0f));
        tv_integral_grant.setBackground(helper.createColorDrawable("#FD9998", 10.0f));

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        this.menu = menu;
        this.menuInflater = menuInflater;

        this.inflateMenu();
    }

    private void inflateMenu() {
        menuInflater.inflate(R.menu.menu_custom_integral, menu);
    }

    @OnClick({R.id.tv_integral_grant, R.id.tv_integral_use})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_integral_grant) {
            Bundle bundle = new Bundle();
            bundle.putString(ParamKey.KEY_TYPE.getKeyName(), "grant");
            Navigation.findNavController(view).navigate(R.id.customIntegralSetFragment, bundle);
        } else if (view.getId() == R.id.tv_integral_use) {
            Bundle bundle = new Bundle();
            // An empty code, rather than no key at all, makes CustomIntegralCodeFragment skip
            // parsing and show the shop-wide spend code.
            bundle.putString(ParamKey.KEY_CODE.getKeyName(), "");
            Navigation.findNavController(view).navigate(R.id.customIntegralCodeFragment, bundle);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_integral_account) {
            // tv_integral_grant serves only as an anchor for finding the NavController. The method
            // still returns whatever super reports rather than true.
            Navigation.findNavController(tv_integral_grant).navigate(R.id.customIntegralAccountFragment);
        }

        return super.onOptionsItemSelected(item);
    }
}
