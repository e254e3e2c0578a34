/*
 * Lets the user pick a document from files found on the device, under four tabs whose folder sets
 * come from FileUtils.FilePath: all, WX, QQ and DD. At start three background scans run side by
 * side; the all scan fills dataList, shows it and hides the loading view, while the WX and QQ
 * scans only fill their caches for later tab clicks. Every scan and search converts FileBean
 * results into unchecked PickerBean items, sorts them and hands them to the UI thread. The chosen
 * tab sets searchPaths, which the search button and Enter key reuse with the typed key; search
 * results replace the displayed list without touching the caches.
 */
package com.cc.pdfwd.ui.activity.function;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.cc.pdfwd.MyApplication;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.FileManager;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.Utils.view.HomeSimplePagerTitleView;
import com.cc.pdfwd.adapter.FileConversionAdapter;
import com.cc.pdfwd.bean.PickerBean;
import com.cc.pdfwd.databinding.ActivityFileConversionBinding;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.mode.FileBean;
import com.xdlm.basemodule.utils.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

//选择word文档
public class WordSelectActivity extends BaseViewBindingActivity<ActivityFileConversionBinding> {

  /**
   * Tab labels, set in init; getCount reports 0 while they are still null.
   */
  private List<String> titles;
  /**
   * Last search text, read by every scan thread when it runs; the start-up scans see the empty
   * string.
   */
  private String searchKey = "";
  /**
   * Per-tab caches for the all, WX, QQ and DD tabs; a tab click shows its cache, or a fresh empty
   * list when no scan has filled it yet.
   */
  private List<PickerBean> dataList;
  private List<PickerBean> wxList;
  private List<PickerBean> qqList;
  private List<PickerBean> ddList;
  /**
   * Folder set of the selected tab, starting as DIRECTORY_ALL; searches run over it.
   */
  private List<String> searchPaths;
  /**
   * File suffixes to match, taken from the houzhui extra, or FORMAT_TXT_ALL when that is missing
   * or empty; each scan builds its pattern from it.
   */
  private List<String> houzhui = new ArrayList<>();
  private FileConversionAdapter adapter;
  private InputMethodManager manager;

  @Override
  public void init() {
    titles = Arrays.asList("全部", "微信", "QQ", "其他");
  }

  @Override
  public LinearLayoutCompat getBannerAdBox() {
    return binding.bannerBox;
  }

