/*
 * A ProgressDialog whose content is replaced by a custom layout that shows a message. The
 * constructor's message is applied only in onCreate, which runs when the dialog is first shown.
 * setMessage writes to the inflated text view, so it works only after that point, while
 * messageView is set.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravirel.app.gjdrwy.R;

public class LoadingDialog extends ProgressDialog {

	private Context context;
	private String message;
	private TextView messageView;

	public LoadingDialog(Context context, String message) {
		super(context, R.style.Theme_dialog);
		this.context = context;
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.item_loading_dialog, null);
		messageView = (TextView) view.findViewById(R.id.content);
		messageView.setText(message);

		setCanceledOnTouchOutside(false);
		setContentView(view);
	}

	@Override
	public void setMessage(CharSequence message) {
		messageView.setText(message);
	}
}
