/*
 * Abnormal-order table filtered by abtp set to TYPE_WARNING, with the order code, customer, order
 * time and amount columns.
 */
package com.quariren.business.activity.main;

import com.quariren.business.abstracts.AbstractTableActivity;
import com.quariren.business.global.Constants;
import com.quariren.business.services.OrderService;

public class WarningActivity extends AbstractTableActivity {

    public WarningActivity() {
        super("预警订单", OrderService.ABNORMAL_URL, ORDER_COLUMNS,
                "abtp", Constants.TYPE_WARNING);
    }
}
