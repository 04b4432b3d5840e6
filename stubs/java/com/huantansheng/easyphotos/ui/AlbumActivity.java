// Stand-in for EasyPhotos' album screen (com.huantansheng.easyphotos, not served): a grid of the image files in the pictures folder; a tap returns that one.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists image files by walking the public pictures folder and returns one Photo as soon as a cell
 * is tapped. EasyPhotos' album reads the media store, groups images into albums and lets the user
 * select several before confirming.
 */
public class AlbumActivity extends Activity {
    private static final int COLUMNS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("相册");
        final List<File> images = new ArrayList<>();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        // Newest first, as a gallery lists them.
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            setContentView(empty);
            return;
        }
        final int cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = (ImageView) convertView;
                if (cell == null) {
                    cell = new ImageView(AlbumActivity.this);
                    cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                }
                Uri uri = Uri.fromFile(images.get(position));
                if (Setting.imageEngine != null) {
                    Setting.imageEngine.loadPhoto(AlbumActivity.this, uri, cell);
                } else {
                    cell.setImageURI(uri);
                }
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<Photo> result = new ArrayList<>();
                result.add(new Photo(images.get(position).getAbsolutePath()));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, result));
                finish();
            }
        });
        setContentView(grid);
    }

    /** Adds the image files under dir, its subfolders included, that pass Setting's filters. */
    private static void collectImages(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectImages(file, out);
                continue;
            }
            String name = file.getName().toLowerCase();
            boolean gif = name.endsWith(".gif");
            boolean image = gif || name.endsWith(".jpg") || name.endsWith(".jpeg")
                    || name.endsWith(".png") || name.endsWith(".webp") || name.endsWith(".bmp");
            // Only the gif switch and minSize are applied, by file extension and byte length.
            // minWidth, minHeight, filterTypes and the video settings in Setting are ignored here,
            // though EasyPhotos filters on them.
            if (image && (Setting.showGif || !gif) && file.length() >= Setting.minSize) {
                out.add(file);
            }
        }
    }
}
