/*
 * Shows one of three video course lists in a two-column grid and plays a chosen video in a dialog.
 * The intent's type (1 to 3) picks both the toolbar title and the list asked from the server. Both
 * server calls go through BaseActivity.request, so the loading dialog and the network toast come
 * from there. Tapping an item asks the server for that item's content, which is used as a video
 * path by playVideo. The dialog is kept in a field so that onDestroy can dismiss it.
 */
package com.draromex.education.activity.other;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.jiasheng.yklltyds.R;
import com.jiasheng.yklltyds.databinding.PuActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.utillib.entity.Type1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ApiService;
import network.HttpManager;

import util.CommonUtils;

/**
 * @description: 视频课程 (type 1 新手入门, 2 名师教学, 3 进阶课程)
 */
public class VideoListActivity extends BaseActivity {
    /**
     * Indexed by type minus one, so type 1 gives the first title; a type outside 1 to 3 throws in
     * onCreate.
     */
    private static final String[] TITLES = {"新手入门", "名师教学", "进阶课程"};
    private PuActivityBinding binding;
    private LAdapter adapter;
    /**
     * Holds only the most recent video dialog; each playVideo call replaces it.
     */
    private Dialog videoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        binding = PuActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        // Falls back to 1 when the extra is missing, which is the first title.
        int type = getIntent().getIntExtra("type", 1);
        binding.toolbar.setTitle(TITLES[type - 1]);

        // Each row shows the item's cover through Glide, with placeholder and error images, and
        // its title.
        adapter = new LAdapter(R.layout.pu_item) {
            @Override
            public void bindView(View view, Object item, int position) {
                Type1 type1 = (Type1) item;
                AppCompatImageView iv_image = view.findViewById(R.id.iv_image);
                MaterialTextView tv_title = view.findViewById(R.id.tv_title);
                Glide.with(VideoListActivity.this).load(type1.cover)
                        .placeholder(R.mipmap.all_image_place)
                        .error(R.mipmap.all_image_error)
                        .into(iv_image);
                tv_title.setText(type1.title);
            }
        };
        adapter.setOnLItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Converts 20 dp to pixels once, and the decoration below reuses it for every row.
        int space = CommonUtils.dp2px(this, 20.0f);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // In a two-column grid, positions 0 and 1 form the top row, so only they get space
                // above. Every item gets the same space below, giving equal gaps between rows:
                // position 1 gets top and bottom space, position 2 only bottom.
                if (parent.getChildAdapterPosition(view) < 2) {
                    outRect.set(0, space, 0, space);
                } else {
                    outRect.set(0, 0, 0, space);
                }
            }
        });
        // The type is sent as a string, followed by the fixed arguments "1" and "1000". Any code
        // other than 200 still sets a list, but an empty one, so the grid is cleared.
        request(api().getList(String.valueOf(type), "1", "1000"), jsonObject -> {
            List<Type1> list = new ArrayList<>();
            if (jsonObject.get("code").getAsInt() == 200) {
                list.addAll(Arrays.asList(new Gson().fromJson(jsonObject.get("data"), Type1[].class)));
            }
            adapter.setList(list);
        });
    }

    /**
     * Builds a new Retrofit service proxy from the HttpManager instance on every call.
     */
    private ApiService api() {
        return HttpManager.getInstance().getRetrofit().create(ApiService.class);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void onItemClick(LAdapter adapter, View view, int position) {
        // Reads from the adapter field rather than the parameter; here both refer to the same
        // adapter.
        Type1 type1 = (Type1) this.adapter.getItem(position);
        request(api().getContent(type1.id), jsonObject -> {
            if (jsonObject.get("code").getAsInt() == 200) {
                // Uses data.content as the video path. Any other code does nothing and shows no
                // message.
                playVideo(jsonObject.get("data").getAsJsonObject().get("content").getAsString());
            }
        });
    }

    /**
     * Plays the video in a dialog; dismissing the dialog stops playback.
     */
    private void playVideo(String url) {
        VideoView videoView = new VideoView(this);
        MediaController mediaController = new MediaController(this);
        // Anchors the playback controls to the video view so they appear over it.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(url);
        videoDialog = new Dialog(this);
        videoDialog.setContentView(videoView);
        videoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Stopping on dismiss covers the back key, an outside touch and onDestroy alike.
        videoDialog.setOnDismissListener(dialog -> videoView.stopPlayback());
        videoDialog.show();
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Null until a video has been played at least once.
        if (videoDialog != null) {
            videoDialog.dismiss();
        }
        super.onDestroy();
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
