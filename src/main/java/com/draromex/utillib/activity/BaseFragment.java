/*
 * Wraps the runtime permission request in a two-step flow. If the permission is already held,
 * requestPermission runs the action at once; otherwise it shows an explanation dialog and keeps
 * the permission and action in fields. Confirming asks the system, and onRequestPermissionsResult
 * then runs the kept action once or shows a denial toast. Cancelling clears the action and shows
 * the same toast.
 */
package com.draromex.utillib.activity;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.draromex.utillib.entity.MyPermission;
import com.jiasheng.yklltyds.R;

/**
 * Base of the app's fragments: asks for a runtime permission after explaining why it is needed.
 */
public class BaseFragment extends Fragment {
    /**
     * Request code that onRequestPermissionsResult checks to recognise its own answer.
     */
    private static final int REQUEST_PERMISSION = 100;
    private Dialog permissionDialog;
    private MyPermission permission;
    /**
     * Pending action. It becomes null once used or cancelled, so a repeated or unrelated result
     * does nothing.
     */
    private Runnable onGranted;

    /**
     * Runs onGranted at once if the permission is held; otherwise explains it in a dialog and
     * requests it, running onGranted only when it is granted.
     */
    public void requestPermission(MyPermission permission, Runnable onGranted) {
        // Before API 23 permissions are granted at install time, so the action runs straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || requireContext().checkSelfPermission(permission.permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        // A second call before the answer replaces the pending permission and action.
        this.permission = permission;
        this.onGranted = onGranted;
        permissionDialog = new Dialog(requireContext());
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.permission_dialog);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the user must choose cancel or confirm.
        permissionDialog.setCancelable(false);
        TextView tvTitle = permissionDialog.findViewById(R.id.tv_title);
        TextView tvContent = permissionDialog.findViewById(R.id.tv_content);
        tvTitle.setText(permission.name);
        tvContent.setText(permission.description);
        permissionDialog.findViewById(R.id.tv_cancel).setOnClickListener(this::onPermissionCancel);
        permissionDialog.findViewById(R.id.tv_confirm).setOnClickListener(this::onPermissionConfirm);
        permissionDialog.show();
    }

    private void onPermissionCancel(View view) {
        permissionDialog.dismiss();
        onGranted = null;
        showDenied();
    }

    private void onPermissionConfirm(View view) {
        permissionDialog.dismiss();
        // The fragment's own requestPermissions sends the answer to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(new String[]{permission.permission}, REQUEST_PERMISSION);
    }

    private void showDenied() {
        Toast.makeText(requireContext(), "未获得" + permission.name + "权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION || onGranted == null) {
            return;
        }
        // Cleared before running, so the action runs only once, even if it asks for a permission
        // again.
        Runnable action = onGranted;
        onGranted = null;
        // An empty grantResults array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            action.run();
        } else {
            showDenied();
        }
    }
}
