/*
 * Lists feedback entries from the server and sends new feedback, both through
 * BaseActivity.request. onCreate sets up the adapter before loadList runs, because the list
 * callback fills that adapter. A successful send clears the input and calls loadList again so the
 * new entry appears. Entries stay as raw Gson objects, and each row reads its content and time
 * fields.
 */
package com.draromex.jspagelib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiasheng.yklltyds.R;
import com.jiasheng.yklltyds.databinding.JsFeedbackListActivityBinding;

import java.util.ArrayList;
import java.util.List;

import network.ApiService;
import network.HttpManager;

/**
 * @description: 意见反馈
 */
public class JSFeedbackListActivity extends BaseActivity {
    private JsFeedbackListActivityBinding binding;
    private LAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, JSFeedbackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        binding = JsFeedbackListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);

        adapter = new LAdapter(R.layout.js_feedback_item) {
            @Override
            public void bindView(View view, Object item, int position) {
                // Each entry must have content and time fields that can be read as strings.
                JsonObject feedback = (JsonObject) item;
                MaterialTextView tv_content = view.findViewById(R.id.tv_content);
                MaterialTextView tv_time = view.findViewById(R.id.tv_time);
                tv_content.setText(feedback.get("content").getAsString());
                tv_time.setText(feedback.get("time").getAsString());
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.tvSend.setOnClickListener(this::onSendClick);
        loadList();
    }

    private ApiService api() {
        return HttpManager.getInstance().getRetrofit().create(ApiService.class);
    }

    /**
     * A code other than 200 replaces the rows with an empty list instead of keeping the old ones.
     */
    private void loadList() {
        request(api().getFeedbackList(), jsonObject -> {
            List<JsonObject> list = new ArrayList<>();
            if (jsonObject.get("code").getAsInt() == 200) {
                JsonArray data = jsonObject.get("data").getAsJsonArray();
                // Copies each array element into the list as an object for the adapter.
                for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i).getAsJsonObject());
                }
            }
            adapter.setList(list);
        });
    }

    private void onSendClick(View view) {
        // Trimming makes input that is only whitespace count as empty, so nothing is sent.
        String content = binding.etContent.getText().toString().trim();
        if (content.isEmpty()) {
            showToast("请输入反馈内容");
            return;
        }
        request(api().sendFeedback(content), jsonObject -> {
            if (jsonObject.get("code").getAsInt() == 200) {
                showToast("提交成功");
                binding.etContent.setText("");
                loadList();
            } else {
                // Shows the server's msg field whenever the code is not 200.
                showToast(jsonObject.get("msg").getAsString());
            }
        });
    }

    private void goBack(View view) {
        onBackPressed();
    }
}
