/*
 * Ranking table for BUSIN_TYPE_PROPERTY, using the ranking endpoint with the rank, salesman, count
 * and amount columns.
 */
package com.quariren.business.activity.main;

import com.quariren.business.abstracts.AbstractTableActivity;
import com.quariren.business.global.Constants;
import com.quariren.business.services.OrderService;

public class ProRankingActivity extends AbstractTableActivity {

    public ProRankingActivity() {
        super("商采业务排行榜", OrderService.RANKING_URL, RANKING_COLUMNS,
                "bstp", Constants.BUSIN_TYPE_PROPERTY);
    }
}
