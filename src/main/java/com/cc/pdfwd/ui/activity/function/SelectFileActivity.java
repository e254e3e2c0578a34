/*
 * Lets the user tick entries of the file history and delete them. init loads every history row and
 * wires the adapter, initView copies the rows into unselected FileSelect items, and initData
 * attaches the delete and select-all buttons. The title shows how many items are ticked and is
 * recomputed by counting after each change. Deleting removes the matching database rows, rebuilds
 * the list, posts a FileUpdateEvent so subscribed screens can refresh, and closes the screen.
 */
package com.cc.pdfwd.ui.activity.function;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cc.pdfwd.Event.FileUpdateEvent;
import com.cc.pdfwd.MyApplication;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.adapter.FileSelectAdapter;
import com.cc.pdfwd.bean.FileSelect;
import com.cc.pdfwd.databinding.ActivitySelectFileBinding;
import com.cc.pdfwd.db.FileInfoHistory;
import com.xdlm.basemodule.BaseViewBindingActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectFileActivity extends BaseViewBindingActivity<ActivitySelectFileBinding> {
    /**
     * Database rows, copied into list index by index while building and matched to it by file path
     * when deleting.
     */
    private List<FileInfoHistory> info = new ArrayList<>();
    /**
     * Rows shown by the adapter, each carrying its own selected flag.
     */
    private List<FileSelect> list = new ArrayList<>();
    private FileSelectAdapter adapter;

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(v -> finish());

        info = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();

        StaggeredGridLayoutManager manager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.selectListLayout.setLayoutManager(manager);
        adapter = new FileSelectAdapter();
        binding.selectListLayout.setAdapter(adapter);
        adapter.setOnCheckClickListener(new FileSelectAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(FileSelect pickerBean, int position) {
                FileSelect bean = new FileSelect();
                bean = list.get(position);
                bean.setSelect(!bean.isSelect());

                list.set(position, bean);
                adapter.setList(list);
                adapter.notifyItemChanged(position);

                int size = 0;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isSelect()) {
                        size++;
                    }
                }
                binding.tvTitle.setText("已经选择" + size + "项");
            }
        });
        binding.tvTitle.setText("已经选择0项");

    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        // Built from the rows loaded in init, each starting unselected.
        for (int i = 0; i < info.size(); i++) {
            FileSelect fileSelect = new FileSelect(info.get(i).getId(),
                    info.get(i).getFilePath(),
                    info.get(i).getFileName(),
                    info.get(i).getFileType(),
                    info.get(i).getFileTime(),
                    info.get(i).getFileSize(),
                    false);
            list.add(fileSelect);
        }
        adapter.setList(list);
    }

    @Override
    protected void initData() {
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every selected item is compared with every history row by file path, so all rows
                // sharing a selected path are deleted, not just the one with the item's id.
                for (int j = 0; j < list.size(); j++) {
                    for (int i = 0; i < info.size(); i++) {
                        if (list.get(j).isSelect()) {
                            if (info.get(i).getFilePath().equals(list.get(j).getFilePath()))
                                MyApplication.daoSession.getFileInfoHistoryDao().delete(info.get(i));
                        }
                    }
                }

                list.clear();
                // Reloads from the database instead of removing items from list, so the rebuilt
                // list holds exactly the rows still stored.
                info = MyApplication.daoSession.getFileInfoHistoryDao().loadAll();
                for (int i = 0; i < info.size(); i++) {
                    FileSelect fileSelect = new FileSelect(info.get(i).getId(),
                            info.get(i).getFilePath(),
                            info.get(i).getFileName(),
                            info.get(i).getFileType(),
                            info.get(i).getFileTime(),
                            info.get(i).getFileSize(),
                            false);
                    list.add(fileSelect);
                }

                adapter.setList(list);
                // Subscribers to FileUpdateEvent learn that the history changed; this screen then
                // closes.
                EventBus.getDefault().post(new FileUpdateEvent());
                finish();

            }
        });
        binding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks every row selected, so the count that follows equals the list size.
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setSelect(true);
                }
                adapter.setList(list);
                int size = 0;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isSelect()) {
                        size++;
                    }
                }
                binding.tvTitle.setText("已经选择" + size + "项");
            }
        });

    }
}
