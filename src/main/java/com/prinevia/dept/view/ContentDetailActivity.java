/*
 * Picks one source of text from the launching intent's extras and shows it in the binding's web
 * view or text view. load chooses in order: a non-empty "linkUrl" goes to the web view with
 * JavaScript on; otherwise a non-empty "id" fetches an article; otherwise the contract for
 * "deptId" is fetched under a fixed title. show subscribes to the request and routes by response
 * code. 200 fills the screen, 8001 sends the user to login, and any other code toasts the data.
 * Errors are only logged. Subclasses override load and reuse binding and show.
 */
package com.prinevia.dept.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.databinding.ActivityContentDetailBinding;
import com.prinevia.dept.http.BaseResponse;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.PhoneUtil;

import io.reactivex.Observable;

/**
 * Shows a web page ("linkUrl"), an article ("id") or the contract of a debt ("deptId").
 */
public class ContentDetailActivity extends BaseAppActivity {

    protected ActivityContentDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();
        load();
    }

    protected void load() {
        String linkUrl = getIntent().getStringExtra("linkUrl");
        String id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(linkUrl)) {
            binding.webView.setVisibility(View.VISIBLE);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an outside browser.
            binding.webView.setWebViewClient(new WebViewClient());
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.loadUrl(linkUrl);
        } else if (!TextUtils.isEmpty(id)) {
            show(HttpModule.getInstance().getByArticleId(id), true);
        } else {
            binding.titleBar.setTitle("债务委托平台处理合约");
            show(HttpModule.getInstance().getSignData(getIntent().getStringExtra("deptId")), false);
        }
    }

    /**
     * An article (or an agreement) arrives as {title, content}; a contract as its text.
     */
    protected void show(Observable<BaseResponse> request, boolean article) {
        request.subscribe(baseResponse -> {
            if (baseResponse.getCode() == 200) {
                if (article) {
                    // Article mode expects data to be a JSON object string with "title" and
                    // "content" string members.
                    JsonObject object = JsonParser.parseString(baseResponse.getData()).getAsJsonObject();
                    binding.titleBar.setTitle(object.get("title").getAsString());
                    binding.tvContent.setText(object.get("content").getAsString());
                } else {
                    // Contract mode shows the data string as it is, keeping the title set in load.
                    binding.tvContent.setText(baseResponse.getData());
                }
            } else if (baseResponse.getCode() == 8001) {
                PhoneUtil.startLoginActivity(this);
            } else {
                Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("baseResponse", throwable.toString());
        });
    }
}
