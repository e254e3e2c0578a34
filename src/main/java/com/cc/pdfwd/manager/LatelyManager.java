/*
 * Keeps a recent-files list of PickerBean entries in SPManager under the key "latelyFiles", using
 * the file path as identity. Adding drops any entry with the same path and appends the new bean.
 * Every read sorts by PickerBean's own ordering. Removing rewrites the list, or deletes the key
 * once nothing remains.
 */
package com.cc.pdfwd.manager;

import android.content.Context;

import com.cc.pdfwd.bean.PickerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 最近管理
 */

public class LatelyManager {

    /*保存的是集合*/

    //添加
    public static void addLately(Context context, PickerBean object) {

        List<PickerBean> latelyList = getLately(context);

        // A null list means nothing is stored yet, so a one-item list is saved.
        if(latelyList==null){
            latelyList = new ArrayList<>();
            latelyList.add(object);
            addLately(context, latelyList);
        }else {

            List<PickerBean> pickerBeans = new ArrayList<>();
            for (PickerBean latelyPath :latelyList) {
                // A matching path is skipped, so re-adding a file leaves one entry holding the new
                // bean's data.
                if(latelyPath.getFilePath().equals(object.getFilePath())){
                    //存在
                }else {
                    pickerBeans.add(latelyPath);
                }
            }
            pickerBeans.add(object);
            addLately(context, pickerBeans);

        }

    }

    public static boolean isLately(Context context,PickerBean object){
       return isLately(object,getLately(context));
    }
    //是否存在最近
    public static boolean isLately(PickerBean object,List<PickerBean> latelyList){
        if(latelyList==null){
            return false;
        }else {
            for (PickerBean latelyPath :latelyList) {
                if(latelyPath.getFilePath().equals(object.getFilePath())){
                    return true;
                }
            }
        }
        return false;
    }



    //添加集合
    public static void addLately(Context context, List<PickerBean> objectList) {
        SPManager.getInstance(context).setList("latelyFiles", objectList);
    }

    //获取
    public static List<PickerBean> getLately(Context context) {
        List<PickerBean> latelyList=SPManager.getInstance(context).getList("latelyFiles", PickerBean.class);
        if(latelyList!=null){
            // Sorting happens on every read, so the append order used when saving does not set the
            // order returned.
            Collections.sort(latelyList);
        }
        return latelyList;
    }



    //删除
    public static  void removeLatelyList(Context context,PickerBean object){
        List<PickerBean> latelyList = getLately(context);
        List<PickerBean> pickerBeans = new ArrayList<>();
        if(latelyList!=null){
            for (PickerBean latelyPath :latelyList) {
                if(latelyPath.getFilePath().equals(object.getFilePath())){
                    //存在
                }else {
                    pickerBeans.add(latelyPath);
                }

            }
            // Removing the last entry deletes the key instead of storing an empty list.
            if(pickerBeans.size()<=0){
                SPManager.getInstance(context).remove("latelyFiles");
            }else {
                //修改数据
                addLately(context,pickerBeans);
            }
        }
    }

}
