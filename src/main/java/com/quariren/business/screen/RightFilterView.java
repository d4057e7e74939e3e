/*
 * A LeftFilterView under another name; it passes context and items straight to the parent.
 */
package com.quariren.business.screen;

import android.content.Context;

import java.util.List;

public class RightFilterView extends LeftFilterView {

    public RightFilterView(Context context, List<String> items) {
        super(context, items);
    }
}
