/*
 * Builds the home screen. Once the view exists it wires two shortcut rows that open
 * ContentDetailActivity with a fixed web page, then starts up to seven HttpModule requests that
 * fill the banner, the product grid and the example and partner rows, toggle the llFour section
 * and cache values in SPUtils. Each callback checks for code 200, parses the data string with Gson
 * and hands the result to a show or set method. That method builds a layout manager and adapter
 * and routes item clicks to startContentDetail or startExampleContentDetail, which choose between
 * a link extra and an id extra. All methods share the binding field, which is valid only between
 * onCreateView and onDestroyView.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseAdapter;
import com.prinevia.dept.adapter.ExampleListAdapter;
import com.prinevia.dept.adapter.PartnerListAdapter;
import com.prinevia.dept.adapter.ProductListAdapter;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.bean.UserInfoBean;
import com.prinevia.dept.databinding.FragmentHomeBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.view.ContentDetailActivity;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * This is the text String.valueOf produces for a null reference, so both start methods treat
     * an id with this text as absent.
     */
    public static final String CONTENT_NULL = "null";

    /**
     * View binding for the home layout. It is set in onCreateView and cleared in onDestroyView, so
     * it is null whenever the fragment has no view.
     */
    private FragmentHomeBinding binding;

    private String fourContentId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImmersionBar.with(this).navigationBarColor(android.R.color.transparent);
        // setTitleBar offsets the toolbar by the status bar height so it does not sit under the
        // status bar.
        ImmersionBar.setTitleBar(this, binding.toolbar);

        // Both shortcut rows pass a fixed linkUrl extra, the same extra startContentDetail uses
        // for items that carry a link.
        binding.llComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
                intent.putExtra("linkUrl", "https://jubao.nifa.org.cn/ipnifa/");
                startActivity(intent);
            }
        });

        binding.llConsu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
                intent.putExtra("linkUrl", "http://zxgk.court.gov.cn/zhzxgk/");
                startActivity(intent);
            }
        });

        // None of these calls waits for another. Each callback updates only its own views or
        // SPUtils keys, so the order they finish in does not matter here.
        setBannerData();
        getProductList();
        getExampleList();
        getPartnerData();
        getUserInfo();
        setFourData();
        getIscs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment instance can outlive its view, so dropping the binding stops it holding the
        // old view tree.
        binding = null;
    }

    /**
     * Requests list type 0 and passes the parsed HomeDataBean list to showBanner. A non-200 code
     * shows the server's data text as a toast, and a network or parse error is only logged.
     */
    public void setBannerData() {
        HttpModule.getInstance().getHomeBanner("0")
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                // The anonymous TypeToken subclass captures the full generic type
                                // List<HomeDataBean>, which a plain List.class would lose to
                                // erasure.
                                List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                                }.getType());
                                showBanner(list);
                            } else {
                                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        , throwable -> {
                            Log.e("baseResponse", throwable.toString());
                        });

    }

    /**
     * Requests list type 3 and caches only the first item's article id in SPUtils under
     * fourContentId. A null or empty list writes nothing, so any earlier stored value stays.
     */
    public void setFourData() {
        HttpModule.getInstance().getHomeBanner("3")
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                                }.getType());
                                if (list != null && list.size() > 0) {
                                    // If the id is a null reference, String.valueOf stores the
                                    // text null.
                                    SPUtils.getInstance().put("fourContentId", String.valueOf(list.get(0).getArticleId()));
                                }
                            } else {
                                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        , throwable -> {
                            Log.e("baseResponse", throwable.toString());
                        });

    }

    /**
     * Hands the list to XBanner and turns auto play on only when there is more than one page. A
     * list of 3 plays; a list of 1, an empty list or null stays still.
     */
    public void showBanner(List<HomeDataBean> list) {
        binding.xbanner.setBannerData(list);
        if (list != null && list.size() > 1) {
            binding.xbanner.setAutoPlayAble(true);
        } else {
            binding.xbanner.setAutoPlayAble(false);
        }

        // XBanner calls loadBanner for each page it binds. model is that page's list element, cast
        // back to HomeDataBean, and Glide loads its banner image URL into the page's ImageView.
        binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(HomeFragment.this.getContext())
                        .load(((HomeDataBean) model).getXBannerUrl())
                        .into((ImageView) view);
            }
        });
        // position indexes the same list passed in, so a click opens that item's link or article.
        binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                startContentDetail(list.get(position));
            }
        });
    }

    /**
     * Hides the product section before requesting list type 2. setProductList shows it again only
     * when items arrive, so a failed or empty load leaves the section hidden.
     */
    public void getProductList() {
        binding.llProduct.setVisibility(View.GONE);
        HttpModule.getInstance().getHomeBanner("2")
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                                }.getType());
                                setProductList(list);
                            } else {
                                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        , throwable -> {
                            Log.e("baseResponse", throwable.toString());
                        });

    }

    /**
     * Uses its own endpoint and copies only non-null entries into a new list, so the adapter and
     * startExampleContentDetail never get a null element. A null list becomes an empty one, which
     * keeps the example section hidden.
     */
    public void getExampleList() {
        binding.llExample.setVisibility(View.GONE);
        HttpModule.getInstance().getExampleCase()
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                                }.getType());
                                List<HomeDataBean> nonNullData = new ArrayList<>();
                                if (list != null) {
                                    for (HomeDataBean homeDataBean : list) {
                                        if (homeDataBean != null) {
                                            nonNullData.add(homeDataBean);
                                        }
                                    }
                                }

                                setExampleList(nonNullData);
                            } else {
                                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        , throwable -> {
                            Log.e("baseResponse", throwable.toString());
                        });

    }

    /**
     * Hides llFour first, then shows it only when the response data reads as true.
     */
    public void getIscs() {
        binding.llFour.setVisibility(View.GONE);
        HttpModule.getInstance().getIscs()
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                // parseBoolean returns true only for the text true in any letter
                                // case. So TRUE shows the section, while 1, yes or null keep it
                                // hidden.
                                boolean isShow = Boolean.parseBoolean(baseResponse.getData());
                                binding.llFour.setVisibility(isShow ? View.VISIBLE : View.GONE);
                                Log.e("isShow", "isShow  " + isShow);

                            } else {
                                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        , throwable -> {
                            Log.e("baseResponse", throwable.toString());
                        });

    }

    /**
     * Requests list type 4 and builds the partner row only for a non-empty list. Unlike the
     * product and example loads it does not hide llPartner first, so a failed load leaves the row
     * as the layout set it.
     */
    public void getPartnerData() {
        HttpModule.getInstance().getHomeBanner("4")
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                List<HomeDataBean> list = new Gson().fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                                }.getType());
                                if (list != null && list.size() > 0) {
                                    setPartnerList(list);
                                }

                            } else {
                                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        , throwable -> {
                            Log.e("baseResponse", throwable.toString());
                        });

    }

    /**
     * Creates a new three-column grid and a new adapter on each call, so a repeat call replaces
     * the old adapter instead of adding to it.
     */
    public void setProductList(List<HomeDataBean> list) {
        if (list != null && list.size() > 0) {
            binding.llProduct.setVisibility(View.VISIBLE);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 3);
        binding.recycleProduct.setLayoutManager(layoutManager);
        ProductListAdapter productListAdapter = new ProductListAdapter(getActivity());
        productListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // The click indexes back into list, the same list that addData receives below.
                startContentDetail(list.get(position));
            }
        });
        binding.recycleProduct.setAdapter(productListAdapter);
        productListAdapter.addData(list);
    }

    /**
     * Follows the setProductList pattern with a horizontal single row. reverseLayout false keeps
     * the first partner at the start edge.
     */
    public void setPartnerList(List<HomeDataBean> list) {
        if (list != null && list.size() > 0) {
            binding.llPartner.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclePartner.setLayoutManager(linearLayoutManager);
        PartnerListAdapter partnerAdapter = new PartnerListAdapter(getActivity());
        partnerAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                startContentDetail(list.get(position));
            }
        });
        binding.recyclePartner.setAdapter(partnerAdapter);
        partnerAdapter.addData(list);
    }

    /**
     * Follows the same pattern, but clicks go to startExampleContentDetail, which falls back to
     * getId instead of getArticleId.
     */
    public void setExampleList(List<HomeDataBean> list) {
        if (list != null && list.size() > 0) {
            binding.llExample.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recycleExample.setLayoutManager(linearLayoutManager);
        ExampleListAdapter exampleAdapter = new ExampleListAdapter(getActivity());
        exampleAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                startExampleContentDetail(list.get(position));
            }
        });
        binding.recycleExample.setAdapter(exampleAdapter);
        exampleAdapter.addData(list);
    }

    /**
     * Returns without a request when no token is stored, which is the case until LoginAppActivity
     * saves one. On code 200 it copies phone, real name, id card, real-name status and the
     * inadmissible flag into SPUtils keys.
     */
    public void getUserInfo() {
        String token = SPUtils.getInstance().getString("token");
        if (TextUtils.isEmpty(token)) {
            return;
        }

        HttpModule.getInstance().getUserInfo()
                .subscribe(baseResponse -> {
                            if (baseResponse.getCode() == 200) {
                                UserInfoBean userInfoBean = new Gson().fromJson(baseResponse.getData(), UserInfoBean.class);
                                SPUtils.getInstance().put("phone", userInfoBean.getPhone());
                                if (userInfoBean.getInadmissible() instanceof Boolean) {
                                    SPUtils.getInstance().put("inadmissible", true);
                                } else {
                                    SPUtils.getInstance().put("inadmissible", false);
                                }
                                SPUtils.getInstance().put("realname", userInfoBean.getRealname());
                                SPUtils.getInstance().put("idcard", userInfoBean.getIdcard());
                                SPUtils.getInstance().put("realNameStatus", userInfoBean.getRealNameStatus());
                            } else {
                                Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                            }

                        }
                        , throwable -> {
                            Log.e("baseResponse", throwable.toString());
                        });
    }

    /**
     * A non-empty link URL wins and is passed as linkUrl. Otherwise the article id is passed as
     * id, and nothing opens if the id text is empty or null. Example: an empty link and article id
     * 42 opens the detail with id 42.
     */
    public void startContentDetail(HomeDataBean homeDataBean) {
        String linkUrl = homeDataBean.getLinkUrl();
        if (!TextUtils.isEmpty(linkUrl)){
            Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
            intent.putExtra("linkUrl", linkUrl);
            startActivity(intent);
            return;
        }

        String articleId = String.valueOf(homeDataBean.getArticleId());

        if (!TextUtils.isEmpty(articleId) && !CONTENT_NULL.equals(articleId)) {
            Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
            intent.putExtra("id", String.valueOf(homeDataBean.getArticleId()));
            startActivity(intent);
        }
    }

    /**
     * Mirrors startContentDetail, with the same link-first rule, but the fallback id comes from
     * getId rather than getArticleId.
     */
    public void startExampleContentDetail(HomeDataBean homeDataBean) {
        String linkUrl = homeDataBean.getLinkUrl();

        if (!TextUtils.isEmpty(linkUrl)) {
            Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
            intent.putExtra("linkUrl", linkUrl);
            startActivity(intent);
            return;
        }

        String articleId = String.valueOf(homeDataBean.getId());

        if (!TextUtils.isEmpty(articleId) && !CONTENT_NULL.equals(articleId)) {
            Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
            intent.putExtra("id", String.valueOf(homeDataBean.getId()));
            startActivity(intent);
        }
    }
}
