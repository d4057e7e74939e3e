/*
 * Summary table for BUSIN_TYPE_SHOP. It uses the summary endpoint, titles the first column 商家名称,
 * and gets the totals row the base adds for that endpoint.
 */
package com.quariren.business.activity.main;

import com.quariren.business.abstracts.AbstractTableActivity;
import com.quariren.business.global.Constants;
import com.quariren.business.services.OrderService;

public class ShopCountActivity extends AbstractTableActivity {

    public ShopCountActivity() {
        super("商家业务统计", OrderService.SUM_DETAIL_URL, String.format(COUNT_COLUMNS, "商家名称"),
                "bstp", Constants.BUSIN_TYPE_SHOP);
    }
}
