package com.prinevia.dept.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityContentDetailBinding;
import com.prinevia.dept.http.HttpModule;

/**
 * Shows the agreement of the int extra "type" (0 privacy, 1 user, 2 service) under its title.
 */
public class ProtocolActivity extends BaseAppActivity {

    private ActivityContentDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        int type = getIntent().getIntExtra("type", 0);
        HttpModule.getInstance().getProtocol(String.valueOf(type)).subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                JsonObject object = JsonParser.parseString(baseResponse.getData()).getAsJsonObject();
                binding.titleBar.setTitle(object.get("title").getAsString());
                binding.tvContent.setText(object.get("content").getAsString());
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }
}
