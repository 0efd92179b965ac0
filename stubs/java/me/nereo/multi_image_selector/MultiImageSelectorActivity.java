/*
 * Stand-in for multi-image-selector (me.nereo.multi_image_selector), which no registry serves: lists the device's
 * images (MediaStore, newest first) in a grid; the user ticks up to the allowed count and confirms, or takes a photo.
 * Answers RESULT_OK with "select_result" = the picked file paths.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
	/**
	 * Unlike the library, whose mode extra is the int "select_count_mode" (0 single, 1 multi),
	 * this stub reads a boolean "multi", so a caller that passes only the library's mode extra
	 * always gets multi-select here; the library's "default_list" of preselected paths is not read
	 * either.
	 */
	static final String EXTRA_SHOW_CAMERA = "show_camera", EXTRA_COUNT = "max_select_count", EXTRA_MULTI = "multi";
	private static final int REQUEST_CAMERA = 1;
	private final ArrayList<String> selected = new ArrayList<>();
	private int count;
	private boolean multi;
	private Button done;
	private Uri photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		count = getIntent().getIntExtra(EXTRA_COUNT, 9);
		multi = getIntent().getBooleanExtra(EXTRA_MULTI, true);
		ArrayList<String> paths = new ArrayList<>();
		// The library lets the user switch between image folders, but this stub shows every image
		// in a single grid.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext())
				paths.add(cursor.getString(0));
			cursor.close();
		}

		LinearLayout bar = new LinearLayout(this);
		if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
			Button camera = new Button(this);
			camera.setText("拍照");
			camera.setOnClickListener(v -> takePhoto());
			bar.addView(camera);
		}
		done = new Button(this);
		done.setOnClickListener(v -> answer());
		bar.addView(done);

		final int side = getResources().getDisplayMetrics().widthPixels / 3;
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 0, paths) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				FrameLayout cell = (FrameLayout) convertView;
				if (cell == null) {
					cell = new FrameLayout(getContext());
					cell.setLayoutParams(new AbsListView.LayoutParams(side, side));
					ImageView image = new ImageView(getContext());
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
					cell.addView(image);
					CheckBox box = new CheckBox(getContext());
					box.setClickable(false);
					box.setFocusable(false);
					cell.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
				}
				ImageLoader.getInstance().displayImage("file://" + getItem(position), (ImageView) cell.getChildAt(0));
				((CheckBox) cell.getChildAt(1)).setChecked(selected.contains(getItem(position)));
				return cell;
			}
		};
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener((parent, view, position, id) -> {
			String path = adapter.getItem(position);
			if (!multi) {
				selected.add(path);
				answer();
				return;
			}
			if (!selected.remove(path)) {
				if (selected.size() == count) {
					Toast.makeText(this, "最多选择" + count + "张图片", Toast.LENGTH_SHORT).show();
					return;
				}
				selected.add(path);
			}
			adapter.notifyDataSetChanged();
			showCount();
		});

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(bar);
		root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
		showCount();
	}

	private void showCount() {
		done.setText("完成(" + selected.size() + "/" + count + ")");
		done.setEnabled(!selected.isEmpty());
	}

	private void answer() {
		setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
		finish();
	}

	private void takePhoto() {
		photo = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo), REQUEST_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			getContentResolver().delete(photo, null, null);
			return;
		}
		Cursor cursor = getContentResolver().query(photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		cursor.moveToFirst();
		selected.add(cursor.getString(0));
		cursor.close();
		answer();
	}
}
