// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib.basic): a dialog over
// the activity lists the images in the shared DCIM and Pictures folders, newest first.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private ImageEngine imageEngine;
    private int maxSelectNum = 9;
    private int minSelectNum;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setMinSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    /** There is no camera here: the picker only lists files. */
    public PictureSelectionModel isDisplayCamera(boolean isDisplayCamera) {
        return this;
    }

    /**
     * Shows the picker. Tapping a row ticks or unticks it; OK hands back the ticked images in the
     * order they were ticked, once their count is within min (at least one) and max.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        files.sort(Comparator.comparingLong(File::lastModified).reversed().thenComparing(File::getName));
        List<LocalMedia> all = new ArrayList<>();
        for (File file : files) {
            all.add(new LocalMedia(file.getAbsolutePath()));
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        int thumbSize = (int) (64 * activity.getResources().getDisplayMetrics().density);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return all.size();
            }

            @Override
            public Object getItem(int position) {
                return all.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LocalMedia media = all.get(position);
                LinearLayout row = new LinearLayout(activity);
                ImageView thumb = new ImageView(activity);
                row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
                imageEngine.loadGridImage(activity, media.getRealPath(), thumb);
                // The box shows the pick order, as the real picker numbers its ticks.
                CheckBox box = new CheckBox(activity);
                int order = picked.indexOf(media);
                box.setText((order < 0 ? "" : (order + 1) + ". ") + new File(media.getRealPath()).getName());
                box.setChecked(order >= 0);
                box.setClickable(false);
                box.setFocusable(false);
                row.addView(box);
                return row;
            }
        };
        ListView list = new ListView(activity);
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        // Ticks beyond maxSelectNum are allowed here and refused only at OK, whereas
        // PictureSelector refuses the extra tick itself.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (!picked.remove(all.get(position))) {
                picked.add(all.get(position));
            }
            adapter.notifyDataSetChanged();
        });
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setView(list)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", (d, which) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
        // Set after show() so that a refused OK leaves the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            int min = Math.max(minSelectNum, 1);
            if (picked.size() < min) {
                ToastUtils.showToast(activity, "请至少选择" + min + "张图片");
            } else if (picked.size() > maxSelectNum) {
                ToastUtils.showToast(activity, "最多只能选择" + maxSelectNum + "张图片");
            } else {
                dialog.dismiss();
                listener.onResult(picked);
            }
        });
    }

    /** Adds the png, jpg, jpeg and webp files under dir, subfolders included. */
    private static void collect(File dir, List<File> out) {
        // Walks the file system, so folders holding a .nomedia file are included; PictureSelector
        // queries MediaStore, which omits them, and matches by MIME type rather than by extension.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, out);
            } else if (file.getName().toLowerCase().matches(".*\\.(png|jpe?g|webp)")) {
                out.add(file);
            }
        }
    }
}
