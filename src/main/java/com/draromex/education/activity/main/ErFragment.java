/*
 * Tuner screen: each of six buttons sets a target frequency, and once audio recording is permitted
 * a PitchDetector reports pitches. Each pitch moves a pointer and line left or right of centre and
 * colours them by how close the pitch is to the target. Detector callbacks are posted through a
 * Handler created in onViewCreated, so the view updates run on the main thread. Picking another
 * button, or pausing the fragment, detaches and stops the current detector and drops queued
 * updates; onPause also resets every button and the indicator. Text labels forward their clicks to
 * the matching image buttons, so both take the same path.
 */
package com.draromex.education.activity.main;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jiasheng.yklltyds.R;
import com.jiasheng.yklltyds.databinding.MainErFragmentBinding;
import com.draromex.education.activity.SettingActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.entity.MyPermission;

import core.PitchDetector;

import util.CommonUtils;

/**
 * @description: 调音器
 */
public class ErFragment extends BaseFragment {
    private final String TAG = ErFragment.class.getSimpleName();
    private MainErFragmentBinding binding;

    /**
     * A single listener is shared by all six image buttons; playNote tells them apart by view id.
     */
    private final View.OnClickListener clickListener = this::onNoteClick;

    /**
     * A button that is already selected is ignored, so tapping the active one does not restart
     * detection. playNote is the action handed to requestPermission for RECORD_AUDIO.
     */
    private void onNoteClick(View view) {
        if (view.isSelected()) return;
        requestPermission(new MyPermission(Manifest.permission.RECORD_AUDIO, "录制音频", "用以录制音频文件"), () -> playNote(view));
    }

    /**
     * Target frequency in Hz for the selected button; it is 0 until a button is chosen.
     */
    private double frequency;

    /**
     * Within 5 Hz of the target the line turns green and both labels hide; otherwise it turns red
     * and the label for the side the pitch is on shows. The shift is the difference as a share of
     * 40 Hz times half the screen width, capped at half the width, and negative when the pitch is
     * below the target. Example: target 110, pitch 120 and width 1080 give 10/40*1080/2 = 135 px
     * to the right; a difference of 40 Hz or more pins the shift at 540.
     */
    private void updatePitchIndicator(double pitchHz, int screenWidth) {
        double freqDiff = Math.abs(pitchHz - frequency);
        if (freqDiff < 5) {
            binding.tvLow.setVisibility(View.GONE);
            binding.tvHigh.setVisibility(View.GONE);
            binding.viewLine.setBackgroundColor(Color.parseColor("#10B888"));
        } else {
            binding.viewLine.setBackgroundColor(Color.parseColor("#F66A64"));
            if (pitchHz < frequency) {
                binding.tvLow.setVisibility(View.VISIBLE);
                binding.tvHigh.setVisibility(View.GONE);
            } else {
                binding.tvLow.setVisibility(View.GONE);
                binding.tvHigh.setVisibility(View.VISIBLE);
            }
        }
        // 计算偏移量
        int offset = (int) ((freqDiff / 40f) * screenWidth / 2);
        int halfWidth = screenWidth / 2;
        if (offset > halfWidth) {
            offset = halfWidth;
        }
        // 更新位置
        if (pitchHz < frequency) {
            binding.viewLine.setTranslationX(-offset);
            binding.ivPointer.setTranslationX(-offset);
        } else {
            binding.viewLine.setTranslationX(offset);
            binding.ivPointer.setTranslationX(offset);
        }
    }

    /**
     * Created in onViewCreated on the main thread's Looper; playNote and onPause use it to post
     * and drop indicator updates.
     */
    private Handler handler;

    /**
     * The update is posted rather than run directly, so the view changes happen on the handler's
     * thread.
     */
    private void postPitchUpdate(int screenWidth, double pitchHz) {
        handler.post(() -> updatePitchIndicator(pitchHz, screenWidth));
    }

