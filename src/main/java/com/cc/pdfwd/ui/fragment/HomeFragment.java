/*
 * Home screen with one button for each conversion type. A click stores the conversion label in
 * MyApplication.type and opens a file selection screen titled with that label. Image to PDF opens
 * SelectWordActivity directly. Every other type first needs MANAGE_EXTERNAL_STORAGE and then opens
 * WordSelectActivity with a suffix list under "houzhui". When the permission is missing, the click
 * only starts the permission flow.
 */
package com.cc.pdfwd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.cc.pdfwd.Event.FileQxEvent;
import com.cc.pdfwd.MyApplication;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.Dialog.DialogToolClass;
import com.cc.pdfwd.constant.AppConstant;
import com.cc.pdfwd.databinding.FragmentHomeBinding;
import com.cc.pdfwd.ui.activity.function.SelectWordActivity;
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

public class HomeFragment extends BaseViewBindingFragment<FragmentHomeBinding> {

    @Override
    public void init(View view) {
        // Every button passes its own view id to clickView, which picks the action.
        binding.llPdfToWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(v.getId());
            }
        });
        binding.llWordToPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(v.getId());
            }
        });
        binding.llImgToPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(v.getId());
            }
        });
        binding.llPptToPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(v.getId());
            }
        });
        binding.llPdfToImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(v.getId());
            }
        });
        binding.llExcelToPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(v.getId());
            }
        });
        binding.llPdfToTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(v.getId());
            }
        });
        binding.llPdfToHtml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(v.getId());
            }
        });
    }

    private void clickView(int id) {
        Intent intent;
        // Image to PDF skips the storage permission check and sends no suffix list.
        if (R.id.ll_imgToPDF == id) {
            // These labels are the same strings that FileFragment's type filter compares stored
            // file types against.
            MyApplication.type = "图片转PDF";
            intent = new Intent(mContext, SelectWordActivity.class);
            intent.putExtra("titleName", "图片转PDF");
            startActivity(intent);
        } else {
            //权限
            if (!XXPermissions.isGranted(mActivity,  Permission.MANAGE_EXTERNAL_STORAGE)) {
                getPermissions();
                return;
            }
            // A new list for each click, filled from one FileUtils.FileFormat suffix group. As an
            // ArrayList it goes into the Intent as a Serializable extra.
            ArrayList<String> stringArray = new ArrayList<>();
            switch (id) {
                // PDF to Word, PDF to image, PDF to TXT and PDF to Html all send the PDF suffix
                // group. Only their labels and titles differ.
                case R.id.ll_pdfToWord:
                    //pdf转word
                    MyApplication.type = "PDF转Word";
                    intent = new Intent(mContext, WordSelectActivity.class);
                    intent.putExtra("titleName", "PDF转Word");
                    stringArray.addAll(FileUtils.FileFormat.FOR_MAT_PDF_ALL);
                    intent.putExtra("houzhui", stringArray);
                    startActivity(intent);
                    break;
                case R.id.ll_wordToPDF:
                    //word转PDF
                    MyApplication.type = "Word转PDF";
                    intent = new Intent(mContext, WordSelectActivity.class);
                    intent.putExtra("titleName", "Word转PDF");
                    stringArray.addAll(FileUtils.FileFormat.FOR_MAT_DOC_ALL);
                    intent.putExtra("houzhui", stringArray);
                    startActivity(intent);
                    break;
                case R.id.ll_pptToPDF:
                    //ppt转pdf
                    MyApplication.type = "PPT转PDF";
                    intent = new Intent(mContext, WordSelectActivity.class);
                    intent.putExtra("titleName", "PPT转PDF");
                    stringArray.addAll(FileUtils.FileFormat.FOR_MAT_PPT_ALL);
                    intent.putExtra("houzhui", stringArray);
                    startActivity(intent);
                    break;
                case R.id.ll_pdfToImg:
                    //pdf转图片
                    MyApplication.type = "PDF转图片";
                    intent = new Intent(mContext, WordSelectActivity.class);
                    intent.putExtra("titleName", "PDF转图片");
                    stringArray.addAll(FileUtils.FileFormat.FOR_MAT_PDF_ALL);
                    intent.putExtra("houzhui", stringArray);
                    startActivity(intent);
                    break;
                case R.id.ll_excelToPDF:
                    //excel转pdf
                    MyApplication.type = "Excel转PDF";
                    intent = new Intent(mContext, WordSelectActivity.class);
                    intent.putExtra("titleName", "Excel转PDF");
                    stringArray.addAll(FileUtils.FileFormat.FOR_MAT_XLS_ALL);
                    intent.putExtra("houzhui", stringArray);
                    startActivity(intent);
                    break;
                case R.id.ll_pdfToTXT:
                    //PDF转TXT
                    MyApplication.type = "PDF转TXT";
                    intent = new Intent(mContext, WordSelectActivity.class);
                    intent.putExtra("titleName", "PDF转TXT");
                    stringArray.addAll(FileUtils.FileFormat.FOR_MAT_PDF_ALL);
                    intent.putExtra("houzhui", stringArray);
                    startActivity(intent);
                    break;
                case R.id.ll_pdfToHtml:
                    //PDF转Html
                    MyApplication.type = "PDF转Html";
                    intent = new Intent(mContext, WordSelectActivity.class);
                    intent.putExtra("titleName", "PDF转Html");
                    stringArray.addAll(FileUtils.FileFormat.FOR_MAT_PDF_ALL);
                    intent.putExtra("houzhui", stringArray);
                    startActivity(intent);
                    break;
            }
        }
    }
    /**
     * Shows an explanation dialog first, and the system request starts only if the user agrees.
     * Declining the dialog, or a partial grant, sets qxFlag to false both in AppConstant and in
     * saved prefs and shows a toast.
     */
    private void getPermissions() {
        DialogToolClass.StorageDialog(mActivity, new DialogToolClass.onDeleteDialogClickListener() {
            @Override
            public void onAgree() {
                XXPermissions.with(mActivity)
                        // 申请单个权限
                        .permission( Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every requested permission was granted,
                                // here just the storage permission. FileQxEvent makes FileFragment
                                // show its list again.
                                if (all) {
                                    EventBus.getDefault().post(new FileQxEvent());
                                } else {
                                    // Both the in-memory flag and the stored "qxFlag" value are
                                    // set to false.
                                    AppConstant.qxFlag = false;
                                    SharedPrefUtil.saveBoolean("qxFlag", false);
                                    ToastUtil.showToast("您已拒绝权限，会导致文件搜索不全");
                                }
                            }
                        });
            }

            @Override
            public void onCancel() {
                AppConstant.qxFlag = false;
                SharedPrefUtil.saveBoolean("qxFlag", false);
                ToastUtil.showToast("您已拒绝权限，会导致文件搜索不全");
            }
        });
    }
}
