package miteno.onocard.classic.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

public class MyProgressDialog extends Dialog {

	public MyProgressDialog(Context context, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView messageView = new TextView(context);
		messageView.setText(message);
		setContentView(messageView);
	}
}
