/*
 * Empty-state model whose instance initializer runs after the parent's field initializers and sets
 * offline title, subtitle, retry button and type -1.
 */
package com.quatevex.common.ViewModel;

import app.resource.ColorIds;
import lib.common.core.StringIds;

public class BaseOfflineViewModel extends BaseEmptyViewModel {

    {
        image = ColorIds.colorPrimaryId;
        title = StringIds.offlineTitle;
        subtitle = StringIds.offlineSubtitle;
        buttonTitle = StringIds.retryButton;
        type = -1;
    }
}
