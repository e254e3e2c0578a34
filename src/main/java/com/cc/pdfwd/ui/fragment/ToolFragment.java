/*
 * Builds the tools screen, where each row starts one PDF or image task. The merge, split,
 * watermark and compress rows need all-files storage access through XXPermissions. Without it, a
 * tap falls through to getPermissions, which shows an explanatory dialog before requesting access.
 * A full grant is announced as a FileQxEvent on EventBus, while a partial grant or a declined
 * dialog clears qxFlag in AppConstant and SharedPrefUtil. The photo row checks the camera
 * permission separately with the platform API.
 */
package com.cc.pdfwd.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cc.pdfwd.Event.FileQxEvent;
import com.cc.pdfwd.MyApplication;
import com.cc.pdfwd.Utils.Dialog.DialogToolClass;
import com.cc.pdfwd.constant.AppConstant;
import com.cc.pdfwd.databinding.FragmentToolBinding;
import com.cc.pdfwd.ui.activity.function.PdfCfActivity;
import com.cc.pdfwd.ui.activity.function.PdfHbActivity;
import com.cc.pdfwd.ui.activity.function.SmartCropActivity;
import com.cc.pdfwd.ui.activity.function.WordSelectActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.xdlm.basemodule.utils.FileUtils;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ToolFragment extends BaseViewBindingFragment<FragmentToolBinding> {
    @Override
    public void init(View view) {
        binding.mergeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merge, split, watermark and compress share this gate. Without all-files access
                // the tap only starts the permission flow, so the user must tap again after
                // granting to open the tool.
                if (!XXPermissions.isGranted(mActivity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    getPermissions();
                } else {
                    // The chosen tool's name goes into the static MyApplication.type before the
                    // screen starts, making it app-wide shared state.
                    MyApplication.type = "PDF合并";
                    startActivity(new Intent(mActivity, PdfHbActivity.class));
                }
            }
        });

        binding.splitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!XXPermissions.isGranted(mActivity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    getPermissions();
                } else {
                    MyApplication.type = "PDF拆分";
                    startActivity(new Intent(mActivity, PdfCfActivity.class));
                }
            }
        });

        binding.pictureTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking from the album has no storage or camera check here.
                MyApplication.type = "图片转文字";
                SmartCropActivity.start(mContext, "相册");
            }
        });

        binding.WatermarkingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!XXPermissions.isGranted(mActivity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    getPermissions();
                } else {
                    MyApplication.type = "PDF加水印";
                    Intent intent = new Intent(mContext, WordSelectActivity.class);
                    intent.putExtra("titleName", "PDF加水印");
                    // A fresh ArrayList holds the PDF extensions so that putExtra stores them as a
                    // Serializable under houzhui. WordSelectActivity receives this list together
                    // with titleName.
                    ArrayList<String> houzhui = new ArrayList<>();
                    houzhui.addAll(FileUtils.FileFormat.FOR_MAT_PDF_ALL);
                    intent.putExtra("houzhui", houzhui);
                    startActivity(intent);
                }

            }
        });

        binding.compressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!XXPermissions.isGranted(mActivity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    getPermissions();
                } else {
                    MyApplication.type = "文件压缩";
                    Intent intent = new Intent(mContext, WordSelectActivity.class);
                    intent.putExtra("titleName", "文件压缩");
                    ArrayList<String> houzhui = new ArrayList<>();
                    houzhui.addAll(FileUtils.FileFormat.FOR_MAT_PDF_ALL);
                    intent.putExtra("houzhui", houzhui);
                    startActivity(intent);
                }
            }
        });


        binding.pageExtractionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes through the activity with request code 100, so its result
                // reaches the activity's onRequestPermissionsResult. This tap does not open the
                // camera screen after granting.
                if (ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{android.Manifest.permission.CAMERA}, 100);
                } else {
                    SmartCropActivity.start(mContext, "拍照");
                }
            }
        });
    }

    /**
     * Only onAgree triggers the system request, so declining this dialog never asks the system at
     * all.
     */
    private void getPermissions() {
        DialogToolClass.StorageDialog(mActivity, new DialogToolClass.onDeleteDialogClickListener() {
            @Override
            public void onAgree() {
                XXPermissions.with(mActivity)
                        // 申请存储权限
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every requested permission was granted.
                                // FileQxEvent then tells EventBus subscribers that file access is
                                // available.
                                if (all) {
                                    EventBus.getDefault().post(new FileQxEvent());
                                } else {
                                    // A partial grant counts as refusal. qxFlag is cleared in
                                    // memory and in preferences, so the refusal outlasts a
                                    // restart, and the user is warned that file search will be
                                    // incomplete.
                                    AppConstant.qxFlag = false;
                                    SharedPrefUtil.saveBoolean("qxFlag",false);
                                    ToastUtil.showToast("您已拒绝权限，会导致文件搜索不全");
                                }
                            }
                        });
            }

            @Override
            public void onCancel() {
                // Declining the dialog records the same refusal as a partial grant.
                AppConstant.qxFlag = false;
                SharedPrefUtil.saveBoolean("qxFlag",false);
                ToastUtil.showToast("您已拒绝权限，会导致文件搜索不全");
            }
        });

    }
}
