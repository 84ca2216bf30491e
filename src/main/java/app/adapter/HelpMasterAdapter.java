/*
 * Renders HelpBean records as item_master rows showing order number, content, request time,
 * handling time, a status marker and a type label. getView reuses rows through a tagged holder and
 * sets the status views from the record's state code. It shows only the type label whose layout
 * text matches the record's type name. It also attaches a new click listener that remembers the
 * position, so taps on the detail area reach the owning HelpListFragment with only that list
 * index, not the bean.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helplist.HelpListFragment;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dravirel.app.gjdrwy.R;
import com.dravirel.app.gjdrwy.bean.HelpBean;

import java.util.ArrayList;
import java.util.List;

public class HelpMasterAdapter extends BaseAdapter {
	
	private List<HelpBean> helps;
	/**
	 * Receives detail taps; the adapter hands it list positions only.
	 */
	private HelpListFragment listener;
	private Context context;
	
	public HelpMasterAdapter(HelpListFragment listener, List<HelpBean> helps) {
		super();
		this.helps = helps;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return helps.size();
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
	public View getView(final int position, View view, ViewGroup container) {
		ViewHolder viewHolder = null;
		if (view == null) {
			view = LinearLayout.inflate(container.getContext(), R.layout.item_master, null);
			viewHolder = new ViewHolder();
			ViewUtils.inject(viewHolder, view);
			context = container.getContext();
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		HelpBean help = helps.get(position);
		// State 0 shows the pending marker and hides the completion marker and handling time;
		// state 1 does the reverse. Any other value changes none of the three, so a recycled row
		// keeps the previous item's visibility.
		switch (help.getState()) {
		case 0:
			viewHolder.pendingText.setVisibility(View.VISIBLE);
			viewHolder.completeText.setVisibility(View.GONE);
			viewHolder.endDateText.setVisibility(View.GONE);
			break;
		case 1:
			viewHolder.pendingText.setVisibility(View.GONE);
			viewHolder.completeText.setVisibility(View.VISIBLE);
			viewHolder.endDateText.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		viewHolder.orderNumText.setText("单号：" + help.getOrderNumber());
		viewHolder.contentText.setText(help.getTempContent());
		viewHolder.startDateText.setText("求助时间：" + help.getHelpTime());
		// The handling time is set in every case, even while it stays hidden for state 0.
		viewHolder.endDateText.setText("处理时间：" + help.getDoTime());
		
		// Type labels are matched on the text the layout gives them. For example, a type name
		// equal to the repairs label's text shows only repairsTypeText, and a name matching none
		// of them hides all five.
		ArrayList<TextView> helpTypes = new ArrayList<TextView>();
		helpTypes.add(viewHolder.complainTypeText);
		helpTypes.add(viewHolder.proposeTypeText);
		helpTypes.add(viewHolder.repairsTypeText);
		helpTypes.add(viewHolder.consultingTypeText);
		helpTypes.add(viewHolder.otherTypeText);
		for (TextView text : helpTypes) {
			if (text.getText().toString().equals(help.getContenttypeName())) {
				text.setVisibility(View.VISIBLE);
			} else {
				text.setVisibility(View.GONE);
			}
		}
		
		// A fresh listener is bound on every call, so a recycled row reports its current position
		// rather than the one it was first built for.
		ItemClickListener clickListener = new ItemClickListener(position);
		viewHolder.detailLayout.setOnClickListener(clickListener);
		return view;
	}
	
	public class ViewHolder {
		@ViewInject(R.id.tv_order_num)
		TextView orderNumText;
		@ViewInject(R.id.tv_pending)
		TextView pendingText;
		@ViewInject(R.id.tv_complete)
		TextView completeText;
		@ViewInject(R.id.ll_detail)
		LinearLayout detailLayout;
		@ViewInject(R.id.tv_start_date)
		TextView startDateText;
		@ViewInject(R.id.tv_end_date)
		TextView endDateText;
		@ViewInject(R.id.tv_help_content)
		TextView contentText;
		@ViewInject(R.id.tv_help_type_complain)
		TextView complainTypeText;
		@ViewInject(R.id.tv_help_type_propose)
		TextView proposeTypeText;
		@ViewInject(R.id.tv_help_type_repairs)
		TextView repairsTypeText;
		@ViewInject(R.id.tv_help_type_consulting)
		TextView consultingTypeText;
		@ViewInject(R.id.tv_help_type_other)
		TextView otherTypeText;
	}
	
	public class ItemClickListener implements View.OnClickListener {
		private int position;
		public ItemClickListener(int position) {
			this.position = position;
		}
		
		@Override
		public void onClick(View view) {
			// Only the detail layout is given this listener, so its id is the case handled; any
			// other id does nothing.
			switch (view.getId()) {
			case R.id.ll_detail:
				listener.openDetail(position);
				break;
			default:
				break;
			}
			
		}
		
	}
	

}
