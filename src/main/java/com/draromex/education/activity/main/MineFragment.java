/*
 * Listens to the microphone and shows how far the detected pitch is from a target frequency chosen
 * by one of four buttons. An image button, or its label, which forwards the click, requests
 * audio-record permission. selectNote then resets the indicator, sets the target and replaces any
 * running PitchDetector. Detector callbacks are posted through handler, which moves the pointer
 * and sets its color and the low/high tips. onPause clears the selection and stops the detector,
 * so detection runs only while a note is selected and the fragment is resumed.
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
import com.jiasheng.yklltyds.databinding.MainMineFragmentBinding;
import com.draromex.education.activity.SettingActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.entity.MyPermission;

import core.PitchDetector;

import util.CommonUtils;

public class MineFragment extends BaseFragment {
    private MainMineFragmentBinding binding;
    /**
     * Target pitch in hertz for the selected button; each posted indicator update reads it.
     */
    private double frequency;
    private PitchDetector pitchDetector;
    /**
     * Created in onViewCreated on the main thread, so posted updates touch views there. Its queue
     * is cleared whenever the detector is replaced or stopped, which drops stale readings from an
     * old target.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainMineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivSetting.setOnClickListener(this::goSetting);
        handler = new Handler();
        binding.ivBtn1.setOnClickListener(noteClickListener);
        binding.ivBtn2.setOnClickListener(noteClickListener);
        binding.ivBtn3.setOnClickListener(noteClickListener);
        binding.ivBtn4.setOnClickListener(noteClickListener);

        binding.labelBtn1.setOnClickListener(this::pressNote1);
        binding.labelBtn2.setOnClickListener(this::pressNote2);
        binding.labelBtn3.setOnClickListener(this::pressNote3);
        binding.labelBtn4.setOnClickListener(this::pressNote4);
    }

    private void goSetting(View view) {
        SettingActivity.start(requireContext());
    }

    /**
     * Shared by the four image buttons; selectNote branches on the clicked view's id.
     */
    private final View.OnClickListener noteClickListener = view -> {
        checkPermissionAndSelect(view);
    };

    private void checkPermissionAndSelect(View view) {
        // Clicking the already selected button does nothing, so the running detector is kept
        // rather than restarted.
        if (!view.isSelected()) {
            // selectNote is passed as the callback to the inherited requestPermission, together
            // with the permission and its two display strings.
            requestPermission(new MyPermission(Manifest.permission.RECORD_AUDIO, "录制音频", "用以录制音频文件"), () -> {
                selectNote(view);
            });
        }
    }

    /**
     * Label clicks go through the image button so both share the permission request and the
     * already-selected check.
     */
    private void pressNote1(View view) {
        binding.ivBtn1.performClick();
    }

    private void pressNote2(View view) {
        binding.ivBtn2.performClick();
    }

    private void pressNote3(View view) {
        binding.ivBtn3.performClick();
    }

    private void pressNote4(View view) {
        binding.ivBtn4.performClick();
    }

    /**
     * Clears all four buttons and labels and resets the indicator before marking the clicked pair,
     * so one pair at most stays selected. An id outside the four leaves frequency unchanged.
     */
    private void selectNote(View view) {
        binding.ivBtn1.setSelected(false);
        binding.labelBtn1.setSelected(false);
        binding.ivBtn2.setSelected(false);
        binding.labelBtn2.setSelected(false);
        binding.ivBtn3.setSelected(false);
        binding.labelBtn3.setSelected(false);
        binding.ivBtn4.setSelected(false);
        binding.labelBtn4.setSelected(false);

        binding.pointerTip.setTranslationX(0);
        binding.pointer.setTranslationX(0);
        binding.pointer.setBackgroundColor(Color.parseColor("#F66A64"));
        binding.tipLow.setVisibility(View.GONE);
        binding.tipHigh.setVisibility(View.GONE);

        if (view.getId() == R.id.iv_btn_4) {
            binding.ivBtn4.setSelected(true);
            binding.labelBtn4.setSelected(true);
            frequency = 440.0;
        } else if (view.getId() == R.id.iv_btn_1) {
            binding.ivBtn1.setSelected(true);
            binding.labelBtn1.setSelected(true);
            frequency = 261.6;
        } else if (view.getId() == R.id.iv_btn_2) {
            binding.ivBtn2.setSelected(true);
            binding.labelBtn2.setSelected(true);
            frequency = 392.0;
        } else if (view.getId() == R.id.iv_btn_3) {
            binding.ivBtn3.setSelected(true);
            binding.labelBtn3.setSelected(true);
            frequency = 329.6;
        }

        // Screen width is read once here and captured by the listener, which fixes the indicator's
        // scale for this detector.
        int width = CommonUtils.getScreenWidth(requireContext());

        // The old detector's listener is cleared before stopping so it cannot post further
        // updates. Pending posts are removed before the new detector starts.
        if (pitchDetector != null) {
            pitchDetector.setListener(null);
            pitchDetector.stop();
        }
        pitchDetector = null;
        handler.removeCallbacksAndMessages(null);

        pitchDetector = new PitchDetector();
        pitchDetector.setListener(pitchHz -> {
            postIndicatorUpdate(width, pitchHz);
        });
        pitchDetector.start();
    }

    /**
     * A diff under 5 Hz counts as in tune. The pointer moves by diff/40 of half the screen width,
     * capped at half the width, and moves left when the pitch is low. E.g. width 1080, target 440,
     * pitch 420: diff 20, offset 20/40*1080/2 = 270 pixels to the left. A diff of 40 Hz or more
     * reaches the cap of 540.
     */
    private void postIndicatorUpdate(int width, double pitchHz) {
        handler.post(() -> {
            // 更新指示
            double diff = Math.abs(pitchHz - frequency);
            if (diff < 5) {
                binding.pointer.setBackgroundColor(Color.parseColor("#10B888"));
                binding.tipLow.setVisibility(View.GONE);
                binding.tipHigh.setVisibility(View.GONE);
            } else {
                binding.pointer.setBackgroundColor(Color.parseColor("#F66A64"));
                if (pitchHz < frequency) {
                    binding.tipLow.setVisibility(View.VISIBLE);
                    binding.tipHigh.setVisibility(View.GONE);
                } else {
                    binding.tipLow.setVisibility(View.GONE);
                    binding.tipHigh.setVisibility(View.VISIBLE);
                }
            }

            int offset = (int) (diff / 40 * width / 2);
            if (offset > width / 2) {
                offset = width / 2;
            }
            if (pitchHz < frequency) {
                binding.pointer.setTranslationX(-offset);
                binding.pointerTip.setTranslationX(-offset);
            } else {
                binding.pointer.setTranslationX(offset);
                binding.pointerTip.setTranslationX(offset);
            }
        });
    }

    /**
     * Repeats selectNote's reset and detector teardown so nothing records while the fragment is
     * paused; after returning, the user must pick a note again.
     */
    @Override
    public void onPause() {
        binding.ivBtn1.setSelected(false);
        binding.labelBtn1.setSelected(false);
        binding.ivBtn2.setSelected(false);
        binding.labelBtn2.setSelected(false);
        binding.ivBtn3.setSelected(false);
        binding.labelBtn3.setSelected(false);
        binding.ivBtn4.setSelected(false);
        binding.labelBtn4.setSelected(false);

        binding.pointerTip.setTranslationX(0);
        binding.pointer.setTranslationX(0);
        binding.pointer.setBackgroundColor(Color.parseColor("#F66A64"));
        binding.tipLow.setVisibility(View.GONE);
        binding.tipHigh.setVisibility(View.GONE);

        if (pitchDetector != null) {
            pitchDetector.setListener(null);
            pitchDetector.stop();
        }
        pitchDetector = null;
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }
}
