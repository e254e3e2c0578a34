/*
 * Lets the user pick pages of a PDF to split out. init opens the file named by the "path" extra
 * read-only through Pdfium and shows its pages in a three-column grid. The selection is kept in
 * two parallel records: a Boolean flag per page for the adapter, and a list of the selected
 * zero-based page indices stored as strings. Grid taps and the select-all button update both
 * records and redraw the grid. Confirming passes the path and index list to PdfCfXinXiActivity;
 * when that screen returns result 200, this one returns 200 too and closes.
 */
package com.cc.pdfwd.ui.activity.function;

import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.PreviewUtils;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.adapter.VerticalGridAdapter;
import com.cc.pdfwd.databinding.ActivityPdfCfSltBinding;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.xdlm.basemodule.BaseViewBindingActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//pdf拆分的 trumbnail 缩略图界面
public class PdfCfSltActivity extends BaseViewBindingActivity<ActivityPdfCfSltBinding> implements View.OnClickListener, VerticalGridAdapter.GridEvent {

    private PdfDocument pdfDocument;
    private PdfiumCore pdfiumCore;
    /**
     * Selected page indices, zero-based, as decimal strings such as "0" and "4", kept in the order
     * they were picked; sent as the "list" extra.
     */
    private List<String> integerList;
    private String path;
    private int totalCount;
    private VerticalGridAdapter adapter;
    private TextView pdf_cf_slt_selectall;
    /**
     * One flag per page, indexed by grid position; after each change the adapter is handed this
     * list again before redrawing.
     */
    private List<Boolean> list;
    /**
     * True while every page is selected; it decides which branch the select-all button takes and
     * which label it shows.
     */
    private boolean b_all = false;


    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_trumbnail);
        path = getIntent().getStringExtra("path");
        // Text after the last slash, for example "/sdcard/a/b.pdf" gives "b.pdf"; it is handed to
        // the adapter.
        String name = path.substring(path.lastIndexOf("/") + 1);
        integerList = new ArrayList<>();
        File file = new File(path);
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            if (file.exists()) {

                parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                pdfiumCore = new PdfiumCore(PdfCfSltActivity.this);

                pdfDocument = pdfiumCore.newDocument(parcelFileDescriptor);
                // The flag list is sized from this count, so grid position n maps to page index n.
                totalCount = pdfiumCore.getPageCount(pdfDocument);
                list = new ArrayList<>();
                for (int i = 0; i < totalCount; i++) {
                    list.add(false);
                }
                adapter = new VerticalGridAdapter(PdfCfSltActivity.this, pdfiumCore, pdfDocument, name, totalCount, list);
                adapter.setGridEvent(this);

                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                recyclerView.setAdapter(adapter);


            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A damaged or password-protected PDF has no pages to pick: its descriptor is
            // released and the screen closes.
            try {
                parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
            Toast.makeText(this, "文件无法打开", Toast.LENGTH_SHORT).show();
            finish();
        }
        TextView pdf_cf_slt_confirm = findViewById(R.id.pdfhb_cf);
        pdf_cf_slt_confirm.setOnClickListener(this);
        pdf_cf_slt_selectall = findViewById(R.id.pdf_cf_slt_selectall);
        pdf_cf_slt_selectall.setOnClickListener(this);
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pdf_cf_slt_selectall:
                if (!b_all) {
                    for (int i = 0; i < totalCount; i++) {
                        list.set(i, true);
                        // The contains check keeps each index only once when some pages were
                        // already picked by tapping.
                        if (!integerList.contains("" + i)) {
                            integerList.add("" + i);
                        }
                    }
                    b_all = true;
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    pdf_cf_slt_selectall.setText("取消全选");
                } else {
                    for (int i = 0; i < totalCount; i++) {
                        list.set(i, false);
                        // Because the argument is a String, List.remove(Object) is used, so the
                        // entry with that value is removed rather than the one at position i;
                        // values not present are ignored.
                        integerList.remove("" + i);

                    }
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    b_all = false;

                    pdf_cf_slt_selectall.setText("全选");
                }
                break;

            case R.id.pdfhb_cf:
                if (integerList.size() == 0) {
                    Toast.makeText(this, "请选择要拆分的页面", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, PdfCfXinXiActivity.class);


                    intent.putExtra("path", path);//数据
                    intent.putExtra("list", (Serializable) integerList);//数据

                    // Request code 200 is the one matched in onActivityResult.
                    startActivityForResult(intent, 200);
                }
                break;


        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 result for request 200 closes this picker; leaving the naming screen by back
        // gives a different result code, so the selection stays in place.
        if (resultCode == 200 && requestCode == 200) {
            setResult(200, new Intent());
            finish();
        }
    }

    @Override
    public void onGridItemClick(int position) {
        if (list.get(position)) {
            list.set(position, false);
            // Any deselection ends the all-selected state, so the button goes back to offering
            // select-all.
            b_all = false;
            pdf_cf_slt_selectall.setText("全选");
            integerList.remove("" + position);

        } else {
            list.set(position, true);
            integerList.add("" + position);
            // Example: with 3 pages and "0" and "2" already picked, tapping page 1 makes the size
            // 3, and the button switches to its cancel-all text.
            if (integerList.size() == totalCount) {
                b_all = true;
                pdf_cf_slt_selectall.setText("取消全选");
            }
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleMemory();
    }

    private void recycleMemory() {
        // closeDocument runs at most once, because pdfiumCore is nulled afterwards and a second
        // call skips this block.
        if (pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
            pdfiumCore = null;
        }
        PreviewUtils.getInstance().getImageCache().clearCache();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }
}
