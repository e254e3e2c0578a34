/*
 * Shows the device's PDF files and lets the user pick exactly one to send to the split screen. A
 * background scan fills three lists: every PDF found, those in the WeChat folders and those in the
 * QQ folders. The tab chosen decides which list `listALL` points to, and keyword searches filter
 * that list. Every item click handler toggles the single path held in `stringList`. The split
 * button passes that path to `PdfCfSltActivity` and closes this screen when that activity returns
 * result code 200.
 */
package com.cc.pdfwd.ui.activity.function;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.SeachUtils;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.Utils.view.HomeSimplePagerTitleView;
import com.cc.pdfwd.adapter.PdfListAdapter;
import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.databinding.ActivityPdfCfBinding;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Serves as the click listener for the split button and as the item listener for whichever full
 * tab list is shown; filtered search results get their own item listeners instead.
 */
public class PdfCfActivity extends BaseViewBindingActivity<ActivityPdfCfBinding> implements View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * Every PDF found by the storage-wide scan; the "全部" tab points `listALL` back at it.
     */
    private List<PickerBean> list;
    /**
     * The list the current tab shows; searches filter it, and `onItemClick` looks positions up in
     * it, so it must be the adapter's list whenever `this` is the item listener.
     */
    private List<PickerBean> listALL;

    /**
     * PDFs found under the WeChat directories, shown by tab 1.
     */
    private List<PickerBean> listWx;
    /**
     * PDFs found under the QQ directories, shown by tab 2.
     */
    private List<PickerBean> listQQ;
    /**
     * Created with the activity, so it posts to the thread that built it; `initView` uses it only
     * for the delayed start of the scan.
     */
    Handler handler = new Handler();

    /**
     * Paths of the selected files; the click handlers only add when it is empty, so it holds zero
     * or one entry.
     */
    private List<String> stringList;

    /**
     * A new adapter is built on every refresh; the click handlers read this field, so they always
     * update the adapter currently attached.
     */
    private PdfListAdapter adapter;

    private List<String> titles;

    private MagicIndicator magicIndicator;


    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The left header button just closes the screen.
        binding.btnMainLeft.setOnClickListener(view -> {
            finish();
        });


        // Handles the keyboard's search key with the same filtering as the search button below.
        binding.pdfListEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query restores the whole list of the current tab and its shared
                    // item listener.
                    if(textView.getText().toString().equals("")){
                        if(listALL.size()==0){
                            binding.houseActivityNone.setVisibility(View.VISIBLE);
                            binding.fragmentListview.setVisibility(View.GONE);
                        }else{
                            binding.houseActivityNone.setVisibility(View.GONE);
                            binding.fragmentListview.setVisibility(View.VISIBLE);
                        }
                        adapter = new PdfListAdapter(PdfCfActivity.this, listALL);
                        // The adapter is given the selection list so that an already chosen file
                        // stays marked after the list is rebuilt.
                        adapter.setList(stringList);
                        binding.fragmentListview.setAdapter(adapter);
                        binding.fragmentListview.setOnItemClickListener(PdfCfActivity.this);
                    }else {
                        // With a non-empty query but an empty tab list nothing is rebuilt, so the
                        // list and empty view keep their previous state.
                        if(listALL.size()!=0){
                            List listtwo = new ArrayList();
                            for (int i = 0; i < listALL.size(); i++) {
                                // Case-sensitive substring match on the file name; for example,
                                // the query "Rep" keeps "Report.pdf" but drops "report.pdf".
                                if (listALL.get(i).getFileName().contains(textView.getText().toString())) {
                                    listtwo.add(listALL.get(i));
                                }
                            }
                             if (listtwo.size()==0){
                                  binding.houseActivityNone.setVisibility(View.VISIBLE);
                                  binding.fragmentListview.setVisibility(View.GONE);
                             }else {
                                  binding.houseActivityNone.setVisibility(View.GONE);
                                  binding.fragmentListview.setVisibility(View.VISIBLE);
                             }
                            adapter = new PdfListAdapter(PdfCfActivity.this,listtwo);
                            adapter.setList(stringList);
                            binding.fragmentListview.setAdapter(adapter);
                            // Positions now refer to `listtwo`, not `listALL`, so the filtered
                            // list needs its own listener instead of `onItemClick`.
                            binding.fragmentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Toggle example: with nothing selected, tapping A stores A
                                    // and shows its mark; tapping A again removes it; tapping B
                                    // while A is held only shows the toast.
                                    if (stringList.size()==0){
                                        view.findViewById(R.id.pdf_list_select).setVisibility(View.VISIBLE);
                                        stringList.add(((PickerBean) listtwo.get(i)).getFilePath());
                                    }else if (stringList.size()==1){
                                        // With at most one stored path, this loop just tells
                                        // whether the tapped file is the one already selected.
                                        boolean b =false;
                                        for (int j = 0; j < stringList.size(); j++) {
                                            if (stringList.get(j).equals(((PickerBean) listtwo.get(i)).getFilePath())){
                                                b=true;
                                            }
                                        }
                                        if (b){
                                            stringList.remove(((PickerBean) listtwo.get(i)).getFilePath());
                                            view.findViewById(R.id.pdf_list_select).setVisibility(View.GONE);
                                        }else {
                                            Toast.makeText(PdfCfActivity.this,"一次性只能选择一个pdf文件拆分",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    // Rows are recycled, so the adapter is refreshed to redraw
                                    // every mark from the selection list, not only the tapped row.
                                    adapter.setList(stringList);
                                    adapter.notifyDataSetChanged();                                }
                            });
                        }
                    }
                    // Returning true consumes the search action; any other editor action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }
        });

        // Runs the same empty-query and filtered-list branches as the keyboard search handler.
        binding.tvBtnSearch.setOnClickListener(view-> {
            if (binding.pdfListEdittext.getText().toString().equals("")){
                if(listALL.size()==0){
                    binding.houseActivityNone.setVisibility(View.VISIBLE);
                    binding.fragmentListview.setVisibility(View.GONE);
                }else{
                    binding.houseActivityNone.setVisibility(View.GONE);
                    binding.fragmentListview.setVisibility(View.VISIBLE);
                }
                adapter = new PdfListAdapter(PdfCfActivity.this, listALL);
                adapter.setList(stringList);
                binding.fragmentListview.setAdapter(adapter);
                binding.fragmentListview.setOnItemClickListener(PdfCfActivity.this);
            }else{
                if(listALL.size()!=0){
                    List listtwo = new ArrayList();
                    for (int i = 0; i < listALL.size(); i++) {
                        if (listALL.get(i).getFileName().contains(binding.pdfListEdittext.getText().toString())) {
                            listtwo.add(listALL.get(i));
                        }
                    }
                    if (listtwo.size()==0){
                        binding.houseActivityNone.setVisibility(View.VISIBLE);
                        binding.fragmentListview.setVisibility(View.GONE);
                    }else {
                        binding.houseActivityNone.setVisibility(View.GONE);
                        binding.fragmentListview.setVisibility(View.VISIBLE);
                    }
                    adapter = new PdfListAdapter(PdfCfActivity.this,listtwo);
                    adapter.setList(stringList);
                    binding.fragmentListview.setAdapter(adapter);
                    // Same single-selection toggle as the keyboard search handler, again indexing
                    // the filtered list.
                    binding.fragmentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (stringList.size()==0){
                                view.findViewById(R.id.pdf_list_select).setVisibility(View.VISIBLE);
                                stringList.add(((PickerBean) listtwo.get(i)).getFilePath());
                            }else if (stringList.size()==1){
                                boolean b =false;
                                for (int j = 0; j < stringList.size(); j++) {
                                    if (stringList.get(j).equals(((PickerBean) listtwo.get(i)).getFilePath())){
                                        b=true;
                                    }
                                }
                                if (b){
                                    stringList.remove(((PickerBean) listtwo.get(i)).getFilePath());
                                    view.findViewById(R.id.pdf_list_select).setVisibility(View.GONE);
                                }else {
                                    Toast.makeText(PdfCfActivity.this,"一次性只能选择一个pdf文件拆分",Toast.LENGTH_SHORT).show();
                                }
                            }
                            adapter.setList(stringList);
                            adapter.notifyDataSetChanged();                        }
                    });
                }
            }
        });

        // The split button is handled in `onClick`.
        findViewById(R.id.pdfhb_cf).setOnClickListener(this);
        stringList = new ArrayList<>();
        listALL = new ArrayList<>();

         magicIndicator = findViewById(R.id.magic_indicator);
        // The order of these titles matches the indexes 0, 1 and 2 tested in the title click
        // handler.
        titles = Arrays.asList("全部", "微信", "QQ");

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Zero titles would leave the navigator empty instead of failing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomeSimplePagerTitleView simplePagerTitleView = new HomeSimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Selected titles are drawn at 16 and unselected ones at 14, in green and black
                // respectively.
                simplePagerTitleView.setmSelectedSize(16);
                simplePagerTitleView.setmNormalSize(14);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#39A66F"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No pager is bound to the indicator here, so each click must report the
                        // selected page and a zero scroll offset to move the underline.
                        magicIndicator.onPageSelected(index);   //动画
                        magicIndicator.onPageScrolled(index, 0, 0);

                        // The tab index picks which scanned list becomes `listALL`, so later
                        // searches filter only that tab's files.
                        if (index == 0) {
                            // `listALL` is assigned the same list object, so the tab list and
                            // `list` are one list, not two copies.
                            listALL = list;

                            adapter = new PdfListAdapter(PdfCfActivity.this, listALL);
                            adapter.setList(stringList);
                            binding.fragmentListview.setAdapter(adapter);
                        } else if (index == 1) {
                            listALL = listWx;

                            adapter = new PdfListAdapter(PdfCfActivity.this, listALL);
                            adapter.setList(stringList);
                            binding.fragmentListview.setAdapter(adapter);
                        } else if (index == 2) {
                            listALL = listQQ;

                            adapter = new PdfListAdapter(PdfCfActivity.this, listALL);
                            adapter.setList(stringList);
                            binding.fragmentListview.setAdapter(adapter);
                        }
                        // A search's own listener indexes its filtered list; the tab's list gets
                        // the shared one back.
                        binding.fragmentListview.setOnItemClickListener(PdfCfActivity.this);
                        // An empty tab hides the list and shows the empty view instead.
                        if (listALL.size() == 0) {
                            binding.fragmentListview.setVisibility(View.GONE);
                            binding.houseActivityNone.setVisibility(View.VISIBLE);
                        } else {
                            binding.fragmentListview.setVisibility(View.VISIBLE);
                            binding.houseActivityNone.setVisibility(View.GONE);

                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#39A66F"));
                // The underline is sized to the title's content, 2 dp high, in the same green as
                // the selected title.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(SizeUtils.dp2px(2));
                return indicator;
            }
        });
        // Adjust mode spreads the three titles across the available width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        // Gives the base class the container for the banner ad.
        return binding.bannerBox;
    }




    @Override
    protected void initView() {
        // The loading view stays up until the scan result is posted back in `runnable`.
        showLoadView();
        // The 100 ms delay lets the loading view be drawn; the scan then runs on its own thread,
        // so the screen stays responsive, and its result is shown on the UI thread.
        handler.postDelayed(() -> new Thread(runnable).start(), 100);

    }

    /**
     * Scans storage three times on the worker thread: all PDFs, then the WeChat folders, then the
     * QQ folders. It then switches to the UI thread to attach the full list.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // `searchType` ignores its context argument and scans `DIRECTORY_ALL`.
            list = searchType(PdfCfActivity.this, "pdf");
            List list1 = new ArrayList();
            list1.add(FileUtils.FilePath.WX_PATH);
            list1.add(FileUtils.FilePath.WX_IMAGE_PATH);
            list1.add(FileUtils.FilePath.WX_PATH1);
            list1.add(FileUtils.FilePath.WX_PATH2);
            list1.add(FileUtils.FilePath.WX_SYS_PATH);
            list1.add(FileUtils.FilePath.WX_SYS_PATH2);
            // The first tab is the default, so the full scan becomes the shown list before the
            // other two scans run.
            listALL = list;
            listWx = searchTypePath("pdf", list1);

            List list2 = new ArrayList();
            list2.add(FileUtils.FilePath.QQ_BROWSER_PATH);
            list2.add(FileUtils.FilePath.QQ_MAIL_PATH);
            list2.add(FileUtils.FilePath.QQ_PATH);
            list2.add(FileUtils.FilePath.QQ_PATH1);
            listQQ = searchTypePath("pdf", list2);
            // Views may only be touched on the UI thread, so the list setup is posted there once
            // all three fields are filled.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list is only set up while the binding still holds its list view.
                    if (binding.fragmentListview != null) {
                        hideLoadView();
                        // `list` and `listALL` are the same list at this point, so this emptiness
                        // test matches what the adapter shows.
                        if (list.size() == 0) {
                            binding.houseActivityNone.setVisibility(View.VISIBLE);
                            binding.fragmentListview.setVisibility(View.GONE);
                        } else {
                            binding.houseActivityNone.setVisibility(View.GONE);
                            binding.fragmentListview.setVisibility(View.VISIBLE);
                        }

                        adapter = new PdfListAdapter(PdfCfActivity.this, listALL);
                        adapter.setList(stringList);
                        binding.fragmentListview.setAdapter(adapter);
                        binding.fragmentListview.setOnItemClickListener(PdfCfActivity.this);
                    }
                }
            });
        }
    };


    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pdfhb_cf) {
            // Splitting needs exactly one file; zero selected files gives the prompt.
            if (stringList.size()!=1){
                Toast.makeText(this,"请选择pdf文件进行拆分",Toast.LENGTH_SHORT).show();
            }else {
                Intent intent=new Intent(PdfCfActivity.this,PdfCfSltActivity.class);
                intent.putExtra("path",stringList.get(0));
                // Request code 200 is the code `onActivityResult` checks to decide whether to
                // close this screen.
                startActivityForResult(intent,200);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 200: a cancelled or different result leaves this screen open with its
        // selection intact.
        if (requestCode ==200&&resultCode==200){
            finish();
        }
    }

    /**
     * Used only while the adapter wraps `listALL`, so `i` indexes that list; a filtered list would
     * point it at the wrong file.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The first tap on any file selects it; only with one file already stored does a tap
        // either clear it or raise the toast.
        if (stringList.size() == 0) {
            view.findViewById(R.id.pdf_list_select).setVisibility(View.VISIBLE);
            stringList.add(listALL.get(i).getFilePath());
        } else if (stringList.size() == 1) {
            boolean b =false;
            for (int j = 0; j < stringList.size(); j++) {
                if (stringList.get(j).equals(listALL.get(i).getFilePath())){
                    b=true;
                }
            }
            if (b){
                // Removing by value drops the stored path, leaving the list empty so the next tap
                // can select a new file.
                stringList.remove(listALL.get(i).getFilePath());
                view.findViewById(R.id.pdf_list_select).setVisibility(View.GONE);
            }else {
                Toast.makeText(PdfCfActivity.this,"一次性只能选择一个pdf文件拆分",Toast.LENGTH_SHORT).show();
            }
        }
        // Re-sends the selection and redraws so that every visible row's mark matches it.
        adapter.setList(stringList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds the match types for `key` and searches the all-files directory set, returning the
     * hits sorted.
     */
    public List searchType(Context context, String key) {
        List findTypes = SeachUtils.getTypesTwo(key, new ArrayList());
        List lis = SeachUtils.searchFilesTwo("", FileUtils.FilePath.DIRECTORY_ALL, findTypes);


        // Sorts in natural order, which requires the returned elements to be mutually Comparable.
        Collections.sort(lis);

        return lis;
    }

    /**
     * Same search as `searchType` but limited to the given directories, with the hits sorted the
     * same way.
     */
    public List searchTypePath(String key, List<String> list) {
        List findTypes = SeachUtils.getTypesTwo(key, new ArrayList());
        List arrayList = SeachUtils.searchFilesTwo("", list, findTypes);


        Collections.sort(arrayList);
        return arrayList;

    }
}
