/*
 * Builds a guide overlay from the glide1 layout whose six rows each save a file type label under
 * the "sort" key through SharedPrefUtil and then post a FileSortEvent. The event carries no data,
 * so a receiver can learn the choice only by reading the stored string. Tapping the background
 * dismisses the guide, while picking a row leaves it open. Each getView call inflates a new layout
 * and rebinds the binding field. Anchor, fit position and offsets are fixed values handed to the
 * guideview library.
 */
package com.cc.pdfwd.Utils;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.cc.pdfwd.Event.FileSortEvent;
import com.cc.pdfwd.R;
import com.cc.pdfwd.databinding.Glide1Binding;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.greenrobot.eventbus.EventBus;

public class MutiComponent implements Component {
    Glide1Binding binding;
    @Override
    public View getView(LayoutInflater inflater, int type, Guide guide) {
        // Inflated with a null parent, so layout params on the root of glide1 are not applied.
        final View layout = inflater.inflate(R.layout.glide1, null);
        binding=Glide1Binding.bind(layout);
        binding.llBg.setOnClickListener(view -> {
            guide.dismiss();
        });
        binding.dateListLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving before posting matters: the event is empty, so the stored string must
                // already hold the new choice when receivers react.
                SharedPrefUtil.saveString("sort", "所有类型");
                // 广播更新文件
                EventBus.getDefault().post(new FileSortEvent());
            }
        });
        binding.dateListLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPrefUtil.saveString("sort", "PDF转Word");
                // 广播更新文件
                EventBus.getDefault().post(new FileSortEvent());
            }
        });
        binding.dateListLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPrefUtil.saveString("sort", "Word转PDF");
                // 广播更新文件
                EventBus.getDefault().post(new FileSortEvent());
            }
        });
        binding.dateListLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPrefUtil.saveString("sort", "PPT转PDF");
                // 广播更新文件
                EventBus.getDefault().post(new FileSortEvent());
            }
        });
        binding.dateListLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPrefUtil.saveString("sort", "图片转PDF");
                // 广播更新文件
                EventBus.getDefault().post(new FileSortEvent());
            }
        });
        binding.dateListLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPrefUtil.saveString("sort", "表格转PDF");
                // 广播更新文件
                EventBus.getDefault().post(new FileSortEvent());
            }
        });
        return layout;
    }

    @Override
    public int getAnchor() {
        // The same anchor, fit position and zero offsets are returned by MutiComponent2.
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
