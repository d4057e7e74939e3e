/*
 * Brand summary table. It calls the summary endpoint with bstp set to the brand type, and the base
 * adds its totals row for that endpoint.
 */
package com.quariren.business.activity.main;

import com.quariren.business.abstracts.AbstractTableActivity;
import com.quariren.business.global.Constants;
import com.quariren.business.services.OrderService;

public class BraCountActivity extends AbstractTableActivity {

    public BraCountActivity() {
        super("品牌业务统计", OrderService.SUM_DETAIL_URL, String.format(COUNT_COLUMNS, "品牌名称"),
                "bstp", Constants.BUSIN_TYPE_BRAND);
    }
}
