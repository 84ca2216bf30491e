/*
 * Shows one image per stored file name. Each row is an item_help_details layout holding a single
 * image view. getView reuses recycled rows through the tagged holder and asks the shared
 * ImageLoader to fetch each image into that row's view.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.common.AppConfig;

import java.util.List;

public class HelpDetailAdapter extends BaseAdapter {
	
	private List<String> imageNames;
	private ImageLoader imageLoader;
	
	public HelpDetailAdapter(List<String> imageNames) {
		super();
		this.imageNames = imageNames;
		// A single loader instance is fetched once and reused for every row this adapter binds.
		this.imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return imageNames.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		ViewHolder viewHolder = null;
		if (view == null) {
			view = LinearLayout.inflate(container.getContext(), R.layout.item_help_details, null);
			viewHolder = new ViewHolder();
			ViewUtils.inject(viewHolder, view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// Builds the request from a fixed download endpoint with the row's file name appended as
		// the storeFileName parameter. A recycled view is passed in again, so the loader points it
		// at the new image.
		imageLoader.displayImage("http://images.example/filemanage/downloadShowImage.do?storeFileName=" + imageNames.get(position), viewHolder.imageView, AppConfig.DISPLAY_IMAGE_OPTIONS);
		return view;
	}
	
	public class ViewHolder {
		@ViewInject(R.id.iv_content)
		ImageView imageView;
	}
	

}
