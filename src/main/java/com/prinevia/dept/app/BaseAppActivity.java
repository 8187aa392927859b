package com.prinevia.dept.app;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

/**
 * Base of every screen. setToolBar makes the layout's title bar back arrow close the screen.
 */
public class BaseAppActivity extends AppCompatActivity {

    public void setToolBar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(TitleBar titleBar) {
                    finish();
                }
            });
        }
    }
}
