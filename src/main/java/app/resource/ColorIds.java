package app.resource;

import com.android.yzkj.business.R;

/**
 * Color resources of the common layer.
 */
public class ColorIds {
    public static final int colorPrimaryId = R.color.colorPrimary;
}
