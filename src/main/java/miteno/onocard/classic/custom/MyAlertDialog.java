/*
 * A titleless dialog built from my_alert_dialog whose title and two buttons take string resource
 * IDs; requestWindowFeature must come before setContentView, as Android requires.
 */
package miteno.onocard.classic.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import miteno.onocard.classic.R;

public class MyAlertDialog extends Dialog {

	public MyAlertDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_alert_dialog);
	}

	public void setTitleOfAlertDialog(int titleId) {
		((TextView) findViewById(R.id.alertDialogTitle)).setText(titleId);
	}

	public void setNegativeButton(int textId, View.OnClickListener listener) {
		setButton(R.id.alertDialogNegativeButton, textId, listener);
	}

	public void setPositiveButton(int textId, View.OnClickListener listener) {
		setButton(R.id.alertDialogPositiveButton, textId, listener);
	}

	/**
	 * Nothing here dismisses the dialog on a click, so a listener that should close it must call
	 * dismiss itself; a new listener replaces the old one.
	 */
	private void setButton(int buttonId, int textId, View.OnClickListener listener) {
		TextView button = findViewById(buttonId);
		button.setText(textId);
		button.setOnClickListener(listener);
	}
}
