/*
 * Home screen that lists four fixed entries in a vertical RecyclerView and opens a page for each
 * tap, with a settings shortcut. onViewCreated builds the adapter, the spacing and the data. The
 * order of the list built there must match the positions onItemClick switches on.
 */
package com.draromex.education.activity.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jiasheng.yklltyds.R;
import com.jiasheng.yklltyds.databinding.MainHomeFragmentBinding;
import com.draromex.education.activity.SettingActivity;
import com.draromex.education.activity.other.PuActivity;
import com.draromex.education.activity.other.VideoListActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.adapter.LAdapter;

import java.util.ArrayList;
import java.util.List;

import util.CommonUtils;

/**
 * @description: 首页
 */
public class HomeFragment extends BaseFragment {
    private MainHomeFragmentBinding binding;
    private LAdapter adapter;

    private void openSettings(View view) {
        SettingActivity.start(requireContext());
    }

    /**
     * Positions 0 to 2 open VideoListActivity with 1, 2 and 3; position 3 opens PuActivity; any
     * other position does nothing.
     */
    private void onItemClick(LAdapter adapter, View view, int position) {
        switch (position) {
            case 0:
                VideoListActivity.start(requireContext(), 1);
                break;
            case 1:
                VideoListActivity.start(requireContext(), 2);
                break;
            case 2:
                VideoListActivity.start(requireContext(), 3);
                break;
            case 3:
                PuActivity.start(requireContext());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainHomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Row data: a drawable resource id for the icon and the title text.
     */
    private static class HomeItem {
        public int iconRes;
        public String title;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivSetting.setOnClickListener(this::openSettings);
        // bindView casts each element to HomeItem, so the list must hold only HomeItem objects.
        adapter = new LAdapter(R.layout.main_home_item) {
            @Override
            public void bindView(View view, Object bean, int position) {
                bind(view, (HomeItem) bean, position);
            }

            public void bind(View view, HomeItem bean, int position) {
                AppCompatImageView ivImage = view.findViewById(R.id.iv_image);
                MaterialTextView tvTitle = view.findViewById(R.id.tv_title);
                ivImage.setImageResource(bean.iconRes);
                tvTitle.setText(bean.title);
            }
        };
        adapter.setOnLItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // 10 dp is converted to pixels once and captured by the decoration below.
        int spacing = CommonUtils.dp2px(requireContext(), 10);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets spacing above and below, and the others only below, so every
                // gap between rows and both list ends get one spacing. A view being removed may
                // report NO_POSITION (-1) and falls into the else branch.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0, spacing, 0, spacing); // 第一个项的上下边距
                } else {
                    outRect.set(0, 0, 0, spacing); // 其他项的下边距
                }
            }
        });
        // Entries are added in the order the click positions expect: the first three lead to video
        // lists 1 to 3, and the fourth leads to PuActivity.
        List<HomeItem> list = new ArrayList<>();
        HomeItem item = new HomeItem();
        item.iconRes = R.mipmap.main_home_item_1;
        item.title = "新手入门";
        list.add(item);
        item = new HomeItem();
        item.iconRes = R.mipmap.main_home_item_2;
        item.title = "名师教学";
        list.add(item);
        item = new HomeItem();
        item.iconRes = R.mipmap.main_home_item_3;
        item.title = "进阶课程";
        list.add(item);
        item = new HomeItem();
        item.iconRes = R.mipmap.main_home_item_4;
        item.title = "乐谱大全";
        list.add(item);
        adapter.setList(list);
    }
}
