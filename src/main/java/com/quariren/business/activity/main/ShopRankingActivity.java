/*
 * Ranking table for BUSIN_TYPE_SHOP, using the ranking endpoint with the rank, salesman, count and
 * amount columns.
 */
package com.quariren.business.activity.main;

import com.quariren.business.abstracts.AbstractTableActivity;
import com.quariren.business.global.Constants;
import com.quariren.business.services.OrderService;

public class ShopRankingActivity extends AbstractTableActivity {

    public ShopRankingActivity() {
        super("商家业务排行榜", OrderService.RANKING_URL, RANKING_COLUMNS,
                "bstp", Constants.BUSIN_TYPE_SHOP);
    }
}
