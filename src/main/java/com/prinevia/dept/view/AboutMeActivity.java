/*
 * Shows a fixed screen: inflates the view binding, sets its root as the content, then sets up the
 * toolbar; nothing is loaded or listened for.
 */
package com.prinevia.dept.view;

import android.os.Bundle;

import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityAboutMeBinding;

public class AboutMeActivity extends BaseAppActivity {

    ActivityAboutMeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityAboutMeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
    }
}
