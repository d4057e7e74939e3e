/*
 * Summary table for BUSIN_TYPE_PROPERTY. It uses the summary endpoint, titles the first column
 * 商采名称, and gets the totals row the base adds for that endpoint.
 */
package com.quariren.business.activity.main;

import com.quariren.business.abstracts.AbstractTableActivity;
import com.quariren.business.global.Constants;
import com.quariren.business.services.OrderService;

public class ProCountActivity extends AbstractTableActivity {

    public ProCountActivity() {
        super("商采业务统计", OrderService.SUM_DETAIL_URL, String.format(COUNT_COLUMNS, "商采名称"),
                "bstp", Constants.BUSIN_TYPE_PROPERTY);
    }
}
