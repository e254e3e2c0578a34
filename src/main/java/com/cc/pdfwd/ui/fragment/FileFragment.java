/*
 * Lists the conversion history records stored through the app's DAO session, with search by name,
 * a type filter, sorting, and share, rename and delete for each file. info holds the records
 * loaded from the database, and every view is built from it. The adapter gets either info or a
 * filtered or sorted copy, and tvNumber is set to that list's size each time. Rename and delete
 * write to the DAO and post FileUpdateEvent, whose handler reloads info. The fragment registers
 * with EventBus in init and unregisters in onDestroyView.
 */
package com.cc.pdfwd.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.TimeUtils;
import com.cc.pdfwd.Event.FileQxEvent;
import com.cc.pdfwd.Event.FileSort2Event;
import com.cc.pdfwd.Event.FileSortEvent;
import com.cc.pdfwd.Event.FileUpdateEvent;
import com.cc.pdfwd.MyApplication;
import com.cc.pdfwd.Utils.FileManager;
import com.cc.pdfwd.Utils.MutiComponent;
import com.cc.pdfwd.Utils.MutiComponent2;
import com.cc.pdfwd.adapter.FileAdapter;
import com.cc.pdfwd.databinding.FragmentFileBinding;
import com.cc.pdfwd.db.FileInfoHistory;
import com.cc.pdfwd.popup.DeleteFilePopup;
import com.cc.pdfwd.popup.FileSelectPopup;
import com.cc.pdfwd.popup.RenamePopup;
import com.cc.pdfwd.ui.activity.function.SelectFileActivity;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.utils.ToastUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileFragment extends BaseViewBindingFragment<FragmentFileBinding> {
    /**
     * Same shape as the pattern appendRegular builds: (.*) followed by a group of alternatives
     * anchored at the end of the name.
     */
    public String CURRENT_SUFFIX = "(.*)(\\.doc|\\.docx|\\.docxx|\\.pdf|\\.pdfx|)$";
    /**
     * Set to true by either guide method and back to false in that guide's onDismiss.
     */
    private boolean isSort;
    /**
     * Holds the last guide created by either guide method; the FileSortEvent handler dismisses it.
     */
    private Guide guide;
    private FileAdapter adapter;
    private RenamePopup renamePopup;
    private DeleteFilePopup deleteFilePopup;
    private FileSelectPopup fileSelectPopup;
    private FileInfoHistory history;
    /**
     * Records from the latest loadAll. Search, filter, rename and delete all look up entries here.
     */
    private List<FileInfoHistory> info = new ArrayList<>();

    @Override
    public void init(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Loaded before getData() so that the first posted update shows the whole table.
        info = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
        // A staggered grid with one column, so items show as a single vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.documentView.setLayoutManager(layoutManager);
        adapter = new FileAdapter();
        binding.documentView.setAdapter(adapter);
        getData();
        binding.ivTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideView();
            }
        });
        binding.ivTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideView2();
            }
        });
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the loaded records, not what is currently shown, so a search with no hits
                // still lets the selection screen open.
                if (info.size() == 0) {
                    ToastUtil.showToast("暂无内容!");
                    return;
                } else {
                    startActivity(new Intent(mActivity, SelectFileActivity.class));
                }
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.contains is a case-sensitive substring match, and an empty search text
                // matches every record. Results go into a new list, so info keeps every record.
                List<FileInfoHistory> returnList = new ArrayList<>();
                String result = binding.searchEdit.getText().toString();
                for (int i = 0; i < info.size(); i++) {
                    if (info.get(i).getFileName().contains(result)) {
                        returnList.add(info.get(i));
                    }
                }
                adapter.setList(returnList);
                binding.tvNumber.setText("全部文档（" + returnList.size() + "）");
            }
        });
        // A new FileSelectPopup is built on every tap, bound to the tapped record.
        adapter.setOnCheckClickListener(new FileAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(FileInfoHistory collectBean, int position) {

                fileSelectPopup = new FileSelectPopup(mContext, collectBean) {
                    @Override
                    public void onClickPs(int i) {
                        // The popup reports 1 for share, 2 for rename and 3 for delete. Any other
                        // value does nothing.
                        switch (i) {
                            case 1:
                                FileManager.shareFile(mContext, collectBean.getFilePath());
                                break;
                            case 2:
                                //重命名
                                renamePopup = new RenamePopup(mContext) {
                                    @Override
                                    public void onClickDetermine(String content) {
                                        //根据新名字修改待办
                                        for (int i = 0; i < info.size(); i++) {
                                            // Records are matched by file path, and only the first
                                            // match is renamed.
                                            if (info.get(i).getFilePath().equals(collectBean.getFilePath())) {
                                                // The new name keeps the text after the last dot as
                                                // its extension: renaming "report.pdf" to "a" gives
                                                // "a.pdf".
                                                String oldName = info.get(i).getFileName();
                                                info.get(i).setFileName(content + oldName.substring(oldName.lastIndexOf(".")));
                                                // The DAO update saves the new name. The event then
                                                // makes the FileUpdateEvent handler reload info, so
                                                // the list shows the change.
                                                MyApplication.daoSession.getFileInfoHistoryDao().update(info.get(i));
                                                EventBus.getDefault().post(new FileUpdateEvent());
                                                break;
                                            }
                                        }

                                    }

                                    @Override
                                    public void onClickCancel() {
                                    }
                                };
                                renamePopup.showPopupWindow();
                                break;
                            case 3:
                                deleteFilePopup = new DeleteFilePopup(mContext) {
                                    @Override
                                    public void onClickDelete() {
                                        for (int i = 0; i < info.size(); i++) {
                                            // Only the history record for the first matching path
                                            // is deleted. After that, the posted event rebuilds
                                            // the list from the table.
                                            if (info.get(i).getFilePath().equals(collectBean.getFilePath())) {
                                                MyApplication.daoSession.getFileInfoHistoryDao().delete(info.get(i));
                                                EventBus.getDefault().post(new FileUpdateEvent());
                                                break;
                                            }
                                        }
                                    }
                                };
                                deleteFilePopup.showPopupWindow();
                                break;
                        }
                    }
                };
                fileSelectPopup.showPopupWindow();
            }
        });
    }

    /** The subscription ends with the view, so no event reaches a destroyed binding. */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void getData() {
        // Posting to the root view runs the update later on the view's message queue, after init
        // has returned. Any exception inside is printed and not rethrown.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Shows info in load order, with no filter or sort applied.
                    adapter.setList(info);
                    binding.tvNumber.setText("全部文档（" + info.size() + "）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * HomeFragment posts this after storage permission is granted. The handler only shows info
     * again and does not reload it from the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileQxEvent event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileUpdateEvent event) {
        info.clear();//初始化info
        // info becomes a fresh loadAll result, so search, filter, rename and delete work on the
        // table as it now stands.
        info = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
        adapter.setList(info);
        binding.tvNumber.setText("全部文档（" + info.size() + "）");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileSortEvent event) {
        // Expects a guide to have been shown first, since guide is only set by
        // showGuideView()/showGuideView2().
        guide.dismiss();
        // The saved "sort" value is a label. The label 表格转PDF maps to the stored type Excel转PDF,
        // and the others match the stored type as they are.
        String types = SharedPrefUtil.getString("sort");
        List<FileInfoHistory> showList = new ArrayList<>();
        // "所有类型" shows everything. A saved value outside the listed labels leaves fileType empty,
        // so only records with an empty type are shown.
        if (types.equals("所有类型")) {
            getData();
        } else {
            String fileType = "";
            if (types.equals("PDF转Word")) {
                fileType = "PDF转Word";
            } else if (types.equals("Word转PDF")) {
                fileType = "Word转PDF";
            } else if (types.equals("PPT转PDF")) {
                fileType = "PPT转PDF";
            } else if (types.equals("图片转PDF")) {
                fileType = "图片转PDF";
            } else if (types.equals("表格转PDF")) {
                fileType = "Excel转PDF";
            }
            // Filters info as last loaded, comparing types exactly.
            for (int i = 0; i < info.size(); i++) {
                if (info.get(i).getFileType().equals(fileType)) {
                    showList.add(info.get(i));
                }
            }
            adapter.setList(showList);
            binding.tvNumber.setText("全部文档（" + showList.size() + "）");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileSort2Event event) {
        // Reloads the table and applies the saved sort choice.
        initSort();
    }

    /**
     * Shows an overlay anchored on tabLayout with MutiComponent. isSort stays true until this
     * guide is dismissed.
     */
    public void showGuideView() {
        isSort = true;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.tabLayout)
                .setAlpha(0)
                .setHighTargetCorner(0)
                .setOutsideTouchable(false)
                .setHighTargetGraphStyle(0);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                isSort = false;
            }
        });
        builder.addComponent(new MutiComponent());
        // Each call replaces guide. The two guide methods differ only in the component they add.
        guide = builder.createGuide();
        guide.show(getActivity());
    }

    /**
     * Shows the MutiComponent2 overlay, anchored on tabLayout like showGuideView().
     */
    public void showGuideView2() {
        isSort = true;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding.tabLayout)
                .setAlpha(0)
                .setHighTargetCorner(0)
                .setOutsideTouchable(false)
                .setHighTargetGraphStyle(0);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                isSort = false;
            }
        });
        builder.addComponent(new MutiComponent2());
        guide = builder.createGuide();
        guide.show(getActivity());
    }

    //筛选/排序
    private void initSort() {
        String sortList = SharedPrefUtil.getString("sortList");
        List<FileInfoHistory> results = new ArrayList<>();
        // info is replaced here too, so later actions use this fresh load.
        info = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
        // results is a separate list, so sorting it leaves info in load order.
        for (int i = 0; i < info.size(); i++) {
            results.add(info.get(i));
        }
        switch (sortList) {
            case "按大小排序":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    boolean b = SharedPrefUtil.getBoolean("dateSize",false);//true 大到小 false 小到大
                    if (b){
                        // Largest first: sizes 5, 12, 8 become 12, 8, 5. Equal sizes return 0, and
                        // List.sort is stable, so tied records keep their load order.
                        results.sort(new Comparator<FileInfoHistory>() {
                            @Override
                            public int compare(FileInfoHistory collectBean, FileInfoHistory t1) {
                                if (collectBean.getFileSize()==t1.getFileSize()){
                                    return 0;
                                }
                                if (collectBean.getFileSize()>t1.getFileSize()){
                                    return -1;
                                }
                                return 1;
                            }
                        });
                    }else {
                        // Smallest first: sizes 5, 12, 8 become 5, 8, 12.
                        results.sort(new Comparator<FileInfoHistory>() {
                            @Override
                            public int compare(FileInfoHistory collectBean, FileInfoHistory t1) {
                                if (collectBean.getFileSize()==t1.getFileSize()){
                                    return 0;
                                }
                                if (collectBean.getFileSize()>t1.getFileSize()){
                                    return 1;
                                }
                                return -1;
                            }
                        });
                    }
                }
                break;
            case "按时间排序":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // getTimeSpan(a, b, format, 1000) is a minus b in seconds. With true, later files go
                    // after earlier ones, so the oldest come first; false puts the newest first.
                    boolean b = SharedPrefUtil.getBoolean("time",false);
                    if (b){
                        results.sort(new Comparator<FileInfoHistory>() {
                            @Override
                            public int compare(FileInfoHistory collectBean, FileInfoHistory t1) {
                                // getFileTime() must be in yyyy/MM/dd HH:mm form for the span to
                                // be computed. A new formatter is made for each comparison.
                                long span = TimeUtils.getTimeSpan(collectBean.getFileTime(),t1.getFileTime(),new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm"),1000);
                                if (span==0){
                                    return 0;
                                }
                                if (span>0){
                                    return 1;
                                }
                                return -1;
                            }
                        });
                    }else {
                        results.sort(new Comparator<FileInfoHistory>() {
                            @Override
                            public int compare(FileInfoHistory collectBean, FileInfoHistory t1) {
                                // If A is one minute earlier than B, span is -60, so this returns
                                // 1 and A goes after B.
                                long span = TimeUtils.getTimeSpan(collectBean.getFileTime(),t1.getFileTime(),new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm"),1000);
                                if (span==0){
                                    return 0;
                                }
                                if (span>0){
                                    return -1;
                                }
                                return 1;
                            }
                        });
                    }

                }
                break;
            case "按文件名排序":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    boolean b = SharedPrefUtil.getBoolean("dateName",false);//false A 到Z true Z到A
                    // The Chinese-locale collator orders names by its collation rules rather than
                    // by raw char values.
                    Collator myCollator = Collator.getInstance(Locale.CHINA);
                    if (b){
                        results.sort(new Comparator<FileInfoHistory>() {
                            @Override
                            public int compare(FileInfoHistory collectBean, FileInfoHistory t1) {
                                // For "a.pdf" against "b.pdf" the collator gives a negative order,
                                // so this returns 1 and b.pdf goes first.
                                int order = myCollator.compare(collectBean.getFileName(),t1.getFileName());
                                if (order==0){
                                    return 0;
                                }
                                if (order>0){
                                    return -1;
                                }
                                return 1;
                            }
                        });
                    }else {
                        results.sort(new Comparator<FileInfoHistory>() {
                            @Override
                            public int compare(FileInfoHistory collectBean, FileInfoHistory t1) {
                                // The collator's result is kept in its own sign, so names run in
                                // collation order.
                                int order = myCollator.compare(collectBean.getFileName(),t1.getFileName());
                                if (order==0){
                                    return 0;
                                }
                                if (order>0){
                                    return 1;
                                }
                                return -1;
                            }
                        });
                    }
                }
                break;
        }
        // Shown even when no sort was applied.
        adapter.setList(results);

        binding.tvNumber.setText("全部文档（" + results.size() + "）");

    }

    /**
     * Builds a regex that matches any string ending in one of the given suffixes, each made
     * lowercase first. For [".PDF", ".doc"] it gives (.*)(.pdf|.doc)$. The suffixes are added as
     * regex text, so a "." in them matches any character. An empty list gives (.*)()$, which
     * matches every string.
     */
    public static String appendRegular(List<String> preffix) {
        StringBuilder builder = new StringBuilder();
        builder.append("(.*)(");

        for (int i = 0; i < preffix.size(); i++) {
            builder.append(preffix.get(i).toLowerCase());
            // Adds a bar between items but not after the last one.
            if (i < preffix.size() - 1) {
                builder.append("|");

            }
        }

        builder.append(")$");

        return builder.toString();
    }
}
