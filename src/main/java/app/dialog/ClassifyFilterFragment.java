package app.dialog;

import android.support.annotation.NonNull;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.ClassifyAdapter;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.ClassifyBean;

import java.util.ArrayList;

/**
 * The list comes from setClassifies and the listener from setListener. Both must be set before the
 * fragment is shown, since initView reads classifies and item clicks call listener without a null
 * check; a recreated dialog, which has neither, is dismissed.
 */
public class ClassifyFilterFragment extends DialogFragment{

	@ViewInject(R.id.lv_content)
	ListView listView;
	@ViewInject(R.id.tv_title_content)
	TextView titleView;

	private FilterListener listener;
	private ClassifyAdapter classifyAdapter;
	private ArrayList<ClassifyBean> classifies;

	 /**
	  * Runs from onActivityCreated, after onCreateView has injected the views. A dialog that the
	  * system recreates has neither list nor listener, so it closes itself.
	  */
	 private void initView() {
		 titleView.setText("分类筛选");
		if (classifies == null) {
			dismiss();
			return;
		}
		classifyAdapter = new ClassifyAdapter(classifies);
		listView.setAdapter(classifyAdapter);
	}

	@Override
	@NonNull
	public View onCreateView(LayoutInflater inflater, @NonNull ViewGroup container, @NonNull Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_classify_search, container, false);
		// Binds the @ViewInject fields and the @OnClick and @OnItemClick handlers to this view.
		ViewUtils.inject(this, view);
		return view;
	}

	@Override
	public void onCreate(@NonNull Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate so the style is in place before the dialog is created.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.Transparent);
	}

	@OnItemClick({ R.id.lv_content })
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.lv_content:
			// The position is an index into the list given to setClassifies.
			listener.onItemSelected(position);
			break;
		}
	}

	public void setListener(FilterListener listener) {
		this.listener = listener;
	}

	public void setClassifies(ArrayList<ClassifyBean> classifies) {
		this.classifies = classifies;
	}

	public FilterListener getListener() {
		return listener;
	}

	public ArrayList<ClassifyBean> getClassifies() {
		return classifies;
	}

	public interface FilterListener {
		public void onItemSelected(int position);

		public void onBack();
	}

	@OnClick({ R.id.iv_title_back, R.id.rb_home, R.id.rb_project, R.id.rb_resource, R.id.rb_me, R.id.rb_more })
	public void onFilterClick(View v) {
		// Only the back button acts; the other bound ids fall through with no effect.
		switch (v.getId()) {
		case R.id.iv_title_back:
			listener.onBack();
			break;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}
}
