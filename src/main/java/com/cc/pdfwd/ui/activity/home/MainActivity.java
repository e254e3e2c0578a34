/*
 * Hosts the four-tab main screen. init builds a bottom bar of four tabs, and selecting one moves
 * the ViewPager2 to the same index. initData fills the pager with four fragments in the same order
 * as the tabs, and initView starts a login whose result is saved through SharedPrefUtil. Selecting
 * the second tab checks the manage-external-storage permission: if it is granted, FileQxEvent is
 * posted on EventBus, and otherwise a consent dialog leads to the request. The bar and the pager
 * keep each other in step through their listeners, so the tab order and the fragment order must
 * match.
 */
package com.cc.pdfwd.ui.activity.home;

import android.graphics.Color;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.cc.pdfwd.Event.FileQxEvent;
import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.Dialog.DialogToolClass;
import com.cc.pdfwd.Utils.satusbar.StatusBarUtil;
import com.cc.pdfwd.adapter.FragmentAdapter;
import com.cc.pdfwd.bean.SpecialTab;
import com.cc.pdfwd.constant.AppConstant;
import com.cc.pdfwd.databinding.ActivityMainBinding;
import com.cc.pdfwd.ui.fragment.FileFragment;
import com.cc.pdfwd.ui.fragment.HomeFragment;
import com.cc.pdfwd.ui.fragment.MyFragment;
import com.cc.pdfwd.ui.fragment.ToolFragment;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.xdlm.basemodule.BaseFragment;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.mode.LoginBean;
import com.xdlm.basemodule.request.BaseObserver;
import com.xdlm.basemodule.request.HttpRetrofitHelp;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseViewBindingActivity<ActivityMainBinding> {

    /**
     * Pages by index: HomeFragment at 0, FileFragment at 1, ToolFragment at 2 and MyFragment at 3,
     * added in initData to match the tab order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set in init; the page callback registered in initData calls setSelect on it.
     */
    private NavigationController navigationController;
    private int REQUEST_MANAGER_PERMISSION = 23;

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setTranslucentStatus(this);
        setStatusBarTextColor(true);
        setBackToExit(2);
        navigationController = binding.pnv.custom()
                .addItem(newItem(R.mipmap.untab1, R.mipmap.tab1, "首页"))
                .addItem(newItem(R.mipmap.untab2, R.mipmap.tab2, "文件"))
                .addItem(newItem(R.mipmap.untab3, R.mipmap.tab3, "工具"))
                .addItem(newItem(R.mipmap.untab4, R.mipmap.tab4, "我的"))
                .build();
        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {

                // Index 1 is the second tab. The check runs on every selection of that tab, so
                // while the permission is missing the consent dialog appears again each time.
                if (index==1){
                    if ( !XXPermissions.isGranted(mActivity, Permission.MANAGE_EXTERNAL_STORAGE)){
                        getPermissions();
                    }else {
                        EventBus.getDefault().post(new FileQxEvent());
                    }
                }
                // The page switches without animation. Because swiping is turned off in initData,
                // the tab bar is the only way the user changes pages.
                binding.mainVp.setCurrentItem(index, false);
            }
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        // The login runs on each initView. A failure only shows the exception message as a toast,
        // and a success stores the returned LoginBean.
        login();
    }
    /**
     * The consent dialog comes first, and the system request starts only after onAgree. Cancelling
     * the dialog and an incomplete grant are handled the same way: AppConstant.qxFlag is cleared,
     * saved under "qxFlag", and a toast warns that file search will be incomplete.
     */
    private void getPermissions() {
        DialogToolClass.StorageDialog(MainActivity.this, new DialogToolClass.onDeleteDialogClickListener() {
            @Override
            public void onAgree() {
                XXPermissions.with(MainActivity.this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // A full grant posts the same FileQxEvent as the
                                    // already-granted path in the tab listener, so subscribers
                                    // react in either case.
                                    EventBus.getDefault().post(new FileQxEvent());
                                }else{
                                    AppConstant.qxFlag=false;
                                    SharedPrefUtil.saveBoolean("qxFlag",AppConstant.qxFlag);
                                    ToastUtil.showToast("您已拒绝权限，会导致文件搜索不全");
                                }
                            }
                        });
            }
            @Override
            public void onCancel() {
                AppConstant.qxFlag=false;
                SharedPrefUtil.saveBoolean("qxFlag",AppConstant.qxFlag);
                ToastUtil.showToast("您已拒绝权限，会导致文件搜索不全");
            }
        });
    }
    @Override
    protected void initData() {
        fragments.add(new HomeFragment());
        fragments.add(new FileFragment());
        fragments.add(new ToolFragment());
        fragments.add(new MyFragment());
        FragmentAdapter adapter = new FragmentAdapter(this, fragments);
        binding.mainVp.setAdapter(adapter);
        // With swiping off, a page change always goes through the tab listener, and so through the
        // permission check for the second tab.
        binding.mainVp.setUserInputEnabled(false);
        // The limit equals the page count (4), so once created, all four fragments stay attached
        // instead of being rebuilt when the user switches away.
        binding.mainVp.setOffscreenPageLimit(fragments.size());
        binding.mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                navigationController.setSelect(position);
            }
        });
    }

    private void login() {
        HttpRetrofitHelp.userLogin(new BaseObserver<LoginBean>() {
            @Override
            public void onComplete(boolean success) {}

            @Override
            public void onSuccess(LoginBean data) {
                SharedPrefUtil.saveLoginInfo(data);
            }

            @Override
            public void onFailure(int type, Throwable e) {
                ToastUtil.showToast(e.getMessage());
            }
        });
    }

    /**
     * Builds one tab with a normal and a checked icon. Its label is grey #999999 normally and
     * green #39A66F when checked.
     */
    private SpecialTab newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.parseColor("#999999"));
        mainTab.setTextCheckedColor(Color.parseColor("#39A66F"));
        return mainTab;
    }

}
