/*
 * Wraps a plain Dialog as a two-button confirmation. The constructor inflates the layout, routes
 * both buttons to this object's onClick and fills in the title and content, and show then widens
 * the window. The ensure button calls the optional ConfirmListener before closing, while the
 * cancel button only closes. A listener set after construction still takes effect, since onClick
 * reads the field at click time.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravirel.app.gjdrwy.R;

/**
 * 通用的确认对话框
 *
 */
public class ConfirmDialog implements View.OnClickListener {

	private Context context;
	private Dialog dialog;
	private LayoutInflater inflater;

	private View rootView;
	private TextView titleText, contentText;
	private TextView cancelButton;

	private ConfirmListener listener;

	public ConfirmDialog(Context context, String title, String content) {
		this.context = context;

		inflater = LayoutInflater.from(context);
		dialog = new Dialog(context, R.style.Theme_Sample);
		rootView = inflater.inflate(R.layout.dialog_theme_2, null);
		titleText = (TextView) rootView.findViewById(R.id.dialog_title);
		contentText = (TextView) rootView.findViewById(R.id.dialog_content);
		cancelButton = (TextView) rootView.findViewById(R.id.dialog_cancel);
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(this);
		rootView.findViewById(R.id.dialog_ensure).setOnClickListener(this);
		// Touches outside the window leave it open, so closing goes through the buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(rootView);
		setTitleAndContent(title, content);
	}

	/**
	 * 设置对话框标题和显示内容
	 * 
	 * @param title
	 *            对话框标题栏
	 * @param content
	 *            对话框显示内容
	 */
	private void setTitleAndContent(String title, String content) {
		titleText.setText(title);
		contentText.setText(content);
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
			Display defaultDisplay = dialog.getWindow().getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
			// Width becomes 90% of the display width, truncated to an int, so a 1080-pixel display
			// gives 972.
			layoutParams.width = (int) (defaultDisplay.getWidth() * 0.9);
			dialog.getWindow().setAttributes(layoutParams);
		}
	}
	
	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public interface ConfirmListener {
		void onEnsure();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.dialog_ensure:
			if (listener != null) {
				listener.onEnsure();
			}
			// Closes after the callback, whether or not a listener was set.
			dismiss();
			break;
		case R.id.dialog_cancel:
			dismiss();
			break;
		}
	}
}
