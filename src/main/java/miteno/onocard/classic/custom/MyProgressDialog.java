/*
 * A dialog whose whole content is a TextView with the given message; it shows no progress
 * indicator.
 */
package miteno.onocard.classic.custom;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class MyProgressDialog extends Dialog {

	public MyProgressDialog(Context context, String message) {
		super(context);
		TextView messageView = new TextView(context);
		messageView.setText(message);
		setContentView(messageView);
	}
}
