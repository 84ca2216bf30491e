/*
 * Binds a list of ClassifyBean entries to rows of the item_classify_search layout. Each row is a
 * single text view that shows the category name with an icon on its left. getView inflates a new
 * row or reuses a recycled one through the holder stored in its tag. It then picks the icon by
 * comparing the name with four fixed category strings, and any other name gets the generic icon.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.ClassifyBean;

import java.util.ArrayList;

public class ClassifyAdapter extends BaseAdapter {

	/**
	 * Backing list shared with the caller by reference; getCount and getView read it directly on
	 * every call.
	 */
	ArrayList<ClassifyBean> classifies;
	/**
	 * Taken from the parent the first time a row is inflated, and used only to load the icon
	 * drawables.
	 */
	private Context context;
	
	public ClassifyAdapter(ArrayList<ClassifyBean> classifies) {
		super();
		this.classifies = classifies;
	}


	@Override
	public int getCount() {
		return classifies.size();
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
			// A null view means there is no recycled row, so a new one is inflated and its
			// injected holder is stored as the tag. Recycled rows skip this and reuse that holder.
			view = LinearLayout.inflate(container.getContext(), R.layout.item_classify_search, null);
			viewHolder = new ViewHolder();
			ViewUtils.inject(viewHolder, view);
			view.setTag(viewHolder);
			context = container.getContext();
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		ClassifyBean classify = classifies.get(position);
		// Comparison uses equals on the literal, so a null name reaches the final branch instead
		// of throwing here.
		if ("投诉".equals(classify.getName())) {
			viewHolder.nameText.setText("投诉");
			Drawable drawable= context.getResources().getDrawable(R.drawable.classify_search_complain);     
	        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
	        // to its minimum size first; without them the icon would have no size and not appear.
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());    
	        viewHolder.nameText.setCompoundDrawables(drawable,null,null,null); 
		} else if ("建议".equals(classify.getName())){
			viewHolder.nameText.setText("建议");
			Drawable drawable= context.getResources().getDrawable(R.drawable.classify_search_propose);     
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());    
	        viewHolder.nameText.setCompoundDrawables(drawable,null,null,null);
		}else if ("报修".equals(classify.getName())){
			viewHolder.nameText.setText("报修");
			Drawable drawable= context.getResources().getDrawable(R.drawable.classify_search_repairs);     
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());    
	        viewHolder.nameText.setCompoundDrawables(drawable,null,null,null);
		}else if ("咨询".equals(classify.getName())){
			viewHolder.nameText.setText("咨询");
			Drawable drawable= context.getResources().getDrawable(R.drawable.classify_search_consulting);     
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());    
	        viewHolder.nameText.setCompoundDrawables(drawable,null,null,null);
		}else {
			viewHolder.nameText.setText(classify.getName());
			Drawable drawable= context.getResources().getDrawable(R.drawable.classify_search_other);     
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());    
	        viewHolder.nameText.setCompoundDrawables(drawable,null,null,null);
		}
		return view;
	}
	
	public class ViewHolder {
		@ViewInject(R.id.tv_content)
		TextView nameText;
	}
	

}
