/*
 * Turns vertical drags over a list into refresh requests through a small state machine.
 * onFinishInflate takes the first layout child as the list, adds a header above it and a footer
 * below, and hides both by calling completeRefresh. Touch moves go through startPull, which moves
 * state from IDLE to PULL_DOWN or PULL_UP. Lifting the finger then moves it to REFRESHING, shows
 * the progress bar and calls the matching listener. state stays REFRESHING until the owner calls
 * completeRefresh, so no new pull can start in the meantime.
 */
package com.dravirel.app.gjdrwy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravirel.app.gjdrwy.R;

/**
 * Wraps one list from the layout between a header and a footer. A pull down while the list is at
 * its top calls the HeaderRefreshListener, a pull up while it is at its end the
 * FooterRefreshListener; completeRefresh puts both back to idle.
 */
public class PullToRefreshView extends LinearLayout {

	/**
	 * state holds one of these four values. Only IDLE lets startPull begin a pull, and only
	 * PULL_DOWN or PULL_UP turn into REFRESHING on ACTION_UP.
	 */
	private static final int IDLE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;
	private static final int REFRESHING = 3;

	private AbsListView contentView;
	private View headerView;
	private ImageView headerImage;
	private ProgressBar headerProgress;
	private TextView headerText;
	private View footerView;
	private ImageView footerImage;
	private ProgressBar footerProgress;
	private TextView footerText;

	private HeaderRefreshListener headerRefreshListener;
	private FooterRefreshListener footerRefreshListener;
	private boolean enablePullToRefresh = true;
	private int state = IDLE;
	/**
	 * Y of the last ACTION_DOWN. Every move measures dy against it, so dy is the distance since
	 * the finger went down, not since the previous move.
	 */
	private float lastY;
	/**
	 * Scaled distance the finger must travel before a drag counts as a pull, so taps and small
	 * jitters start nothing.
	 */
	private final int touchSlop;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Must run before the header is inserted at index 0; after that, child 0 is the header. A
		// first child that is not an AbsListView fails here with a ClassCastException.
		contentView = (AbsListView) getChildAt(0);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// The header is inflated with this view as parent only to get its layout params, then
		// added explicitly at index 0 so it sits above the list.
		headerView = inflater.inflate(R.layout.refresh_header, this, false);
		headerImage = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
		headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		addView(headerView, 0);
		footerView = inflater.inflate(R.layout.refresh_footer, this, false);
		footerImage = (ImageView) footerView.findViewById(R.id.pull_to_load_image);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);
		footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);
		addView(footerView);
		// Leaves state IDLE and both views hidden, with their pull labels, before any touch
		// arrives.
		completeRefresh();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The down is recorded but never intercepted, so the list still gets taps. Interception
		// begins on a move once startPull reports a pull, and from then on the gesture goes to
		// onTouchEvent.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return startPull(ev.getY() - lastY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			// Returning true keeps the rest of the gesture coming here when no child took the
			// down.
			return true;
		case MotionEvent.ACTION_MOVE:
			startPull(ev.getY() - lastY);
			return true;
		case MotionEvent.ACTION_UP:
			// A release in IDLE or REFRESHING only consumes the event.
			if (state == PULL_DOWN) {
				state = REFRESHING;
				showRefreshing(headerImage, headerProgress, headerText,
						R.string.pull_to_refresh_refreshing_label);
				if (headerRefreshListener != null) {
					headerRefreshListener.onHeaderRefresh(this);
				}
			} else if (state == PULL_UP) {
				state = REFRESHING;
				showRefreshing(footerImage, footerProgress, footerText,
						R.string.pull_to_refresh_footer_refreshing_label);
				if (footerRefreshListener != null) {
					footerRefreshListener.onFooterRefresh(this);
				}
			}
			return true;
		default:
			return super.onTouchEvent(ev);
		}
	}

	/**
	 * Starts a pull when dy goes beyond the touch slop the right way for the list's position,
	 * showing the header or footer with its release label.
	 *
	 * @return whether a pull is under way
	 */
	private boolean startPull(float dy) {
		// Example with a touch slop of 16: a drag of 20 down while the list is at its top starts
		// PULL_DOWN, and a drag of 10 starts nothing. The header pull checks enablePullToRefresh;
		// the footer pull does not.
		if (state == IDLE && dy > touchSlop && enablePullToRefresh && isAtTop()) {
			state = PULL_DOWN;
			headerText.setText(R.string.pull_to_refresh_release_label);
			headerView.setVisibility(View.VISIBLE);
		} else if (state == IDLE && dy < -touchSlop && isAtEnd()) {
			state = PULL_UP;
			footerText.setText(R.string.pull_to_refresh_footer_release_label);
			footerView.setVisibility(View.VISIBLE);
		}
		// Also true when a pull began on an earlier move, so later moves keep being intercepted.
		return state == PULL_DOWN || state == PULL_UP;
	}

	private boolean isAtTop() {
		// getChildAt returns null when the list has no child views, so an empty list counts as at
		// its top here and at its end in isAtEnd, and either pull can start on it.
		View first = contentView.getChildAt(0);
		// At the top means the first adapter item is the first one shown and its top edge is not
		// above the list's top padding.
		return first == null || (contentView.getFirstVisiblePosition() == 0
				&& first.getTop() >= contentView.getPaddingTop());
	}

	private boolean isAtEnd() {
		View last = contentView.getChildAt(contentView.getChildCount() - 1);
		// At the end means the last adapter item is shown and its bottom edge lies within the
		// list's bottom padding.
		return last == null || (contentView.getLastVisiblePosition() == contentView.getCount() - 1
				&& last.getBottom() <= contentView.getHeight() - contentView.getPaddingBottom());
	}

	private void showRefreshing(ImageView image, ProgressBar progress, TextView text, int label) {
		image.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
		text.setText(label);
	}

	/**
	 * Puts the header and footer back to idle: pull labels, progress hidden, arrows shown, both
	 * out of sight until the next pull.
	 */
	public void completeRefresh() {
		// Setting state back to IDLE lets the next drag start a new pull.
		state = IDLE;
		headerText.setText(R.string.pull_to_refresh_pull_label);
		headerProgress.setVisibility(View.GONE);
		headerImage.setVisibility(View.VISIBLE);
		headerView.setVisibility(View.GONE);
		footerText.setText(R.string.pull_to_refresh_footer_pull_label);
		footerProgress.setVisibility(View.GONE);
		footerImage.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.GONE);
	}

	/**
	 * Turns the header pull on or off; it is on by default.
	 */
	public void setEnablePullTorefresh(boolean enable) {
		enablePullToRefresh = enable;
	}

	public void setOnHeaderRefreshListener(HeaderRefreshListener listener) {
		headerRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(FooterRefreshListener listener) {
		footerRefreshListener = listener;
	}

	public interface HeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface FooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
