/*
 * Shows the PDF files found on the device as a list, lets the user pick exactly two of them, and
 * opens PdfhbXinxiActivity with the two paths. init wires the views, then starts a background scan
 * through runnable. The scan fills list, listWx and listQQ, and on the UI thread it shows list.
 * The three title tabs swap which of those lists is in listALL. The search box and search button
 * filter listALL by file name. Every click path adds to or removes from the one shared stringList,
 * which holds at most two paths and survives tab switches and searches.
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

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.MyListView;
import com.cc.pdfwd.Utils.SeachUtils;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.Utils.view.HomeSimplePagerTitleView;
import com.cc.pdfwd.adapter.PdfListAdapter;
import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.databinding.ActivityPdfHbBinding;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.FileUtils;

import java.io.Serializable;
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

public class PdfHbActivity extends BaseViewBindingActivity<ActivityPdfHbBinding> implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * The list the screen is currently based on: list, listWx or listQQ after a tab tap. Search
     * filters it, and onItemClick indexes into it, so it must match whatever adapter was built
     * from it.
     */
    private List<PickerBean> listALL;
    private List<PickerBean> listWx;
    private List<PickerBean> listQQ;
    private PdfListAdapter adapter;
    /**
     * Paths of the chosen files, in the order they were picked, holding zero to two entries. It is
     * created as an ArrayList in init, and onClick depends on that when it sends the list as a
     * Serializable extra.
     */
    private List<String> stringList;
    /**
     * Created while the activity is constructed, so the handler uses the main looper. It starts
     * the scan's thread.
     */
    Handler handler = new Handler();
    private MyListView fragment_listview;
    /**
     * Result of the whole-device scan in runnable; the first tab puts it back into listALL.
     */
    private List<PickerBean> list;
    private MagicIndicator magicIndicator;
    private List<String> titles;

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void init() {
        //设置沉浸式状态栏
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener((v) -> {
            finish();
        });
        // Looked up directly rather than through binding; later code relies on this field being
        // non-null once init has run.
        fragment_listview = findViewById(R.id.fragment_listview);
        stringList = new ArrayList<>();
        findViewById(R.id.pdfhb_pc).setOnClickListener(this);
        binding.pdfListEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key runs a search; other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query restores the unfiltered listALL of the current tab and points
                    // clicks back at the activity's own onItemClick, whose positions index
                    // listALL.
                    if (v.getText().toString().equals("")) {
                        if (listALL.size() == 0) {
                            binding.houseActivityNone.setVisibility(View.VISIBLE);
                            fragment_listview.setVisibility(View.GONE);
                        } else {
                            binding.houseActivityNone.setVisibility(View.GONE);
                            fragment_listview.setVisibility(View.VISIBLE);
                        }
                        adapter = new PdfListAdapter(PdfHbActivity.this, listALL);
                        adapter.setList(stringList);
                        fragment_listview.setAdapter(adapter);
                        fragment_listview.setOnItemClickListener(PdfHbActivity.this);
                    } else {
                        // With a non-empty query and an empty listALL, nothing changes: the
                        // adapter, the visibility and the click listener from before stay as they
                        // were.
                        if (listALL.size() != 0) {
                            List listtwo = new ArrayList();
                            for (int i = 0; i < listALL.size(); i++) {
                                // Matching is a case-sensitive substring test on the file name:
                                // the query "ab" matches "lab.pdf" but not "AB.pdf".
                                if (listALL.get(i).getFileName().contains(v.getText().toString())) {
                                    listtwo.add(listALL.get(i));
                                }
                            }
                            if (listtwo.size() == 0) {
                                binding.houseActivityNone.setVisibility(View.VISIBLE);
                                fragment_listview.setVisibility(View.GONE);
                            } else {
                                binding.houseActivityNone.setVisibility(View.GONE);
                                fragment_listview.setVisibility(View.VISIBLE);
                            }


                            // The filtered adapter gets the same stringList, so files already
                            // chosen in the full list keep their selection here.
                            adapter = new PdfListAdapter(PdfHbActivity.this, listtwo);
                            adapter.setList(stringList);
                            fragment_listview.setAdapter(adapter);
                            // A separate listener is needed because positions now index listtwo,
                            // not listALL; using onItemClick here would pick the wrong file. Its
                            // body follows the same 0/1/2 selection rules as onItemClick.
                            fragment_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    if (stringList.size() == 0) {
                                        view.findViewById(R.id.pdf_list_select).setVisibility(View.VISIBLE);
                                        stringList.add(((PickerBean) listtwo.get(i)).getFilePath());
                                    } else if (stringList.size() == 1) {
                                        boolean is = false;
                                        for (int j = 0; j < stringList.size(); j++) {
                                            if (stringList.get(j).equals(((PickerBean) listtwo.get(i)).getFilePath())) {
                                                is = true;
                                            }
                                        }
                                        if (is) {
                                            stringList.remove(((PickerBean) listtwo.get(i)).getFilePath());
                                            view.findViewById(R.id.pdf_list_select).setVisibility(View.GONE);
                                        } else {
                                            view.findViewById(R.id.pdf_list_select).setVisibility(View.VISIBLE);
                                            stringList.add(((PickerBean) listtwo.get(i)).getFilePath());
                                        }
                                    } else if (stringList.size() == 2) {
                                        //删除当前点击数据
                                        boolean is = false;
                                        for (int j = 0; j < stringList.size(); j++) {
                                            if (stringList.get(j).equals(((PickerBean) listtwo.get(i)).getFilePath())) {
                                                is = true;
                                            }
                                        }
                                        if (is) {
                                            stringList.remove(((PickerBean) listtwo.get(i)).getFilePath());
                                            view.findViewById(R.id.pdf_list_select).setVisibility(View.GONE);
                                        } else {
                                            Toast.makeText(PdfHbActivity.this, "一次性只能选择两个pdf文件合并", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    adapter.setList(stringList);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    // Returning true marks the search action as handled, so the editor does no
                    // default processing for it.
                    return true;
                }
                return false;
            }
        });
        // Runs the same search as the keyboard's search key, reading the query from the edit text
        // instead of the action's TextView.
        binding.tvBtnSearch.setOnClickListener((v) -> {
            if (binding.pdfListEdittext.getText().toString().equals("")) {
                if (listALL.size() == 0) {
                    binding.houseActivityNone.setVisibility(View.VISIBLE);
                    fragment_listview.setVisibility(View.GONE);
                } else {
                    binding.houseActivityNone.setVisibility(View.GONE);
                    fragment_listview.setVisibility(View.VISIBLE);
                }
                adapter = new PdfListAdapter(PdfHbActivity.this, listALL);
                adapter.setList(stringList);
                fragment_listview.setAdapter(adapter);
                fragment_listview.setOnItemClickListener(PdfHbActivity.this);
            } else {
                if (listALL.size() != 0) {
                    List listtwo = new ArrayList();
                    for (int i = 0; i < listALL.size(); i++) {
                        if (listALL.get(i).getFileName().contains(binding.pdfListEdittext.getText().toString())) {
                            listtwo.add(listALL.get(i));
                        }
                    }
                    if (listtwo.size() == 0) {
                        binding.houseActivityNone.setVisibility(View.VISIBLE);
                        fragment_listview.setVisibility(View.GONE);
                    } else {
                        binding.houseActivityNone.setVisibility(View.GONE);
                        fragment_listview.setVisibility(View.VISIBLE);
                    }

                    adapter = new PdfListAdapter(PdfHbActivity.this, listtwo);
                    adapter.setList(stringList);
                    fragment_listview.setAdapter(adapter);
                    fragment_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (stringList.size() == 0) {
                                view.findViewById(R.id.pdf_list_select).setVisibility(View.VISIBLE);
                                stringList.add(((PickerBean) listtwo.get(i)).getFilePath());
                            } else if (stringList.size() == 1) {
                                boolean is = false;
                                for (int j = 0; j < stringList.size(); j++) {
                                    if (stringList.get(j).equals(((PickerBean) listtwo.get(i)).getFilePath())) {
                                        is = true;
                                    }
                                }
                                if (is) {
                                    stringList.remove(((PickerBean) listtwo.get(i)).getFilePath());
                                    view.findViewById(R.id.pdf_list_select).setVisibility(View.GONE);
                                } else {
                                    view.findViewById(R.id.pdf_list_select).setVisibility(View.VISIBLE);
                                    stringList.add(((PickerBean) listtwo.get(i)).getFilePath());
                                }
                            } else if (stringList.size() == 2) {
                                //删除当前点击数据
                                boolean is = false;
                                for (int j = 0; j < stringList.size(); j++) {
                                    if (stringList.get(j).equals(((PickerBean) listtwo.get(i)).getFilePath())) {
                                        is = true;
                                    }
                                }
                                if (is) {
                                    stringList.remove(((PickerBean) listtwo.get(i)).getFilePath());
                                    view.findViewById(R.id.pdf_list_select).setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(PdfHbActivity.this, "一次性只能选择两个pdf文件合并", Toast.LENGTH_SHORT).show();
                                }
                            }
                            adapter.setList(stringList);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        // Set before the scan starts; while the scan runs listALL is empty, so a search then shows
        // the empty view.
        fragment_listview.setOnItemClickListener(this);
        listALL = new ArrayList<>();
        showLoadView();
        // The 100 ms delay lets the loading view be drawn; the scan then runs on its own thread,
        // so the screen stays responsive, and its result is shown on the UI thread.
        handler.postDelayed(() -> new Thread(runnable).start(), 100);
        // The three titles map by index to list, listWx and listQQ in the click handler below;
        // keep both orders in step.
        magicIndicator = findViewById(R.id.magic_indicator);
        titles = Arrays.asList("全部", "微信", "QQ");
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles list yields zero tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                HomeSimplePagerTitleView simplePagerTitleView = new HomeSimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setmSelectedSize(16);
                simplePagerTitleView.setmNormalSize(14);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#39A66F"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These calls move the title highlight and the underline to the tapped tab
                        // directly; in the shown code nothing else drives the indicator.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        //切换到对应来源的文件列表
                        if (index == 0) {
                            // Each branch swaps listALL and rebuilds the adapter; stringList is
                            // kept, so selections made on one tab carry over to another.
                            listALL = list;
                            adapter = new PdfListAdapter(PdfHbActivity.this, listALL);
                            adapter.setList(stringList);
                            fragment_listview.setAdapter(adapter);
                        } else if (index == 1) {
                            listALL = listWx;
                            adapter = new PdfListAdapter(PdfHbActivity.this, listALL);
                            adapter.setList(stringList);
                            fragment_listview.setAdapter(adapter);
                        } else if (index == 2) {
                            listALL = listQQ;
                            adapter = new PdfListAdapter(PdfHbActivity.this, listALL);
                            adapter.setList(stringList);
                            fragment_listview.setAdapter(adapter);
                        }
                        //搜索后点击监听指向搜索结果，切换列表时恢复
                        fragment_listview.setOnItemClickListener(PdfHbActivity.this);
                        // Decides visibility after the swap: an empty source list shows the "none"
                        // view instead of the list.
                        if (listALL.size() == 0) {
                            binding.houseActivityNone.setVisibility(View.VISIBLE);
                            fragment_listview.setVisibility(View.GONE);
                        } else {
                            binding.houseActivityNone.setVisibility(View.GONE);
                            fragment_listview.setVisibility(View.VISIBLE);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#39A66F"));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The underline height is converted from 2 dp to pixels, so it looks the same
                // across screen densities.
                indicator.setLineHeight(SizeUtils.dp2px(2));
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        // Setting the navigator calls the adapter above to build the titles and the underline.
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Does the slow file scans off the main thread: first the whole device, then the path groups
     * named by FileUtils.FilePath. Each result is sorted by searchTypePath or searchType.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // This first scan covers FileUtils.FilePath.DIRECTORY_ALL and becomes both list and
            // the initial listALL.
            list = searchType(PdfHbActivity.this, "pdf");
            List<String> listWxTwo = new ArrayList<>();
            listWxTwo.add(FileUtils.FilePath.WX_PATH);
            listWxTwo.add(FileUtils.FilePath.WX_IMAGE_PATH);
            listWxTwo.add(FileUtils.FilePath.WX_PATH1);
            listWxTwo.add(FileUtils.FilePath.WX_PATH2);
            listWxTwo.add(FileUtils.FilePath.WX_SYS_PATH);
            listWxTwo.add(FileUtils.FilePath.WX_SYS_PATH2);
            listALL = list;
            // Searches only the directories named by the WX_* constants for the same file type;
            // the result backs the second tab.
            listWx = searchTypePath("pdf", listWxTwo);
            //QQ相关路径
            List<String> listqq = new ArrayList<>();
            listqq.add(FileUtils.FilePath.QQ_BROWSER_PATH);
            listqq.add(FileUtils.FilePath.QQ_MAIL_PATH);
            listqq.add(FileUtils.FilePath.QQ_PATH);
            listqq.add(FileUtils.FilePath.QQ_PATH1);
            // The QQ_* directories are scanned the same way; the result backs the third tab.
            listQQ = searchTypePath("pdf", listqq);
            //更新ui
            PdfHbActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checks that init has already looked up the list view before touching it.
                    if (fragment_listview != null) {
                        // The loading view shown in init is hidden only here, once all three scans
                        // have finished.
                        hideLoadView();
                        if (list.size() == 0) {
                            binding.houseActivityNone.setVisibility(View.VISIBLE);
                            fragment_listview.setVisibility(View.GONE);
                        } else {
                            binding.houseActivityNone.setVisibility(View.GONE);
                            fragment_listview.setVisibility(View.VISIBLE);
                        }
                        // Shows the first tab's data and sets the default click handler, which
                        // indexes listALL.
                        adapter = new PdfListAdapter(PdfHbActivity.this, listALL);
                        adapter.setList(stringList);
                        fragment_listview.setAdapter(adapter);
                        fragment_listview.setOnItemClickListener(PdfHbActivity.this);
                    }
                }
            });
        }
    };

    /**
     * Toggles the tapped file in stringList and caps it at two. Example: selected [A, B]; tapping
     * C shows a toast and leaves [A, B]; tapping A leaves [B]; tapping C then gives [B, C]. The
     * row's check mark is shown or hidden right away, and then the adapter gets the list and
     * redraws.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // With nothing selected there is nothing to toggle off, so the file is simply added.
        if (stringList.size() == 0) {
            view.findViewById(R.id.pdf_list_select).setVisibility(View.VISIBLE);
            stringList.add(listALL.get(i).getFilePath());
        } else if (stringList.size() == 1) {
            // Scans the selection to see if the tapped path is already chosen; a second tap on it
            // means deselect.
            boolean is = false;
            for (int j = 0; j < stringList.size(); j++) {
                if (stringList.get(j).equals(listALL.get(i).getFilePath())) {
                    is = true;
                }
            }
            if (is) {
                // List.remove(Object) removes the first element equal to the path; the checks
                // above never add a path twice, so that is the only copy.
                stringList.remove(listALL.get(i).getFilePath());
                view.findViewById(R.id.pdf_list_select).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.pdf_list_select).setVisibility(View.VISIBLE);
                stringList.add(listALL.get(i).getFilePath());
            }
        } else if (stringList.size() == 2) {
            //删除当前点击数据
            boolean is = false;
            for (int j = 0; j < stringList.size(); j++) {
                if (stringList.get(j).equals(listALL.get(i).getFilePath())) {
                    is = true;
                }
            }
            if (is) {
                stringList.remove(listALL.get(i).getFilePath());
                view.findViewById(R.id.pdf_list_select).setVisibility(View.GONE);
            } else {
                Toast.makeText(this, "一次性只能选择两个pdf文件合并", Toast.LENGTH_SHORT).show();
            }
        }
        // Passing the list again and notifying makes the adapter redraw every row from the current
        // selection, not just the row tapped.
        adapter.setList(stringList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The merge button goes ahead only with exactly two paths; zero or one shows the toast.
        if (v.getId() == R.id.pdfhb_pc) {
            //进行合并
            if (stringList.size() != 2) {
                Toast.makeText(this, "请选择两个pdf文件进行合并", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, PdfhbXinxiActivity.class);
                // Sent as the "stringList" extra in selection order; the cast works because
                // stringList is an ArrayList.
                intent.putExtra("stringList", (Serializable) stringList);
                startActivity(intent);
            }

        }
    }

    /**
     * Scans FileUtils.FilePath.DIRECTORY_ALL for files of the given type and returns them sorted.
     * It runs on runnable's background thread.
     */
    public List searchType(Context context, String type) {
//满足条件的文件
        List pathList = new ArrayList<>();
//获取多媒体文件类型
        List<String> typeList = new ArrayList<>();
        // SeachUtils.getTypesTwo builds the type list that searchFilesTwo then matches files
        // against.
        typeList = SeachUtils.getTypesTwo(type, typeList);
        pathList = SeachUtils.searchFilesTwo("", FileUtils.FilePath.DIRECTORY_ALL, typeList);
        //对搜索的文件进行排序
        Collections.sort(pathList);
        return pathList;
    }

    /**
     * Works like searchType but only searches the given directories. runnable uses it once for
     * each path group.
     */
    public List searchTypePath(String type, List<String> listPath) {
//满足条件的文件
        List pathList = new ArrayList<>();
//获取多媒体文件类型
        List<String> typeList = new ArrayList<>();
        typeList = SeachUtils.getTypesTwo(type, typeList);
        pathList = SeachUtils.searchFilesTwo("", listPath, typeList);
        //对搜索的文件进行排序
        Collections.sort(pathList);
        return pathList;
    }
}
