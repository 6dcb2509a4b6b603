/*
 * Data holder of resource ids for an empty-state screen: its type, image, title, subtitle and
 * button title.
 */
package com.quatevex.common.ViewModel;

import app.resource.ColorIds;
import lib.common.core.StringIds;

public class BaseEmptyViewModel {
    public int type;
    public int image = ColorIds.colorPrimaryId;
    public int title = StringIds.emptyTitle;
    public int subtitle;
    public int buttonTitle;
}
