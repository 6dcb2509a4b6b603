/*
 * Screen contract for a back detail page. It shows the info, the detail and the log entries of a
 * back record, a detail paired with an id and a status text, and is told when a refresh is done.
 */
package com.quatevex.yishopseller.view;

import com.quatevex.yishopseller.ResponseModel.Back.BackDetail.BackDetailDataModel;
import com.quatevex.yishopseller.ResponseModel.Back.BackDetail.BackLogModel;

import java.util.List;

public interface BackDetailView extends BaseView{
    void showBackInfo(BackDetailDataModel backDetailList);

    void showBackDetail(BackDetailDataModel backDetailList);

    void showBackLogs(List<BackLogModel> backLogList);

    void showBackDetailWithId(BackDetailDataModel model, long id);

    void showStatusText(String text);

    void refreshDone();
}
