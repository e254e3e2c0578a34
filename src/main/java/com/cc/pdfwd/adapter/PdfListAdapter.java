/*
 * ListView adapter for PickerBean PDFs that shows each file's name and date, the size of the file
 * found at its path, and a marker image on rows whose path is in a separately supplied list.
 * setList swaps that list without refreshing, so marks change only when getView runs again, for
 * example after notifyDataSetChanged. bytes2kb turns byte counts into a short size string.
 */
package com.cc.pdfwd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.pdfwd.R;
import com.cc.pdfwd.Utils.ViewHolder;
import com.cc.pdfwd.bean.PickerBean;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class PdfListAdapter extends BaseAdapter
{
    Context context;

    List<PickerBean> fileBeanList;

    List<String> stringList = null;

    public PdfListAdapter(Context context, List<PickerBean> list)
    {
        this.context = context;
        this.fileBeanList = list;
    }

    @Override
    public int getCount()
    {
        return fileBeanList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Inflate only when the ListView offers no view to reuse; a recycled view is refilled
        // below.
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.pdf_list_item, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.pdf_list_item_title);
        name.setText(fileBeanList.get(position).getFileName());

        TextView info = ViewHolder.get(convertView, R.id.pdf_list_item_name);
        info.setText(fileBeanList.get(position).getFileDate());
        TextView size = ViewHolder.get(convertView, R.id.pdf_list_item_size);
        // The size comes from the file on disk at display time, not from the bean, and a missing
        // file shows the fixed fallback text.
        File file = new File(fileBeanList.get(position).getFilePath());
        if (file.exists())
            size.setText(bytes2kb(file.length()));
        else
            size.setText("未知");
        ImageView imageView = ViewHolder.get(convertView, R.id.pdf_list_select);
        // The mark is hidden first and shown only on an exact path match, so a null or empty list
        // hides every mark.
        if (stringList != null && stringList.size() != 0)
        {
            imageView.setVisibility(View.GONE);
            for (int i = 0; i < stringList.size(); i++)
            {
                if (fileBeanList.get(position).getFilePath().equals(stringList.get(i)))
                {
                    imageView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        else
        {
            imageView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setList(List<String> list)
    {
        this.stringList = list;
    }

    private static final int KB = 1024;
    private static final int MB = KB * 1024;
    private static final int GB = MB * 1024;

    public static String bytes2kb(long bytes)
    {
        // The pattern always keeps one decimal, so 1048576 bytes prints as "1.0MB".
        DecimalFormat format = new DecimalFormat("###.0");
        // Checks go from the largest unit down, using whole-unit integer division: 1536 bytes
        // gives 0 GB, 0 MB and 1 KB, then 1536/1024 = 1.5 prints "1.5KB", while 512 bytes falls
        // through to "512B".
        if (bytes / GB >= 1)
            return format.format((double) bytes / GB) + "GB";
        if (bytes / MB >= 1)
            return format.format((double) bytes / MB) + "MB";
        if (bytes / KB >= 1)
            return format.format((double) bytes / KB) + "KB";
        return bytes + "B";
    }
}