  @Override
  protected void initView() {
    setStatusBarColor(R.color.transparent);
    StatusBarUtil.setStatusBarDarkTheme(this, true);
    binding.btnMainLeft.setOnClickListener(v -> finish());
    CommonNavigator navigator = new CommonNavigator(mContext);
    navigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return titles == null ? 0 : titles.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, int index) {
        HomeSimplePagerTitleView titleView = new HomeSimplePagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setmSelectedSize(16);
        titleView.setmNormalSize(14);
        titleView.setNormalColor(Color.BLACK);
        // Selected titles grow from 14 to 16 and take the #39A66F color used by the indicator
        // line.
        titleView.setSelectedColor(Color.parseColor("#39A66F"));
        titleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The click reports its own index to the indicator so the highlight moves to this
            // title.
            binding.magicIndicator.onPageSelected(index);
            if (index == 0) {
              searchPaths = FileUtils.FilePath.DIRECTORY_ALL;
              // Only the box is cleared; searchKey keeps its last value until the next search.
              binding.searchEdit.setText("");
              // Before the all scan finishes the list is still null, so an empty list is shown,
              // which brings up the empty-state view.
              if (dataList == null) {
                dataList = new ArrayList<>();
              }
              initAdapter(dataList);
            } else if (index == 1) {
              searchPaths = FileUtils.FilePath.DIRECTORY_WX;
              binding.searchEdit.setText("");
              if (wxList == null) {
                wxList = new ArrayList<>();
              }
              initAdapter(wxList);
            } else if (index == 2) {
              searchPaths = FileUtils.FilePath.DIRECTORY_QQ;
              binding.searchEdit.setText("");
              if (qqList == null) {
                qqList = new ArrayList<>();
              }
              initAdapter(qqList);
            } else if (index == 3) {
              searchPaths = FileUtils.FilePath.DIRECTORY_DD;
              binding.searchEdit.setText("");
              if (ddList == null) {
                ddList = new ArrayList<>();
              }
              initAdapter(ddList);
              // No query fills this tab at start, so its folders are scanned when it is chosen.
              searchKey = "";
              searchWord(searchPaths);
            }
          }
        });
        return titleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.parseColor("#39A66F"));
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // A 2 dp line under the selected title, converted to pixels for the current screen.
        indicator.setLineHeight(SizeUtils.dp2px(2f));
        return indicator;
      }
    });
    // Adjust mode makes the four titles share the bar's width instead of scrolling.
    navigator.setAdjustMode(true);
    binding.magicIndicator.setNavigator(navigator);

    /*** 搜索功能 ****/
    //强制获得焦点再失去处理
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    // Focus is taken while the keyboard is suppressed, then showing on focus is restored so a
    // later tap on the box still opens the keyboard.
    binding.searchEdit.setShowSoftInputOnFocus(false);
    binding.searchEdit.requestFocus();
    binding.searchEdit.setShowSoftInputOnFocus(true);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    binding.searchEdit.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 先判断键盘弹起状态，如果有弹起，则收起键盘
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
          if (manager.isActive()) {
            manager.hideSoftInputFromWindow(binding.searchEdit.getApplicationWindowToken(), 0);
          }
          // Whitespace is trimmed, so a key of only spaces becomes the empty string.
          searchKey = binding.searchEdit.getText().toString().trim();
          if (TextUtils.isEmpty(searchKey)) {
            searchKey = "";
          }
          searchWord(searchPaths);
        }
        // Returning false leaves the key event to the edit box as well.
        return false;
      }
    });

    /*** 加载框架初始化 ****/
    houzhui = getIntent().getStringArrayListExtra("houzhui");
    // The titleName extra is stored in MyApplication's static type field, shared beyond this
    // screen.
    MyApplication.type = getIntent().getStringExtra("titleName");
    if (houzhui == null || houzhui.size() <= 0) {
      houzhui = FileUtils.FileFormat.FORMAT_TXT_ALL;
    }
    // Only the all scan's completion hides this loading view; the WX and QQ scans never touch it.
    showLoadView("加载中");
    searchPaths = FileUtils.FilePath.DIRECTORY_ALL;
    // The three scans run on separate threads and may finish in any order; searchKey is still
    // empty here.
    queryQQWord(FileUtils.FilePath.DIRECTORY_QQ);
    queryWXWord(FileUtils.FilePath.DIRECTORY_WX);
    queryWordAll(searchPaths);
  }

  @Override
  protected void initData() {
    // Same search as the Enter key, without hiding the keyboard first.
    binding.tvBtnSearch.setOnClickListener(v -> {
      searchKey = binding.searchEdit.getText().toString().trim();
      if (TextUtils.isEmpty(searchKey)) {
        searchKey = "";
      }
      searchWord(searchPaths);
    });
  }

  /**
   * Search results replace the displayed list only; each tab keeps its own list for later.
   */
  private void searchWord(List<String> searchPaths) {
    searchW(searchPaths);
  }

  private void searchW(List<String> searchPaths) {
    // Unlike the start-up scans, each search shows the loading view itself and hides it once its
    // results are displayed.
    showLoadView();
    Thread thread = new Thread() {
      @Override
      public void run() {
        // The suffix pattern is rebuilt from houzhui on each run, on the worker thread.
        String regular = FileManager.appendRegular(houzhui);
        // Only onComplete is used; per-path results in onPathComplete are ignored.
        FileUtils.searchFiles(WordSelectActivity.this, searchKey, regular,
            searchPaths,
            new FileUtils.OnFileQryCallback() {
              @Override
              public void onComplete(List<FileBean> fileBeans) {
                // Each FileBean becomes an unchecked PickerBean carrying its name, date and path.
                List<PickerBean> fileBeansNew = new ArrayList<>();
                for (FileBean fileBean : fileBeans) {
                  PickerBean pickerBean = new PickerBean();
                  pickerBean.setCheck(false);
                  pickerBean.setFileName(fileBean.getFileName());
                  pickerBean.setFileDate(fileBean.getFileDate());
                  pickerBean.setFilePath(fileBean.getFilePath());
                  pickerBean.setSuffix(
                      FileManager.getFileSuffix(fileBean.getFileName(), regular));
                  fileBeansNew.add(pickerBean);
                }
                Log.e("TAG", "扫描完成：" + fileBeansNew.size());
                // Sorting uses PickerBean's own natural ordering.
                Collections.sort(fileBeansNew);
                ((Activity) mContext).runOnUiThread(() -> {
                  // Shown directly; none of the per-tab caches is replaced.
                  initAdapter(fileBeansNew);
                  hideLoadView();
                });
              }

              @Override
              public void onPathComplete(String s, List<FileBean> fileBeans) {

              }
            });
      }
    };
    thread.start();
  }

  /**
   * 查找所有文档 */
  private void queryWordAll(List<String> searchPaths) {
    Thread thread = new Thread() {
      @Override
      public void run() {
        String regular = FileManager.appendRegular(houzhui);
        FileUtils.searchFiles(WordSelectActivity.this, searchKey, regular,
            searchPaths,
            new FileUtils.OnFileQryCallback() {
              @Override
              public void onComplete(List<FileBean> fileBeans) {
                List<PickerBean> fileBeansNew = new ArrayList<>();
                for (FileBean fileBean : fileBeans) {
                  PickerBean pickerBean = new PickerBean();
                  pickerBean.setCheck(false);
                  pickerBean.setFileName(fileBean.getFileName());
                  pickerBean.setFileDate(fileBean.getFileDate());
                  pickerBean.setFilePath(fileBean.getFilePath());
                  pickerBean.setSuffix(
                      FileManager.getFileSuffix(fileBean.getFileName(), regular));
                  fileBeansNew.add(pickerBean);
                }
                Log.e("TAG", "扫描完成：" + fileBeansNew.size());
                Collections.sort(fileBeansNew);
                ((Activity) mContext).runOnUiThread(() -> {
                  // Stored as the all tab's cache so later clicks on that tab show it, and
                  // displayed at once.
                  dataList = fileBeansNew;
                  initAdapter(dataList);
                  hideLoadView();
                });
              }

              @Override
              public void onPathComplete(String s, List<FileBean> fileBeans) {

              }
            });
      }
    };
    thread.start();
  }

  private void queryWXWord(List<String> searchPaths) {
    Thread thread = new Thread() {
      @Override
      public void run() {
        String regular = FileManager.appendRegular(houzhui);
        FileUtils.searchFiles(WordSelectActivity.this, searchKey, regular,
            searchPaths,
            new FileUtils.OnFileQryCallback() {
              @Override
              public void onComplete(List<FileBean> fileBeans) {
                List<PickerBean> fileBeansNew = new ArrayList<>();
                for (FileBean fileBean : fileBeans) {
                  PickerBean pickerBean = new PickerBean();
                  pickerBean.setCheck(false);
                  pickerBean.setFileName(fileBean.getFileName());
                  pickerBean.setFileDate(fileBean.getFileDate());
                  pickerBean.setFilePath(fileBean.getFilePath());
                  pickerBean.setSuffix(
                      FileManager.getFileSuffix(fileBean.getFileName(), regular));
                  fileBeansNew.add(pickerBean);
                }
                Log.e("TAG", "扫描完成：" + fileBeansNew.size());
                Collections.sort(fileBeansNew);
                ((Activity) mContext).runOnUiThread(() -> {
                  // Only cached: the WX tab shows it on its next click, and a click made before
                  // this point keeps showing the empty list.
                  wxList = fileBeansNew;
                });
              }

              @Override
              public void onPathComplete(String s, List<FileBean> fileBeans) {

              }
            });
      }
    };
    thread.start();
  }

  private void queryQQWord(List<String> searchPaths) {
    Thread thread = new Thread() {
      @Override
      public void run() {
        String regular = FileManager.appendRegular(houzhui);
        FileUtils.searchFiles(WordSelectActivity.this, searchKey, regular,
            searchPaths,
            new FileUtils.OnFileQryCallback() {
              @Override
              public void onComplete(List<FileBean> fileBeans) {
                List<PickerBean> fileBeansNew = new ArrayList<>();
                for (FileBean fileBean : fileBeans) {
                  PickerBean pickerBean = new PickerBean();
                  pickerBean.setCheck(false);
                  pickerBean.setFileName(fileBean.getFileName());
                  pickerBean.setFileDate(fileBean.getFileDate());
                  pickerBean.setFilePath(fileBean.getFilePath());
                  pickerBean.setSuffix(
                      FileManager.getFileSuffix(fileBean.getFileName(), regular));
                  fileBeansNew.add(pickerBean);
                }
                Log.e("TAG", "扫描完成：" + fileBeansNew.size());
                Collections.sort(fileBeansNew);
                ((Activity) mContext).runOnUiThread(() -> {
                  // Cached like wxList; the QQ tab shows it on its next click.
                  qqList = fileBeansNew;
                });
              }

              @Override
              public void onPathComplete(String s, List<FileBean> fileBeans) {

              }
            });
      }
    };
    thread.start();
  }

  /**
   * Every call builds a new single-column vertical layout manager and a new adapter, so any
   * earlier adapter state is dropped.
   */
  private void initAdapter(List<PickerBean> fileBeans) {
    StaggeredGridLayoutManager loadGridLayoutManager = new StaggeredGridLayoutManager(1,
        StaggeredGridLayoutManager.VERTICAL);
    binding.wordRecycler.setLayoutManager(loadGridLayoutManager);
    adapter = new FileConversionAdapter();
    binding.wordRecycler.setAdapter(adapter);
    adapter.setList(fileBeans);
    // An empty list hides the recycler and shows houseActivityNone instead; callers always pass a
    // non-null list.
    if (fileBeans.size() == 0) {
      binding.houseActivityNone.setVisibility(View.VISIBLE);
      binding.wordRecycler.setVisibility(View.GONE);
    } else {
      binding.houseActivityNone.setVisibility(View.GONE);
      binding.wordRecycler.setVisibility(View.VISIBLE);
    }
  }
}
