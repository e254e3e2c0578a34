/*
 * Builds a guide overlay from the glide2 layout whose four rows each save a sort order label under
 * the "sortList" key through SharedPrefUtil and then post a FileSort2Event. The event carries no
 * data, so a receiver can learn the chosen order only from the stored string. Tapping the
 * background dismisses the guide; picking a row does not. Each getView call inflates a new layout
 * and rebinds the binding field. It stores to a different key and posts a different event type
 * than MutiComponent, so the two choices do not overwrite each other.
 */
package com.cc.pdfwd.Utils;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.cc.pdfwd.Event.FileSort2Event;
import com.cc.pdfwd.R;
import com.cc.pdfwd.databinding.Glide2Binding;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.greenrobot.eventbus.EventBus;

public class MutiComponent2 implements Component {
    Glide2Binding binding;
    @Override
    public View getView(LayoutInflater inflater, int type, Guide guide) {
        final View layout = inflater.inflate(R.layout.glide2, null);
        binding=Glide2Binding.bind(layout);
        binding.llBg.setOnClickListener(view -> {
            guide.dismiss();
        });
        binding.dateListLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is saved before posting so the empty event is only sent once the new
                // order is stored.
                SharedPrefUtil.saveString("sortList", "默认排序");
                // 广播更新文件
                EventBus.getDefault().post(new FileSort2Event());
            }
        });
        binding.dateListLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPrefUtil.saveString("sortList", "按时间排序");
                // 广播更新文件
                EventBus.getDefault().post(new FileSort2Event());
            }
        });
        binding.dateListLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPrefUtil.saveString("sortList", "按大小排序");
                // 广播更新文件
                EventBus.getDefault().post(new FileSort2Event());
            }
        });
        binding.dateListLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPrefUtil.saveString("sortList", "按文件名排序");
                // 广播更新文件
                EventBus.getDefault().post(new FileSort2Event());
            }
        });
        return layout;
    }

    @Override
    public int getAnchor() {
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