    /**
     * Clears every selection and resets the indicator to centred, red and unlabelled before
     * marking the tapped pair.
     */
    private void playNote(View view) {
        // 更新选中状态
        binding.ivBtn1.setSelected(false);
        binding.tvBtn1.setSelected(false);
        binding.ivBtn2.setSelected(false);
        binding.tvBtn2.setSelected(false);
        binding.ivBtn3.setSelected(false);
        binding.tvBtn3.setSelected(false);
        binding.ivBtn4.setSelected(false);
        binding.tvBtn4.setSelected(false);
        binding.ivBtn5.setSelected(false);
        binding.tvBtn5.setSelected(false);
        binding.ivBtn6.setSelected(false);
        binding.tvBtn6.setSelected(false);
        binding.ivPointer.setTranslationX(0);
        binding.viewLine.setTranslationX(0);
        binding.viewLine.setBackgroundColor(Color.parseColor("#F66A64"));
        binding.tvLow.setVisibility(View.GONE);
        binding.tvHigh.setVisibility(View.GONE);
        // Only these six ids set a frequency; any other view leaves the previous value in place.
        if (view.getId() == R.id.iv_btn_6) {
            binding.ivBtn6.setSelected(true);
            binding.tvBtn6.setSelected(true);
            frequency = 329.63;
        } else if (view.getId() == R.id.iv_btn_5) {
            binding.ivBtn5.setSelected(true);
            binding.tvBtn5.setSelected(true);
            frequency = 246.94;
        } else if (view.getId() == R.id.iv_btn_4) {
            binding.ivBtn4.setSelected(true);
            binding.tvBtn4.setSelected(true);
            frequency = 196;
        } else if (view.getId() == R.id.iv_btn_1) {
            binding.ivBtn1.setSelected(true);
            binding.tvBtn1.setSelected(true);
            frequency = 146.83;
        } else if (view.getId() == R.id.iv_btn_2) {
            binding.ivBtn2.setSelected(true);
            binding.tvBtn2.setSelected(true);
            frequency = 110;
        } else if (view.getId() == R.id.iv_btn_3) {
            binding.ivBtn3.setSelected(true);
            binding.tvBtn3.setSelected(true);
            frequency = 82.41;
        }
        // Read once here and captured by the listener, so a width change while listening is not
        // picked up until another button is tapped.
        int screenWidth = CommonUtils.getScreenWidth(requireContext());
        // The listener is removed before stopping and updates it already queued are dropped, so a
        // late callback from the old detector cannot move the indicator for the new target.
        if (pitchDetector != null) {
            pitchDetector.setListener(null);
            pitchDetector.stop();
        }
        pitchDetector = null;
        handler.removeCallbacksAndMessages(null);
        pitchDetector = new PitchDetector();
        pitchDetector.setListener(pitchHz -> postPitchUpdate(screenWidth, pitchHz));
        pitchDetector.start();
    }

    private PitchDetector pitchDetector;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainErFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        binding.ivBtn1.setSelected(false);
        binding.tvBtn1.setSelected(false);
        binding.ivBtn2.setSelected(false);
        binding.tvBtn2.setSelected(false);
        binding.ivBtn3.setSelected(false);
        binding.tvBtn3.setSelected(false);
        binding.ivBtn4.setSelected(false);
        binding.tvBtn4.setSelected(false);
        binding.ivBtn5.setSelected(false);
        binding.tvBtn5.setSelected(false);
        binding.ivBtn6.setSelected(false);
        binding.tvBtn6.setSelected(false);
        binding.ivPointer.setTranslationX(0);
        binding.viewLine.setTranslationX(0);
        binding.viewLine.setBackgroundColor(Color.parseColor("#F66A64"));
        binding.tvLow.setVisibility(View.GONE);
        binding.tvHigh.setVisibility(View.GONE);
        // Same teardown as in playNote, so no detector keeps listening or updating while the
        // fragment is paused; the user must tap a button again to resume.
        if (pitchDetector != null) {
            pitchDetector.setListener(null);
            pitchDetector.stop();
        }
        pitchDetector = null;
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void openSettings(View view) {
        SettingActivity.start(requireContext());
    }

    /**
     * Each label forwards to its image button through performClick, reusing the selected check and
     * the permission request.
     */
    private void clickKey1(View view) {
        binding.ivBtn1.performClick();
    }

    private void clickKey2(View view) {
        binding.ivBtn2.performClick();
    }

    private void clickKey3(View view) {
        binding.ivBtn3.performClick();
    }

    private void clickKey4(View view) {
        binding.ivBtn4.performClick();
    }

    private void clickKey5(View view) {
        binding.ivBtn5.performClick();
    }

    private void clickKey6(View view) {
        binding.ivBtn6.performClick();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivSetting.setOnClickListener(this::openSettings);
        // Created before the buttons get listeners, because playNote posts through it.
        handler = new Handler();
        binding.ivBtn6.setOnClickListener(clickListener);
        binding.ivBtn1.setOnClickListener(clickListener);
        binding.ivBtn2.setOnClickListener(clickListener);
        binding.ivBtn3.setOnClickListener(clickListener);
        binding.ivBtn4.setOnClickListener(clickListener);
        binding.ivBtn5.setOnClickListener(clickListener);
        binding.tvBtn1.setOnClickListener(this::clickKey1);
        binding.tvBtn2.setOnClickListener(this::clickKey2);
        binding.tvBtn3.setOnClickListener(this::clickKey3);
        binding.tvBtn4.setOnClickListener(this::clickKey4);
        binding.tvBtn5.setOnClickListener(this::clickKey5);
        binding.tvBtn6.setOnClickListener(this::clickKey6);
    }
}
