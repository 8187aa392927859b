package com.prinevia.dept.view;

import com.prinevia.dept.http.HttpModule;

/**
 * Shows the agreement of the int extra "type" (0 privacy, 1 user, 2 service) under its title.
 */
public class ProtocolActivity extends ContentDetailActivity {

    @Override
    protected void load() {
        show(HttpModule.getInstance().getProtocol(String.valueOf(getIntent().getIntExtra("type", 0))), true);
    }
}
