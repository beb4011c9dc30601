/*
 * Lists items from a fixed list request in a three-column grid and, on tap, fetches that item's
 * content and opens it in LongImageActivity. loadList parses each entry of the response's data
 * array into a Type1 and hands the list to an LAdapter. The adapter's bindView loads the cover
 * with Glide and sets the title. onItemClick reads the tapped Type1 from the adapter, and
 * loadContent passes the returned content string on as the image url. Both requests show the
 * loading overlay from subscription until a result or an error arrives.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiasheng.yklltyds.R;
import com.jiasheng.yklltyds.databinding.PuActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.utillib.entity.Type1;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import network.ApiService;
import network.HttpManager;

import rxandroid.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import util.CommonUtils;

public class PuActivity extends BaseActivity {
    private PuActivityBinding binding;
    private LAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        binding = PuActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);

        // Each cell inflates pu_item; the cast to Type1 relies on setList receiving only Type1
        // objects, as loadList provides.
        adapter = new LAdapter(R.layout.pu_item) {
            @Override
            public void bindView(View view, Object item, int position) {
                Type1 type1 = (Type1) item;
                AppCompatImageView iv_image = view.findViewById(R.id.iv_image);
                MaterialTextView tv_title = view.findViewById(R.id.tv_title);
                // The placeholder shows while the cover loads, and the error image replaces it if
                // loading fails.
                Glide.with(PuActivity.this).load(type1.cover)
                        .placeholder(R.mipmap.all_image_place)
                        .error(R.mipmap.all_image_error)
                        .into(iv_image);
                tv_title.setText(type1.title);
            }
        };
        adapter.setOnLItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // 20dp is converted to pixels once and captured by the decoration.
        int spacing = CommonUtils.dp2px(this, 20.0f);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first three positions form the top row of the 3-column grid, so they get
                // spacing above and below. Later items get only bottom spacing, which keeps one
                // gap between rows.
                if (parent.getChildAdapterPosition(view) < 3) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });
        loadList();
    }

    /**
     * Requests the list with fixed arguments. A non-200 code yields an empty list, so the adapter
     * is cleared rather than left as it was. Each item must carry all seven fields read below.
     */
    private void loadList() {
        HttpManager.getInstance().getRetrofit().create(ApiService.class)
                .getList("818", "1", "1000")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Loading is hidden before parsing so it clears even when the code is not
                        // 200.
                        hideLoading();
                        List<Type1> list = new ArrayList<>();
                        if (jsonObject.get("code").getAsInt() == 200) {
                            JsonArray data = jsonObject.get("data").getAsJsonArray();
                            for (int i = 0; i < data.size(); i++) {
                                JsonObject item = data.get(i).getAsJsonObject();
                                Type1 type1 = new Type1();
                                type1.id = item.get("id").getAsString();
                                type1.title = item.get("title").getAsString();
                                type1.type = item.get("type").getAsString();
                                type1.cover = item.get("cover").getAsString();
                                type1.description = item.get("description").getAsString();
                                type1.author = item.get("author").getAsString();
                                type1.view = item.get("view").getAsString();
                                list.add(type1);
                            }
                        }
                        adapter.setList(list);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                        // Loading is shown at subscription, before the response arrives.
                        showLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Fetches the tapped item's content; each tap starts a new request.
     */
    private void onItemClick(LAdapter adapter, View view, int position) {
        loadContent((Type1) this.adapter.getItem(position));
    }

    private void loadContent(Type1 type1) {
        HttpManager.getInstance().getRetrofit().create(ApiService.class)
                .getContent(type1.id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        hideLoading();
                        // Only a 200 response opens the viewer. The data object's content string
                        // becomes LongImageActivity's url, which is downloaded if it starts with
                        // "http" and otherwise decoded as a path.
                        if (jsonObject.get("code").getAsInt() == 200) {
                            String content = jsonObject.get("data").getAsJsonObject().get("content").getAsString();
                            LongImageActivity.start(PuActivity.this, content);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the list screen; no extras are needed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PuActivity.class);
        context.startActivity(intent);
    }
}
